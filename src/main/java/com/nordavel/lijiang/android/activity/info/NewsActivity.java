/*
 * Shows one news item. onCreate binds the views, configures the WebView and the list, shows the
 * loading state, and then starts both the detail request and the delayed comment request. The
 * detail response fills the title, source and date, cover image and HTML body, then hides the
 * loading state. It also stores the id, title and image for sharing and passes the hit flag to the
 * comment fragment. Comments are rendered separately by the base class when their own response
 * arrives.
 */
package com.nordavel.lijiang.android.activity.info;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nordavel.lijiang.android.Enity.InformationDetail;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.utils.HtmlUtil;
import com.nordavel.lijiang.android.utils.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NewsActivity extends InfoBaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.news_title)
    TextView newsTitle;
    @BindView(R.id.source_and_date)
    TextView sourceAndDate;
    @BindView(R.id.news_image)
    ImageView newsImage;
    @BindView(R.id.news_content)
    WebView newsContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, because it configures the bound WebView, button and
        // list.
        initViews();
        // The content stays hidden until initLayout finishes applying the detail response.
        showLoadView();
        requestInfoDetail(new Success() {
            @Override
            public void Success(String result) {
                initLayout(result);
            }
        });
        requestComments(new Success() {
            @Override
            public void Success(String result) {
                initComments(result);
            }
        });
    }

    @Override
    protected void initLayout(String result) {
        InformationDetail information = JSON.parseObject(JsonUtils.getResultJson(result), InformationDetail.class);
        titleText.setText(information.getTitleText());
        newsTitle.setText(information.getTitleText());
        // Keeps only year, month and day, formatted with the device's default locale and time
        // zone, so the time of day is dropped.
        String creatTime = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(information.getDateText()));
        // Two spaces separate the source text from the formatted date.
        sourceAndDate.setText(String.format("%s  %s", information.getSourceText(), creatTime));
        // The default drawable shows while the image loads and also when loading fails; centerCrop
        // fills the view and trims the overflow.
        Glide.with(this).load(information.getImageUrl())
                .apply(new RequestOptions().placeholder(R.drawable.ic_info_default)
                        .error(R.drawable.ic_info_default).centerCrop())
                .into(newsImage);
        // Loaded as markup, not as a data URL, so '#' and '%' in it stay as they are.
        newsContent.loadDataWithBaseURL(null, HtmlUtil.getNewContent(information.getContentText()),
                "text/html", "UTF-8", null);
        // Only the detail response ends the loading state; the comment response never changes it.
        hideLoadView();
        Log.e("hit","hasHit"+information.isHasHit());
        // getCommentFragment relies on activity_news containing info_comment_fragment.
        getCommentFragment().setHasHit(information.isHasHit());
        // Until this runs, the sharing getters return the defaults: 0 for the id and null for the
        // title and image.
        setInfoId(information.getId());
        setShareTitle(information.getTitleText());
        setShareImg(information.getImageUrl());
    }

    private void initViews() {
        // A wide viewport together with overview mode makes the page start zoomed out to fit the
        // screen width.
        newsContent.getSettings().setUseWideViewPort(true);
        newsContent.getSettings().setLoadWithOverviewMode(true);
        newsContent.setWebViewClient(getWebClient());
        backButton.setOnClickListener(this);
        commentList.setLayoutManager(new LinearLayoutManager(this));
        commentList.setNestedScrollingEnabled(false);
    }
}
