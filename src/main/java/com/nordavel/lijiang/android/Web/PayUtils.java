/*
 * Starts a payment through the Alipay or WeChat SDK. ali runs the blocking Alipay call on an IO
 * thread and brings its result map back to the main thread. It reports success through PayR and a
 * toast only when the status is "9000", and reports failure otherwise. wechat reads signed order
 * fields from a JSON response and sends them to WeChat as a PayReq; it reports no result itself.
 */
package com.nordavel.lijiang.android.Web;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.nordavel.lijiang.android.wxapi.WxPay;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayUtils {
    //支付结果回调
    public interface PayR {
        void success();

        void failed();
    }

    //支付宝支付
    public static void ali(final Activity activity, final String orderinfo, final PayR payR) {
        // payV2 blocks until the Alipay flow ends, so subscribeOn(Schedulers.io()) keeps it off
        // the main thread, and observeOn brings the result back to the main thread, where the
        // toasts are shown.
        Observable.create(new Observable.OnSubscribe<Map<String, String>>() {
            @Override
            public void call(Subscriber<? super Map<String, String>> subscriber) {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderinfo, true);
                // Only onNext is emitted here and onCompleted is never signalled, so the empty
                // onCompleted below is not reached.
                subscriber.onNext(result);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Map<String, String>>() {
            @Override
            public void onCompleted() {

            }

            // If PayTask throws, nothing reaches PayR, so neither success nor failed runs and no
            // toast appears.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Map<String, String> result) {
                PayResult payResult = new PayResult(result);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultInfo, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    payR.success();
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    payR.failed();
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //微信支付，pay 中的 result 字段为支付参数
    public static void wechat(Context context, String pay) {
        JSONObject jsonObject = JSONObject.parseObject(pay);
        // pay must be a JSON object whose "result" member holds the WxPay fields; any other
        // members of the outer object are ignored.
        WxPay wxPay = jsonObject.getJSONObject("result").toJavaObject(WxPay.class);
        // The app id from the response is used both to create the API object and to fill
        // payReq.appId, so the two always match.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, wxPay.getAppId());
        PayReq payReq = new PayReq();  //创建一个微信支付的data
        payReq.appId = wxPay.getAppId();
        payReq.partnerId = wxPay.getPartnerId();
        payReq.prepayId = wxPay.getPrepayId();
        payReq.packageValue = wxPay.getPackageStr();
        payReq.nonceStr = wxPay.getNonceStr();
        payReq.timeStamp = wxPay.getTimestamp();
        payReq.sign = wxPay.getSignature();
        iwxapi.sendReq(payReq);//发起微信支付请求
    }
}
