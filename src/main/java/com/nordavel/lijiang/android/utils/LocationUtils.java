/*
 * Requests one position fix from the Baidu location SDK and passes it to a caller-supplied
 * callback. Each call builds a new LocationClient and sets it to high-accuracy mode with GPS on.
 * The client's own listener stops it before handing over the result.
 */
package com.nordavel.lijiang.android.utils;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationUtils {

    /**
     * 定位一次，把结果交给 location 后停止
     */
    public static void Location(Context context, final Location location) {
        // The application context keeps the client from holding on to whichever Activity made the
        // call.
        final LocationClient client = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // A scan span of 0 asks the SDK for a single fix rather than periodic updates.
        option.setScanSpan(0);
        option.setOpenGps(true);
        client.setLocOption(option);
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                client.stop();
                location.onLocation(bdLocation);
            }
        });
        client.start();
    }

    public interface Location {
        void onLocation(BDLocation bdLocation);
    }
}
