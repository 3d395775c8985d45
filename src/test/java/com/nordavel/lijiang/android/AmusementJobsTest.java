/*
 * Drives the Amusement tab's screens through Robolectric against canned backend data. Each test
 * builds an activity, waits with Ui.until for its lists or texts to reach an expected state, then
 * clicks views and reads the next started Intent to check which screen opened and with which
 * extras. The static helpers count, rows, text and dialled reduce views to adapter sizes, visible
 * row texts, one TextView's text and a dial URI, so the assertions compare plain strings and
 * numbers. Some tests lower the static CommonUtil.pageSize to force paging, and resetPageSize puts
 * it back after every test.
 */
package com.nordavel.lijiang.android;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.nordavel.lijiang.android.Enity.Product2;
import com.nordavel.lijiang.android.Enity.Store;
import com.nordavel.lijiang.android.activity.Chi.EatActivity;
import com.nordavel.lijiang.android.activity.Chi.EatSdXqActivity;
import com.nordavel.lijiang.android.activity.Chi.EatXxActivity;
import com.nordavel.lijiang.android.activity.GetMoreActivity;
import com.nordavel.lijiang.android.activity.Gongl.GonglActivity;
import com.nordavel.lijiang.android.activity.Gongl.YzslyActivity;
import com.nordavel.lijiang.android.activity.Gou.BuyActivity;
import com.nordavel.lijiang.android.activity.Gou.BuyTjddActivity;
import com.nordavel.lijiang.android.activity.Gou.DianPuActivity;
import com.nordavel.lijiang.android.activity.Gou.ShangPinXqActivity;
import com.nordavel.lijiang.android.activity.LoginActivity;
import com.nordavel.lijiang.android.activity.MainActivity;
import com.nordavel.lijiang.android.activity.MapActivity;
import com.nordavel.lijiang.android.activity.SearchActivity;
import com.nordavel.lijiang.android.activity.SearchResultActivity;
import com.nordavel.lijiang.android.activity.TaoCan.TcActivity;
import com.nordavel.lijiang.android.activity.TaoCan.TgTcActivity;
import com.nordavel.lijiang.android.activity.TaoCan.TjDdActivity;
import com.nordavel.lijiang.android.activity.Tjdd.Type1Activity;
import com.nordavel.lijiang.android.activity.TzxmActivity;
import com.nordavel.lijiang.android.activity.Xing.XingActivity;
import com.nordavel.lijiang.android.activity.Yu.YuInfoActivity;
import com.nordavel.lijiang.android.activity.Zhu.ZhuActivity;
import com.nordavel.lijiang.android.activity.Zhu.ZhuXxActivity;
import com.nordavel.lijiang.android.adapter.FjspAdapter;
import com.nordavel.lijiang.android.adapter.TcStoreAdapter;
import com.nordavel.lijiang.android.fragment.AmusementFragment;
import com.nordavel.lijiang.android.fragment.searchResult.ShangHuFragment;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Amusement tab's jobs (吃喝玩乐) against the stub backend's merchants, products, packages and welfare. */
@RunWith(AppTestRunner.class)
public class AmusementJobsTest {
    /**
     * Runs after every test, failing ones included, because CommonUtil.pageSize is a static shared
     * by the whole run; without this, a test that sets it to 1 would change how many rows every
     * later test loads.
     */
    @After
    public void resetPageSize() {
        // 20 is the page size the other tests' row counts are written against.
        CommonUtil.pageSize = 20;
    }

    /**
     * Uses the adapter's item count rather than the child count, so rows that are not laid out
     * still count. It throws ClassCastException if id is not a RecyclerView, and
     * NullPointerException if no adapter is set yet.
     */
    private static int count(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    /** The texts of view id in each row a list shows. */
    private static List<String> rows(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Walks only the attached child views, so the result holds just the rows currently laid
        // out, in screen order; tests compare it as a whole to check sort and filter order. A row
        // without a TextView of that id throws NullPointerException.
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    @Test
    public void homeShowsBannerPackagesAndNearbyMerchantsAndLoadsMore() throws Exception {
        // Coarse location is granted before MainActivity starts so the nearby list can be ordered
        // by distance; the first row is then checked for a distance ending in km.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // setup() runs create, start, resume and visible, so views exist before the tab click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_menu)).getChildAt(1).performClick();
        ViewPager pager = main.findViewById(R.id.content_pager);
        // Index 1 matches the bottom-menu child clicked above; the test reads this fragment's
        // view, so it relies on getItem returning the instance already attached.
        AmusementFragment home = (AmusementFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        View v = home.getView();
        // Waits for both adapters: 3 items in the package list and 16 in the nearby-merchant list.
        Ui.until(() -> count(v, R.id.fragment_chwl_recy1) == 3 && count(v, R.id.fragment_chwl_recy2) == 16);
        // 离定位最近的商户排在最前，显示距离
        RecyclerView nearby = v.findViewById(R.id.fragment_chwl_recy2);
        // Child 0 is the top row, which the assertion below expects to be the nearest merchant.
        View first = nearby.getChildAt(0);
        assertEquals("大研青年旅舍", ((TextView) first.findViewById(R.id.fragment_chwl_tv_ct)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.fragment_chwl_tv_distance)).getText().toString().endsWith("km"));

        while (shadowOf(main).getNextStartedActivity() != null) ;  // 启动时的引导页等
        // The loop above empties the started-activity queue of launch-time screens, so each later
        // Ui.started returns what a click opened. The banner's ViewPager is its container's first
        // child.
        ViewPager banner = (ViewPager) ((ViewGroup) v.findViewById(R.id.fragment_chwl_banner)).getChildAt(0);
        // Both pages and at least one attached page view are needed before a page can be clicked.
        Ui.until(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2 && banner.getChildCount() > 0);
        // Selects page 0 and lets the pager settle before its first attached child is clicked.
        banner.setCurrentItem(0);
        Ui.settle();
        banner.getChildAt(0).performClick();
        Intent shop = Ui.started(main);
        assertEquals(EatXxActivity.class.getName(), shop.getComponent().getClassName());
        // A missing extra would read as the default 0, so 103 proves the banner passes the
        // merchant id.
        assertEquals(103, shop.getIntExtra("id", 0));

        v.findViewById(R.id.fragment_chwl_btn_chi).performClick();
        assertEquals(EatActivity.class.getName(), Ui.started(main).getComponent().getClassName());
        v.findViewById(R.id.fragment_chwl_iv_info).performClick();
        // The info icon opens LoginActivity because no user has signed in yet in this test.
        assertEquals(LoginActivity.class.getName(), Ui.started(main).getComponent().getClassName());

        // Calls the load-more callback directly instead of dragging the refresh layout; settle
        // then lets the reply be applied.
        home.onLoadmore((SmartRefreshLayout) v.findViewById(R.id.fragment_chwl_refresh));
        Ui.settle();
        // The count stays 16 because the second page adds no merchant already shown.
        assertEquals("page 2 repeats none of page 1's 16", 16, count(v, R.id.fragment_chwl_recy2));
    }

    @Test
    public void categoryListFiltersByTagSortsByPriceAndPagesWithoutRepeats() throws Exception {
        EatActivity eat = Robolectric.buildActivity(EatActivity.class).setup().get();
        RecyclerView list = eat.findViewById(R.id.xml_common_search_rl);
        // Three laid-out rows means the first page has arrived and been bound.
        Ui.until(() -> list.getChildCount() == 3);
        eat.onLoadmore((SmartRefreshLayout) eat.findViewById(R.id.common_refresh));
        Ui.settle();
        // Still 3 after loading more: the next page repeats no merchant.
        assertEquals(3, list.getAdapter().getItemCount());

        eat.findViewById(R.id.common_price).performClick();
        // The first price click yields this order.
        Ui.until(() -> rows(list, R.id.fragment_chwl_tv_ct).equals(Arrays.asList("束河鸡豆凉粉小吃铺", "阿妈意纳西餐厅", "老丽江腊排骨火锅")));
        eat.findViewById(R.id.common_price).performClick();
        // A second click reverses it, so the former last row is now first.
        Ui.until(() -> rows(list, R.id.fragment_chwl_tv_ct).get(0).equals("老丽江腊排骨火锅"));

        eat.findViewById(R.id.common_ll).performClick();
        // The tag picker is a popup window, so its list is found through Robolectric's latest
        // popup rather than the activity's views.
        RecyclerView tags = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popwindow_re);
        Ui.until(() -> tags.getChildCount() == 3);
        assertEquals(Arrays.asList("纳西菜", "火锅", "小吃"), rows(tags, R.id.item_pw_tv));
        tags.getChildAt(1).findViewById(R.id.item_pw_ll).performClick();
        // Picking the second tag leaves only the one merchant carrying that tag.
        Ui.until(() -> rows(list, R.id.fragment_chwl_tv_ct).equals(Arrays.asList("老丽江腊排骨火锅")));

        eat.findViewById(R.id.xml_common_search_right).performClick();
        Intent map = Ui.started(eat);
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // type 1 tells the map which category's merchants to mark; a missing extra would read as
        // 0.
        assertEquals(1, map.getIntExtra("type", 0));

        XingActivity xing = Robolectric.buildActivity(XingActivity.class).setup().get();
        // Another category screen shows only its own two merchants, in this order.
        Ui.until(() -> rows((RecyclerView) xing.findViewById(R.id.xml_common_search_rl), R.id.fragment_chwl_tv_ct)
                .equals(Arrays.asList("丽江悦途租车", "玉龙行旅行社")));
    }

    @Test
    public void categoryListLoadsMoreOfTheSearchedName() throws Exception {
        // With one row per page, any load-more that ignored the searched name would fetch another
        // merchant and raise the count; resetPageSize restores the size afterwards.
        CommonUtil.pageSize = 1;
        EatActivity eat = Robolectric.buildActivity(EatActivity.class).setup().get();
        RecyclerView list = eat.findViewById(R.id.xml_common_search_rl);
        Ui.until(() -> list.getAdapter().getItemCount() == 1);
        eat.findViewById(R.id.xml_common_tv_search).performClick();
        // The search screen is not run; receiveResult hands its intent a result with code 206 and
        // the name, as if it had returned.
        shadowOf(eat).receiveResult(Ui.started(eat), 206, new Intent().putExtra("name", "束河"));
        // The list is replaced by the single match for the name.
        Ui.until(() -> rows(list, R.id.fragment_chwl_tv_ct).equals(Arrays.asList("束河鸡豆凉粉小吃铺")));
        eat.onLoadmore((SmartRefreshLayout) eat.findViewById(R.id.common_refresh));
        Ui.settle();
        // Loading more keeps the name applied, so nothing is added when only one merchant matches.
        assertEquals("no other merchant", 1, list.getAdapter().getItemCount());
    }

    @Test
    public void mapMarksTheMerchantsOfTheCategory() throws Exception {
        ZhuActivity zhu = Robolectric.buildActivity(ZhuActivity.class).setup().get();
        zhu.findViewById(R.id.xml_common_search_right).performClick();
        // The intent the map button started is reused to build MapActivity, so the map sees the
        // category extra exactly as sent.
        MapActivity map = Robolectric.buildActivity(MapActivity.class, Ui.started(zhu)).setup().get();
        BaiduMap baidu = ((MapView) map.findViewById(R.id.map_view)).getMap();
        // Each merchant becomes one overlay; three means the whole category is marked.
        Ui.until(() -> baidu.getOverlays().size() == 3);
        assertEquals(26.8731, ((MarkerOptions) baidu.getOverlays().get(0)).getPosition().latitude, 1e-6);
        assertEquals(100.204, ((MarkerOptions) baidu.getOverlays().get(1)).getPosition().longitude, 1e-6);
        // The map's target latitude equals the first marker's, so the camera is moved onto that
        // merchant.
        assertEquals(26.8731, baidu.getMapStatus().getTarget().latitude, 1e-6);
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the dial screen the activity opens and returns the number it is given. */
    private static String dialled(Activity a) throws Exception {
        // A one-element array because a lambda can only capture effectively final locals; the
        // condition stores each intent it takes.
        Intent[] dial = new Intent[1];
        // Each poll removes one started intent from the queue, so non-dial intents are consumed
        // and dropped; the && stops before getAction when the queue is empty.
        Ui.until(() -> (dial[0] = shadowOf(a).getNextStartedActivity()) != null && Intent.ACTION_DIAL.equals(dial[0].getAction()));
        // Returns the tel: URI text of the dial intent.
        return dial[0].getDataString();
    }

    @Test
    public void merchantPageShowsProductsPackageReviewsImagesAndMore() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Merchant 101 is loaded by the id extra.
        EatXxActivity shop = Robolectric.buildActivity(EatXxActivity.class, new Intent().putExtra("id", 101)).setup().get();
        RecyclerView products = shop.findViewById(R.id.xml_common_typeInfo), packages = shop.findViewById(R.id.xml_common_tc),
                reviews = shop.findViewById(R.id.xml_common_pl);
        // The name check is included because the lists and the merchant detail arrive separately;
        // all must be bound before the assertions.
        Ui.until(() -> products.getChildCount() == 2 && packages.getChildCount() == 1 && reviews.getChildCount() == 3
                && "阿妈意纳西餐厅".equals(text(shop, R.id.xml_common_name)));
        // The rating is drawn as five child views.
        assertEquals(5, ((ViewGroup) shop.findViewById(R.id.xml_common_star)).getChildCount());
        assertEquals(Arrays.asList("纳西特色三人餐", "丽江粑粑双人套餐"), rows(products, R.id.eat_rl_item_name));
        assertEquals(Arrays.asList("丽江双人浪漫三日游"), rows(packages, R.id.fg_sr_tc_name));

        shop.findViewById(R.id.xml_common_titleImage2).performClick();
        Dialog images = ShadowDialog.getLatestDialog();
        assertTrue(images.isShowing());
        // The image viewer is a dialog whose content view's first child is a ViewPager with 5
        // images.
        assertEquals(5, ((ViewPager) ((ViewGroup) images.findViewById(android.R.id.content)).getChildAt(0)).getAdapter().getCount());
        // Dismissed so it does not remain the latest dialog while the share sheet opens.
        images.dismiss();
        shop.findViewById(R.id.common_title_share).performClick();
        // Sharing opens a DialogFragment tagged share_dia rather than a new activity.
        Ui.until(() -> shop.getSupportFragmentManager().findFragmentByTag("share_dia") != null);

        // 第 2 页没有商品了：提示并收起"更多"
        shop.findViewById(R.id.xml_common_moreProduct).performClick();
        Ui.until(() -> "没有更多的商品".equals(ShadowToast.getTextOfLatestToast()));
        // Besides the toast, the more-products button is hidden so an empty page is not requested
        // again.
        assertEquals(View.GONE, shop.findViewById(R.id.xml_common_moreProduct).getVisibility());

        shop.findViewById(R.id.xml_common_moreComment).performClick();
        // GetMoreActivity is built from the intent the click started, so it receives the extras
        // the merchant page sent.
        GetMoreActivity more = Robolectric.buildActivity(GetMoreActivity.class, Ui.started(shop)).setup().get();
        RecyclerView all = more.findViewById(R.id.getmore_recy);
        Ui.until(() -> all.getChildCount() >= 3);
        // At least 3 rows are awaited because more reviews than the merchant page shows may be
        // listed.
        assertTrue(rows(all, R.id.item_pinglun_content).contains("排队半小时，味道值得。"));

        products.getChildAt(0).findViewById(R.id.item_eatyq_sh).performClick();
        Intent product = Ui.started(shop);
        assertEquals(EatSdXqActivity.class.getName(), product.getComponent().getClassName());
        // The first product row opens the product page with its productId, 1011.
        assertEquals(1011, product.getIntExtra("productId", 0));
    }

    @Test
    public void merchantPageWaitsForItsDetailDialsAndPagesItsProducts() throws Exception {
        EatXxActivity missing = Robolectric.buildActivity(EatXxActivity.class, new Intent().putExtra("id", 999)).setup().get();
        // Id 999 is unknown, so the screen shows a toast instead of the merchant.
        Ui.until(() -> "商户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The clicks below hit a screen with no merchant detail; the test only requires that none
        // of them throws.
        missing.findViewById(R.id.xml_common_location).performClick();
        missing.findViewById(R.id.xml_common_address).performClick();
        missing.findViewById(R.id.xml_common_phone).performClick(); // asks for the call permission, which stays denied
        // A second click while the permission stays denied must also be handled without a detail.
        missing.findViewById(R.id.xml_common_phone).performClick();

        EatXxActivity shop = Robolectric.buildActivity(EatXxActivity.class, new Intent().putExtra("id", 103)).setup().get();
        RecyclerView products = shop.findViewById(R.id.xml_common_typeInfo);
        // Merchant 103 starts with 3 products in its adapter.
        Ui.until(() -> products.getAdapter().getItemCount() == 3 && "束河鸡豆凉粉小吃铺".equals(text(shop, R.id.xml_common_name)));
        shop.findViewById(R.id.xml_common_phone).performClick();
        // ACTION_DIAL opens the dialer without placing the call, so the number reaches it even
        // though the call permission stays denied.
        assertEquals("the dial screen needs no permission", "tel:0888-5171234", dialled(shop));
        shop.findViewById(R.id.xml_common_moreProduct).performClick();
        // Unlike merchant 101, this one has a second page, so one more product makes 4.
        Ui.until(() -> products.getAdapter().getItemCount() == 4);
    }

    @Test
    public void aHotelRowReusedForARoomWithoutPointsShowsNone() throws Exception {
        ZhuXxActivity shop = Robolectric.buildActivity(ZhuXxActivity.class, new Intent().putExtra("id", 203)).setup().get();
        RecyclerView rooms = shop.findViewById(R.id.xml_common_typeInfo);
        // The adapter check comes first because it may still be unset before the rooms arrive.
        Ui.until(() -> rooms.getAdapter() != null && rooms.getAdapter().getItemCount() == 2);
        // The order of the two rooms is not fixed here, so bed is whichever index shows the bed
        // without points (0 or 1) and 1 - bed is the other room.
        int bed = Ui.texts(OrderingJobsTest.row(rooms, 0)).contains("六人间床位") ? 0 : 1; // no points
        // Takes the row first bound to the room with points and binds it to the bed; its points
        // text must be cleared, not left over from the other room.
        assertEquals("", ((TextView) OrderingJobsTest.rebound(rooms, 1 - bed, bed).findViewById(R.id.zhu_rl_item_getPoint)).getText().toString());
    }

    @Test
    public void aStoreOfATypeWithoutADetailScreenOpensNothing() throws Exception {
        // TgTcActivity serves only as a host context and as the source of started intents.
        Activity page = Robolectric.buildActivity(TgTcActivity.class).setup().get();
        // A store of type 0, parsed with fastjson, for which no detail screen exists.
        List<Store> stores = JSON.parseArray("[{\"id\":1,\"type\":0,\"name\":\"丽江\"}]", Store.class);
        RecyclerView near = new RecyclerView(page), inPackage = new RecyclerView(page);
        near.setLayoutManager(new LinearLayoutManager(page));
        near.setAdapter(new FjspAdapter(page, stores));
        inPackage.setLayoutManager(new LinearLayoutManager(page));
        // Both adapters get the same one-store list, so each list has exactly one row.
        inPackage.setAdapter(new TcStoreAdapter(page, stores));
        while (shadowOf(page).getNextStartedActivity() != null) ;
        // The loop above drained launch-time intents, so the null check below sees only what these
        // clicks start.
        OrderingJobsTest.row(near, 0).findViewById(R.id.fragment_chwl_fjsp_ll).performClick();
        OrderingJobsTest.row(inPackage, 0).findViewById(R.id.item_ll).performClick();
        // Neither click started a screen.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void productPagesShowTheProductAndStartTheOrderWithIt() throws Exception {
        EatSdXqActivity eat = Robolectric.buildActivity(EatSdXqActivity.class, new Intent().putExtra("productId", 1011)).setup().get();
        // The description is the last thing bound, so waiting for it means the product has
        // arrived.
        Ui.until(() -> "纳西特色三人餐".equals(text(eat, R.id.activity_eattjdd_description)));
        assertEquals("酥肉、鸡豆凉粉、腊排骨、丽江粑粑", text(eat, R.id.activity_eattjdd_Tdescription));
        eat.findViewById(R.id.activity_eattjdd_commit).performClick();
        // Ordering without a signed-in user leads to LoginActivity.
        assertEquals(LoginActivity.class.getName(), Ui.started(eat).getComponent().getClassName());
        Ui.signIn("13800000001");
        eat.findViewById(R.id.activity_eattjdd_commit).performClick();
        Intent order = Ui.started(eat);
        assertEquals(Type1Activity.class.getName(), order.getComponent().getClassName());
        // The order screen receives the whole product as a Serializable extra, not just its id.
        assertEquals(1011, ((Product2) order.getSerializableExtra("data")).getId());
        // 已过期的商品不能下单
        EatSdXqActivity old = Robolectric.buildActivity(EatSdXqActivity.class, new Intent().putExtra("productId", 1033)).setup().get();
        Ui.until(() -> "三朵节限定粑粑".equals(text(old, R.id.activity_eattjdd_description)));
        old.findViewById(R.id.activity_eattjdd_commit).performClick();
        assertEquals("产品已过期", ShadowToast.getTextOfLatestToast());
        // The expired product gives a toast and starts no screen.
        assertNull(shadowOf(old).getNextStartedActivity());

        YuInfoActivity yu = Robolectric.buildActivity(YuInfoActivity.class, new Intent().putExtra("productId", 6011)).setup().get();
        // Searches every text in the window, as the title's view id is not used here.
        Ui.until(() -> Ui.texts(yu.getWindow().getDecorView()).contains("《丽水金沙》演出票"));

        ShangPinXqActivity none = Robolectric.buildActivity(ShangPinXqActivity.class, new Intent().putExtra("productId", 9999)).setup().get();
        none.findViewById(R.id.activity_shangpxq_first).performClick();
        // Tab clicks for product 9999 come before any product exists.
        none.findViewById(R.id.activity_shangpxq_third).performClick();
        Ui.settle();
        // Without a product, no fragment may be put into the tab container.
        assertNull("no product yet", none.getSupportFragmentManager().findFragmentById(R.id.actvity_shangpxq_fl));
        // the product arrives while the screen is stopped
        ActivityController<ShangPinXqActivity> stopped = Robolectric.buildActivity(ShangPinXqActivity.class, new Intent().putExtra("productId", 5032)).create().start().stop();
        // Settles while the activity is stopped, so the product's reply is delivered to a stopped
        // screen.
        Ui.settle();
        stopped.restart().resume();
        // After restart and resume the price must still appear; a reply that arrived while stopped
        // must not be lost.
        Ui.until(() -> Ui.texts(stopped.get().getWindow().getDecorView()).contains("¥49"));

        ShangPinXqActivity goods = Robolectric.buildActivity(ShangPinXqActivity.class, new Intent().putExtra("productId", 5032)).setup().get();
        Ui.until(() -> Ui.texts(goods.getWindow().getDecorView()).contains("¥49"));
        goods.findViewById(R.id.activity_shangpxq_second).performClick();
        // The second tab shows the reviews.
        Ui.until(() -> Ui.texts(goods.getWindow().getDecorView()).contains("鲜花饼酥皮很香，玫瑰馅不腻。"));
        goods.findViewById(R.id.activity_shangpxq_third).performClick();
        // The third tab shows a web view fragment.
        Ui.until(() -> goods.findViewById(R.id.fragment_webView) != null);

        goods.findViewById(R.id.activity_shangpxq_goumai).performClick();
        Ui.until(() -> goods.getSupportFragmentManager().findFragmentByTag("buy_dialog2") != null);
        // The buy sheet is a DialogFragment, so its views are found through its Dialog.
        Dialog buy = ((DialogFragment) goods.getSupportFragmentManager().findFragmentByTag("buy_dialog2")).getDialog();
        RecyclerView sizes = buy.findViewById(R.id.tanchuang_gwc_size);
        // Two sizes are offered.
        Ui.until(() -> sizes.getChildCount() == 2);
        buy.findViewById(R.id.tanchuang_gwc_join).performClick();
        Ui.until(() -> "请选择型号".equals(ShadowToast.getTextOfLatestToast()));
        // Joining without a model only toasts; the sheet stays so one can be chosen.
        assertTrue("the sheet stays open to choose a model", buy.isShowing());
        sizes.getChildAt(1).findViewById(R.id.item_size_tv).performClick();
        buy.findViewById(R.id.tanchuang_gwc_join).performClick();
        // After picking the second size, joining opens the bill screen.
        Intent bill = Ui.started(goods);
        assertEquals(BuyTjddActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals(503, bill.getIntExtra("id", 0));
        assertEquals(5032, JSON.parseArray(bill.getStringExtra("data")).getJSONObject(0).getIntValue("productId"));
        // The data extra is a JSON array whose first entry carries the chosen product and model.
        assertEquals("20枚装", JSON.parseArray(bill.getStringExtra("data")).getJSONObject(0).getString("productModel"));
    }

    @Test
    public void strategiesFilterByDaysAndOneShowsItsReviews() throws Exception {
        YzslyActivity list = Robolectric.buildActivity(YzslyActivity.class).setup().get();
        RecyclerView rl = list.findViewById(R.id.activity_yzsly_rl);
        // The strategy list starts with 4 entries.
        Ui.until(() -> rl.getAdapter().getItemCount() == 4);
        list.onLoadmore((SmartRefreshLayout) list.findViewById(R.id.activity_yzsfw_refresh));
        Ui.settle();
        // 加载更多之后筛选：从第 1 页重新开始
        list.findViewById(R.id.activity_yzsly_two).performClick();
        // The two-day filter leaves one route.
        Ui.until(() -> rows(rl, R.id.item_yzhly_name).equals(Arrays.asList("丽江+泸沽湖五日深度游")));
        // 再点一次同一天数：取消筛选
        list.findViewById(R.id.activity_yzsly_two).performClick();
        // Clicking the same day count again clears the filter and restores all 4.
        Ui.until(() -> rl.getAdapter().getItemCount() == 4);
        rl.getChildAt(0).performClick();
        // The strategy screen is built from the row click's intent.
        GonglActivity one = Robolectric.buildActivity(GonglActivity.class, Ui.started(list)).setup().get();
        RecyclerView reviews = one.findViewById(R.id.activity_gl_rl_pinglun);
        // containsAll, since other reviews may also be listed.
        Ui.until(() -> rows(reviews, R.id.item_pinglun_content).containsAll(Arrays.asList("三天走得不赶，司机很熟路。", "第二天的雪山最值，记得带氧气。")));
        assertEquals("古城+玉龙雪山三日游", text(one, R.id.common_title_name));
        one.findViewById(R.id.activity_gl_yuding).performClick();
        // Booking without a signed-in user leads to LoginActivity.
        assertEquals(LoginActivity.class.getName(), Ui.started(one).getComponent().getClassName());
    }

    @Test
    public void packagesSortByPriceFilterByTagAndOneShowsItsProductsAndReviews() throws Exception {
        TgTcActivity list = Robolectric.buildActivity(TgTcActivity.class).setup().get();
        RecyclerView rl = list.findViewById(R.id.activity_tgtc_rl_tc);
        // The package list starts with 4 entries.
        Ui.until(() -> rl.getAdapter().getItemCount() == 4);
        list.findViewById(R.id.activity_tgtc_count).performClick(); // 销量排序，经由刷新
        // Only the top three are asserted after the sales sort.
        Ui.until(() -> rows(rl, R.id.fg_sr_tc_name).subList(0, 3).equals(Arrays.asList("自驾泸沽湖四日游", "束河古镇休闲两日", "亲子雪山两日游")));
        list.findViewById(R.id.activity_tgtc_price).performClick();
        Ui.until(() -> rows(rl, R.id.fg_sr_tc_name).get(0).equals("亲子雪山两日游"));
        // After the price sort, the first two positions are fixed.
        assertEquals("丽江双人浪漫三日游", rows(rl, R.id.fg_sr_tc_name).get(1));
        list.findViewById(R.id.activity_tgtc_zuhe).performClick();
        // As in the category list, the tag picker is read from the latest popup window.
        RecyclerView tags = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popwindow_re);
        Ui.until(() -> tags.getChildCount() == 3);
        tags.getChildAt(0).findViewById(R.id.item_pw_ll).performClick();
        // The first tag leaves two packages, in this order.
        Ui.until(() -> rows(rl, R.id.fg_sr_tc_name).equals(Arrays.asList("丽江双人浪漫三日游", "束河古镇休闲两日")));

        rl.getChildAt(0).findViewById(R.id.item_ll_tgtc).performClick();
        TcActivity tc = Robolectric.buildActivity(TcActivity.class, Ui.started(list)).setup().get();
        RecyclerView products = tc.findViewById(R.id.activity_tc_product), stores = tc.findViewById(R.id.activity_tc_store),
                reviews = tc.findViewById(R.id.activity_tc_foot_rl_pinglun);
        // Products, stores and at least two reviews must all be bound before reading the page.
        Ui.until(() -> products.getAdapter().getItemCount() == 3 && stores.getAdapter().getItemCount() == 3
                && reviews.getAdapter().getItemCount() >= 2);
        assertEquals("丽江双人浪漫三日游", text(tc, R.id.activity_tc_tv_name));
        assertEquals("赠古城手绘地图与纳西东巴纸书签", text(tc, R.id.activity_tc_tv_gift));
        Ui.signIn("13800000001");
        tc.findViewById(R.id.activity_tc_yuding).performClick();
        Intent order = Ui.started(tc);
        assertEquals(TjDdActivity.class.getName(), order.getComponent().getClassName());
        // After signing in, booking opens the order screen with shipId 8001.
        assertEquals(8001, order.getIntExtra("shipId", 0));
    }

    @Test
    public void searchKeepsHistoryAndFindsMerchantsAndPackages() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.findViewById(R.id.search_search).performClick();
        // An empty box only toasts and starts nothing.
        assertEquals("请加入搜索条件", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.activity_search_info)).setText("束河");
        search.findViewById(R.id.search_search).performClick();
        Intent result = Ui.started(search);
        // The term is passed on as the name extra.
        assertEquals("束河", result.getStringExtra("name"));
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // A fresh SearchActivity lists the term, so history outlives the screen that recorded it.
        assertEquals(Arrays.asList("束河"), rows((RecyclerView) again.findViewById(R.id.search_recycler_history), R.id.item_history_name));

        // The results screen is built from the search intent, carrying the name.
        SearchResultActivity found = Robolectric.buildActivity(SearchResultActivity.class, result).setup().get();
        Ui.until(() -> found.findViewById(R.id.fg_sr_sh_revycler) != null
                && rows((RecyclerView) found.findViewById(R.id.fg_sr_sh_revycler), R.id.fg_sr_sh_item_name).size() == 2);
        // The merchant tab shows the two merchants matching the first term.
        assertEquals(Arrays.asList("束河鸡豆凉粉小吃铺", "束河雪山度假酒店"),
                rows((RecyclerView) found.findViewById(R.id.fg_sr_sh_revycler), R.id.fg_sr_sh_item_name));
        EditText box = found.findViewById(R.id.activity_search_result_info);
        box.setText("雪山");
        found.findViewById(R.id.search_search).performClick();
        ShangHuFragment merchants = (ShangHuFragment) found.getSupportFragmentManager().findFragmentById(R.id.actvity_search_fl);
        merchants.onLoadmore((SmartRefreshLayout) merchants.getView().findViewById(R.id.fragment_refresh)); // before the answer to 雪山
        // Waits for at least 3 rows, then settles so any late reply lands before the list is
        // checked.
        Ui.until(() -> count(found.getWindow().getDecorView(), R.id.fg_sr_sh_revycler) >= 3);
        Ui.settle();
        // The list is exactly the new term's three merchants: rows from the load-more issued for
        // the old term must not be mixed in.
        assertEquals(Arrays.asList("老丽江腊排骨火锅", "束河雪山度假酒店", "玉龙雪山景区"),
                rows((RecyclerView) found.findViewById(R.id.fg_sr_sh_revycler), R.id.fg_sr_sh_item_name));
        box.setText("束河");
        found.findViewById(R.id.activity_search_taocan).performClick();
        // The package tab searches with the current box text, giving one package.
        Ui.until(() -> found.findViewById(R.id.fg_sr_tc_recycler) != null
                && rows((RecyclerView) found.findViewById(R.id.fg_sr_tc_recycler), R.id.fg_sr_tc_name).equals(Arrays.asList("束河古镇休闲两日")));
        ((EditText) found.findViewById(R.id.activity_search_result_info)).setText("雪山");
        found.findViewById(R.id.search_search).performClick();
        // A new search from the package tab replaces its list with the new term's match.
        Ui.until(() -> rows((RecyclerView) found.findViewById(R.id.fg_sr_tc_recycler), R.id.fg_sr_tc_name).equals(Arrays.asList("亲子雪山两日游")));
    }

    @Test
    public void welfareListsTheInvestmentNotices() throws Exception {
        TzxmActivity welfare = Robolectric.buildActivity(TzxmActivity.class).setup().get();
        RecyclerView list = welfare.findViewById(R.id.recyclerview);
        Ui.until(() -> list.getChildCount() == 3);
        // Three notices are listed, in this order.
        assertEquals(Arrays.asList("束河古镇文旅综合体招商", "玉龙雪山生态民宿项目", "泸沽湖环湖观光车运营合作"), rows(list, R.id.item_tzxm_title));
        // The time is shown in full, with seconds, as year-month-day hour:minute:second.
        assertEquals("2026-10-26 09:30:00", rows(list, R.id.item_tzxm_time).get(0));
    }

    @Test
    public void shopsListProductsAndStoresAndAStoreSortsItsProductsByPrice() throws Exception {
        // Location is granted so store distances can be computed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        BuyActivity buy = Robolectric.buildActivity(BuyActivity.class).setup().get();
        Ui.until(() -> buy.findViewById(R.id.recyclerview) != null
                && ((RecyclerView) buy.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 6);
        buy.findViewById(R.id.xml_common_search_right).performClick();
        // The right-hand button needs a signed-in user, so it opens LoginActivity.
        assertEquals(LoginActivity.class.getName(), Ui.started(buy).getComponent().getClassName());

        buy.findViewById(R.id.activity_buy_store).performClick();
        Ui.until(() -> buy.findViewById(R.id.fragment_bs_store) != null
                && rows((RecyclerView) buy.findViewById(R.id.fragment_bs_store), R.id.fg_sr_sh_item_name).size() == 3);
        RecyclerView stores = buy.findViewById(R.id.fragment_bs_store);
        // The stores are listed in this order.
        assertEquals(Arrays.asList("玉龙雪茶坊", "鹤庆银器老铺", "丽江特产直营店"), rows(stores, R.id.fg_sr_sh_item_name));
        // A store 440 m away is shown as 0.44km.
        assertEquals("440 m", "0.44km", rows(stores, R.id.fg_sr_sh_item_distance).get(0));
        stores.getChildAt(0).findViewById(R.id.fg_sr_sh_item_jindian).performClick();

        // The store screen is built from the intent the enter button started.
        DianPuActivity shop = Robolectric.buildActivity(DianPuActivity.class, Ui.started(buy)).setup().get();
        RecyclerView goods = shop.findViewById(R.id.activity_dianpu_rl_shangpin);
        Ui.until(() -> rows(goods, R.id.item_dianpu_title).equals(Arrays.asList("玉龙雪茶", "普洱沱茶"))
                && "雪茶、普洱与滇红".equals(text(shop, R.id.activity_dp_title)));
        SmartRefreshLayout refresh = shop.findViewById(R.id.activity_dianpu_refresh);
        shop.onLoadmore(refresh);
        // Loads more before sorting, so the sort below must start again from page 1.
        Ui.settle();
        // 加载更多之后排序、刷新：从第 1 页重新开始
        shop.findViewById(R.id.activity_three).performClick();
        // The first price click puts this order.
        Ui.until(() -> rows(goods, R.id.item_dianpu_title).equals(Arrays.asList("普洱沱茶", "玉龙雪茶")));
        shop.findViewById(R.id.activity_three).performClick();
        // The second click reverses it.
        Ui.until(() -> rows(goods, R.id.item_dianpu_title).equals(Arrays.asList("玉龙雪茶", "普洱沱茶")));
        shop.onLoadmore(refresh);
        Ui.settle();
        shop.onRefresh(refresh);
        Ui.settle();
        // A refresh after load-more reloads page 1, leaving exactly the same two goods.
        assertEquals(Arrays.asList("玉龙雪茶", "普洱沱茶"), rows(goods, R.id.item_dianpu_title));
        shop.findViewById(R.id.activity_buy_phone).performClick(); // asks for the call permission, which stays denied
        shop.findViewById(R.id.activity_buy_phone).performClick();
        // The dialer opens even though the call permission stays denied.
        assertEquals("the dial screen needs no permission", "tel:0888-5125566", dialled(shop));

        DianPuActivity missing = Robolectric.buildActivity(DianPuActivity.class, new Intent().putExtra("id", 999)).setup().get();
        // Id 999 is unknown, so the store screen shows a toast.
        Ui.until(() -> "商户不存在".equals(ShadowToast.getTextOfLatestToast()));
        missing.findViewById(R.id.activity_dp_address).performClick();
        missing.findViewById(R.id.activity_location).performClick();
        // These clicks on a screen with no store loaded must not throw.
        missing.findViewById(R.id.activity_buy_phone).performClick();
    }
}
