/*
 * Drives the information screens from start to finish in Robolectric. Each test builds real
 * activities, reaches the tab pager and its fragments, and asserts on bound rows, loaded WebView
 * data, started intents, toasts and ShareAction.last. The helpers find views (tabs, list, rowView,
 * row, text), move between screens (main, next, open) and fake input (swipe, clickInDialog,
 * install). step and later run the paused main looper under the test's control. Tests share the
 * static CommonUtil.pageSize, which resetPageSize restores, and the stub backend's state, so likes
 * and comments made by one test stay for the rest of the run.
 */
package com.nordavel.lijiang.android;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.nordavel.lijiang.android.Dialog.ShareDialog;
import com.nordavel.lijiang.android.Enity.Information;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Chi.EatXxActivity;
import com.nordavel.lijiang.android.activity.LoginActivity;
import com.nordavel.lijiang.android.activity.MainActivity;
import com.nordavel.lijiang.android.activity.WebViewActivity;
import com.nordavel.lijiang.android.activity.info.CommentActivity;
import com.nordavel.lijiang.android.activity.info.NewsActivity;
import com.nordavel.lijiang.android.activity.info.ResultInfoActivity;
import com.nordavel.lijiang.android.activity.info.SearchInfoActivity;
import com.nordavel.lijiang.android.activity.info.TopicActivity;
import com.nordavel.lijiang.android.activity.info.VideoActivity;
import com.nordavel.lijiang.android.adapter.InfoTabAdapter;
import com.nordavel.lijiang.android.adapter.InformationAdapter;
import com.nordavel.lijiang.android.adapter.TopicAdapter;
import com.nordavel.lijiang.android.fragment.infofrag.CommonInfoFragment;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.stubbackend.StubBackend;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The information (资讯) jobs against the stub backend: news by tab, topics, reading, comments and likes, search, share. */
@RunWith(AppTestRunner.class)
public class InfoJobsTest {
    @After
    public void resetPageSize() {
        // Some tests shrink the page to 4 or 2 rows; putting it back to 20 keeps the other tests'
        // expected row counts, such as the 9 headline rows, valid whatever order JUnit picks.
        CommonUtil.pageSize = 20;
    }

    /** The tab pager of the FirstTabsFragment that activity shows, once its tabs and ads have arrived. */
    private static ViewPager tabs(final FragmentActivity activity) throws Exception {
        // The fragment, its view and the pager's adapter can each still be null while the tabs are
        // loading, so each is checked before the next is read.
        Ui.until(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.fl_info_tabs);
            return f != null && f.getView() != null && ((ViewPager) f.getView().findViewById(R.id.view_pager)).getAdapter() != null;
        });
        // Looked up again because the condition can only return a boolean, not the pager it found.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_info_tabs).getView().findViewById(R.id.view_pager);
    }

    private static List<String> titles(ViewPager pager) {
        // Titles are read through the adapter in its order, so the list compares directly with an
        // expected list such as the four top-level tabs.
        String[] t = new String[pager.getAdapter().getCount()];
        for (int i = 0; i < t.length; i++) t[i] = pager.getAdapter().getPageTitle(i).toString();
        return Arrays.asList(t);
    }

    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.recycler_view);
    }

    /**
     * scrollToPosition only requests a layout, and the holder stays null until a layout pass binds
     * that position; each check of the condition advances the looper 20 ms first.
     */
    private static View rowView(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        Ui.until(() -> {
            later(20); // lets the layout frame run
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> row(RecyclerView list, int position) throws Exception {
        // An ad row carries no text, so for it this gives an empty list, which the headline test
        // checks at position 4.
        return Ui.texts(rowView(list, position));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks a button of the dialog fragment shown under tag. */
    private static void clickInDialog(FragmentActivity a, String tag, int id) throws Exception {
        // DialogFragment.show commits a fragment transaction, so right after the click that shows
        // the dialog both the fragment and its view can still be missing.
        Ui.until(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null
                && a.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        a.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(id).performClick();
        Ui.settle();
    }

    private static void install(Activity a, String pkg) {
        // A PackageInfo holding only the package name is enough for the shadow package manager to
        // list the app as installed, which turns a refused share into a real one in the share
        // tests.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(a.getPackageManager()).installPackage(info);
    }

    /** MainActivity, past the screens it opens at its start (splash, guide, permissions). */
    private static MainActivity main() {
        // setup() runs create, start and resume; the empty loop then drains every intent
        // MainActivity started, so later checks of started screens see only what the test
        // triggers.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        return main;
    }

    /** The next screen of the app that activity starts, passing over others such as a permission request. */
    private static Intent next(Activity activity) throws Exception {
        Intent intent;
        while (!(intent = Ui.started(activity)).getComponent().getClassName().startsWith("com.nordavel")) ;
        return intent;
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) throws Exception {
        Intent intent = next(from);
        // Checking the class before building makes a wrong screen fail here, and the screen is
        // built from that same intent so it gets the extras the caller put in.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Drags a finger dy pixels down (up when negative) over view and lifts it. */
    private static void swipe(View view, float dy) {
        // All four events share the down time t and are 50 ms apart; the finger goes down at (100,
        // 250) and moves in two halves, so dy -200 passes y 150 and ends at y 50, which is a pull
        // up.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 250, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 250 + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 250 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 250 + dy, 0));
    }

    /** Runs the main looper a task at a time until condition holds, so an answer that lands later stays unhandled. */
    private static void step(Callable<Boolean> condition) throws Exception {
        // Wall-clock time bounds the loop because the looper's clock is not advanced here; when
        // the looper is idle the thread sleeps 5 ms so tasks posted from other threads can arrive.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 30 s");
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(5);
            else shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    private static void later(long ms) {
        // idleFor moves the paused main looper's clock forward by ms and runs every task due by
        // then; this is how the tests reach delayed work such as the comment request made a second
        // after the article.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void newsByTabPagesTheHeadlinesWithAdsAndShowsTheSecondLevelTabs() throws Exception {
        // Pages of 4 make the six headline news span two pages, so the third pull up finds nothing
        // left.
        CommonUtil.pageSize = 4;
        MainActivity main = main();
        ViewPager pager = tabs(main);
        assertEquals(Arrays.asList("头条", "资讯", "专题", "视频"), titles(pager));

        CommonInfoFragment headline = (CommonInfoFragment) ((InfoTabAdapter) pager.getAdapter()).getItem(0);
        RecyclerView news = list(headline);
        Ui.until(() -> news.getAdapter().getItemCount() == 6); // banner header, 4 news, 1 ad after the third
        assertTrue(row(news, 1).contains("丽江古城迎来旅游旺季 游客量同比增长两成"));
        assertTrue(row(news, 4).isEmpty());

        View refresh = headline.getView().findViewById(R.id.refresh_layout);
        // Scrolling the last row into view puts the list at its end, where a pull up loads more
        // instead of being taken as a scroll.
        rowView(news, 5);
        swipe(refresh, -200); // pull up at the end: page 2, the two videos
        // 8 rows are the 6 of page 1 plus the two videos of page 2.
        Ui.until(() -> news.getAdapter().getItemCount() == 8);
        assertTrue(row(news, 6).contains("航拍玉龙雪山日出"));
        rowView(news, 7);
        swipe(refresh, -200);
        // A second of looper time lets any delayed handling of the empty third page run before the
        // toast is read.
        later(1000);
        assertEquals("没有更多资讯了", ShadowToast.getTextOfLatestToast());
        rowView(news, 0);
        swipe(refresh, 200); // pull down at the top: page 1 again
        // Back at 6 rows shows that the refresh replaced the rows with page 1 rather than adding
        // it after the rest.
        Ui.until(() -> news.getAdapter().getItemCount() == 6);

        // Selecting the second tab lets its fragment create its view, which holds a pager of its
        // own.
        pager.setCurrentItem(1);
        Fragment secondTabs = ((InfoTabAdapter) pager.getAdapter()).getItem(1);
        Ui.until(() -> secondTabs.getView() != null);
        ViewPager second = secondTabs.getView().findViewById(R.id.view_pager);
        assertEquals(Arrays.asList("本地新闻", "旅游攻略"), titles(second));
        RecyclerView local = list(((InfoTabAdapter) second.getAdapter()).getItem(0));
        Ui.until(() -> local.getAdapter().getItemCount() == 4); // no header, no ads
        assertTrue(row(local, 2).contains("束河古镇新增夜间纳西文化演艺"));
    }

    @Test
    public void pullingUpBeforeTheFirstPageHasArrivedAsksForNothing() throws Exception {
        MainActivity main = main();
        Fragment[] headline = new Fragment[1];
        // Running one task at a time keeps the first page's answer unhandled, so the pull up below
        // comes before the list has any news.
        step(() -> { // a task at a time, so the headlines' first page is still unhandled once their view is there
            Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fl_info_tabs);
            // Any link of the chain can still be null between single tasks, so each is checked
            // before it is used.
            ViewPager pager = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.view_pager);
            headline[0] = pager == null || pager.getAdapter() == null ? null : ((InfoTabAdapter) pager.getAdapter()).getItem(0);
            return headline[0] != null && headline[0].getView() != null;
        });
        View refresh = headline[0].getView().findViewById(R.id.refresh_layout);
        // Made before the first page is handled; the list then still reaches the full 9 rows of
        // page 1 (header, 6 news, 2 ads at the default page size).
        swipe(refresh, -200);
        RecyclerView news = list(headline[0]);
        Ui.until(() -> news.getAdapter().getItemCount() == 9);
        rowView(news, 8);
        swipe(refresh, -200); // the first pull up ended: this one is taken
        later(1000);
        assertEquals("没有更多资讯了", ShadowToast.getTextOfLatestToast());

        ViewPager pager = tabs(main);
        // The topics tab gets the same check: a pull up on a fresh topics list leaves it at the 3
        // topics of its first load.
        pager.setCurrentItem(2);
        Fragment topics = ((InfoTabAdapter) pager.getAdapter()).getItem(2);
        swipe(topics.getView().findViewById(R.id.refresh_layout), -200);
        Ui.until(() -> list(topics).getAdapter().getItemCount() == 3);
    }

    @Test
    public void anAdInTheListOpensItsMerchantAndABannerAdOpensItsPageWhichShares() throws Exception {
        MainActivity main = main();
        CommonInfoFragment headline = (CommonInfoFragment) ((InfoTabAdapter) tabs(main).getAdapter()).getItem(0);
        RecyclerView news = list(headline);
        Ui.until(() -> news.getAdapter().getItemCount() == 9); // header, 6 news, ads 1 and 2 after the 3rd and 6th
        rowView(news, 4).performClick(); // ad 1 of merchant 101 (吃)
        Intent shop = next(main);
        assertEquals(EatXxActivity.class.getName(), shop.getComponent().getClassName());
        // The merchant id travels as the int extra id; 0 is the fallback, so a missing extra fails
        // the check.
        assertEquals(101, shop.getIntExtra("id", 0));

        // The Banner's first child is taken as its ViewPager, whose pages are the banner images.
        ViewPager banner = (ViewPager) ((Banner) rowView(news, 0).findViewById(R.id.image_banner)).getChildAt(0);
        final View[] first = new View[1];
        Ui.until(() -> {
            later(20);
            banner.setCurrentItem(0, false); // the banner turns by itself
            for (int i = 0; i < banner.getChildCount(); i++) {
                // The pager also keeps pages off screen, so the page at left 0 with a width is
                // taken as the one shown.
                if (banner.getChildAt(i).getLeft() == 0 && banner.getChildAt(i).getWidth() > 0) first[0] = banner.getChildAt(i);
            }
            return first[0] != null;
        });
        first[0].performClick(); // banner ad 3, no merchant
        WebViewActivity page = open(main, WebViewActivity.class);
        // getLastLoadData returns what the page passed to loadData, so the ad's HTML body is
        // checked rather than an address.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webview_web)).getLastLoadData().data.contains("玉龙雪山预约指南"));
        page.findViewById(R.id.common_title_share).performClick();
        clickInDialog(page, "share_dia", R.id.share_wx);
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.last.getPlatform());
        // No user is signed in during this test, hence UID=0 after the download address.
        assertEquals(WebService.Share_Download_Url + "&UID=0", ShareAction.last.getMedia().toUrl());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // Two more dialogs cover the other constructors; the first of them only has its share
        // clicked, and only the title-only one has its result checked.
        ShareDialog.newInstance("泸沽湖", "http://h5.example/#/lake", null, "").show(page.getSupportFragmentManager(), "share_dia");
        clickInDialog(page, "share_dia", R.id.share_wx);
        ShareDialog.newInstance("丽江").show(page.getSupportFragmentManager(), "share_dia");
        clickInDialog(page, "share_dia", R.id.share_wx);
        assertEquals("a title alone shares the download page", WebService.Share_Download_Url + "&UID=0", ShareAction.last.getMedia().toUrl());
    }

    @Test
    public void aNewsListShowsItsFooterAfterTheNewsAndATopicItemOfAnotherKindOpensNothing() throws Exception {
        MainActivity main = main();
        Information news = new Information(), other = new Information();
        news.setType(1);
        other.setType(3);
        RecyclerView list = new RecyclerView(main), topic = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main));
        // With one news item the count is 2: the news row and a footer built from item_ad, which
        // is why the second row holds ad_image.
        list.setAdapter(new InformationAdapter(-1, R.layout.item_ad, Arrays.asList(news)));
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(Ui.texts(OrderingJobsTest.shown(list, 0)).contains("新闻源地"));
        assertNotNull(OrderingJobsTest.shown(list, 1).findViewById(R.id.ad_image));
        topic.setLayoutManager(new LinearLayoutManager(main));
        // A TopicAdapter given an item of type 3 should do nothing when that item is clicked.
        topic.setAdapter(new TopicAdapter(R.layout.item_topic_card, null, Arrays.asList(other)));
        OrderingJobsTest.shown(topic, 0).performClick();
        // No intent was started, so clicking that item opened no screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void topicsListOpensATopicsArticlesAndSharesIt() throws Exception {
        MainActivity main = main();
        ViewPager pager = tabs(main);
        pager.setCurrentItem(2);
        Fragment topics = ((InfoTabAdapter) pager.getAdapter()).getItem(2);
        // The topics fragment has no view until the third tab is selected and built, so its view
        // is checked before its list.
        Ui.until(() -> topics.getView() != null && list(topics).getAdapter().getItemCount() == 3);
        assertTrue(row(list(topics), 1).contains("丽江美食与攻略"));
        rowView(list(topics), 1).performClick();
        // The topic id and title arrive through the intent that open hands over, and the screen is
        // built from it.
        TopicActivity topic = open(main, TopicActivity.class);
        assertEquals("丽江美食与攻略", text(topic, R.id.title_text));
        // The topic text is loaded with a base URL, so getLastLoadDataWithBaseURL holds it, not
        // getLastLoadData.
        assertTrue(shadowOf((WebView) topic.findViewById(R.id.topic_content)).getLastLoadDataWithBaseURL().data.contains("吃什么、怎么玩"));
        RecyclerView articles = topic.findViewById(R.id.recycler_view);
        Ui.until(() -> articles.getAdapter().getItemCount() == 2);
        assertTrue(row(articles, 1).contains("吃在丽江：腊排骨火锅与鸡豆凉粉"));
        // create() stops before start and resume, so this second screen has no first page when
        // onLoadmore is called on it.
        TopicActivity early = Robolectric.buildActivity(TopicActivity.class, topic.getIntent()).create().get();
        early.onLoadmore((RefreshLayout) early.findViewById(R.id.refresh_layout)); // before its first page: nothing to go on from

        // Clearing last lets the null check below show that no share was made while the app was
        // not installed.
        ShareAction.last = null;
        topic.findViewById(R.id.share_button).performClick();
        clickInDialog(topic, "share_dia", R.id.share_wx);
        assertEquals("您没有安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(ShareAction.last);
        // Installing the package makes the same click go through to a real share.
        install(topic, "com.tencent.mm");
        topic.findViewById(R.id.share_button).performClick();
        clickInDialog(topic, "share_dia", R.id.share_wx);
        // The shared address is topicShareUrl with the topic id appended, and the title is the
        // topic's.
        assertEquals(WebService.topicShareUrl + 2, ShareAction.last.getMedia().toUrl());
        assertEquals("丽江美食与攻略", ShareAction.last.getMedia().getTitle());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readingANewsArticleShowsItsHtmlAndCommentsAndAVideoSetsUpItsPlayer() throws Exception {
        MainActivity main = main();
        RecyclerView headlines = list(((InfoTabAdapter) tabs(main).getAdapter()).getItem(0));
        // 9 rows at the default page size: header, 6 news and 2 ads.
        Ui.until(() -> headlines.getAdapter().getItemCount() == 9);
        // Row 1 is the first news, just below the banner header.
        rowView(headlines, 1).performClick();
        NewsActivity news = open(main, NewsActivity.class);
        Ui.until(() -> text(news, R.id.news_title).equals("丽江古城迎来旅游旺季 游客量同比增长两成"));
        // Source and date are joined by two spaces; only the start of the date is fixed, so the
        // test does not depend on the day it runs.
        assertTrue(text(news, R.id.source_and_date).startsWith("丽江日报  2024-"));
        String html = shadowOf((WebView) news.findViewById(R.id.news_content)).getLastLoadDataWithBaseURL().data;
        // The article body is wrapped in a full HTML page with a viewport meta tag before it is
        // loaded.
        assertTrue(html.startsWith("<html><head><meta name=\"viewport\""));
        assertTrue(html.contains("四方街、木府一带人流如织"));
        later(1000); // comments are asked for a second after the article
        RecyclerView comments = news.findViewById(R.id.recycler_view);
        // The comments adapter is set only once the comments arrive, so it can be null until then.
        Ui.until(() -> comments.getAdapter() != null);
        assertEquals(2, comments.getAdapter().getItemCount());
        assertTrue(row(comments, 0).contains("晚上的四方街太热闹了，建议早点去。"));
        assertEquals("评论（2）", text(news, R.id.comment_num));

        rowView(headlines, 6).performClick(); // the first video, 107
        VideoActivity video = open(main, VideoActivity.class);
        Ui.until(() -> text(video, R.id.video_title).equals("航拍玉龙雪山日出"));
        // The player's address is built from the backend's base, so it follows the port the runner
        // got.
        assertEquals(StubBackend.base() + "/video/107.mp4", ((JCVideoPlayerStandard) video.findViewById(R.id.video_player)).url);
        later(1000);
        Ui.until(() -> "评论（1）".equals(text(video, R.id.comment_num)));

        NewsActivity missing = Robolectric.buildActivity(NewsActivity.class).setup().get(); // no article id
        Ui.until(() -> "资讯不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure toast the screen keeps showing its loading text.
        assertEquals(View.VISIBLE, missing.findViewById(R.id.load_text).getVisibility());
    }

    @Test
    public void commentingAndLikingAskForLoginRefuseAnEmptyCommentAndComeBackFromTheBackend() throws Exception {
        // Built straight from an intent with article id 103 and type 1, without going through any
        // list.
        Intent read = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class).putExtra("id", 103).putExtra("type", 1);
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, read).setup().get();
        Ui.until(() -> text(news, R.id.news_title).equals("束河古镇新增夜间纳西文化演艺"));
        // Signed out, a like only toasts and opens LoginActivity.
        news.findViewById(R.id.hit_button).performClick();
        assertEquals("请先登录再点赞", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), Ui.started(news).getComponent().getClassName());
        later(1000);
        Ui.until(() -> "评论（0）".equals(text(news, R.id.comment_num))); // the bar knows its article once the comments have come
        news.findViewById(R.id.comment_button).performClick();
        CommentActivity comment = open(news, CommentActivity.class);
        RecyclerView comments = comment.findViewById(R.id.recycler_view);
        Ui.until(() -> comments.getAdapter() != null);
        assertEquals(0, comments.getAdapter().getItemCount());
        EditText edit = comment.findViewById(R.id.comment_edit);
        edit.setText("夜里的纳西歌舞很好看");
        // IME_ACTION_SEND plays the keyboard's send key; signed out, it too leads to login.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请先登录再评论", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), Ui.started(comment).getComponent().getClassName());

        // The same news and comment screens are reused after signing in, so the login state must
        // be read when a button is clicked, not when the screen is built.
        Ui.signIn("13800000001");
        news.findViewById(R.id.hit_button).performClick();
        Ui.until(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(news.findViewById(R.id.hit_button).isSelected());
        // An empty comment is refused before anything is sent.
        edit.setText("");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        edit.setText("夜里的纳西歌舞很好看");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Ui.until(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        Ui.until(() -> comments.getAdapter().getItemCount() == 1);
        assertTrue(row(comments, 0).contains("夜里的纳西歌舞很好看"));
        // A comment that went through empties the box for the next one.
        assertEquals("", edit.getText().toString());

        // the like comes back: the article list counts it and the article shows it as liked
        MainActivity main = main();
        ViewPager pager = tabs(main);
        pager.setCurrentItem(1);
        Fragment secondTabs = ((InfoTabAdapter) pager.getAdapter()).getItem(1);
        Ui.until(() -> secondTabs.getView() != null);
        RecyclerView local = list(((InfoTabAdapter) ((ViewPager) secondTabs.getView().findViewById(R.id.view_pager)).getAdapter()).getItem(0));
        Ui.until(() -> local.getAdapter().getItemCount() == 4);
        // The list row of article 103 counts the like made above, on top of the backend's starting
        // count.
        assertTrue(row(local, 2).contains("13 赞"));
        NewsActivity again = Robolectric.buildActivity(NewsActivity.class, read).setup().get();
        // A new screen shows the button as liked from the backend's record, not from the earlier
        // screen.
        Ui.until(() -> again.findViewById(R.id.hit_button).isSelected());
        later(1000);
        Ui.until(() -> "评论（1）".equals(text(again, R.id.comment_num)));
        again.findViewById(R.id.hit_button).performClick(); // a second tap takes the like back
        Ui.until(() -> "已取消点赞".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.findViewById(R.id.hit_button).isSelected());
        // A third screen confirms the unlike reached the backend rather than only changing the
        // button.
        NewsActivity third = Robolectric.buildActivity(NewsActivity.class, read).setup().get();
        Ui.until(() -> text(third, R.id.news_title).equals("束河古镇新增夜间纳西文化演艺"));
        assertFalse(third.findViewById(R.id.hit_button).isSelected());
    }

    @Test
    public void searchRefusesAnEmptyKeywordShowsEachTabsResultsAndKeepsTheHistory() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.search_layout).performClick();
        SearchInfoActivity search = open(main, SearchInfoActivity.class);
        // Two hot keywords come from the backend before any search.
        assertEquals(2, ((RecyclerView) search.findViewById(R.id.hot_list)).getAdapter().getItemCount());
        // The SearchView's first child is taken as its text box.
        EditText box = (EditText) ((ViewGroup) search.findViewById(R.id.search_view)).getChildAt(0);
        // Searching with an empty box only toasts; no screen opens.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("关键字不能为空", ShadowToast.getTextOfLatestToast());
        box.setText("丽江");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ResultInfoActivity result = open(search, ResultInfoActivity.class);
        // The result screen uses the same tab layout in fl_info_tabs, so tabs() works on it too.
        ViewPager pager = tabs(result);
        assertEquals(Arrays.asList("头条", "资讯", "专题", "视频"), titles(pager));
        RecyclerView headlines = list(((InfoTabAdapter) pager.getAdapter()).getItem(0));
        Ui.until(() -> headlines.getAdapter().getItemCount() == 3); // 101, 104, 106: no banner, no ads
        assertTrue(row(headlines, 1).contains("丽江三日游攻略：古城、雪山与泸沽湖"));

        pager.setCurrentItem(2);
        Fragment topics = ((InfoTabAdapter) pager.getAdapter()).getItem(2);
        Ui.until(() -> topics.getView() != null && list(topics).getAdapter().getItemCount() == 1);
        assertTrue(row(list(topics), 0).contains("丽江美食与攻略"));

        EditText again = (EditText) ((ViewGroup) result.findViewById(R.id.search_view)).getChildAt(0);
        again.setText("玉龙");
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A new search from the result screen reloads the topics tab in place with the new
        // keyword.
        Ui.until(() -> row(list(topics), 0).contains("玉龙雪山"));
        pager.setCurrentItem(0);
        Fragment headline = ((InfoTabAdapter) pager.getAdapter()).getItem(0);
        Ui.until(() -> headline.getView() != null && list(headline).getAdapter().getItemCount() == 2); // 102 and the video 107
        assertTrue(row(list(headline), 1).contains("航拍玉龙雪山日出"));

        // A fresh search screen shows the two keywords searched above as its history.
        SearchInfoActivity back = Robolectric.buildActivity(SearchInfoActivity.class).setup().get();
        RecyclerView history = back.findViewById(R.id.history_list);
        assertEquals(2, history.getAdapter().getItemCount());
        back.findViewById(R.id.clear_history).performClick();
        // Clearing empties the history list at once, without going to the backend.
        assertEquals(0, history.getAdapter().getItemCount());
        rowView(back.findViewById(R.id.hot_list), 0).findViewById(R.id.left_hot_text).performClick();
        // Tapping a hot keyword passes it as search_key to the screen it starts.
        assertEquals("丽江美景", Ui.started(back).getStringExtra("search_key"));
    }

    @Test
    public void loadingMoreAfterASecondSearchKeepsTheNewKeyword() throws Exception {
        // Pages of 2 make the second search's three results span two pages.
        CommonUtil.pageSize = 2;
        ResultInfoActivity result = Robolectric.buildActivity(ResultInfoActivity.class, new Intent().putExtra("search_key", "丽江")).setup().get();
        CommonInfoFragment headline = (CommonInfoFragment) ((InfoTabAdapter) tabs(result).getAdapter()).getItem(0);
        RecyclerView news = list(headline);
        Ui.until(() -> news.getAdapter().getItemCount() == 2); // 101, 104 of 丽江's 101, 104, 106
        EditText again = (EditText) ((ViewGroup) result.findViewById(R.id.search_view)).getChildAt(0);
        again.setText("雪山");
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.until(() -> row(news, 0).contains("玉龙雪山景区实行分时段预约游览")); // 102, 104 of 102, 104, 107
        rowView(news, 1);
        // A pull up must ask for page 2 of the new keyword: with 雪山 it brings 107, while the old
        // 丽江 would bring 106.
        swipe(headline.getView().findViewById(R.id.refresh_layout), -200);
        Ui.until(() -> news.getAdapter().getItemCount() == 3);
        assertTrue(row(news, 2).contains("航拍玉龙雪山日出"));
    }

    @Test
    public void sharingAnArticleWaitsForStoragePermissionAndReportsTheResult() throws Exception {
        // The second test user, whose uid 2 ends the shared address below.
        Ui.signIn("13800000002");
        Intent read = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class).putExtra("id", 105).putExtra("type", 1);
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, read).setup().get();
        Ui.until(() -> text(news, R.id.news_title).equals("吃在丽江：腊排骨火锅与鸡豆凉粉"));
        news.findViewById(R.id.share_button).performClick(); // no storage permission yet: it is asked for, no dialog
        assertEquals("com.yanzhenjie.permission.PermissionActivity", Ui.started(news).getComponent().getClassName());
        assertNull(news.getSupportFragmentManager().findFragmentByTag("share_dia"));
        // With storage granted and the package installed, the second click shows the dialog and
        // the share goes through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        install(news, "com.tencent.mobileqq");
        news.findViewById(R.id.share_button).performClick();
        clickInDialog(news, "share_dia", R.id.share_qq);
        assertEquals(SHARE_MEDIA.QQ, ShareAction.last.getPlatform());
        // The address is the H5 detail page of article 105 followed by the URL-encoded title and
        // uid=2.
        assertEquals("http://h5.news-portal.example/#/mainDetaile/105/" + URLEncoder.encode("吃在丽江：腊排骨火锅与鸡豆凉粉", "utf-8") + "?uid=2",
                ShareAction.last.getMedia().toUrl());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
