/*
 * Drives the app's ordering screens end to end under Robolectric against the stub backend. Each
 * test builds the next screen from the intent the previous one started. Helpers read and type into
 * views, bind or lay out RecyclerView rows, click a row by its text, hand activity results back
 * and find calendar cells, so each test reads as one user path from a product to its order screen.
 * Expected totals are worked out from the stub's prices, quantities, coupons and points. The tests
 * check both the accepted paths and the toasts that refuse bad input.
 */
package com.nordavel.lijiang.android;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.nordavel.lijiang.android.DataBase.ShopCarHelper;
import com.nordavel.lijiang.android.Dialog.AttributeDialog;
import com.nordavel.lijiang.android.activity.Chi.EatSdXqActivity;
import com.nordavel.lijiang.android.activity.DateActivity;
import com.nordavel.lijiang.android.activity.Gongl.GonglActivity;
import com.nordavel.lijiang.android.activity.Gou.BuyTjddActivity;
import com.nordavel.lijiang.android.activity.Gou.GouwucheActivity;
import com.nordavel.lijiang.android.activity.Gou.ShangPinXqActivity;
import com.nordavel.lijiang.android.activity.Mine.CyxxActivity;
import com.nordavel.lijiang.android.activity.Mine.MyShoppingAdListActivity;
import com.nordavel.lijiang.android.activity.Mine.MyTicktListActivity;
import com.nordavel.lijiang.android.activity.Order.AllOrderAvitvity;
import com.nordavel.lijiang.android.activity.Order.BuyOrderActivity;
import com.nordavel.lijiang.android.activity.Order.TcOrderActivity;
import com.nordavel.lijiang.android.activity.OrderResultActivity;
import com.nordavel.lijiang.android.activity.TaoCan.TcActivity;
import com.nordavel.lijiang.android.activity.TaoCan.TjDdActivity;
import com.nordavel.lijiang.android.activity.Tjdd.Type1Activity;
import com.nordavel.lijiang.android.activity.Tjdd.Type2Activity;
import com.nordavel.lijiang.android.activity.Tjdd.Type3Activity;
import com.nordavel.lijiang.android.activity.Tjdd.Type4Activity;
import com.nordavel.lijiang.android.activity.You.YouXxActivity;
import com.nordavel.lijiang.android.activity.Zhu.ZhuXxActivity;
import com.nordavel.lijiang.android.utils.date.CommonCalendarView;
import com.nordavel.lijiang.android.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ordering jobs against the stub backend: one product, dates, tickets, trips, packages, the cart and payment. */
@RunWith(AppTestRunner.class)
public class OrderingJobsTest {
    /**
     * Casts the found view to TextView, so a wrong or absent id fails with a ClassCastException or
     * NullPointerException rather than a false assertion.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The same read, scoped to a row or a dialog's decor view, for ids that repeat across rows.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * setText notifies the field's text watchers just as typing would, so the form tests expect
     * totals to update right after this call.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Row pos of a list as its adapter binds it. */
    static View row(RecyclerView list, int pos) {
        // The row is created and bound through the adapter only, without layout, so it is not
        // attached to the list; clicks on it still reach the listeners the adapter set while
        // binding.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder h = adapter.createViewHolder(list, adapter.getItemViewType(pos));
        adapter.bindViewHolder(h, pos);
        return h.itemView;
    }

    /** A holder of the list bound to row from, then reused for row to, as scrolling does. */
    static View rebound(RecyclerView list, int from, int to) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder h = adapter.createViewHolder(list, adapter.getItemViewType(from));
        adapter.bindViewHolder(h, from);
        // Binding the same holder a second time mimics recycling, so any view state that the
        // adapter does not reset for row to shows through from row from.
        adapter.bindViewHolder(h, to);
        return h.itemView;
    }

    /** Row pos of a list as the screen lays it out. */
    static View shown(RecyclerView list, int pos) {
        // Width is fixed at 1080 px and height capped at 20000 so that the list lays out its rows
        // at once; a row outside the laid-out range makes findViewHolderForAdapterPosition return
        // null and the call fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Clicks the view with the given id in the first row showing text. */
    static void clickRow(RecyclerView list, String text, int id) {
        // Each row is bound fresh with row(), one holder per item; the first row whose texts
        // include the string wins, so a duplicate further down is never reached.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View r = row(list, i);
            if (Ui.texts(r).contains(text)) {
                (id == 0 ? r : r.findViewById(id)).performClick();
                return;
            }
        }
        // Reached only when no row shows the text, which turns a missing stub item into a clear
        // failure.
        throw new AssertionError("no row shows " + text);
    }

    /** Hands a screen's result back to the screen that asked for it. */
    static void answer(Activity from, Activity to, Intent request) {
        // Passes the sender's result code and data to the receiver's onActivityResult, matched to
        // the request intent it started with; call it only after the sender has set its result,
        // usually once it reports isFinishing.
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Opens a merchant's screen, shows the product's dialog from its row and books it: the order screen's intent. */
    static Intent book(Class<? extends Activity> merchant, int id, String product) throws Exception {
        // setup() takes the activity through create, start and resume; the id extra selects the
        // merchant in the stub data.
        Activity shop = Robolectric.buildActivity(merchant, new Intent().putExtra("id", id)).setup().get();
        RecyclerView list = shop.findViewById(R.id.xml_common_typeInfo);
        // The product list fills asynchronously from the stub backend, so the row search waits
        // until the adapter has items.
        Ui.until(() -> list.getAdapter().getItemCount() > 0);
        // Clicks the booking button in the product's row, which shows the attribute dialog.
        clickRow(list, product, R.id.zhu_rl_item_yuding);
        // The latest dialog is the one the row just opened; its booking button starts the order
        // form, whose intent Ui.started returns.
        ShadowDialog.getLatestDialog().findViewById(R.id.xml_common_yuding).performClick();
        return Ui.started(shop);
    }

    /** The calendar's cell for a day. */
    static View cell(Activity dates, LocalDate d) {
        // The calendar's first child holds month titles, each a TextView reading year年month月, each
        // followed by that month's day grid.
        ViewGroup box = (ViewGroup) ((CommonCalendarView) dates.findViewById(R.id.calendarView)).getChildAt(0);
        // Stays true only while the children visited follow the title of d's month; the next title
        // resets it, so only that month's grid is searched.
        boolean month = false;
        for (int i = 0; i < box.getChildCount(); i++) {
            View c = box.getChildAt(i);
            if (c instanceof TextView) {
                // Month and day are compared unpadded, as getMonthValue and getDayOfMonth give
                // them, e.g. month 3 as 3, not 03.
                month = ((TextView) c).getText().toString().equals(d.getYear() + "年" + d.getMonthValue() + "月");
            } else if (month) {
                for (int j = 0; j < ((ViewGroup) c).getChildCount(); j++) {
                    Object tag = ((ViewGroup) c).getChildAt(j).getTag();
                    // Only children tagged with a GridViewHolder count as day cells, and the match
                    // is on the day number their text shows.
                    if (tag instanceof CommonCalendarView.GridViewHolder
                            && ((CommonCalendarView.GridViewHolder) tag).mTextView.getText().toString().equals("" + d.getDayOfMonth())) {
                        return ((ViewGroup) c).getChildAt(j);
                    }
                }
            }
        }
        // Thrown when the calendar does not display d's month or that day.
        throw new AssertionError("no cell for " + d);
    }

    static String price(View cell) {
        // Reads the price line of a cell found by cell(); the tests compare it verbatim, such as ¥
        // 580.0.
        return ((CommonCalendarView.GridViewHolder) cell.getTag()).mPriceTv.getText().toString();
    }

    /** Picks the days in DateActivity opened from the form, confirms and hands the result back. */
    static DateActivity pickDays(Activity form, Intent toDates, LocalDate... days) {
        // Each call builds a new DateActivity from the same request intent, so a repeated attempt
        // starts from an empty selection.
        DateActivity dates = Robolectric.buildActivity(DateActivity.class, toDates).setup().get();
        // Clicks follow the argument order, so passing the later day first tests the screen's
        // check on reversed ranges; with no days nothing is clicked.
        for (LocalDate d : days) cell(dates, d).performClick();
        // The confirm button; a refused selection shows a toast and leaves the screen open.
        dates.findViewById(R.id.common_secondtitle).performClick();
        // A result is handed back only when the screen accepted the days and finished; returning
        // the activity lets callers assert a refusal.
        if (dates.isFinishing()) answer(dates, form, toDates);
        return dates;
    }

    /** Chooses a visitor in CyxxActivity opened from the ticket form. */
    static void addVisitor(Activity form, String name) throws Exception {
        // The add button opens the visitor list for a result; the visitor is then matched in the
        // list's rows by name.
        form.findViewById(R.id.activity_add).performClick();
        Intent toVisitors = Ui.started(form);
        CyxxActivity visitors = Robolectric.buildActivity(CyxxActivity.class, toVisitors).setup().get();
        RecyclerView list = visitors.findViewById(R.id.recycleview);
        // The adapter is set once the visitor list has loaded, so its presence marks the rows as
        // ready.
        Ui.until(() -> list.getAdapter() != null);
        clickRow(list, name, R.id.cyxx_layout);
        // Handing the result back lets the form add the visitor, or refuse one already added with
        // a toast.
        answer(visitors, form, toVisitors);
    }

    @Test
    public void ordersOneProductWithACouponAndPoints() throws Exception {
        // The dish costs ¥168 a unit: one more unit makes ¥336, the general coupon takes ¥10 to
        // ¥326, and 100 points take another ¥10 to ¥316, so here 10 points count one yuan.
        Ui.signIn("13800000001");
        EatSdXqActivity detail = Robolectric.buildActivity(EatSdXqActivity.class,
                new Intent().putExtra("productId", 1021)).setup().get();
        // The detail screen has loaded once its description text is filled.
        Ui.until(() -> text(detail, R.id.activity_eattjdd_description).length() > 0);
        detail.findViewById(R.id.activity_eattjdd_commit).performClick();
        Type1Activity form = Robolectric.buildActivity(Type1Activity.class, Ui.started(detail)).setup().get();
        Ui.until(() -> text(form, R.id.activity_allmoney).equals("¥168"));
        form.findViewById(R.id.btnIncrease).performClick();
        assertEquals("¥336", text(form, R.id.activity_allmoney));

        // The coupon list opens for a result; a coupon of another type is refused with a toast and
        // the list stays open, while the general coupon is accepted and the list finishes.
        form.findViewById(R.id.activity_tickt).performClick();
        Intent toCoupons = Ui.started(form);
        MyTicktListActivity coupons = Robolectric.buildActivity(MyTicktListActivity.class, toCoupons).setup().get();
        RecyclerView list = coupons.findViewById(R.id.activity_mypointlist_recycleview);
        Ui.until(() -> list.getAdapter() != null);
        clickRow(list, "景区门票券", R.id.item_ticket_layout);
        assertEquals("优惠券类型不一致", ShadowToast.getTextOfLatestToast());
        clickRow(list, "全场通用券", R.id.item_ticket_layout);
        assertTrue(coupons.isFinishing());
        answer(coupons, form, toCoupons);
        assertEquals("¥326", text(form, R.id.activity_allmoney));
        // A lone dot is no number; the total must stay as it was rather than fail on parsing.
        type(form, R.id.activity_tv_point, ".");
        assertEquals("¥326", text(form, R.id.activity_allmoney));
        type(form, R.id.activity_tv_point, "100");
        assertEquals("¥316", text(form, R.id.activity_allmoney));

        // Committing with the name empty shows the toast; once the name is typed the same commit
        // starts the order screen.
        form.findViewById(R.id.activity_tjdd_commit).performClick();
        assertEquals("请填写姓名和手机号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.xml_common_user_name, "和丽");
        form.findViewById(R.id.activity_tjdd_commit).performClick();
        // The order screen carries the discounted total and the count of two units.
        AllOrderAvitvity order = Robolectric.buildActivity(AllOrderAvitvity.class, Ui.started(form)).setup().get();
        assertEquals("¥316", text(order, R.id.all_order_money));
        assertEquals("*2", text(order, R.id.all_order_count));
        assertEquals("腊排骨火锅双人餐", text(order, R.id.all_order_name));
        assertEquals("和丽", text(order, R.id.all_order_who));
    }

    @Test
    public void booksAHotelRoomOverChosenDates() throws Exception {
        // A room costs ¥680 a night: two rooms make ¥1360, and three nights from check-in to
        // check-out make 680 × 2 × 3 = ¥4080.
        Ui.signIn("13800000001");
        Intent toForm = book(ZhuXxActivity.class, 201, "雪山景观双床房");
        // The booking intent's type of 2 goes with the hotel form, Type2Activity.
        assertEquals(2, toForm.getIntExtra("type", 0));
        Type2Activity form = Robolectric.buildActivity(Type2Activity.class, toForm).setup().get();
        Ui.until(() -> text(form, R.id.activity_allmoney).equals("¥680"));
        form.findViewById(R.id.activity_room).performClick();
        GridView rooms = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_choose_list);
        // Position 1 in the room grid is the second choice, two rooms.
        rooms.performItemClick(null, 1, 1);
        assertEquals("2间", text(form, R.id.activity_tv_room));
        assertEquals("¥1360", text(form, R.id.activity_allmoney));

        form.findViewById(R.id.activity_time1).performClick();
        Intent toDates = Ui.started(form);
        // Check-in is tomorrow and check-out three days later, so the stay counts three days.
        LocalDate in = LocalDate.now().plusDays(1), out = in.plusDays(3);
        // The first attempt picks only the check-in day, so DateActivity stays open with a toast.
        assertFalse("only a check-in day is refused", pickDays(form, toDates, in).isFinishing());
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        pickDays(form, toDates, in, out);
        // The total follows the returned dates and may update later, so it is waited for.
        Ui.until(() -> text(form, R.id.activity_allmoney).equals("¥4080"));
        assertEquals("共3天", text(form, R.id.activity_type2_day));

        type(form, R.id.xml_common_user_name, "和丽");
        form.findViewById(R.id.activity_tjdd_commit).performClick();
        AllOrderAvitvity order = Robolectric.buildActivity(AllOrderAvitvity.class, Ui.started(form)).setup().get();
        assertEquals("入离时间", text(order, R.id.all_order_time_name));
        assertEquals("¥4080", text(order, R.id.all_order_money));
        assertEquals("*2", text(order, R.id.all_order_count));
    }

    @Test
    public void theCalendarShowsEachDaysPriceAndRefusesBadRanges() throws Exception {
        // The stub prices each day: ¥580 normally and ¥458 on sale days.
        Ui.signIn("13800000001");
        Intent toForm = book(ZhuXxActivity.class, 201, "庭院大床房");
        Type2Activity form = Robolectric.buildActivity(Type2Activity.class, toForm).setup().get();
        form.findViewById(R.id.activity_time2).performClick();
        Intent toDates = Ui.started(form);
        DateActivity dates = Robolectric.buildActivity(DateActivity.class, toDates).setup().get();
        LocalDate today = LocalDate.now();
        assertEquals("¥ 580.0", price(cell(dates, today.plusDays(1))));
        assertEquals("sale days", "¥ 458.0", price(cell(dates, today.plusDays(7))));
        assertEquals("45 days on, across the year end from mid-November", "¥ 580.0", price(cell(dates, today.plusDays(45))));
        // On the first of the month yesterday lies in the previous month, which cell() may not
        // find, so the disabled check runs only from the second on.
        if (today.getDayOfMonth() > 1) assertFalse("past days can't be booked", cell(dates, today.minusDays(1)).isEnabled());
        assertTrue(cell(dates, today.plusDays(2)).isEnabled());

        // Check-out before check-in is refused: the screen stays open with a toast.
        dates = pickDays(form, toDates, today.plusDays(3), today.plusDays(1));
        assertFalse(dates.isFinishing());
        assertEquals("请选择正确的日期", ShadowToast.getTextOfLatestToast());
        // The expected ¥1038 is 580 + 458, one regular night plus the sale-priced day 7 checked
        // above.
        pickDays(form, toDates, today.plusDays(6), today.plusDays(8));
        Ui.until(() -> text(form, R.id.activity_allmoney).equals("¥1038"));
    }

    @Test
    public void buysTicketsForADayWithVisitors() throws Exception {
        // The ticket starts at ¥220; choosing the second option switches to ¥199, and two tickets
        // make ¥398.
        Ui.signIn("13800000001");
        Intent toForm = book(YouXxActivity.class, 401, "冰川公园大索道+进山票");
        Type3Activity form = Robolectric.buildActivity(Type3Activity.class, toForm).setup().get();
        Ui.until(() -> text(form, R.id.activity_allmoney).equals("¥220"));
        // Ui.settle lets pending work finish so the second option's price is bound before it is
        // read.
        Ui.settle();
        assertEquals("¥199", text(form, R.id.activity_youtjdd_money2));
        form.findViewById(R.id.isChecked2).performClick();
        Ui.until(() -> text(form, R.id.activity_allmoney).equals("¥199"));

        form.findViewById(R.id.activity_more_date).performClick();
        LocalDate day = LocalDate.now().plusDays(4);
        pickDays(form, Ui.started(form), day);
        // The date field shows the ISO date from its sixth character on, month and day without the
        // year.
        assertEquals(day.toString().substring(5), text(form, R.id.activity_youtjdd_date1));
        form.findViewById(R.id.btnIncrease).performClick();
        Ui.until(() -> text(form, R.id.activity_allmoney).equals("¥398"));

        type(form, R.id.xml_common_user_name, "和丽");
        // One visitor for two tickets is refused at commit, the same visitor twice is refused by
        // the form, and a second distinct visitor lets the order go through.
        addVisitor(form, "和丽");
        form.findViewById(R.id.activity_tjdd_commit).performClick();
        assertEquals("需填写2位游客信息", ShadowToast.getTextOfLatestToast());
        addVisitor(form, "和丽");
        assertEquals("该用户已经被添加过了", ShadowToast.getTextOfLatestToast());
        addVisitor(form, "和小雨");
        form.findViewById(R.id.activity_tjdd_commit).performClick();
        AllOrderAvitvity order = Robolectric.buildActivity(AllOrderAvitvity.class, Ui.started(form)).setup().get();
        assertEquals("使用日期", text(order, R.id.all_order_time_name));
        assertEquals("¥398", text(order, R.id.all_order_money));
    }

    @Test
    public void booksAStrategysTripFromAStartDate() throws Exception {
        Ui.signIn("13800000001");
        // The trip costs ¥1280 a person, shown without the ¥ sign in the price field, and two
        // people make ¥2560.
        GonglActivity strategy = Robolectric.buildActivity(GonglActivity.class, new Intent().putExtra("productId", 7001)).setup().get();
        // Ui.settle lets the strategy screen load before its booking button is clicked.
        Ui.settle();
        strategy.findViewById(R.id.activity_gl_yuding).performClick();
        Type4Activity form = Robolectric.buildActivity(Type4Activity.class, Ui.started(strategy)).setup().get();
        Ui.until(() -> text(form, R.id.activity_allmoney).equals("¥1280"));
        form.findViewById(R.id.btnIncrease).performClick();
        assertEquals("¥2560", text(form, R.id.activity_allmoney));

        form.findViewById(R.id.activity_tjdd_yzsgl).performClick();
        Intent toDates = Ui.started(form);
        // Confirming with no day chosen keeps the date screen open.
        assertFalse("no day chosen", pickDays(form, toDates).isFinishing());
        LocalDate start = LocalDate.now().plusDays(5);
        pickDays(form, toDates, start);
        // The start date is shown here in full ISO form.
        assertEquals(start.toString(), text(form, R.id.activity_tjdd_yzsgl_date));
        assertEquals("1280", text(form, R.id.activity_type4_money));

        type(form, R.id.xml_common_user_name, "和丽");
        form.findViewById(R.id.activity_tjdd_commit).performClick();
        AllOrderAvitvity order = Robolectric.buildActivity(AllOrderAvitvity.class, Ui.started(form)).setup().get();
        assertEquals("使用日期", text(order, R.id.all_order_time_name));
        assertEquals("¥2560", text(order, R.id.all_order_money));
    }

    @Test
    public void ordersAPackageWithADatePerProduct() throws Exception {
        Ui.signIn("13800000001");
        // An unknown package id ends in a toast; the clicks and typing below then check that with
        // no package the form starts nothing.
        TjDdActivity missing = Robolectric.buildActivity(TjDdActivity.class, new Intent().putExtra("shipId", 9999)).setup().get();
        Ui.until(() -> "套餐不存在".equals(ShadowToast.getTextOfLatestToast()));
        missing.findViewById(R.id.btnIncrease).performClick();
        type(missing, R.id.activity_tv_point, "10");
        missing.findViewById(R.id.activity_yhq).performClick();
        missing.findViewById(R.id.activity_tjdd_commit).performClick();
        assertNull("no package, nothing to price or choose", shadowOf(missing).getNextStartedActivity());

        TcActivity pack = Robolectric.buildActivity(TcActivity.class, new Intent().putExtra("shipId", 8001)).setup().get();
        pack.findViewById(R.id.activity_tc_yuding).performClick();
        TjDdActivity form = Robolectric.buildActivity(TjDdActivity.class, Ui.started(pack)).setup().get();
        RecyclerView parts = form.findViewById(R.id.date_recyclerview);
        // The package costs ¥1288; a coupon and 100 points bring it to ¥1228, which puts the
        // coupon at ¥50 if 100 points count ¥10 as in the single-product form.
        Ui.until(() -> text(form, R.id.activity_tjdd_zhifu).equals("¥1288"));
        // Only parts that need a date get a row, so the three-part package shows two.
        assertEquals("the hotel and the ticket want a date, the meal none", 2, parts.getAdapter().getItemCount());
        form.findViewById(R.id.activity_tjdd_commit).performClick();
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());

        LocalDate in = LocalDate.now().plusDays(2), play = in.plusDays(1);
        // A freshly bound row still carries the adapter's click listener, which starts
        // DateActivity for that part.
        row(parts, 0).performClick();
        pickDays(form, Ui.started(form), in);
        row(parts, 1).performClick();
        pickDays(form, Ui.started(form), play);
        // Binding each row again reads back the adapter's data, so it shows the date stored for
        // that part.
        assertEquals(in.toString(), ((TextView) row(parts, 0).findViewById(R.id.item_tc_tjdd_date)).getText().toString());
        assertEquals(play.toString(), ((TextView) row(parts, 1).findViewById(R.id.item_tc_tjdd_date)).getText().toString());
        form.findViewById(R.id.activity_tjdd_commit).performClick();
        // With both dates set, the next thing the commit asks for is the contact.
        assertEquals("请添加联系人信息", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.activity_yhq).performClick();
        Intent toCoupons = Ui.started(form);
        MyTicktListActivity coupons = Robolectric.buildActivity(MyTicktListActivity.class, toCoupons).setup().get();
        RecyclerView list = coupons.findViewById(R.id.activity_mypointlist_recycleview);
        Ui.until(() -> list.getAdapter() != null);
        clickRow(list, "古城休闲套餐券", R.id.item_ticket_layout);
        answer(coupons, form, toCoupons);
        // A dot is typed first to check the field tolerates an unparsable value before the real
        // amount.
        type(form, R.id.activity_tv_point, ".");
        type(form, R.id.activity_tv_point, "100");
        assertEquals("¥1228", text(form, R.id.activity_tjdd_zhifu));

        type(form, R.id.activity_tjdd_name, "和丽");
        form.findViewById(R.id.activity_tjdd_commit).performClick();
        TcOrderActivity order = Robolectric.buildActivity(TcOrderActivity.class, Ui.started(form)).setup().get();
        assertEquals("¥1228", text(order, R.id.all_order_money));
        assertEquals("丽江双人浪漫三日游", text(order, R.id.all_order_name));
        assertTrue(text(order, R.id.order_tc_room).endsWith("(2晚)"));
    }

    /** Opens the product's cart or buy dialog (tag buy_dialog1 / buy_dialog2) and returns its window. */
    static Dialog sheet(FragmentActivity page, int button, String tag) throws Exception {
        // The detail fragment must be attached before the buttons act, so the sheet is opened only
        // once it appears.
        Ui.until(() -> page.getSupportFragmentManager().findFragmentById(R.id.actvity_shangpxq_fl) != null);
        page.findViewById(button).performClick();
        // The sheet is a DialogFragment shown through a fragment transaction, so its tag appears
        // only after the transaction runs.
        Ui.until(() -> page.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    @Test
    public void fillsTheCartByShopAndChecksOutOneShop() throws Exception {
        // The tea is added as two units and the silver piece as one; in edit mode the tea line
        // goes to three and the silver shop is deleted, so one line remains, totalling 204.0 when
        // ticked, which is ¥68 a unit.
        Ui.signIn("13800000001");
        ShangPinXqActivity tea = Robolectric.buildActivity(ShangPinXqActivity.class, new Intent().putExtra("productId", 5011)).setup().get();
        Dialog add = sheet(tea, R.id.activity_shangpxq_gouwuche, "buy_dialog1");
        add.findViewById(R.id.tanchuang_gwc_join).performClick();
        // Joining without a model is refused and the sheet stays open.
        assertEquals("请选择型号", ShadowToast.getTextOfLatestToast());
        assertTrue("the sheet stays open to choose a model", add.isShowing());
        clickRow(add.findViewById(R.id.tanchuang_gwc_size), "250g", R.id.item_size_tv);
        add.findViewById(R.id.btnIncrease).performClick();
        add.findViewById(R.id.tanchuang_gwc_join).performClick();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        Ui.settle();
        // The badge counts units, so one join of two units shows 2.
        assertEquals("2", text(tea, R.id.xtxx_number));

        ShangPinXqActivity silver = Robolectric.buildActivity(ShangPinXqActivity.class, new Intent().putExtra("productId", 5021)).setup().get();
        add = sheet(silver, R.id.activity_shangpxq_gouwuche, "buy_dialog1");
        clickRow(add.findViewById(R.id.tanchuang_gwc_size), "素面款", R.id.item_size_tv);
        add.findViewById(R.id.tanchuang_gwc_join).performClick();
        Ui.settle();
        silver.findViewById(R.id.activity_gwc).performClick();

        GouwucheActivity cart = Robolectric.buildActivity(GouwucheActivity.class, Ui.started(silver)).setup().get();
        RecyclerView shops = cart.findViewById(R.id.activity_gwc_rl1);
        // The cart groups lines by shop, one row per shop.
        Ui.until(() -> shops.getAdapter().getItemCount() == 2);
        assertEquals("玉龙雪茶坊", text(shown(shops, 0), R.id.item_gwc_title));
        assertTrue(Ui.texts(shown(shops, 0)).contains("*2"));
        assertEquals("鹤庆银器老铺", text(shown(shops, 1), R.id.item_gwc_title));

        cart.findViewById(R.id.activity_gwc_bianji).performClick();
        // Each shop row holds its own RecyclerView of lines; shown() lays out the outer row, then
        // its inner list, to reach the first line.
        shown(shown(shops, 0).findViewById(R.id.item_gwc1_rl), 0).findViewById(R.id.btnIncrease).performClick();
        // Ticking the silver line and then deleting from its shop row removes that shop while in
        // edit mode.
        shown(shown(shops, 1).findViewById(R.id.item_gwc1_rl), 0).findViewById(R.id.content_rb).performClick();
        shown(shops, 1).findViewById(R.id.item_gwc_delete).performClick();
        cart.findViewById(R.id.activity_gwc_bianji).performClick();
        assertEquals(1, shops.getAdapter().getItemCount());
        // The lines live in the local store read by ShopCarHelper, which must hold a single line
        // with count 3 after the edit.
        assertEquals(1, new ShopCarHelper().queryAllByUserId(1).size());
        assertEquals("3", new ShopCarHelper().queryAllByUserId(1).get(0).getProductCount());

        // The shop's box toggles all its lines: on shows 204.0, off 0.0, and ticking the one line
        // alone gives 204.0 again.
        shown(shops, 0).findViewById(R.id.title_rb).performClick();
        assertEquals("the shop's box selects all and totals them", "204.0", text(shown(shops, 0), R.id.item_gwc_jiage));
        shown(shops, 0).findViewById(R.id.title_rb).performClick();
        assertEquals("0.0", text(shown(shops, 0), R.id.item_gwc_jiage));
        shown(shown(shops, 0).findViewById(R.id.item_gwc1_rl), 0).findViewById(R.id.content_rb).performClick();
        assertEquals("204.0", text(shown(shops, 0), R.id.item_gwc_jiage));
        // Checking out the shop starts the buy form for its selected lines.
        shown(shops, 0).findViewById(R.id.item_gwc_jiesuan).performClick();
        BuyTjddActivity form = Robolectric.buildActivity(BuyTjddActivity.class, Ui.started(cart)).setup().get();
        Ui.until(() -> text(form, R.id.buy_tjdd_payment).equals("¥204"));
        form.findViewById(R.id.activity_yhq).performClick();
        Intent toCoupons = Ui.started(form);
        MyTicktListActivity coupons = Robolectric.buildActivity(MyTicktListActivity.class, toCoupons).setup().get();
        RecyclerView list = coupons.findViewById(R.id.activity_mypointlist_recycleview);
        Ui.until(() -> list.getAdapter() != null);
        clickRow(list, "丽江特产购物券", R.id.item_ticket_layout);
        answer(coupons, form, toCoupons);
        type(form, R.id.tv_point, ".");
        type(form, R.id.tv_point, "40");
        // ¥204 less 40 points and the shopping coupon gives ¥170, so the coupon counts ¥30 if 40
        // points count ¥4.
        assertEquals("¥170", text(form, R.id.buy_tjdd_payment));

        form.findViewById(R.id.activity_psfs).performClick();
        Intent toAddresses = Ui.started(form);
        MyShoppingAdListActivity addresses = Robolectric.buildActivity(MyShoppingAdListActivity.class, toAddresses).setup().get();
        RecyclerView places = addresses.findViewById(R.id.recycleview);
        Ui.until(() -> places.getAdapter() != null);
        // An id of 0 clicks the whole address row.
        clickRow(places, "云南省丽江市古城区七一街八一段12号", 0);
        answer(addresses, form, toAddresses);
        assertEquals("配送:云南省丽江市古城区七一街八一段12号", text(form, R.id.psfs));

        form.findViewById(R.id.activity_buy_commit).performClick();
        BuyOrderActivity order = Robolectric.buildActivity(BuyOrderActivity.class, Ui.started(form)).setup().get();
        assertEquals("配送:云南省丽江市古城区七一街八一段12号", text(order, R.id.order_buy_address));
        // Once the order is placed, the bought lines are gone from the local store.
        assertTrue("bought lines leave the cart", new ShopCarHelper().queryAllByUserId(1).isEmpty());
    }

    @Test
    public void eachProductsSheetsShowThatProductAndWaitForAModel() throws Exception {
        Ui.signIn("13800000001");
        ShangPinXqActivity tea = Robolectric.buildActivity(ShangPinXqActivity.class, new Intent().putExtra("productId", 5011)).setup().get();
        // Both products load before any sheet opens, so the tea sheet must show the tea's title
        // even though the silver product loaded last.
        Ui.until(() -> tea.getSupportFragmentManager().findFragmentById(R.id.actvity_shangpxq_fl) != null);
        ShangPinXqActivity silver = Robolectric.buildActivity(ShangPinXqActivity.class, new Intent().putExtra("productId", 5021)).setup().get();
        Ui.until(() -> silver.getSupportFragmentManager().findFragmentById(R.id.actvity_shangpxq_fl) != null);
        Dialog buy = sheet(tea, R.id.activity_shangpxq_goumai, "buy_dialog2");
        assertEquals("玉龙雪茶", text(buy.getWindow().getDecorView(), R.id.tanchuang_gwc_title));
        buy.findViewById(R.id.tanchuang_gwc_join).performClick();
        assertEquals("请选择型号", ShadowToast.getTextOfLatestToast());
        assertTrue("the sheet stays open to choose a model", buy.isShowing());
        // Opening the cart sheet after the buy sheet must still show the same product.
        Dialog add = sheet(tea, R.id.activity_shangpxq_gouwuche, "buy_dialog1");
        assertEquals("玉龙雪茶", text(add.getWindow().getDecorView(), R.id.tanchuang_gwc_title));
    }

    @Test
    public void bookingAProductOfATypeWithoutAnOrderFormOpensNothing() throws Exception {
        Ui.signIn("13800000001");
        Activity shop = Robolectric.buildActivity(ZhuXxActivity.class, new Intent().putExtra("id", 201)).setup().get();
        while (shadowOf(shop).getNextStartedActivity() != null) ;
        // A dialog built by hand with type 1, the order flag set and empty data; its booking
        // button must start nothing.
        new AttributeDialog.Builder(shop).setType(1).setOrder(true).setData(new ArrayList<>()).setDes("").create().show();
        ShadowDialog.getLatestDialog().findViewById(R.id.xml_common_yuding).performClick();
        assertNull(shadowOf(shop).getNextStartedActivity());
    }

    /** Signs in and orders product 1032 through its form: the intent that opens the unpaid order's payment screen. */
    private static Intent unpaidOrder() throws Exception {
        // Product 1032 is ordered with its defaults and only a name typed; each caller builds its
        // own order screen from the returned intent.
        Ui.signIn("13800000001");
        EatSdXqActivity detail = Robolectric.buildActivity(EatSdXqActivity.class, new Intent().putExtra("productId", 1032)).setup().get();
        Ui.until(() -> text(detail, R.id.activity_eattjdd_description).length() > 0);
        detail.findViewById(R.id.activity_eattjdd_commit).performClick();
        Type1Activity form = Robolectric.buildActivity(Type1Activity.class, Ui.started(detail)).setup().get();
        type(form, R.id.xml_common_user_name, "和丽");
        form.findViewById(R.id.activity_tjdd_commit).performClick();
        return Ui.started(form);
    }

    @Test
    public void noPaymentWayPaysTheOrder() throws Exception {
        AllOrderAvitvity order = Robolectric.buildActivity(AllOrderAvitvity.class, unpaidOrder()).setup().get();
        // The order id comes from the result object in the data extra's JSON and is used to read
        // the order's state at the end.
        int id = JSON.parseObject(order.getIntent().getStringExtra("data")).getJSONObject("result").getIntValue("id");

        // The WeChat path cannot complete without the WeChat app, so the screen stays open waiting
        // for an answer.
        order.findViewById(R.id.order_pay_wechat).performClick();
        order.findViewById(R.id.order_pay).performClick();
        Ui.settle();
        assertFalse("no WeChat here: nothing comes back", order.isFinishing());

        // The other pay option fails under test and opens the result screen with the failure text,
        // and the order's state stays 1.
        order.findViewById(R.id.order_pay_ali).performClick();
        order.findViewById(R.id.order_pay).performClick();
        Intent toResult = Ui.started(order);
        OrderResultActivity result = Robolectric.buildActivity(OrderResultActivity.class, toResult).setup().get();
        assertEquals("支付失败", text(result, R.id.pay_tv));
        assertEquals("still unpaid", 1, MyOrdersJobsTest.state(id));
    }

    /** WeChat's pay answer, delivered to WXPayEntryActivity as the WeChat app does, opens the result screen: paid (0), failed (-1). */
    @Test
    public void weChatPayAnswerOpensTheResultScreen() throws Exception {
        // One order intent serves both rounds, so each round pays the same unpaid order.
        Intent toOrder = unpaidOrder();
        Context app = RuntimeEnvironment.getApplication();
        // WXPayEntryActivity must be exported in the manifest, or WeChat could not start it.
        assertTrue("the WeChat app can start it", app.getPackageManager().getActivityInfo(new ComponentName(app, WXPayEntryActivity.class), 0).exported);
        for (int errCode : new int[]{0, -1}) {
            AllOrderAvitvity order = Robolectric.buildActivity(AllOrderAvitvity.class, toOrder).setup().get();
            order.findViewById(R.id.order_pay_wechat).performClick();
            order.findViewById(R.id.order_pay).performClick();
            Ui.settle();
            // The answer is packed as a PayResp bundle and sent with MMessageActV2, which starts
            // the activity named by targetPkgName and targetClassName.
            PayResp resp = new PayResp();
            resp.errCode = errCode;
            MMessageActV2.Args answer = new MMessageActV2.Args();
            answer.bundle = new Bundle();
            resp.toBundle(answer.bundle);
            answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
            answer.targetPkgName = app.getPackageName();
            answer.targetClassName = WXPayEntryActivity.class.getName();
            answer.content = "weixin://pay";
            MMessageActV2.send(app, answer);
            // The intent send() started is taken from the application's shadow and used to build
            // WXPayEntryActivity, which reads the answer and leads to the result screen.
            Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf((Application) app).getNextStartedActivity()).setup();
            OrderResultActivity result = Robolectric.buildActivity(OrderResultActivity.class, Ui.started(order)).setup().get();
            // errCode 0 must show the success text and -1 the failure text.
            assertEquals(errCode == 0 ? "支付成功" : "支付失败", text(result, R.id.pay_tv));
        }
    }

    /** Coupon threshold and type, points over the balance, deductions beyond the total, and dropping the coupon. */
    @Test
    public void theOrderFormAppliesCouponAndPointsRules() throws Exception {
        // The unit price is ¥40: one unit is under the coupon's ¥50 threshold, two make ¥80 and
        // the coupon takes ¥5 to ¥75; 760 points (¥76) push the discount to ¥81, over the total,
        // so ¥0 shows and commit is refused; 750 points reach exactly zero, shown as ¥0.01;
        // dropping the coupon leaves 80 − 75 = ¥5.
        Ui.signIn("13800000001");
        EatSdXqActivity detail = Robolectric.buildActivity(EatSdXqActivity.class, new Intent().putExtra("productId", 4031)).setup().get();
        Ui.until(() -> text(detail, R.id.activity_eattjdd_description).length() > 0);
        detail.findViewById(R.id.activity_eattjdd_commit).performClick();
        Type1Activity form = Robolectric.buildActivity(Type1Activity.class, Ui.started(detail)).setup().get();
        EditText points = form.findViewById(R.id.activity_tv_point);
        Ui.until(() -> points.getHint() != null);
        // The balance is parsed from the hint after its prefix, so the test does not depend on the
        // stub's point count.
        double balance = Double.parseDouble(points.getHint().toString().substring("可用积分".length()));
        assertEquals("购买可得2积分", text(form, R.id.buy_getPoint));
        type(form, R.id.xml_common_user_name, "和丽");

        form.findViewById(R.id.activity_tickt).performClick();
        Intent toCoupons = Ui.started(form);
        MyTicktListActivity coupons = Robolectric.buildActivity(MyTicktListActivity.class, toCoupons).setup().get();
        RecyclerView list = coupons.findViewById(R.id.activity_mypointlist_recycleview);
        Ui.until(() -> list.getAdapter() != null);
        clickRow(list, "景区门票券", R.id.item_ticket_layout);
        // One unit does not reach the coupon's minimum spend, so the list stays open.
        assertEquals("满50.0元可使用此优惠券", ShadowToast.getTextOfLatestToast());
        assertFalse(coupons.isFinishing());

        form.findViewById(R.id.btnIncrease).performClick();
        form.findViewById(R.id.activity_tickt).performClick();
        toCoupons = Ui.started(form);
        coupons = Robolectric.buildActivity(MyTicktListActivity.class, toCoupons).setup().get();
        RecyclerView list2 = coupons.findViewById(R.id.activity_mypointlist_recycleview);
        Ui.until(() -> list2.getAdapter() != null);
        clickRow(list2, "丽江特产购物券", R.id.item_ticket_layout);
        assertEquals("优惠券类型不一致", ShadowToast.getTextOfLatestToast());
        clickRow(list2, "景区门票券", R.id.item_ticket_layout);
        answer(coupons, form, toCoupons);
        assertEquals("¥75", text(form, R.id.activity_allmoney));

        // One point over the balance is refused with a toast and leaves the total as it was.
        type(form, R.id.activity_tv_point, String.valueOf((long) balance + 1));
        assertEquals("超出可用积分", ShadowToast.getTextOfLatestToast());
        assertEquals("¥75", text(form, R.id.activity_allmoney));
        // Clearing toasts proves the commit itself repeats the refusal rather than the earlier
        // toast showing through.
        ShadowToast.reset();
        form.findViewById(R.id.activity_tjdd_commit).performClick();
        assertEquals("超出可用积分", ShadowToast.getTextOfLatestToast());

        type(form, R.id.activity_tv_point, "760");
        assertEquals("¥0", text(form, R.id.activity_allmoney));
        assertEquals("已优惠￥81", text(form, R.id.activity_yh));
        form.findViewById(R.id.activity_tjdd_commit).performClick();
        assertEquals("优惠金额超出总价,请调整", ShadowToast.getTextOfLatestToast());
        type(form, R.id.activity_tv_point, "750");
        assertEquals("to nothing: one fen", "¥0.01", text(form, R.id.activity_allmoney));

        form.findViewById(R.id.activity_tickt).performClick();
        toCoupons = Ui.started(form);
        coupons = Robolectric.buildActivity(MyTicktListActivity.class, toCoupons).setup().get();
        // The coupon list's title button hands back no coupon, which clears the choice.
        coupons.findViewById(R.id.common_secondtitle).performClick();
        answer(coupons, form, toCoupons);
        assertEquals("请选择", text(form, R.id.activity_tv_tickt));
        assertEquals("¥5", text(form, R.id.activity_allmoney));
        // Every commit here was refused, so the form never started the order screen.
        assertNull("no order was made", shadowOf(form).getNextStartedActivity());
    }
}
