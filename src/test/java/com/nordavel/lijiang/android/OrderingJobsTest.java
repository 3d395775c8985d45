package com.nordavel.lijiang.android;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nordavel.lijiang.android.activity.Chi.EatSdXqActivity;
import com.nordavel.lijiang.android.activity.Mine.MyTicktListActivity;
import com.nordavel.lijiang.android.activity.Order.AllOrderAvitvity;
import com.nordavel.lijiang.android.activity.Tjdd.Type1Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ordering jobs against the stub backend: one product, dates, tickets, trips, packages, the cart and payment. */
@RunWith(AppTestRunner.class)
public class OrderingJobsTest {
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Row pos of a list as its adapter binds it. */
    static View row(RecyclerView list, int pos) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder h = adapter.createViewHolder(list, adapter.getItemViewType(pos));
        adapter.bindViewHolder(h, pos);
        return h.itemView;
    }

    /** Clicks the view with the given id in the first row showing text. */
    static void clickRow(RecyclerView list, String text, int id) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View r = row(list, i);
            if (Ui.texts(r).contains(text)) {
                r.findViewById(id).performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Hands a screen's result back to the screen that asked for it. */
    static void answer(Activity from, Activity to, Intent request) {
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void ordersOneProductWithACouponAndPoints() throws Exception {
        Ui.signIn("13800000001");
        EatSdXqActivity detail = Robolectric.buildActivity(EatSdXqActivity.class,
                new Intent().putExtra("productId", 1021)).setup().get();
        Ui.until(() -> text(detail, R.id.activity_eattjdd_description).length() > 0);
        detail.findViewById(R.id.activity_eattjdd_commit).performClick();
        Type1Activity form = Robolectric.buildActivity(Type1Activity.class, Ui.started(detail)).setup().get();
        Ui.until(() -> text(form, R.id.activity_allmoney).equals("¥168"));
        form.findViewById(R.id.btnIncrease).performClick();
        assertEquals("¥336", text(form, R.id.activity_allmoney));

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
        type(form, R.id.activity_tv_point, "100");
        assertEquals("¥316", text(form, R.id.activity_allmoney));

        form.findViewById(R.id.activity_tjdd_commit).performClick();
        assertEquals("请填写姓名和手机号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.xml_common_user_name, "和丽");
        form.findViewById(R.id.activity_tjdd_commit).performClick();
        AllOrderAvitvity order = Robolectric.buildActivity(AllOrderAvitvity.class, Ui.started(form)).setup().get();
        assertEquals("¥316", text(order, R.id.all_order_money));
        assertEquals("*2", text(order, R.id.all_order_count));
        assertEquals("腊排骨火锅双人餐", text(order, R.id.all_order_name));
        assertEquals("和丽", text(order, R.id.all_order_who));
    }
}
