/*
 * Shows either a remote page or an HTML string passed in the intent, under a TitleView whose share
 * action appears only on request. TransmitData reads the extras and decides isUrl. AfterViews
 * relies on those fields, so it has to run after TransmitData. isUrl both picks the WebView load
 * method and decides whether the share dialog receives the content.
 */
package com.nordavel.lijiang.android.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nordavel.lijiang.android.Dialog.ShareDialog;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.utils.HtmlUtil;
import com.nordavel.lijiang.android.utils.TitleView;

/**
 * 网页：htmltitle 为标题，htmlcontent 为网址（http 开头）或 html 内容，needShare 显示分享
 */
public class WebViewActivity extends BaseActivity {
    private String title;
    private String content;
    private boolean needShare;
    /**
     * Set once in TransmitData and read in AfterViews for the load path and the share arguments.
     */
    private boolean isUrl;

    @Override
    public int ContentView() {
        return R.layout.activity_webview;
    }

    @Override
    public void TransmitData() {
        title = getIntent().getStringExtra("htmltitle");
        content = getIntent().getStringExtra("htmlcontent");
        // When the extra is missing the default is false, and the right-hand button is then hidden
        // below.
        needShare = getIntent().getBooleanExtra("needShare", false);
        // content 为空时（如店铺详情尚未返回）按 html 处理
        isUrl = content != null && content.startsWith("http");
    }

    @Override
    public void AfterViews() {
        TitleView titleView = (TitleView) findViewById(R.id.webview_title);
        titleView.setStyle(TitleView.STYLE_SHAPE, title);
        // setRightGone takes the inverse flag, so needShare true keeps the share button visible.
        titleView.setRightGone(!needShare);
        titleView.setListener(new TitleView.Listener() {
            @Override
            public void back() {
                finish();
            }

            @Override
            public void share() {
                // The second argument is the content only when it is a URL; for HTML content it is
                // null, and only the title goes to the dialog.
                ShareDialog.newInstance(title, isUrl ? content : null, null, title).show(getSupportFragmentManager(), "share_dia");
            }
        });
        WebView webView = (WebView) findViewById(R.id.webview_web);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting any WebViewClient makes link taps load inside this WebView rather than being
        // passed to another app.
        webView.setWebViewClient(new WebViewClient());
        if (isUrl) {
            webView.loadUrl(content);
        } else {
            // The encoding argument is null, so the charset is given inside the MIME type; the
            // HTML first passes through HtmlUtil.getNewContent.
            webView.loadData(HtmlUtil.getNewContent(content), "text/html;charset=UTF-8", null);
        }
    }
}
