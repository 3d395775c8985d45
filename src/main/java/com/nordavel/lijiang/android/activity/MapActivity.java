/*
 * Shows a Baidu map with markers and is driven by intent extras. When "isLocation" is false it
 * centres on the given Lat/Lng and places one marker without a title. When it is true it fetches
 * the first 20 stores of the given type, centres on the first store and marks each one with its
 * name. The MapView is tied to the activity's resume, pause and destroy callbacks.
 */
package com.nordavel.lijiang.android.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.nordavel.lijiang.android.Enity.Store;
import com.nordavel.lijiang.android.NewWeb.Achilles;
import com.nordavel.lijiang.android.NewWeb.Heel;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.utils.JsonUtils;
import com.nordavel.lijiang.android.utils.SysUiUtils;

import java.util.List;

public class MapActivity extends AppCompatActivity {

    @BindView(R.id.map_view)
    MapView mapView;

    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SysUiUtils.noColorStatusBar(this);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        // Missing extras default to false, 0.0 coordinates and type -1, so a bare intent centres
        // the map on latitude 0, longitude 0.
        boolean isLocation=getIntent().getBooleanExtra("isLocation",false);
        double lng=getIntent().getDoubleExtra("Lng",0);
        double lat=getIntent().getDoubleExtra("Lat",0);
        type=getIntent().getIntExtra("type",-1);
        if (!isLocation){
            movePoi(lat,lng);
            showPoi(lat,lng,null);
        }else {
            getMapData();
        }
    }

    public void getMapData() {
        // Requests only page 1 with 20 items, so at most 20 stores appear; the request is built by
        // chained calls ending in Shoot.
        Achilles.newHttp(getBaseContext())
                .Url(WebService.Two_Search)
                .addParams("pageNo", 1)
                .addParams("pageSize", 20)
                .addParams("type",type)
                .Heel(new Heel() {
                    @Override
                    public void Success(String json) {
                        List<Store> list = JsonUtils.getList(json, Store.class);
                        for (int i = 0; i < list.size(); i++) {
                            Store store = list.get(i);
                            // The camera moves only for the first store; an empty result adds no
                            // markers and leaves the camera where it was.
                            if (i == 0) {
                                movePoi(store.getLat(), store.getLng());
                            }
                            showPoi(store.getLat(), store.getLng(), store.getName());
                        }
                    }
                }).Shoot();
    }

    private void showPoi(double lat, double lon,String title) {
        LatLng point = new LatLng(lat, lon);
        // The marker image is a bitmap taken from this inflated layout, so the title must be set
        // before fromView; a null title leaves the label empty.
        View view = View.inflate(getBaseContext(), R.layout.layout_mapshow, null);
        TextView map_text = (TextView) view.findViewById(R.id.map_text);
        map_text.setText(title);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        mapView.getMap().addOverlay(option);
    }

    public void movePoi(double lat, double lon) {
        // Zoom level 16 is applied together with the centre in a single status update.
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 16.0f);
        mapView.getMap().setMapStatus(msu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView has to follow the activity lifecycle by hand; leaving these calls out keeps
        // map resources alive after the screen closes.
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }
}
