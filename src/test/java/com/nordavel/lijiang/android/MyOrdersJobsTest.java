/*
 * Drives the my-orders screens under Robolectric against the stub backend and checks both what the
 * screens show and the order state the backend then reports. The static helpers share one pattern:
 * ask talks to the backend directly as the signed-in user to seed orders and read back states, tab
 * and footerOf find rows in an order list, open builds a detail-style screen for one order id, and
 * confirm answers the dialog the screens raise before acting. Each test signs in first, because
 * ask and the screens take the token the app stored at sign-in. The backend is shared and tests
 * add orders to it, so list counts are bounded rather than fixed.
 */
package com.nordavel.lijiang.android;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.JuanMaActivity;
import com.nordavel.lijiang.android.activity.MyOrdersActivity;
import com.nordavel.lijiang.android.activity.OrderDetailActivity;
import com.nordavel.lijiang.android.activity.OrderEvaluateActivity;
import com.nordavel.lijiang.android.activity.OrderReturnActivity;
import com.nordavel.lijiang.android.activity.OrderResultActivity;
import com.nordavel.lijiang.android.activity.OrderShopActivity;
import com.nordavel.lijiang.android.activity.Order.BuyOrderActivity;
import com.nordavel.lijiang.android.activity.Order.TcOrderActivity;
import com.nordavel.lijiang.android.activity.You.YouXxActivity;
import com.nordavel.lijiang.android.fragment.OrderListFragment;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.stubbackend.StubBackend;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Scanner;

import static com.nordavel.lijiang.android.OrderingJobsTest.rebound;
import static com.nordavel.lijiang.android.OrderingJobsTest.row;
import static com.nordavel.lijiang.android.OrderingJobsTest.shown;
import static com.nordavel.lijiang.android.OrderingJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The my-orders jobs against the stub backend: the list by state, detail, cancel and confirm, refunds, reviews and the voucher code. */
@RunWith(AppTestRunner.class)
public class MyOrdersJobsTest {
    /** Asks the backend as the signed-in user; body null for a GET. */
    static JSONObject ask(String path, String body) throws Exception {
        // The token comes from the app's own storage, so every request acts as whoever Ui.signIn
        // last signed in.
        String token = CommonUtil.getToken(RuntimeEnvironment.getApplication());
        // The token joins the query with "&" when the path already has one and "?" otherwise, e.g.
        // "/app/order/orderList?pageSize=100" gets "&token=" while "/app/order/shop" gets
        // "?token=".
        HttpURLConnection c = (HttpURLConnection) new URL(StubBackend.base() + path + (path.contains("?") ? "&" : "?") + "token=" + token).openConnection();
        // Writing a body to an HttpURLConnection left on its default method turns the request into
        // a POST; a null body keeps it a GET.
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            // Closing the stream here finishes the request body before the response is read.
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws on an error status, so a refused request fails the test instead of
        // yielding an empty object.
        try (InputStream in = c.getInputStream()) {
            // The "\\A" delimiter makes the whole response one token; an empty body makes next()
            // throw.
            return JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    /**
     * getIntValue yields 0 when "state" is absent; the tests compare against the codes the backend
     * reports after refund (9), cancel (4), receipt (6) and review (3).
     */
    static int state(int orderId) throws Exception {
        return ask("/app/order/orderInfo?orderId=" + orderId, null).getJSONObject("result").getIntValue("state");
    }

    /** A new unpaid order of user 1, made as the app's order form makes it. */
    static int unpaidOrder() throws Exception {
        // Each call posts one unit of product 1032 and returns the new order's id, so repeated
        // calls keep adding unpaid orders with the same product name.
        return ask("/app/order/shop", "{\"orderType\":2,\"orderName\":\"纳西烤粑粑\",\"list\":[{\"productId\":1032,\"number\":1}]}")
                .getJSONObject("result").getIntValue("id");
    }

    /**
     * Selecting the page first makes the fragment for that index current; the wait then requires
     * at least one row, so the tab must hold an order.
     */
    static OrderListFragment tab(MyOrdersActivity orders, int index) throws Exception {
        ((ViewPager) orders.findViewById(R.id.view_pager)).setCurrentItem(index);
        // Taken before the wait so the lambda below polls one fixed fragment even if pages are
        // rebuilt.
        OrderListFragment f = orders.getCurrentFrag(index);
        Ui.until(() -> f.getView() != null && list(f).getAdapter().getItemCount() > 0);
        return f;
    }

    /**
     * Valid only after the fragment's view exists; tab waits for that.
     */
    static RecyclerView list(OrderListFragment f) {
        return f.getView().findViewById(R.id.recycler_view);
    }

    /** The footer row of the order whose line shows the product, loading more pages until it shows. */
    static View footerOf(OrderListFragment f, String product) throws Exception {
        // Rows are typed: 2 is an order line carrying order_name_text and 3 is that order's footer
        // with its action buttons.
        RecyclerView list = list(f);
        while (true) {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                // The first matching line wins, so with several orders of the same product the one
                // nearest the top is used.
                if (list.getAdapter().getItemViewType(i) == 2 && text(row(list, i), R.id.order_name_text).equals(product)) {
                    while (list.getAdapter().getItemViewType(i) != 3) i++;
                    return row(list, i);
                }
            }
            // Loads the next page only when this page has no match; an unchanged row count means
            // the last page was reached and the product is absent.
            int before = list.getAdapter().getItemCount();
            f.onLoadmore(null);
            Ui.settle();
            if (list.getAdapter().getItemCount() == before) throw new AssertionError("no order of " + product);
        }
    }

    /**
     * Presses the positive button of the most recent dialog, then drains the main looper so work
     * posted by the click runs before the test continues.
     */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsOrdersByStateWithTheirActionsAndLoadsMore() throws Exception {
        Ui.signIn("13800000001");
        // Five more unpaid orders keep the unpaid tab non-empty and give the all tab enough rows
        // for a second page.
        for (int i = 0; i < 5; i++) unpaidOrder();
        // The total bounds what two pages can show: 14 orders give 14 headers after load-more, 30
        // give 20.
        int total = ask("/app/order/orderList?pageSize=100", null).getJSONObject("result").getIntValue("total");
        // recreate rebuilds the activity, so the tabs below are reached through fragments restored
        // after a configuration change.
        MyOrdersActivity orders = Robolectric.buildActivity(MyOrdersActivity.class).setup().recreate().get(); // as a rotation does
        TabLayout tabs = orders.findViewById(R.id.sliding_tabs);
        // Indexes used below: 0 all, 2 unpaid, 4 to review, 5 refunds.
        assertEquals(6, tabs.getTabCount());
        assertEquals("待付款", tabs.getTabAt(2).getText().toString());

        OrderListFragment all = tab(orders, 0);
        // headers counts orders, not rows, since an order spans a header, its lines and a footer.
        assertEquals("a page of ten orders, each a header, its lines and a footer", 10, headers(list(all)));
        all.onLoadmore(null);
        Ui.until(() -> headers(list(all)) == Math.min(total, 20));

        OrderListFragment unpaid = tab(orders, 2);
        RecyclerView rows = list(unpaid);
        assertEquals("待付款", text(shown(rows, 0), R.id.order_state_text));
        // An order made by unpaidOrder has one line, so position 2 is its footer: pay is offered
        // and the QR button is not.
        assertEquals(View.VISIBLE, shown(rows, 2).findViewById(R.id.order_pay).getVisibility());
        assertEquals(View.GONE, shown(rows, 2).findViewById(R.id.order_qr_code).getVisibility());

        OrderListFragment refunds = tab(orders, 5);
        assertTrue(Ui.texts(shown(list(refunds), 0)).contains(orders.getString(R.string.return_audit)));
        // Counted before a new order is added so the refresh can be measured against it.
        int before = headers(rows);
        unpaidOrder();
        unpaid.autoRefreshList();
        // Advances main-looper time by 400 ms so a refresh posted with a delay gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The refreshed list holds only the first page, so the count is capped at ten: 7 becomes
        // 8, 10 stays 10.
        Ui.until(() -> headers(rows) == Math.min(before + 1, 10));
    }

    /**
     * Type 1 rows are the order headers, one per order.
     */
    static int headers(RecyclerView list) {
        int n = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) if (list.getAdapter().getItemViewType(i) == 1) n++;
        return n;
    }

    static <T extends Activity> T open(Class<T> screen, int orderId) {
        // order_shop_index -1 goes with every order id; setup takes the screen through create,
        // start and resume, which begins its load.
        return Robolectric.buildActivity(screen, new Intent().putExtra("order_id", orderId).putExtra("order_shop_index", -1)).setup().get();
    }

    @Test
    public void showsAnOrderWithItsMerchantAndRefundsAnOrderOrOneShopLine() throws Exception {
        Ui.signIn("13800000001");
        OrderDetailActivity detail = open(OrderDetailActivity.class, 1002);
        Ui.until(() -> text(detail, R.id.order_address_text).length() > 0);
        assertEquals("雪山景观双床房", text(detail, R.id.product_name_text));
        assertEquals(" ¥1360.0", text(detail, R.id.payment_text));
        assertEquals("丽江市古城区新义街积善巷 25 号", text(detail, R.id.order_address_text));
        // Refunds the whole order 1002 after confirming.
        detail.findViewById(R.id.return_order).performClick();
        confirm();
        Ui.until(detail::isFinishing);
        assertEquals("申请退款成功", ShadowToast.getTextOfLatestToast());
        // should_refresh in the result tells the list screen to reload after this screen closes.
        assertTrue(shadowOf(detail).getResultIntent().getBooleanExtra("should_refresh", false));
        assertEquals(9, state(1002));

        // Order 1003 has two shop lines; only the second is refunded, from its own row.
        OrderShopActivity shop = open(OrderShopActivity.class, 1003);
        Ui.until(() -> text(shop, R.id.company_name_text).length() > 0);
        RecyclerView lines = shop.findViewById(R.id.recycler_view);
        assertEquals(2, lines.getAdapter().getItemCount());
        assertEquals("玉龙雪茶坊", text(shop, R.id.company_name_text));
        assertEquals("用户自提", text(shop, R.id.express_type));
        assertEquals("普洱沱茶", text(row(lines, 1), R.id.product_name_text));
        row(lines, 1).findViewById(R.id.return_order).performClick();
        confirm();
        Ui.until(() -> "申请退款成功".equals(ShadowToast.getTextOfLatestToast()));
        // A fresh screen shows the server's view: only row 1 is in refund.
        OrderShopActivity again = open(OrderShopActivity.class, 1003);
        RecyclerView shown = again.findViewById(R.id.recycler_view);
        Ui.until(() -> shown.getAdapter() != null);
        assertEquals("退款进度", text(row(shown, 1), R.id.return_order));
        assertFalse("退款进度".equals(text(row(shown, 0), R.id.return_order)));
        // A holder that showed the refunded row and is bound again for row 0 must reset its label
        // rather than keep the refund-progress text.
        assertEquals("a row reused for a line not in refund", "申请退款", text(rebound(shown, 1, 0), R.id.return_order));
    }

    @Test
    public void cancelsAnUnpaidOrderAndConfirmsAShippedOneFromTheList() throws Exception {
        Ui.signIn("13800000001");
        int id = unpaidOrder();
        // Two screens on one order: after the first cancels, the second still offers cancel and so
        // reaches the server's refusal.
        OrderDetailActivity detail = open(OrderDetailActivity.class, id), stale = open(OrderDetailActivity.class, id);
        Ui.until(() -> text(detail, R.id.order_num_text).length() > 0 && text(stale, R.id.order_num_text).length() > 0);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cancel_order).getVisibility());
        detail.findViewById(R.id.cancel_order).performClick();
        confirm();
        Ui.until(detail::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(detail).getResultIntent().getBooleanExtra("should_refresh", false));
        // 4 is the state the backend reports for a cancelled order.
        assertEquals(4, state(id));
        // The server refuses to cancel it twice: the screen says so and stays.
        stale.findViewById(R.id.cancel_order).performClick();
        confirm();
        Ui.until(() -> "订单当前状态不能进行此操作".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(stale.isFinishing());

        MyOrdersActivity orders = Robolectric.buildActivity(MyOrdersActivity.class).setup().get();
        OrderListFragment all = tab(orders, 0);
        // This product's order (1004) is seeded as shipped, so its footer offers receipt and not
        // review.
        View footer = footerOf(all, "手工纯银手镯");
        assertEquals(View.VISIBLE, footer.findViewById(R.id.order_received).getVisibility());
        assertEquals(View.GONE, footer.findViewById(R.id.order_evaluate).getVisibility());
        footer.findViewById(R.id.order_received).performClick();
        confirm();
        Ui.until(() -> "收货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, state(1004));
        // Lets the delayed list refresh run, then finds the footer again because rows are rebound
        // by the refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Ui.settle();
        assertEquals(View.VISIBLE, footerOf(all, "手工纯银手镯").findViewById(R.id.order_evaluate).getVisibility());
    }

    @Test
    public void showsTheRefundProgressOfAnOrder() throws Exception {
        Ui.signIn("13800000001");
        OrderDetailActivity done = open(OrderDetailActivity.class, 1007);
        // Order 1007 shows the refund button yet is refused on tap with a toast and no new screen.
        Ui.until(() -> done.findViewById(R.id.return_order).getVisibility() == View.VISIBLE && text(done, R.id.order_num_text).length() > 0);
        done.findViewById(R.id.return_order).performClick();
        assertEquals("该订单无法申请退款", ShadowToast.getTextOfLatestToast());

        OrderDetailActivity pending = open(OrderDetailActivity.class, 1005);
        Ui.until(() -> "退款进度".equals(text(pending, R.id.return_order)));
        RecyclerView parts = pending.findViewById(R.id.package_rv); // hotel, ticket, food
        // Checks that a holder bound for one part type and reused for another shows or clears that
        // type's fields.
        assertEquals("a food row reused for the hotel shows its date", View.VISIBLE, rebound(parts, 2, 0).findViewById(R.id.time_layout).getVisibility());
        assertEquals("a hotel row reused for the ticket drops the hotel's text", "", text(rebound(parts, 0, 1), R.id.product_des_text));
        pending.findViewById(R.id.return_order).performClick();
        // Ui.started returns the intent the detail screen launched; the refund-progress screen is
        // built from it by hand.
        OrderReturnActivity progress = Robolectric.buildActivity(OrderReturnActivity.class, Ui.started(pending)).setup().get();
        Ui.until(() -> "¥1288.0".equals(text(progress, R.id.return_money_text)));
        assertEquals("2026-10-30 09:12:40", text(progress, R.id.tv_return_date));
        assertEquals("微信", text(progress, R.id.return_account_text));
        // The finish section stays hidden while the refund is pending and shows once it is done,
        // as order 1006 checks below.
        assertEquals(View.GONE, progress.findViewById(R.id.finish_layout).getVisibility());

        OrderDetailActivity refunded = open(OrderDetailActivity.class, 1006);
        Ui.until(() -> "退款进度".equals(text(refunded, R.id.return_order)));
        refunded.findViewById(R.id.return_order).performClick();
        OrderReturnActivity finished = Robolectric.buildActivity(OrderReturnActivity.class, Ui.started(refunded)).setup().get();
        Ui.until(() -> "您的退款已完成".equals(text(finished, R.id.tv_return_title)));
        assertEquals("¥168.0", text(finished, R.id.return_money_text));
        assertEquals("2026-10-23 15:20:48", text(finished, R.id.tv_return_date));
        assertEquals("支付宝", text(finished, R.id.return_account_text));
        assertEquals(View.VISIBLE, finished.findViewById(R.id.finish_layout).getVisibility());
    }

    @Test
    public void reviewsAnOrderAndTheReviewShowsAtTheMerchant() throws Exception {
        Ui.signIn("13800000001");
        MyOrdersActivity orders = Robolectric.buildActivity(MyOrdersActivity.class).setup().get();
        OrderListFragment toReview = tab(orders, 4);
        footerOf(toReview, "泸沽湖门票").findViewById(R.id.order_evaluate).performClick();
        // The evaluate button starts the form with the merchant's id, 402, which later opens that
        // merchant's page.
        Intent toForm = Ui.started(orders);
        assertEquals(402, toForm.getIntExtra("company_id", 0));
        OrderEvaluateActivity form = Robolectric.buildActivity(OrderEvaluateActivity.class, toForm).setup().get();
        // Publishing with no text is refused with a toast before any request.
        form.findViewById(R.id.publish_button).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        ((ScaleRatingBar) form.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) form.findViewById(R.id.evaluate_edit)).setText("湖水很清，猪槽船值得一坐");
        form.findViewById(R.id.publish_button).performClick();
        Ui.until(form::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // Polled because the backend's state is read through a fresh request each time; 3 follows
        // a review.
        Ui.until(() -> state(1001) == 3);

        YouXxActivity lake = Robolectric.buildActivity(YouXxActivity.class, new Intent().putExtra("id", 402)).setup().get();
        RecyclerView reviews = lake.findViewById(R.id.xml_common_pl);
        Ui.until(() -> reviews.getAdapter() != null && reviews.getAdapter().getItemCount() > 0);
        // The new review is expected as the first row of the merchant's list.
        assertTrue(Ui.texts(row(reviews, 0)).contains("湖水很清，猪槽船值得一坐"));
    }

    @Test
    public void showsTheVoucherCodeAsAQrImage() throws Exception {
        Ui.signIn("13800000001");
        OrderDetailActivity detail = open(OrderDetailActivity.class, 1007);
        // The code is read from the detail screen so the voucher's label and QR payload are
        // checked against the same value.
        Ui.until(() -> text(detail, R.id.order_code_text).length() > 0);
        String code = text(detail, R.id.order_code_text);
        detail.findViewById(R.id.qr_code_btn).performClick();
        JuanMaActivity voucher = Robolectric.buildActivity(JuanMaActivity.class, Ui.started(detail)).setup().get();
        assertEquals("券号:" + code, text(voucher, R.id.buysuccess_number));
        Bitmap qr = ((BitmapDrawable) ((ImageView) voucher.findViewById(R.id.buysuccess_QR)).getDrawable()).getBitmap();
        // getPixels fills ARGB ints row by row with the width as stride, the layout
        // RGBLuminanceSource reads.
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // decode throws when no QR code is found, failing the test.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        // The payload is the QR URL, the voucher code and then the order id.
        assertEquals(WebService.QrCode_Url + code + "/1007", read);
    }

    /** Pays from the unpaid tab: the order is rebuilt from its detail for the package and shop pay screens. */
    @Test
    public void paysUnpaidPackageAndShopOrdersFromTheList() throws Exception {
        Ui.signIn("13800000001");
        // Dates three and four days ahead give a one-night hotel stay, which the room text below
        // ends with.
        String day = LocalDate.now().plusDays(3).toString(), next = LocalDate.now().plusDays(4).toString();
        // A package order (type 3) with hotel and ticket dates, as the package form sends it.
        ask("/app/order/shop", "{\"orderType\":3,\"orderName\":\"亲子雪山两日游\",\"list\":[{\"packageId\":8002,\"number\":1,"
                + "\"hotelStartTime\":\"" + day + "\",\"hotelEndTime\":\"" + next + "\",\"ticketTime\":\"" + day + "\"}]}");
        // A shop order (type 1) of two units of one model; sailingType 2 is what shows below as
        // pickup.
        ask("/app/order/shop", "{\"orderType\":1,\"sailingType\":2,\"orderName\":\"丽江粑粑礼盒\","
                + "\"list\":[{\"productId\":5031,\"number\":2,\"productModel\":\"6个装\"}]}");
        MyOrdersActivity orders = Robolectric.buildActivity(MyOrdersActivity.class).setup().get();
        OrderListFragment unpaid = tab(orders, 2);

        footerOf(unpaid, "亲子雪山两日游").findViewById(R.id.order_pay).performClick();
        TcOrderActivity pack = Robolectric.buildActivity(TcOrderActivity.class, Ui.started(orders)).setup().get();
        // The package screen is rebuilt from the order's detail, so the total and stay come from
        // the backend.
        assertEquals("¥1098", text(pack, R.id.all_order_money));
        assertTrue(text(pack, R.id.order_tc_room).endsWith("(1晚)"));
        // Picks a pay option before paying; only the start of the result screen is checked, no
        // payment is made.
        pack.findViewById(R.id.order_pay_ali).performClick();
        pack.findViewById(R.id.order_pay).performClick();
        assertEquals(OrderResultActivity.class.getName(), Ui.started(pack).getComponent().getClassName());

        footerOf(unpaid, "丽江粑粑礼盒").findViewById(R.id.order_pay).performClick();
        BuyOrderActivity shop = Robolectric.buildActivity(BuyOrderActivity.class, Ui.started(orders)).setup().get();
        assertEquals("配送:用户自提", text(shop, R.id.order_buy_address));
        // One product line, whatever its quantity, is one row.
        assertEquals(1, ((RecyclerView) shop.findViewById(R.id.order_buy_recycler)).getAdapter().getItemCount());
        shop.findViewById(R.id.order_pay_ali).performClick();
        shop.findViewById(R.id.order_pay).performClick();
        assertEquals(OrderResultActivity.class.getName(), Ui.started(shop).getComponent().getClassName());
    }
}
