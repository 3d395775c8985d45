// Stand-in for the Baidu map SDK (com.baidu.mapapi): holds the overlays and the map status it is given; draws nothing.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final List<OverlayOptions> overlays = new ArrayList<>();
    private MapStatusUpdate mapStatus;

    /**
     * Records the overlay and returns nothing, while the real map draws it and returns an Overlay.
     */
    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update;
    }

    public List<OverlayOptions> getOverlays() {
        return overlays;
    }

    public MapStatusUpdate getMapStatus() {
        return mapStatus;
    }
}
