/*
 * Shows a bottom dialog that shares a link to QQ, Sina Weibo, WeChat or WeChat Moments through the
 * Umeng social SDK. newInstance writes the share data into static fields and then creates the
 * dialog. onCreateView binds the buttons and makes this dialog their click listener. onClick
 * starts share for the chosen platform and then dismisses in every case, cancel included. share
 * builds a web link tagged with the user id, adds the title and a thumbnail, and passes it to
 * ShareAction with a listener that shows a toast for each outcome.
 */
package com.nordavel.lijiang.android.Dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.ToastUtil;

/**
 * 分享
 */

public class ShareDialog extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.cancel_button)
    Button cancelButton;
    @BindView(R.id.share_qq)
    ImageView shareQq;
    @BindView(R.id.share_wb)
    ImageView shareWb;
    @BindView(R.id.share_wx)
    ImageView shareWx;
    @BindView(R.id.share_pyq)
    ImageView sharePyq;

    /**
     * Share data is static. The one-argument newInstance sets only the title and clears url, img
     * and desc, so no earlier share's link or thumbnail is reused.
     */
    private static String title;
    private static String img;
    private static String desc;
    private static String url;

    /**
     * Passing nulls makes share fall back to the default download URL and the app logo.
     */
    public static ShareDialog newInstance(String shareTitle){
        return newInstance(shareTitle, null, null, null);
    }

    /**
     * The fields are static, so the last call decides what every open ShareDialog shares; this
     * must run before any share button is pressed.
     */
    public static ShareDialog newInstance(String shareTitle,String shareUrl,String shareImg,String shareDesc){
        title = shareTitle;
        url =  shareUrl;
        img =  shareImg;
        desc =  shareDesc;
        return new ShareDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getContext(), R.layout.fragment_dialog_share, null);
        ButterKnife.bind(this,view);
        initListener();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Makes the panel rise from the bottom edge it is pinned to.
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
        }
    }

    private void initListener() {
        cancelButton.setOnClickListener(this);
        shareQq.setOnClickListener(this);
        shareWb.setOnClickListener(this);
        shareWx.setOnClickListener(this);
        sharePyq.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_button:
                // Needs no action, because the dismiss after the switch closes the dialog.
                break;
            case R.id.share_qq:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.share_wb:
                share(SHARE_MEDIA.SINA);
                break;
            case R.id.share_wx:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.share_pyq:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
        }
        // share has already handed the request to ShareAction by this point, so dismissing right
        // after it does not cancel the share.
        dismiss();
    }

    private void share(SHARE_MEDIA platform) {
        if(url==null){
            // The default is written back into the static field, so it remains until the next
            // newInstance call replaces it.
            url = WebService.Share_Download_Url;
        }
        String separator = "?";
        // Picks the separator so the UID parameter joins any existing query: "page?a=1" becomes
        // "page?a=1&UID=7", and "page" becomes "page?UID=7".
        if(url.contains("?")){
            separator = "&";
        }
        UMWeb web = new UMWeb(url+separator+"UID="+CommonUtil.getUserid(getContext()));
        web.setTitle(title);//标题
        // A given image is used as the thumbnail; otherwise the app logo is used.
        if (img!=null){
            web.setThumb(new UMImage( getContext(),img));  //缩略图
        }else{
            web.setThumb(new UMImage( getContext(), R.mipmap.logo));  //缩略图
        }
        web.setDescription(" ");//描述

        UMShareListener umShareListener = new MyShareListener(getContext());

        new ShareAction(getActivity())
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 自定义分享的回调要用MyShareListener
     */
    private class MyShareListener implements UMShareListener {
        /**
         * Kept from share time so the result toasts still have a Context after the dialog has been
         * dismissed.
         */
        Context context;
        MyShareListener(Context context){
            this.context = context;
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.showToast(context,"分享成功",Toast.LENGTH_SHORT);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showToast(context,"分享失败",Toast.LENGTH_SHORT);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showToast(context,"取消分享",Toast.LENGTH_SHORT);
        }
    }
}
