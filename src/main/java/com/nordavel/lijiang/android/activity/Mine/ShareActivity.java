/*
 * Displays an invite page in a WebView and lets the user share a registration link. Tapping the
 * share button calls share(). On Android M and above, that method requests a list of runtime
 * permissions with request code 123 and opens the share dialog from onRequestPermissionsResult. On
 * older versions it opens the dialog at once. A second path, share(String,String), sends a web
 * card to the platform picked by shareType and reports the outcome through shareListener.
 * onActivityResult hands results to UMShareAPI so that path's callbacks can arrive.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import com.example.zhouwei.library.CustomPopWindow;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.fragment.infofrag.ShareDialogFragment;
import com.nordavel.lijiang.android.utils.TitleView;

public class ShareActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.activity_webview_title)
    TitleView titleView;
    @BindView(R.id.sharebtn)
    Button share_button;
    @BindView(R.id.webview)
    WebView webView;
    CustomPopWindow customPopWindow;
    /**
     * 1, 2 and 3 pick SHARE_MEDIA.QQ, WEIXIN and SINA in share(String,String). The listener in
     * handleLogic sets it. The default 0 matches no case, so nothing is shared.
     */
    int shareType;

    @Override
    public void TransmitData() {

    }

    @Override
    public void AfterViews() {
        WebSettings webSettings=webView.getSettings();
        // Wide viewport plus overview mode scales the page to fit the screen width. JavaScript is
        // on for the page's own scripts.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//关键点
        webSettings.setLoadWithOverviewMode(true);

        // Hides the title bar's right-hand button, so the TitleView share() callback below has
        // nothing to trigger it.
        titleView.setRightGone(true);
        titleView.setTitleText("邀请好友");

        share_button.setOnClickListener(this);
    }

    @Override
    public int ContentView() {
        return R.layout.activity_share;
    }

    @Override
    public void initViewListener() {
        titleView.setListener(new TitleView.Listener() {
            @Override
            public void back() {
                // Back closes this screen; no result is set for the caller.
                mActivity.finish();
            }

            @Override
            public void share() {
            }
        });
    }

    @Override
    public void initData() {
        webView.loadUrl(WebService.yqpy_url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result of the external app's activity to the share SDK. This is what lets
        // shareListener receive onResult, onError or onCancel after returning.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onClick(View v) {
        // Only the share button is handled; other ids fall through to default.
        switch (v.getId())
        {
            case R.id.sharebtn:
                share();
                break;
            default:break;
        }
    }
   private void showShareDialog()
   {
       // The dialog gets its text, link and icon only through these Bundle arguments. The icon
       // goes in as an int resource id, boxed to a Serializable Integer.
       ShareDialogFragment dialog=ShareDialogFragment.newInstance();
       Bundle bundle=new Bundle();
       bundle.putString("share_title","快来注册");
       bundle.putString("share_url",WebService.register_url);
       bundle.putSerializable("share_icon",R.mipmap.logo);
       bundle.putString("share_content","本地人都在用的APP");
       dialog.setArguments(bundle);
       dialog.show(getSupportFragmentManager(),"share_dia");
   }
    /**
     * Wires three option views in a popup's content view. Each click dismisses customPopWindow if
     * one is set, stores the platform in shareType, then calls the no-argument share(). That sends
     * the flow through the permission request and dialog rather than straight to
     * share(String,String).
     */
    private void handleLogic(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customPopWindow != null) {
                    customPopWindow.dissmiss();
                }
                switch (v.getId())
                {
                    case R.id.qq_login:
                        shareType=1;
                        share();
                        break;
                    case R.id.weixin_login:
                        shareType=2;
                        share();
                        break;
                    case R.id.wb_login:
                        shareType=3;
                        share();
                        break;
                    default:break;
                }
            }
        };
        contentView.findViewById(R.id.qq_login).setOnClickListener(listener);
        contentView.findViewById(R.id.weixin_login).setOnClickListener(listener);
        contentView.findViewById(R.id.wb_login).setOnClickListener(listener);
    }
    public void share()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
            // Request code 123 is not checked when the answer comes back.
            ActivityCompat.requestPermissions(this, mPermissionList, 123);//请求能不能获取权限
        } else {
            showShareDialog();
            }
        }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
       // Opens the dialog whatever the requestCode or grantResults, so a denied permission still
       // leads to the dialog.
       showShareDialog();
    }
    /**
     * Turns SDK outcomes into long toasts. A failure appends the Throwable's message; the start
     * callback does nothing.
     */
    public UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(ShareActivity.this,"成功了",Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ShareActivity.this,"失败"+t.getMessage(),Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

            Toast.makeText(ShareActivity.this,"取消了",Toast.LENGTH_LONG).show();
        }
    };
    /**
     * Builds one UMWeb pointing at WebService.register_url, with a fixed title, drawable thumbnail
     * and description, and sends share_cont as the text.
     */
    public void share(String share_cont,String image_url) {
        UMWeb web= new UMWeb(WebService.register_url);
        web.setTitle("丽江时间");//标题
        web.setThumb(new UMImage(this,R.drawable.ic_amesement_selected));  //缩略图
        web.setDescription("本地人都在用的App");//描述
        // Each case first checks isInstall and shows a short toast if the client is missing. For
        // example, shareType 2 with the client installed calls share() on SHARE_MEDIA.WEIXIN;
        // without it, only the toast appears. There is no default case.
        switch (shareType)
        {
            case 1:
                if(UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ))
                {
                    new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
                            .withText(share_cont).withMedia(web).setCallback(shareListener).share();
                }
                else{
                    Toast.makeText(getApplicationContext(),"您没有安装QQ客户端",Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if(UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN))
                {
                    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                            .withText(share_cont).withMedia(web).setCallback(shareListener).share();
                }
                else{
                    Toast.makeText(getApplicationContext(),"您没有安装微信客户端",Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                if(UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA))
                {
                    // For SINA only the text is attached; the UMWeb card built above is not passed
                    // as media.
                    new ShareAction(this).setPlatform(SHARE_MEDIA.SINA)
                            .withText(share_cont).setCallback(shareListener).share();
                }
                else{
                    Toast.makeText(getApplicationContext(),"您没有安装新浪微博客户端",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
