/*
 * Base for the information detail and comment screens. It holds the views their layouts share,
 * requests the item detail and a first page of comments for the id in the launching intent, and
 * renders comments into the recycler view. Subclasses must set their content view and bind views
 * before calling the helpers here, since the helpers use the bound fields directly. Comment
 * rendering loops through InfoCommentFragment: each render registers a listener that refetches and
 * rerenders the list. Activity results are forwarded to UMShareAPI.
 */
package com.nordavel.lijiang.android.activity.info;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.umeng.socialize.UMShareAPI;
import com.nordavel.lijiang.android.Enity.CommentList;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.WebViewActivity;
import com.nordavel.lijiang.android.adapter.CommentAdapter;
import com.nordavel.lijiang.android.fragment.infofrag.InfoCommentFragment;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class InfoBaseActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.back_button)
    Button backButton;
    @BindView(R.id.recycler_view)
    RecyclerView commentList;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.load_text)
    TextView loadText;
    @BindView(R.id.info_view)
    NestedScrollView infoView;

    /**
     * Looked up lazily from the layout and cached; it is null until getCommentFragment first finds
     * it.
     */
    private InfoCommentFragment commentFragment;
    protected int infoId;
    protected String shareTitle;
    protected String shareImg;

    public int getInfoId() {
        return infoId;
    }

    protected void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    protected void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    /**
     * Finds the fragment with id info_comment_fragment in the current layout and caches it. If the
     * lookup returns null, nothing is cached and the next call looks again.
     */
    public InfoCommentFragment getCommentFragment() {
        if (commentFragment == null) {
            commentFragment = (InfoCommentFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.info_comment_fragment);
        }
        return commentFragment;
    }

    /**
     * Every URL the page tries to open goes to WebViewActivity instead, as the content extra.
     * Returning true keeps the WebView itself from loading it.
     */
    protected WebViewClient getWebClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent(InfoBaseActivity.this, WebViewActivity.class);
                intent.putExtra("htmltitle", "资讯");
                intent.putExtra("htmlcontent", url);
                startActivity(intent);
                return true;
            }
        };
    }

    /**
     * INVISIBLE hides the content but keeps its layout space while the spinner and loading text
     * show; hideLoadView reverses all three.
     */
    protected void showLoadView() {
        infoView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        loadText.setVisibility(View.VISIBLE);
    }

    protected void hideLoadView() {
        infoView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        loadText.setVisibility(View.GONE);
    }

    protected void requestInfoDetail(Success s) {
        // A missing id extra falls back to -1, and that value is still sent in the request.
        int id = getIntent().getIntExtra("id", -1);
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("answers", 1);
        //获取进入详情
        HttpUtil.Json(this, CommonUtil.getAppendTokenWithUrl(
                this, WebService.infoDetailUrl), JsonUtils.fromMap(param), s);
    }

    /**
     * Requests page 1 of comments, 10 per page, for the intent's id, with type fixed at 2. The
     * callback s receives the raw response string.
     */
    protected void requestComments(final Success s) {
        int infoId = getIntent().getIntExtra("id", -1);
        final Map<String, Object> param = new HashMap<>();
        param.put("pictureId", infoId);
        param.put("type", 2);
        param.put("pageNo", 1);
        param.put("pageSize", 10);
        // The Handler is tied to the calling thread's looper, so this must be called on the main
        // thread or another looper thread. The request starts at once in CommentActivity and after
        // 1000 ms in every other subclass.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                HttpUtil.Json(InfoBaseActivity.this, CommonUtil.getAppendTokenWithUrl(
                        InfoBaseActivity.this, WebService.commentListUrl), JsonUtils.fromMap(param), s);
            }
        }, this instanceof CommentActivity ? 0 : 1000);
    }

    /**
     * Subclasses call this with the detail response; CommentActivity passes an empty string and
     * ignores it.
     */
    protected abstract void initLayout(String result);

    /**
     * Parses result into CommentList and shows its comments through a new CommentAdapter. It then
     * gives the comment fragment the count and the intent id. The count is the size of this page
     * only, at most 10 with the request above. The response is expected to contain a comments
     * object with a list.
     */
    protected void initComments(String result) {
        CommentList.Comments commentList = JSON.parseObject(result, CommentList.class).comments;
        this.commentList.setAdapter(new CommentAdapter(getSupportFragmentManager(), commentList.list));
        getCommentFragment().setCommentsCount(commentList.list.size());
        getCommentFragment().setInfoId(getIntent().getIntExtra("id", -1));
        // The listener is set again on every render. A refresh sends a new request, and its result
        // runs this method again, which registers a fresh listener.
        getCommentFragment().setListener(new InfoCommentFragment.OnFinishCommentListener() {
            @Override
            public void onRefreshList() {
                requestComments(new Success() {
                    @Override
                    public void Success(String result) {
                        initComments(result);
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled; clicks from other views that use this listener do
        // nothing.
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result reaches UMShareAPI, so a share started from this screen receives
        // its outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
