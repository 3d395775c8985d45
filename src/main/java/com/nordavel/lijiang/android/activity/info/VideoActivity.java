/*
 * Shows one video article: the title, source and date, HTML body and a video player, with comments
 * below. Layout and shared behaviour come from InfoBaseActivity; onCreate binds views, shows a
 * loading view and starts the detail and comment requests side by side. When the detail arrives,
 * initLayout fills the views, hides the loading view, passes the hit flag to the comment fragment,
 * hands id, title and image to the base class for sharing, and sets up the player. The player gets
 * first chance at the back key and is released on pause.
 */
package com.nordavel.lijiang.android.activity.info;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.nordavel.lijiang.android.Enity.InformationDetail;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.fragment.infofrag.InfoCommentFragment;
import com.nordavel.lijiang.android.utils.HtmlUtil;
import com.nordavel.lijiang.android.utils.JsonUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VideoActivity extends InfoBaseActivity{

    @BindView(R.id.video_title)
    TextView videoTitle;
    @BindView(R.id.source_and_date)
    TextView sourceAndDate;
    @BindView(R.id.video_content)
    WebView videoContent;
    @BindView(R.id.video_player)
    JCVideoPlayerStandard videoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        initViews();
        showLoadView();
        requestInfoDetail(new Success() {
            @Override
            public void Success(String json) {
                initLayout(json);
            }
        });

        requestComments(new Success() {
            @Override
            public void Success(String json) {
                initComments(json);
            }
        });

    }

    /**
     * The response is first unwrapped with JsonUtils.getResultJson, then parsed as
     * InformationDetail.
     */
    @Override
    protected void initLayout(String resultJson) {
        String json = JsonUtils.getResultJson(resultJson);
        InformationDetail information = JSON.parseObject(json, InformationDetail.class);
        videoTitle.setText(information.getTitleText());

        // The date is shown as yyyy-MM-dd in the device locale and joined to the source with two
        // spaces.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = new Date(information.getDateText());
        String dateText = formatter.format(date);
        sourceAndDate.setText(information.getSourceText() + "  " + dateText);
        videoContent.loadDataWithBaseURL(null, HtmlUtil.getNewContent(information.getContentText()), "text/html", "UTF-8", null);

        hideLoadView();
        Log.e("hit","hasHti"+information.isHasHit());
        // The comment fragment is declared in the layout and found by id; the cast requires it to
        // be an InfoCommentFragment.
        InfoCommentFragment infoCommentFragment= (InfoCommentFragment) getSupportFragmentManager().findFragmentById(R.id.info_comment_fragment);
        infoCommentFragment.setHasHit(information.isHasHit());

        // Id, title and image go to InfoBaseActivity setters so the inherited share and comment
        // code can use them.
        setInfoId(information.getId());
        setShareTitle(information.getTitleText());
        setShareImg(information.getImageUrl());

        Log.e("videoUrl", "initVideo: " + information.getMediaUrl());
        Log.e("videoUrl", "initVideo: " + information.getImageUrl());

        Glide.with(this)
                .load(information.getImageUrl())
                .into(videoPlayer.thumbImageView);

        // The thumbnail is loaded first so it shows until playback starts. The player uses the
        // media URL in the normal layout and an empty title.
        videoPlayer.setUp(
                information.getMediaUrl(), JCVideoPlayer.SCREEN_LAYOUT_NORMAL, ""
        );
    }

    /**
     * The player's tiny-window back icon and its own back button are hidden, leaving the
     * activity's backButton; backButton and commentList are inherited from InfoBaseActivity.
     */
    private void initViews(){
        videoPlayer.tinyBackImageView.setVisibility(View.GONE);
        videoPlayer.backButton.setVisibility(View.GONE);
        videoContent.setWebViewClient(getWebClient());

        backButton.setOnClickListener(this);
        commentList.setLayoutManager(new LinearLayoutManager(this));
        commentList.setNestedScrollingEnabled(false);
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player itself handled the key, such as when leaving full
        // screen; only otherwise does the activity handle it.
        if(!JCVideoPlayer.backPress()){
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every player when the activity leaves the foreground, so playback
        // does not continue behind it.
        JCVideoPlayer.releaseAllVideos();
    }
}
