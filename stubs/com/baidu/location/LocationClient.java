// Stand-in for the Baidu location SDK (com.baidu.location): reports the position in system property lijiang.location ("lat,lng") once per start(), at once on the caller's thread.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            // When the property is unset, a fixed default position is reported.
            String[] latLng = System.getProperty("lijiang.location", "26.8721,100.2299").split(",");
            BDLocation location = new BDLocation();
            location.setLatitude(Double.parseDouble(latLng[0].trim()));
            location.setLongitude(Double.parseDouble(latLng[1].trim()));
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        // Only kept for getLocOption; unlike the real client, options never change when reports
        // come.
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void start() {
        started = true;
        report.run();
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
