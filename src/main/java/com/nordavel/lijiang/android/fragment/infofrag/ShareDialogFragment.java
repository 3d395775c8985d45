/*
 * Bottom-anchored dialog that shares a web link to QQ, Weibo, WeChat or WeChat Moments through the
 * UMeng share SDK. Callers pass share_url and share_title in the arguments, plus optional
 * share_img, share_icon and share_content. Tapping a platform checks that its app is installed,
 * builds the link card from those arguments and starts the share; results are reported by toast.
 * Every click, including cancel and a missing app, closes the dialog.
 */
package com.nordavel.lijiang.android.fragment.infofrag;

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
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.ToastUtil;

public class ShareDialogFragment extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.share_qq)
    ImageView shareQq;
    @BindView(R.id.share_wb)
    ImageView shareWb;
    @BindView(R.id.share_wx)
    ImageView shareWx;
    @BindView(R.id.share_pyq)
    ImageView sharePyq;
    @BindView(R.id.cancel_button)
    Button cancelButton;

    public static ShareDialogFragment newInstance() {
        return new ShareDialogFragment();
    }

    /**
     * The title feature must be removed before the dialog's content view is set, which
     * DialogFragment does after onCreateView returns.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //隐藏title
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getContext(), R.layout.fragment_dialog_share, null);
        ButterKnife.bind(this, view);
        initListener();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Attributes are applied in onStart, once the dialog window exists. Bottom gravity and
        // full width turn it into a sheet along the lower edge of the screen.
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//去掉dialog的白色边角
            dialogWindow.setWindowAnimations(R.style.Animation_Bottom_Rising);// 添加动画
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
        switch (v.getId()) {
            case R.id.share_qq://QQ
                //检测是否安装QQ
                if (UMShareAPI.get(getContext()).isInstall(getActivity(), SHARE_MEDIA.QQ)) {
                    share(SHARE_MEDIA.QQ);
                } else {
                    Toast.makeText(getContext(), "您没有安装QQ客户端", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.share_wb://新浪微博
                //检测是否安装新浪微博
                if (UMShareAPI.get(getContext()).isInstall(getActivity(), SHARE_MEDIA.SINA)) {
                    share(SHARE_MEDIA.SINA);
                } else {
                    Toast.makeText(getContext(), "您没有安装新浪微博客户端", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.share_wx://微信
                //检测是否安装微信
                if (UMShareAPI.get(getContext()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                    share(SHARE_MEDIA.WEIXIN);
                } else {
                    Toast.makeText(getContext(), "您没有安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                break;
            // Moments is posted through WeChat, so the same WeChat install check applies.
            case R.id.share_pyq://微信朋友圈
                //检测是否安装微信
                if (UMShareAPI.get(getContext()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    Toast.makeText(getContext(), "您没有安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cancel_button://取消
                break;
            default:
                break;
        }
        // Reached after every case, so the dialog closes whether sharing started, the app was
        // missing or cancel was pressed.
        dismiss();
    }

    /**
     * Builds a UMWeb card from the arguments, so getArguments must be non-null. When both an image
     * string and a nonzero icon resource are given, the icon replaces the image thumbnail because
     * it is set second. A missing share_icon reads as 0 and adds no icon.
     */
    private void share(SHARE_MEDIA shareMedia) {
        //必须设置的信息
        String shareUrl = getArguments().getString("share_url");
        String shareTitle = getArguments().getString("share_title");
        //至少选择设置的信息
        String shareImg = getArguments().getString("share_img");
        int shareIcon = getArguments().getInt("share_icon");
        //可选设置信息
        String shareContent = getArguments().getString("share_content");
        UMWeb umWeb = new UMWeb(shareUrl);
        umWeb.setTitle(shareTitle);
        if (shareImg != null) {
            umWeb.setThumb(new UMImage(getContext(), shareImg));
        }
        if (shareIcon != 0) {
            umWeb.setThumb(new UMImage(getContext(), shareIcon));
        }
        if (shareContent != null) {
            umWeb.setDescription(shareContent);
        } else {
            // Missing content becomes a single space rather than being left unset.
            umWeb.setDescription(" ");//设置为空格
        }
        // The callback keeps the context captured now and uses it for the result toasts.
        UMShareListener umShareListener = new MyShareListener(getContext());
        new ShareAction(getActivity())
                .setPlatform(shareMedia)
                .withMedia(umWeb)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Maps each share outcome to a toast; onStart shows nothing.
     */
    private class MyShareListener implements UMShareListener {
        Context context;

        MyShareListener(Context context) {
            this.context = context;
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.showToast(context, "分享成功", Toast.LENGTH_SHORT);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.showToast(context, "分享失败", Toast.LENGTH_SHORT);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.showToast(context, "取消分享", Toast.LENGTH_SHORT);
        }
    }
}
