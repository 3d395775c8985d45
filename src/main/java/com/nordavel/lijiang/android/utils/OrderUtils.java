/*
 * Order actions shared by order screens: changing an order's state on the server, dialing the
 * service line once phone permission is granted, and confirmation dialogs for refund and cancel.
 * The cancel dialog chains into modifyOrderState. That method sends orderId, state and the login
 * token through HttpUtil and calls StateChangedListener only on a successful reply.
 */
package com.nordavel.lijiang.android.utils;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.LoginActivity;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.Map;

public class OrderUtils {
    private static final String TAG = "OrderUtils";
    /**
     * It has only a success method, so failures never reach the caller through it.
     */
    public interface StateChangedListener{
        void onSuccess();
    }

    /**
     * 修改订单状态；
     * @param orderId
     * @param state
     * */
    public static void modifyOrderState(Context context, int orderId, int state) {
        // Sends the same request with no callback, for callers that do not need to react to
        // success.
        modifyOrderState(context, orderId, state, null);
    }

    /**
     * 修改订单状态，成功后回调 listener（可为 null）；
     */
    public static void modifyOrderState(Context context, int orderId, int state, final StateChangedListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("state", state);
        map.put("token", LoginActivity.getLoginToken(context));

        Log.e(TAG, "modifyOrderState: " + JsonUtils.fromMap(map));

        // The reply is logged; listener hears only of a success, a failure shows HttpUtil's toast.
        HttpUtil.Map(context, WebService.updateOrderStateUrl, map, new Success() {
            @Override
            public void Success(String json) {
                Log.e(TAG, "OrderStateUpdate: " + json);
                if (listener != null) listener.onSuccess();
            }
        });
    }

    /**
     * 联系服务人员；
     */
    public static void contactService(final Context context){
        // When CALL_PHONE is already granted, the dialer opens at once. Otherwise ApplyPhone asks
        // for the permission and dials only after a grant; a denial ends with its toast.
        if (AndPermission.hasPermission(context, Manifest.permission.CALL_PHONE)) {
            call(context,"0000-1234567");
        } else {
            PermissionUtils.ApplyPhone(context, new PermissionUtils.ApplySuccess() {
                @Override
                public void success() {
                    call(context,"0000-1234567");
                }
            });
        }
    }

    private static void call(Context context,String phone) {
        // ACTION_DIAL opens the dialer with the number filled in, and the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // This flag is needed when context is not an Activity, since starting an activity from
        // such a context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 显示提示框；
     */
    public static void showReturnDialog(Context context, DialogInterface.OnClickListener listener){
        // The positive button runs listener, which carries the refund action, and the negative
        // button only closes the dialog. context must be an Activity with an AppCompat theme, as
        // the support AlertDialog requires.
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle("申请退款").setMessage("是否确认退款？")
                .setNegativeButton("取消",null)
                .setPositiveButton("确定", listener)
                .create();
        dialog.show();
    }

    /**
     * Nothing is sent if the user picks "否"; picking "是" starts the state change below.
     */
    public static void showCancelDialog(final Context context, final int orderId, final StateChangedListener listener){
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle("取消订单").setMessage("是否取消该订单？")
                .setNegativeButton("否",null)
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // State 4 is the value this dialog sends to cancel an order.
                        // The toast and onSuccess run once the server has changed the state.
                        // listener must not be null.
                        modifyOrderState(context, orderId, 4, new StateChangedListener() {
                            @Override
                            public void onSuccess() {
                                ToastUtil.showToast(context,"订单已取消", Toast.LENGTH_SHORT);
                                listener.onSuccess();
                            }
                        });
                    }
                })
                .create();
        dialog.show();
    }


}
