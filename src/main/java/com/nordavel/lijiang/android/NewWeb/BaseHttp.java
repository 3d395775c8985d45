/*
 * Wraps NoHttp's synchronous executor in an RxJava Observable, so the request runs on an io thread
 * when subscribed and its body string is delivered on the Android main thread. Request builds a
 * StringRequest with either form parameters or a JSON body plus optional file parts; Map, Json and
 * Bitmap are POST shortcuts over it. The static int codes are the values Arrow compares each
 * response's code against.
 */
package com.nordavel.lijiang.android.NewWeb;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.nohttp.rest.SyncRequestExecutor;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 网络基础配置
 */

public final class BaseHttp {
    /**
     * MAP and JSON select how Request attaches the parameter map.
     */
    public final static int MAP = 0;   // 以传递map形式传参
    public final static int JSON = 1;  // 以传递json形式传参
    /**
     * These codes are not final, so Arrow compares against whatever value they hold when a
     * response arrives.
     */
    public static int SUCCESS = 100;   // 成功，返回正常数据
    public static int ERROR = 101;     // 网络错误
    public static int NO_PERMISSION = 102;  //  效验签名失败
    public static int NO_LOGIN = 103;     //  没有登录信息
    public static int STOCK_NUMBER_NOT_ENOUGH = 104;   // 套餐库存数量不足
    public static int AUTH_LINE = 105;   // 景点、套餐线路相对应

    /**
     * 网络请求流配置
     */
    public static Observable<String> Request(final String url, final Map<String, Object> map,
                                             final Map<String, File> files, final RequestMethod method, final int type) {
        // Nothing runs until subscription, and each subscription sends the request again.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                StringRequest stringRequest = new StringRequest(url, method);
                if (type == MAP) {
                    stringRequest.add(map);
                } else if (type == JSON) {
                    // The whole map becomes one JSON object, for example {"id":5} for a map
                    // holding id=5.
                    stringRequest.setDefineRequestBodyForJson(new JSONObject(map).toJSONString());
                }
                // Logs the parameter map for every request, whatever the body type.
                Log.e("TAG", new JSONObject(map).toJSONString());
                // files is null from Map and Json; an empty map adds no parts either.
                if (files != null && files.keySet().size() != 0) {   // 如果文件存在
                    for (String fileKey : files.keySet()) {
                        stringRequest.add(fileKey, files.get(fileKey));
                    }
                }
                // Blocks the io thread until the response arrives; no HTTP status check is made
                // here, so Arrow's parsing of the code decides the outcome.
                Response<String> response = SyncRequestExecutor.INSTANCE.execute(stringRequest);
                subscriber.onNext(response.get());
                // Exactly one body is emitted before completion.
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * map 传参，POST
     */
    public static Observable<String> Map(String url, Map<String, Object> map) {
        // No files are attached.
        return Request(url, map, null, RequestMethod.POST, MAP);
    }

    /**
     * json 传参，POST；空串按空对象发送
     */
    public static Observable<String> Json(String url, String json) {
        JSONObject body = JSONObject.parseObject(json);
        return Request(url, body == null ? new JSONObject() : body, null, RequestMethod.POST, JSON);
    }

    /**
     * 上传图片文件，文件参数名 "file"
     */
    public static Observable<String> Bitmap(String url, String path) {
        Map<String, File> files = new HashMap<>();
        // The file is not checked here; the path is wrapped as given.
        files.put("file", new File(path));
        // The empty parameter map leaves the file as the only form part.
        return Request(url, new HashMap<String, Object>(), files, RequestMethod.POST, MAP);
    }

}
