/*
 * Drives a user settings screen: onResume fetches the profile with the stored token and fills in
 * the avatar, phone number and nickname, while clicks on the rows open other screens, log out,
 * clear the cache or show a follow dialog. Avatar changes go through a TakePhoto instance, created
 * lazily by getTakePhoto and wrapped in a permission-checking proxy, which writes the cropped
 * picture to the shared headIcon file. When a pick succeeds, takeSuccess uploads that file, sends
 * the returned URL to a second endpoint and reloads the avatar from it. Leaving by the title back
 * button or the back key finishes with result code 100, and logout finishes with 102.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.nordavel.lijiang.android.Dialog.ChooseDialog;
import com.nordavel.lijiang.android.Enity.UserInfo;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.activity.WebViewActivity;
import com.nordavel.lijiang.android.utils.CleanMessageUtil;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.TitleView;
import com.nordavel.lijiang.android.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingActivity extends BaseActivity implements View.OnClickListener,TakePhoto.TakeResultListener,InvokeListener {
    private static final String TAG = SettingActivity.class.getName();
    @BindView(R.id.activity_address_title)
    TitleView titleView;
    @BindView(R.id.nicheng_layout)
    LinearLayout nicheng_layout;
    @BindView(R.id.logout)
    Button logout;
    @BindView(R.id.chooseicon_layout)
    LinearLayout chooseicon_layout;
    @BindView(R.id.circleview)
    CircleImageView circleview;
    @BindView(R.id.nicheng)
    TextView nicheng;
    @BindView(R.id.setting_bindlayout)
    LinearLayout setting_bindlayout;
    @BindView(R.id.phonenumber)
    TextView phonenumber;
    @BindView(R.id.glzs_layout)
    LinearLayout glzs_layout;
    @BindView(R.id.gywm_layout)
    LinearLayout gywm_layout;
    @BindView(R.id.gzwm_layout)
    LinearLayout gzwm_layout;
    @BindView(R.id.bzzx_layout)
    LinearLayout bzzx_layout;
    @BindView(R.id.qchc_layout)
    LinearLayout qchc_layout;
    /**
     * Last profile parsed in onResume; it stays null until the first fetch succeeds, so the click
     * handlers check it before passing it on.
     */
    UserInfo userInfo;
    /**
     * Fixed file shared by showDialog, as the crop target URI, and by takeSuccess, as the upload
     * source; it is deleted in initData and again after the avatar update succeeds.
     */
    File headIcon = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
    /**
     * Set only through getTakePhoto; showDialog reads the field directly, which works because
     * onCreate has already called getTakePhoto.
     */
    private TakePhoto takePhoto;
    /**
     * Stored by invoke when a permission check returns WAIT, then handed to PermissionManager in
     * onRequestPermissionsResult along with the user's answer.
     */
    private InvokeParam invokeParam;

    @Override
    public int ContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any pick can start, so the TakePhoto instance exists from here on and
        // receives the saved bundle.
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Gives the library the same bundle that onCreate later passes back to it.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void AfterViews() {
        setStatusBarColor();
        titleView.setRightGone(true);
        titleView.setRightTxtGone(true);
        titleView.setTitleText("设置");
        // One handler serves every row and onClick dispatches on the view id; chooseicon_layout
        // and setting_bindlayout get no listener, so only the avatar image itself opens the
        // picker.
        glzs_layout.setOnClickListener(this);
        nicheng_layout.setOnClickListener(this);
        bzzx_layout.setOnClickListener(this);
        gzwm_layout.setOnClickListener(this);
        gywm_layout.setOnClickListener(this);
        circleview.setOnClickListener(this);
        logout.setOnClickListener(this);
        qchc_layout.setOnClickListener(this);
    }

    @Override
    public void initViewListener() {
        // The title back button behaves like the hardware back key: it returns result code 100
        // with an empty intent, then finishes.
        titleView.setListener(new TitleView.Listener() {
            @Override
            public void back() {
                Intent intent = new Intent();
                setResult(100, intent);
                finish();
            }

            @Override
            public void share() {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        // The back key sets result 100 and finishes here; every other key goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ret = false;
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    public void initData() {
        // Removes a picture left from an earlier visit so headIcon starts out absent for this
        // screen.
        if (headIcon.exists()) {
            headIcon.delete();
        }
        getIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is reloaded on every resume, so returning from the screens opened in onClick
        // refreshes the displayed values.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", CommonUtil.getToken(this));
        HttpUtil.Map(this, WebService.getInfo, paramsMap, new Success() {
            @Override
            public void Success(String json) {
                JSONObject jsonObject = JSON.parseObject(json);
                // Binds the nested "result" object of the response to UserInfo.
                userInfo = JSON.parseObject(jsonObject.getJSONObject("result").toJSONString(), UserInfo.class);
                // The default icon shows while the image loads and also when loading fails.
                RequestOptions requestOptions = new RequestOptions().
                        centerCrop().placeholder(R.drawable.default_head_icon).error(R.drawable.default_head_icon);
                Glide.with(SettingActivity.this).load(userInfo.getHeadPortrait()).apply(requestOptions).into(circleview);
                // Phone and nickname are set together, and only when a mobile number is present;
                // with no number, both views keep their layout text.
                if (!TextUtils.isEmpty(userInfo.getMobile())) {
                    phonenumber.setText(userInfo.getMobile());
                    nicheng.setText(userInfo.getWxNickname());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.logout:
                // Clears the login state, then returns 102 so the caller can tell a logout apart
                // from a normal back (100).
                CommonUtil.exitLogin(this);
                Intent intent = new Intent();
                setResult(102, intent);
                finish();
                break;
            case R.id.circleview:
                showDialog();
                break;
            case R.id.nicheng_layout:
                Intent nicknameIntent = new Intent(getBaseContext(), SetNiChengActivity.class);
                // The nickname extra is added only when a nickname is known; otherwise the next
                // screen gets no extra.
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getWxNickname())) {
                    nicknameIntent.putExtra("nickname", userInfo.getWxNickname());
                }
                startActivity(nicknameIntent);
                break;
            case R.id.glzs_layout:
                Intent bindIntent = new Intent(getBaseContext(), BindAppActivity.class);
                // Passed as an intent extra, so UserInfo must be Serializable or Parcelable for
                // this call to compile.
                if (userInfo != null) {
                    bindIntent.putExtra("userInfo", userInfo);
                }
                startActivity(bindIntent);
                break;
            case R.id.gywm_layout:
                Intent aboutIntent = new Intent(this, WebViewActivity.class);
                // Uses the same extra keys as the help row: a page title plus a URL constant from
                // WebService.
                aboutIntent.putExtra("htmltitle", "关于我们");
                aboutIntent.putExtra("htmlcontent", WebService.gywm_url);
                startActivity(aboutIntent);
                break;
            case R.id.gzwm_layout:
                final AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
                normalDialog.setTitle("关注我们");
                normalDialog.setMessage("丽江时间已复制>打开微信添加公众号");
                normalDialog.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Copies the account name to the clipboard first, so it is ready
                                // to paste once the other app opens.
                                CommonUtil.setClipBoard(SettingActivity.this, "丽江时间");
                                try {
                                    // Launches the other app's launcher activity by explicit
                                    // package and class; if that app is absent, startActivity
                                    // throws ActivityNotFoundException and a long toast is shown
                                    // instead.
                                    Intent intent = new Intent(Intent.ACTION_MAIN);
                                    ComponentName cmp = new ComponentName("com.tencent.mm",
                                            "com.tencent.mm.ui.LauncherUI");
                                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setComponent(cmp);
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(SettingActivity.this, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                normalDialog.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                // 显示
                normalDialog.show();
                break;
            case R.id.bzzx_layout:
                Intent helpIntent = new Intent(this, WebViewActivity.class);
                helpIntent.putExtra("htmltitle", "帮助中心");
                helpIntent.putExtra("htmlcontent", WebService.bzzx_url);
                startActivity(helpIntent);
                break;
            case R.id.qchc_layout:
                CleanMessageUtil.clearAllCache(this);
                Toast.makeText(this, "清除成功", Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Offers the gallery at position 0 or the camera at position 1; both crop to a 1:1 square into
     * headIcon, and the outcome arrives later in takeSuccess, takeFail or takeCancel.
     */
    public void showDialog() {
        ChooseDialog.Builder builder = new ChooseDialog.Builder(this);
        builder.setTitle("请选择");
        List<String> itemContent = new ArrayList<>();
        itemContent.add("相册");
        itemContent.add("照相机");
        builder.setData(itemContent);
        builder.setOnDataSelectedListener(new ChooseDialog.OnDataSelectedListener() {
            @Override
            public void onDataSelected(Dialog itemValue, int position) {
                CropOptions options = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(false).create();
                Uri imageUri = Uri.fromFile(headIcon);
                // Any other position leaves the dialog open, and a cancel does nothing.
                switch (position) {
                    case 0://相册
                        takePhoto.onPickFromGalleryWithCrop(imageUri, options);
                        itemValue.dismiss();
                        break;
                    case 1://照相机
                        takePhoto.onPickFromCaptureWithCrop(imageUri, options);
                        itemValue.dismiss();
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        });
        ChooseDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards picker and crop results to TakePhoto, which then reports through the take*
        // callbacks.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the raw grant result into the library's permission type and passes it on
        // together with the call that invoke stored.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(
                requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Built lazily; the proxy routes each call through invoke for a permission check before
        // TakePhotoImpl carries it out.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uploads headIcon, the crop output, with the token appended to the URL; the response's
        // result.fullPath is then saved as the avatar by a second request, and only after that
        // succeeds is the file deleted and the avatar reloaded from fullPath.
        HttpUtil.Bitmap(this, CommonUtil.getAppendTokenWithUrl(getBaseContext(), WebService.uploadimg), headIcon.getAbsolutePath(), new Success() {
            @Override
            public void Success(String json) {
                JSONObject jsonObject = JSON.parseObject(json);
                final String fullpath = jsonObject.getJSONObject("result").getString("fullPath");
                Map<String, Object> headpageurl = new HashMap<>();
                headpageurl.put("headPortraitUrl", fullpath);
                HttpUtil.Map(getBaseContext(), CommonUtil.getAppendTokenWithUrl(getBaseContext(), WebService.updateHeadPortrait), headpageurl, new Success() {
                    @Override
                    public void Success(String json) {
                        ToastUtil.showToast(getBaseContext(), "上传成功", Toast.LENGTH_LONG);
                        if (headIcon.exists()) {
                            headIcon.delete();
                        }
                        RequestOptions requestOptions = new RequestOptions().
                                centerCrop().placeholder(R.drawable.default_head_icon).error(R.drawable.default_head_icon);
                        Glide.with(SettingActivity.this).load(fullpath).apply(requestOptions).into(circleview);
                    }
                });
            }
        });
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failures and cancels are only logged; the avatar and headIcon are left unchanged.
        Log.i(TAG, "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means the permission still has to be requested, so the param is kept for
        // onRequestPermissionsResult; any other type is returned without being stored.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
