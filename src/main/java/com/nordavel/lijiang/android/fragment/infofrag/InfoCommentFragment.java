/*
 * Bottom comment bar for one information item. It holds a text box that posts comments, a button
 * that opens CommentActivity for the item, a like toggle and a share button. The host sets infoId,
 * the like state and a listener. Posting and liking go to the same endpoint with the user token
 * appended, told apart by type 2 or 1. A global layout listener watches for the soft keyboard and
 * hides everything but the text box while it is up. Inside CommentActivity the extra controls stay
 * hidden throughout.
 */
package com.nordavel.lijiang.android.fragment.infofrag;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.LoginActivity;
import com.nordavel.lijiang.android.activity.info.CommentActivity;
import com.nordavel.lijiang.android.activity.info.InfoBaseActivity;
import com.nordavel.lijiang.android.fragment.BaseFragment;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.JsonUtils;
import com.nordavel.lijiang.android.utils.KeyboardUtils;
import com.nordavel.lijiang.android.utils.ToastUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

public class InfoCommentFragment extends BaseFragment implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {
    @BindView(R.id.comment_edit)
    EditText commentEdit;
    @BindView(R.id.comment_button)
    Button commentButton;
    @BindView(R.id.comment_num)
    TextView commentNum;
    @BindView(R.id.hit_button)
    Button hitButton;
    @BindView(R.id.share_button)
    Button shareButton;
    /**
     * infoId is the item sent as pictureId. hasHit is the local like state and changes only after
     * a successful like request. listener is called after a comment posts, so it must be set
     * before any comment is sent.
     */
    private int infoId;
    private View view;
    private boolean hasHit;
    private OnFinishCommentListener listener;

    @Override
    public View initViews() {
        view = View.inflate(mContext, R.layout.fragment_info_comment, null);
        // Views are bound before any listener is attached. The global layout listener added next
        // fires on every layout pass of this view, so onGlobalLayout runs repeatedly.
        ButterKnife.bind(this, view);
        //监听键盘状态
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        commentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Accepts the keyboard's send or done action, or a hardware Enter key-down.
                // Returning true marks the event handled; an Enter key-up falls through to false.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && KeyEvent.ACTION_DOWN == keyEvent.getAction())) {
                    if (!LoginActivity.isLogged(mContext)) {//未登录
                        ToastUtil.showToast(mContext, "请先登录再评论", Toast.LENGTH_SHORT);
                        LoginActivity.jumpToLogin(mContext);
                    } else {//登录了
                        submitComment();
                    }
                    return true;
                }
                return false;
            }
        });
        commentButton.setOnClickListener(this);
        hitButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        if (getActivity() instanceof CommentActivity) {//评论界面，隐藏其余控件
            commentOnly();
        }
        return view;
    }

    /**
     * Appends the user token to an endpoint URL through CommonUtil; used by both the like and the
     * comment requests.
     */
    public String getUrlWithToken(String urlPath) {
        return CommonUtil.getAppendTokenWithUrl(getContext(), urlPath);
    }

    public void setCommentsCount(int commentsCount) {
        // Formats the count with the comment_num string resource; the view must already be bound.
        commentNum.setText(getString(R.string.comment_num, commentsCount));
    }

    private void commentOnly() {//评论界面，隐藏其余控件
        commentNum.setVisibility(View.GONE);
        commentButton.setVisibility(View.GONE);
        hitButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
    }

    public void setHasHit(boolean hasHit) {
        this.hasHit = hasHit;
        // The button's selected state mirrors the like state.
        hitButton.setSelected(hasHit);
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public int getInfoId() {
        return infoId;
    }

    public void setListener(OnFinishCommentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comment_button:
                Intent intent = new Intent(mContext, CommentActivity.class);
                // Passes the item id as the "id" extra.
                intent.putExtra("id", getInfoId());
                startActivity(intent);
                break;
            case R.id.hit_button:
                //判断是否登录
                if (!LoginActivity.isLogged(mContext)) {//未登录
                    ToastUtil.showToast(mContext, "请先登录再点赞", Toast.LENGTH_SHORT);
                    LoginActivity.jumpToLogin(mContext);
                } else {//登录了
                    hitOrNot();
                }
                break;
            case R.id.share_button:
                // Write-storage permission is checked before the share dialog opens. If the
                // permission is held, the dialog opens at once. Otherwise a request with code 200
                // reports back to the listener, and a refusal only shows a toast.
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                PermissionListener permissionListener = new PermissionListener() {
                    @Override
                    public void onSucceed(int i, @NonNull List<String> list) {
                        showShareDialog();
                    }

                    @Override
                    public void onFailed(int i, @NonNull List<String> list) {
                        ToastUtil.showToast(getContext(), "权限拒绝", Toast.LENGTH_SHORT);
                    }
                };
                if (AndPermission.hasPermission(getContext(), perms)) {//已经有存储权限
                    showShareDialog();
                } else {
                    AndPermission.with(getActivity())
                            .requestCode(200)
                            .permission(perms)
                            .callback(permissionListener)
                            .start();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Requires the host activity to be an InfoBaseActivity, which supplies the title, id and
     * image. The link is the base path plus id, URL-encoded title and a uid query. For id 42,
     * title "A B" and user 7, the path ends in 42/A+B?uid=7, because URLEncoder turns spaces into
     * plus signs.
     */
    private void showShareDialog() {
        String userid = CommonUtil.getUserid(getContext());
        ShareDialogFragment shareDialog = ShareDialogFragment.newInstance();
        InfoBaseActivity infoActivity = (InfoBaseActivity) getActivity();
        Bundle bundle = new Bundle();
        String baseUrl = "http://h5.news-portal.example/#/mainDetaile/";
        bundle.putString("share_title", infoActivity.getShareTitle());
        try {
            bundle.putString("share_url", baseUrl + infoActivity.getInfoId() + "/" + URLEncoder.encode(infoActivity.getShareTitle(), "utf-8") + "?uid=" + userid);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        bundle.putSerializable("share_img", infoActivity.getShareImg());
        shareDialog.setArguments(bundle);
        shareDialog.show(getActivity().getSupportFragmentManager(), "share_dia");
    }

    //点赞及取消点赞
    private void hitOrNot() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("pictureId", getInfoId());
        // Sends -1 to remove an existing like and 1 to add one.
        param.put("hits", hasHit ? -1 : 1);
        param.put("type", 1);
        HttpUtil.Json(getContext(), getUrlWithToken(WebService.commentAndHitUrl), JsonUtils.fromMap(param), new Success() {
            @Override
            public void Success(String json) {
                // The toast text is chosen from the state before the flip: a liked item reports
                // the like removed, an unliked one reports success. The flag and the button then
                // change together.
                ToastUtil.showToast(getContext(), hasHit ? "已取消点赞" : "点赞成功", Toast.LENGTH_SHORT);
                hasHit = !hasHit;
                hitButton.setSelected(hasHit);
            }
        });
    }

    //发表评论
    private void submitComment() {
        String commentContent = commentEdit.getText().toString();
        // Empty text is refused locally with a toast and no request is sent. Text of only spaces
        // is not empty, so it is sent.
        if (TextUtils.isEmpty(commentContent)) {
            ToastUtil.showToast(mContext, "评论内容不能为空", Toast.LENGTH_SHORT);
        } else {
            HashMap<String, Object> param = new HashMap<>();
            param.put("pictureId", getInfoId());
            param.put("content", commentContent);
            param.put("type", 2);
            HttpUtil.Json(mContext, getUrlWithToken(WebService.commentAndHitUrl), JsonUtils.fromMap(param), new Success() {
                @Override
                public void Success(String json) {
                    // On success the box is cleared, the keyboard is toggled and the listener is
                    // asked to refresh the list.
                    commentEdit.setText("");
                    ToastUtil.showToast(mContext, "评论成功", Toast.LENGTH_SHORT);
                    KeyboardUtils.toggleSoftKeyboard(mContext);
                    listener.onRefreshList();
                }
            });
        }
    }

    //监听键盘状态
    @Override
    public void onGlobalLayout() {
        // Compares the root view height with the bottom of the visible window frame. For a
        // 1920-pixel root and a visible bottom at 1100, the difference is 820, which is over 200,
        // so the keyboard counts as shown.
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);
        int screenHeight = view.getRootView().getHeight();

        int heightDiff = screenHeight - r.bottom;
        if (heightDiff > 200) { // 如果高度差超过200像素，可以界定为键盘显示了
            //隐藏点赞等控件
            commentOnly();
        } else {
            if (!(getActivity() instanceof CommentActivity)) {//评论界面不需要显示其余控件
                commentButton.setVisibility(View.VISIBLE);
                commentNum.setVisibility(View.VISIBLE);
                hitButton.setVisibility(View.VISIBLE);
                shareButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Implemented by the host to reload its comment list after a post succeeds.
     */
    public interface OnFinishCommentListener {
        void onRefreshList();
    }
}
