/*
 * Exercises the Mine tab and the screens it leads to, signed in through Ui.signIn or signed out,
 * against the shared stub backend. Screens are built directly with open or reached through the
 * intents that clicks start. Rows are read by binding each position into a new holder instead of
 * laying the list out. Flows across screens pass results back by hand with receiveResult.
 * Travellers, addresses and coupons made in one step are what the next step finds, so counts are
 * compared with a before value taken at the start.
 */
package com.nordavel.lijiang.android;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nordavel.lijiang.android.Enity.Coupon;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.LoginActivity;
import com.nordavel.lijiang.android.activity.MainActivity;
import com.nordavel.lijiang.android.activity.MyOrdersActivity;
import com.nordavel.lijiang.android.activity.SystemMessageActivity;
import com.nordavel.lijiang.android.activity.WebViewActivity;
import com.nordavel.lijiang.android.activity.Mine.AddAddressActivity;
import com.nordavel.lijiang.android.activity.Mine.AddChildActivity;
import com.nordavel.lijiang.android.activity.Mine.AddPersonActivity;
import com.nordavel.lijiang.android.activity.Mine.CyxxActivity;
import com.nordavel.lijiang.android.activity.Mine.FeedBackActivity;
import com.nordavel.lijiang.android.activity.Mine.MessageActivity;
import com.nordavel.lijiang.android.activity.Mine.MyPointListActivity;
import com.nordavel.lijiang.android.activity.Mine.MyPointPreviewActivity;
import com.nordavel.lijiang.android.activity.Mine.MyShoppingAdEditListActivity;
import com.nordavel.lijiang.android.activity.Mine.MyShoppingAdListActivity;
import com.nordavel.lijiang.android.activity.Mine.MyTicktHistoryListActivity;
import com.nordavel.lijiang.android.activity.Mine.MyTicktListActivity;
import com.nordavel.lijiang.android.activity.Mine.PersonChooseActivity;
import com.nordavel.lijiang.android.activity.Mine.SetNiChengActivity;
import com.nordavel.lijiang.android.activity.Mine.SettingActivity;
import com.nordavel.lijiang.android.activity.Mine.ShareActivity;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.qiyukf.unicorn.api.Unicorn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab's jobs against the stub backend: the tab, settings, messages, travellers, addresses, coupons, points, feedback, invite, scan. */
@RunWith(AppTestRunner.class)
public class MineJobsTest {
    private static <T extends Activity> T open(Class<T> c, Intent i) {
        // setup() runs create, start and resume; a null intent leaves Robolectric to build the
        // screen with a default intent.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean toast(String text) {
        // Only the latest toast is compared, so an earlier toast with the same text does not
        // count.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** The texts of each row of a list, each row bound into a fresh holder. */
    private static List<String> rows(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // The loop stops at once when the adapter is null, so a list that has not loaded reads as
        // no rows; each row's texts become one string for contains checks.
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) out.add(Ui.texts(row(rv, i)).toString());
        return out;
    }

    @SuppressWarnings("unchecked")
    private static View row(RecyclerView rv, int i) {
        RecyclerView.Adapter a = rv.getAdapter();
        // Creating and binding a holder by hand needs no layout, so rows beyond the screen can be
        // read and clicked; the raw adapter type is why the unchecked warning is suppressed.
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    private static int count(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // -1 marks a list whose adapter is not set yet, so a count of 0 or more means the first
        // answer has arrived, even when it is empty.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static int indexOf(List<String> rows, String part) {
        // Returns the first row containing part, or -1; a caller that passes -1 on to get fails
        // with an IndexOutOfBoundsException.
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).contains(part)) return i;
        return -1;
    }

    /** Picks an entry of the ChooseDialog on screen. */
    private static void choose(int position) {
        // performItemClick is given no view and the position as both position and id, which is
        // enough for the dialog's item listener.
        GridView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_choose_list);
        list.performItemClick(null, position, position);
    }

    private static MainActivity mineTab() throws Exception {
        // Intents started at launch are drained first, then the third child of the bottom menu is
        // clicked to reach the Mine tab.
        MainActivity main = open(MainActivity.class, null);
        while (shadowOf(main).getNextStartedActivity() != null) ;
        ((ViewGroup) main.findViewById(R.id.bottom_menu)).getChildAt(2).performClick();
        return main;
    }

    @Test
    public void theTabShowsTheUserAndOpensItsEntries() throws Exception {
        Ui.signIn("13800000001");
        MainActivity main = mineTab();
        Ui.until(() -> "和丽".equals(text(main, R.id.username)));
        String points = text(main, R.id.mine_point);
        // Points are a bare number and coupons a number followed by 张; the points text is kept for
        // the extra checked below.
        assertTrue(points.matches("\\d+"));
        assertTrue(text(main, R.id.mine_tickt).matches("\\d+张"));

        main.findViewById(R.id.mine_setting).performClick();
        Intent settings = Ui.started(main);
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        assertTrue(settings.hasExtra("userInfo"));
        main.findViewById(R.id.my_point_layout).performClick();
        Intent point = Ui.started(main);
        assertEquals(MyPointPreviewActivity.class.getName(), point.getComponent().getClassName());
        // The preview gets the same number as the int extra pointSize, with -1 as the fallback.
        assertEquals(points, "" + point.getIntExtra("pointSize", -1));
        main.findViewById(R.id.dfk_layout).performClick();
        Intent orders = Ui.started(main);
        assertEquals(MyOrdersActivity.class.getName(), orders.getComponent().getClassName());
        // dfk_layout opens the orders list at type_id 2.
        assertEquals(2, orders.getIntExtra("type_id", 0));

        int[] entries = {R.id.mine_message, R.id.my_tickt_layout, R.id.cyxx_layout, R.id.shdz_layout, R.id.yqhy_layout, R.id.yjfk_layout};
        Class<?>[] screens = {MessageActivity.class, MyTicktListActivity.class, CyxxActivity.class, MyShoppingAdListActivity.class,
                ShareActivity.class, FeedBackActivity.class};
        // entries and screens are parallel arrays, so a click at index i must start the screen at
        // index i.
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), Ui.started(main).getComponent().getClassName());
        }
        int[] pages = {R.id.mine_hyfl, R.id.kfzx_layout, R.id.jmhz_layout};
        String[] urls = {WebService.vip_url, WebService.bzzx_url, WebService.jmhz_url};
        // These entries open WebViewActivity with the page address in the htmlcontent extra,
        // matched with urls by index.
        for (int i = 0; i < pages.length; i++) {
            main.findViewById(pages[i]).performClick();
            Intent web = Ui.started(main);
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(urls[i], web.getStringExtra("htmlcontent"));
        }
    }

    @Test
    public void signedOutTheTabAndItsSettingsOpenLogin() throws Exception {
        MainActivity main = mineTab();
        // With no user signed in, opening the tab itself starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), Ui.started(main).getComponent().getClassName());
        main.findViewById(R.id.mine_setting).performClick();
        // Settings built from the intent the tab started also sends a signed-out user to login.
        SettingActivity settings = open(SettingActivity.class, Ui.started(main));
        assertEquals(LoginActivity.class.getName(), Ui.started(settings).getComponent().getClassName());
    }

    /** getInfo straight from the backend, as the signed-in user. */
    private static JSONObject info(Activity a) throws Exception {
        // Calls getInfo over HTTP with the token the app stored, so the assertions check what the
        // backend saved rather than what a screen shows.
        try (InputStream in = new URL(WebService.getInfo + "?token=" + CommonUtil.getToken(a)).openStream()) {
            // The \A delimiter makes next() return the whole body; the user's fields sit under
            // result.
            return JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONObject("result");
        }
    }

    /**
     * Native graphics mode makes Bitmap.createBitmap give a real bitmap for the photo handed back
     * below.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void settingsChangeNicknameAndAvatarClearTheCacheAndOpenHelpAndAbout() throws Exception {
        Ui.signIn("13800000002");
        // The controller is kept to drive pause, resume and recreate later in the test.
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        Ui.until(() -> "13800000002".equals(text(settings, R.id.phonenumber)));

        settings.findViewById(R.id.nicheng_layout).performClick();
        SetNiChengActivity nickname = open(SetNiChengActivity.class, Ui.started(settings));
        assertEquals(text(settings, R.id.nicheng), text(nickname, R.id.feedback_edt));
        // Whitespace alone counts as empty: the save is refused and the screen stays open.
        type(nickname, R.id.feedback_edt, "  ");
        nickname.findViewById(R.id.common_secondtitle).performClick();
        assertTrue(toast("请输入内容"));
        assertFalse(nickname.isFinishing());
        type(nickname, R.id.feedback_edt, "玉龙木青");
        nickname.findViewById(R.id.common_secondtitle).performClick();
        Ui.until(nickname::isFinishing);
        // Pausing and resuming makes the settings screen show the new nickname, which the
        // condition below checks.
        controller.pause().resume();
        Ui.until(() -> "玉龙木青".equals(text(settings, R.id.nicheng)));

        settings.findViewById(R.id.circleview).performClick();
        // Entry 1 of the choice dialog starts the camera for a result.
        choose(1);
        ShadowActivity.IntentForResult camera = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        SettingActivity again = controller.recreate().get(); // the system may recreate it while the camera is open
        // onActivityResult is called by reflection on the recreated screen with the first screen's
        // request code, so the photo must be handled without any state kept by the first instance.
        ReflectionHelpers.callInstanceMethod(again, "onActivityResult", ClassParameter.from(int.class, camera.requestCode),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, photo));
        Ui.until(() -> toast("上传成功"));
        // The new avatar address is read back from the backend with the signed-in user's token.
        String head = info(settings).getString("headPortrait");
        assertTrue(head, head.contains("/img/upload-"));
        // Reading one byte proves an image is served at that address.
        try (InputStream in = new URL(head).openStream()) {
            assertTrue(in.read() >= 0);
        }

        // A file put in the cache directory must be gone once the cache is cleared.
        File cached = new File(again.getCacheDir(), "page.tmp");
        assertTrue(cached.createNewFile());
        again.findViewById(R.id.qchc_layout).performClick();
        assertFalse(cached.exists());
        assertTrue(toast("清除成功"));
        again.findViewById(R.id.bzzx_layout).performClick();
        // Help and About open WebViewActivity with their addresses in htmlcontent.
        assertEquals(WebService.bzzx_url, Ui.started(again).getStringExtra("htmlcontent"));
        again.findViewById(R.id.gywm_layout).performClick();
        assertEquals(WebService.gywm_url, Ui.started(again).getStringExtra("htmlcontent"));
    }

    @Test
    public void messagesListTheNoticesAndOpenSystemMessagesAndCustomerService() throws Exception {
        Ui.signIn("13800000001");
        MessageActivity messages = open(MessageActivity.class, null);
        Ui.until(() -> count(messages, R.id.recyclerview) == 4);
        assertTrue(rows(messages.findViewById(R.id.recyclerview)).get(0).contains("玉龙雪山门票限时优惠"));
        Ui.until(() -> "2".equals(text(messages, R.id.xtxx_number))); // two system messages, type 1
        messages.findViewById(R.id.xtxx_layout).performClick();
        SystemMessageActivity system = open(SystemMessageActivity.class, Ui.started(messages));
        Ui.until(() -> count(system, R.id.recyclerview) == 4);
        // onChanged fires on a full data-set change, so the flag shows the refresh reloaded the
        // adapter, and the count of 4 that rows were not added twice.
        boolean[] reloaded = {false};
        ((RecyclerView) system.findViewById(R.id.recyclerview)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        ((SmartRefreshLayout) system.findViewById(R.id.refresh_layout)).autoRefresh(0);
        Ui.until(() -> reloaded[0] && count(system, R.id.recyclerview) == 4);
        messages.findViewById(R.id.kfxx_layout).performClick();
        // The customer-service entry is checked through the title and context it handed to
        // Unicorn.
        assertEquals("在线客服", Unicorn.lastTitle);
        assertEquals(messages, Unicorn.lastContext);
    }

    @Test
    public void travellersAddChangeAndDeleteAnAdultAndAddAChild() throws Exception {
        Ui.signIn("13800000001");
        CyxxActivity list = open(CyxxActivity.class, null);
        Ui.until(() -> count(list, R.id.recycleview) >= 0);
        int before = count(list, R.id.recycleview);
        // The first test user starts with at least two travellers in the backend.
        assertTrue(before >= 2);

        list.findViewById(R.id.sadd_person_btn).performClick();
        // Entry 0 of the choice dialog adds an adult; entry 1, used below, adds a child.
        choose(0);
        Intent toAdult = Ui.started(list);
        AddPersonActivity adult = open(AddPersonActivity.class, toAdult);
        type(adult, R.id.username, "木天王");
        type(adult, R.id.phonenumber, "13900001111");
        adult.findViewById(R.id.save_btn).performClick();
        // The save is refused while the card number is empty.
        assertTrue(toast("请输入证件号"));
        type(adult, R.id.cardnumber, "530702198805050011");
        adult.findViewById(R.id.save_btn).performClick();
        Ui.until(adult::isFinishing);
        // The form finishes with result 100; the test passes that result back to the list with the
        // intent that started the form, which makes the list reload.
        assertEquals(100, shadowOf(adult).getResultCode());
        shadowOf(list).receiveResult(toAdult, 100, new Intent());
        Ui.until(() -> count(list, R.id.recycleview) == before + 1);
        RecyclerView rv = list.findViewById(R.id.recycleview);
        int at = indexOf(rows(rv), "木天王");
        // The row shows the kind of ID card and its number; the row text is the failure message.
        assertTrue(rows(rv).get(at), rows(rv).get(at).contains("身份证 530702198805050011"));

        // The edit icon opens the same form filled in with that traveller.
        row(rv, at).findViewById(R.id.edit_image).performClick();
        AddPersonActivity edit = open(AddPersonActivity.class, Ui.started(list));
        assertEquals("13900001111", text(edit, R.id.phonenumber));
        type(edit, R.id.phonenumber, "13900002222");
        edit.findViewById(R.id.save_btn).performClick();
        Ui.until(edit::isFinishing);
        assertTrue(toast("修改成功"));

        row(rv, at).findViewById(R.id.edit_image).performClick();
        AddPersonActivity delete = open(AddPersonActivity.class, Ui.started(list));
        // On an edit, the title's share slot deletes the traveller once the alert is confirmed.
        delete.findViewById(R.id.common_title_share).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.until(delete::isFinishing);
        assertTrue(toast("删除成功"));

        list.findViewById(R.id.sadd_person_btn).performClick();
        choose(1);
        Intent toChild = Ui.started(list);
        AddChildActivity child = open(AddChildActivity.class, toChild);
        child.findViewById(R.id.save_btn).performClick();
        assertTrue(toast("请输入姓名"));
        type(child, R.id.username, "木小天");
        child.findViewById(R.id.save_btn).performClick();
        Ui.until(child::isFinishing);
        // No result was passed back after the delete, so this reload must show both the new child
        // and that the adult is gone.
        shadowOf(list).receiveResult(toChild, 100, new Intent());
        Ui.until(() -> indexOf(rows(rv), "木小天") >= 0);
        assertEquals(-1, indexOf(rows(rv), "木天王"));
        assertTrue(rows(rv).get(indexOf(rows(rv), "木小天")).contains("儿童"));
        View reused = OrderingJobsTest.rebound(rv, indexOf(rows(rv), "木小天"), indexOf(rows(rv), "成人"));
        assertEquals("a child's row reused for an adult", "成人", ((TextView) reused.findViewById(R.id.phonenumber)).getText().toString());
    }

    private static void views(View v, Class<?> type, List<View> out) {
        // Depth first, parent before children, so out keeps the order of the view tree; the
        // picker's columns and buttons are found this way.
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), type, out);
    }

    @Test
    public void addressesAddOneThroughThePickerMakeItTheDefaultAndDeleteIt() throws Exception {
        Ui.signIn("13800000001");
        MyShoppingAdListActivity list = open(MyShoppingAdListActivity.class, null);
        Ui.until(() -> count(list, R.id.recycleview) >= 0);
        RecyclerView rv = list.findViewById(R.id.recycleview);
        int before = rv.getAdapter().getItemCount();
        // The first user's stored address shows its region together with the street.
        assertTrue(rows(rv).get(indexOf(rows(rv), "七一街八一段12号")).contains("云南省丽江市古城区"));

        list.findViewById(R.id.sadd_person_btn).performClick();
        Intent toAdd = Ui.started(list);
        AddAddressActivity add = open(AddAddressActivity.class, toAdd);
        type(add, R.id.username, "和丽");
        type(add, R.id.phonenumber, "13800000001");
        type(add, R.id.address, "白沙村3号");
        add.findViewById(R.id.common_secondtitle).performClick();
        // Without a region the save is refused, even though the other fields are filled.
        assertTrue(toast("请选择收货地址"));
        add.findViewById(R.id.diqu).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> columns = new ArrayList<>(), buttons = new ArrayList<>();
        views(picker.getWindow().getDecorView(), NumberPicker.class, columns);
        views(picker.getWindow().getDecorView(), Button.class, buttons);
        // The third NumberPicker is taken as the district column; its second value is the one
        // picked below.
        assertEquals("玉龙纳西族自治县", ((NumberPicker) columns.get(2)).getDisplayedValues()[1]);
        ((NumberPicker) columns.get(2)).setValue(1);
        // The confirm button is found by its text.
        for (View b : buttons) if ("确定".equals(((TextView) b).getText().toString())) b.performClick();
        // The region field joins province, city and district with no separators.
        assertEquals("云南省丽江市玉龙纳西族自治县", text(add, R.id.diqu));
        add.findViewById(R.id.common_secondtitle).performClick();
        Ui.until(add::isFinishing);
        // Whatever result code the form set is passed back, so the list reloads only if the form
        // asked it to.
        shadowOf(list).receiveResult(toAdd, shadowOf(add).getResultCode(), new Intent());
        Ui.until(() -> rv.getAdapter().getItemCount() == before + 1);
        int at = indexOf(rows(rv), "白沙村3号");
        assertTrue(rows(rv).get(at).contains("云南省丽江市玉龙纳西族自治县"));

        // Checking the new address's box makes it the default, and the old address then shows as
        // not checked, so there is one default.
        row(rv, at).findViewById(R.id.checkbox).performClick();
        // row binds a fresh holder on each call, so the check state comes from the reloaded data,
        // not from the view that was clicked.
        Ui.until(() -> ((CheckBox) row(rv, at).findViewById(R.id.checkbox)).isChecked());
        assertFalse(((CheckBox) row(rv, indexOf(rows(rv), "七一街八一段12号")).findViewById(R.id.checkbox)).isChecked());

        list.findViewById(R.id.common_secondtitle).performClick();
        MyShoppingAdEditListActivity edit = open(MyShoppingAdEditListActivity.class, Ui.started(list));
        Ui.until(() -> count(edit, R.id.recycleview) == before + 1);
        RecyclerView editRows = edit.findViewById(R.id.recycleview);
        // Deleting from the edit list takes the count back to its value before the add.
        row(editRows, indexOf(rows(editRows), "白沙村3号")).findViewById(R.id.item_shop_address_edit_delete).performClick();
        Ui.until(() -> editRows.getAdapter().getItemCount() == before);
        assertEquals(-1, indexOf(rows(editRows), "白沙村3号"));
    }

    @Test
    public void couponsRefuseAWrongCodeExchangeARightOneAndKeepTheRestInHistory() throws Exception {
        MyTicktListActivity refused = open(MyTicktListActivity.class, null); // signed out: its first page is refused
        Ui.signIn("13800000001");
        // The signed-out screen retries with a refresh after sign-in; it is only left to settle,
        // and a fresh screen is checked below.
        refused.onRefresh((RefreshLayout) refused.findViewById(R.id.refresh_layout));
        Ui.settle();
        MyTicktListActivity coupons = open(MyTicktListActivity.class, null);
        Ui.until(() -> count(coupons, R.id.activity_mypointlist_recycleview) >= 0);
        RecyclerView rv = coupons.findViewById(R.id.activity_mypointlist_recycleview);
        int before = rv.getAdapter().getItemCount();
        // The inn coupon is not among the current coupons; it shows up in the history below.
        assertEquals(-1, indexOf(rows(rv), "客栈住宿券"));

        type(coupons, R.id.codeedit, "LJ2024XX");
        coupons.findViewById(R.id.change_btn).performClick();
        // An invalid code is refused with a toast and adds no row.
        Ui.until(() -> toast("兑换码无效或已使用"));
        type(coupons, R.id.codeedit, "LJ2024YL");
        coupons.findViewById(R.id.change_btn).performClick();
        Ui.until(() -> rv.getAdapter().getItemCount() == before + 1);
        assertTrue(rows(rv).toString(), indexOf(rows(rv), "玉龙雪山兑换券") >= 0);

        coupons.findViewById(R.id.common_secondtitle).performClick();
        MyTicktHistoryListActivity history = open(MyTicktHistoryListActivity.class, Ui.started(coupons));
        Ui.until(() -> count(history, R.id.activity_mypointlist_recycleview) >= 2);
        List<String> old = rows(history.findViewById(R.id.activity_mypointlist_recycleview));
        assertTrue(old.toString(), indexOf(old, "客栈住宿券") >= 0 && indexOf(old, "新人专享券") >= 0);
    }

    @Test
    public void fromAnOrderOnlyACouponOfTheRightTypeWithinTheAmountIsTaken() throws Exception {
        Ui.signIn("13800000001");
        // An order of type 4 worth 80.0, for product 31 of company 9.
        Intent fromOrder = new Intent(RuntimeEnvironment.getApplication(), MyTicktListActivity.class).putExtra("isFromOrder", true)
                .putExtra("productId", 31).putExtra("companyId", 9).putExtra("type", 4).putExtra("ticketMoney", 80.0);
        MyTicktListActivity coupons = open(MyTicktListActivity.class, fromOrder);
        Ui.until(() -> count(coupons, R.id.activity_mypointlist_recycleview) > 0);
        RecyclerView rv = coupons.findViewById(R.id.activity_mypointlist_recycleview);
        List<String> rows = rows(rv);
        // Rows are read once; the indexes stay valid because picking a coupon does not change the
        // list.
        row(rv, indexOf(rows, "丽江特产购物券")).findViewById(R.id.item_ticket_layout).performClick();
        // A coupon of another type is refused and the screen stays open.
        assertTrue(toast("优惠券类型不一致"));
        row(rv, indexOf(rows, "全场通用券")).findViewById(R.id.item_ticket_layout).performClick();
        // A coupon needing 100 is refused for an 80 order; the optional .0 lets the amount be
        // printed either as a whole number or as a double.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().matches("满100(\\.0)?元可使用此优惠券"));
        assertFalse(coupons.isFinishing());
        row(rv, indexOf(rows, "景区门票券")).findViewById(R.id.item_ticket_layout).performClick();
        // A fitting coupon finishes the screen with result 201 and the Coupon in the extra tickt.
        assertEquals(201, shadowOf(coupons).getResultCode());
        assertEquals("景区门票券", ((Coupon) shadowOf(coupons).getResultIntent()
                .getSerializableExtra("tickt")).getSummary());
    }

    @Test
    public void pointsShowTheTotalThePageAndTheLedger() throws Exception {
        Ui.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPointPreviewActivity.class).putExtra("pointSize", 1200);
        MyPointPreviewActivity preview = open(MyPointPreviewActivity.class, intent);
        // The total comes from the pointSize extra as given, not from the backend.
        assertEquals("1200", text(preview, R.id.mypoint));
        WebView page = preview.findViewById(R.id.activity_mypointpreview_webview);
        assertEquals(WebService.point_url, shadowOf(page).getLastLoadedUrl());
        preview.findViewById(R.id.point_layout).performClick();
        MyPointListActivity ledger = open(MyPointListActivity.class, Ui.started(preview));
        Ui.until(() -> count(ledger, R.id.activity_mypointlist_recycleview) >= 4);
        List<String> rows = rows(ledger.findViewById(R.id.activity_mypointlist_recycleview));
        // The last ledger row holds the registration bonus: name, time and points, joined as one
        // string.
        assertEquals("[注册赠送, 2024-05-01 10:12:03, 500]", rows.get(rows.size() - 1));
    }

    @Test
    public void refreshedListsKeepTheirRowsUntilPageOneArrives() throws Exception {
        Ui.signIn("13800000001");
        // screens and lists are parallel arrays: each screen's list id sits at the same index.
        Class<?>[] screens = {MessageActivity.class, CyxxActivity.class, PersonChooseActivity.class, MyShoppingAdListActivity.class,
                MyShoppingAdEditListActivity.class, MyTicktHistoryListActivity.class, MyPointListActivity.class, MyTicktListActivity.class,
                SystemMessageActivity.class};
        int[] lists = {R.id.recyclerview, R.id.recycleview, R.id.recycleview, R.id.recycleview, R.id.recycleview,
                R.id.activity_mypointlist_recycleview, R.id.activity_mypointlist_recycleview, R.id.activity_mypointlist_recycleview,
                R.id.recyclerview};
        for (int i = 0; i < screens.length; i++) {
            Activity a = open(screens[i].asSubclass(Activity.class), null);
            RecyclerView rv = a.findViewById(lists[i]);
            Ui.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
            // The list is made as tall as its first row, so only one row is laid out at a time.
            int rows = rv.getAdapter().getItemCount(), w = rv.getWidth(), h = rv.getChildAt(0).getHeight();
            rv.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, w, h); // one row high, so that a scroll binds the next
            ((OnRefreshListener) a).onRefresh((RefreshLayout) a.findViewById(R.id.refresh_layout));
            // The scroll binds the next row while page 1 is on its way, which is when cleared rows
            // would be missed.
            rv.scrollBy(0, rv.getHeight()); // the user scrolls while the answer is on its way
            // The count must come back to the same number, so no rows are lost or doubled by the
            // reload.
            Ui.until(() -> rv.getAdapter().getItemCount() == rows);
        }
    }

    @Test
    public void addressesShowTheListOnceTheFirstIsAdded() throws Exception {
        Ui.signIn("13800000002");
        MyShoppingAdListActivity list = open(MyShoppingAdListActivity.class, null);
        // The second user has no addresses: the adapter is set but empty and the filled-list
        // layout stays hidden.
        Ui.until(() -> count(list, R.id.recycleview) == 0);
        assertEquals(View.GONE, list.findViewById(R.id.cyxx_havemsg_layout).getVisibility());
        list.findViewById(R.id.cyxx_addperson_btn).performClick();
        Intent toAdd = Ui.started(list);
        // The address is added through MyOrdersJobsTest.ask rather than the form; the list only
        // shows it after receiving result 100.
        MyOrdersJobsTest.ask("/app/setting/addAddress", "{\"name\":\"木青\",\"mobile\":\"13800000002\",\"province_name\":\"云南省\",\"address\":\"束河路1号\"}");
        shadowOf(list).receiveResult(toAdd, 100, new Intent());
        Ui.until(() -> count(list, R.id.recycleview) == 1);
        // The first address switches the list from its empty layout to its filled one.
        assertEquals(View.VISIBLE, list.findViewById(R.id.cyxx_havemsg_layout).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.cyxx_nomsg_layout).getVisibility());
    }

    @Test
    public void feedbackRefusesAnEmptyTextAndSendsAText() throws Exception {
        Ui.signIn("13800000001");
        FeedBackActivity feedback = open(FeedBackActivity.class, null);
        feedback.findViewById(R.id.common_secondtitle).performClick();
        // Empty text is refused and the screen stays open.
        assertTrue(toast("请输入内容"));
        assertFalse(feedback.isFinishing());
        type(feedback, R.id.feedback_edt, "古城停车场的指引可以再清楚些");
        feedback.findViewById(R.id.common_secondtitle).performClick();
        Ui.until(feedback::isFinishing);
        assertTrue(toast("提交成功，感谢您的反馈"));
    }

    private static DialogFragment shareSheet(ShareActivity share) throws Exception {
        share.findViewById(R.id.sharebtn).performClick();
        // The permission answer is given by hand with request code 123 and empty arrays, and the
        // share sheet must appear after it.
        share.onRequestPermissionsResult(123, new String[0], new int[0]);
        Ui.until(() -> share.getSupportFragmentManager().findFragmentByTag("share_dia") != null);
        return (DialogFragment) share.getSupportFragmentManager().findFragmentByTag("share_dia");
    }

    @Test
    public void inviteShowsTheInvitationPageAndSharesTheRegisterAddress() throws Exception {
        ShareActivity share = open(ShareActivity.class, null);
        assertEquals(WebService.yqpy_url, shadowOf((WebView) share.findViewById(R.id.webview)).getLastLoadedUrl());
        ShareAction.last = null;
        // Without the package installed, the share is refused with a toast and nothing is recorded
        // in ShareAction.last.
        shareSheet(share).getDialog().findViewById(R.id.share_qq).performClick();
        assertTrue(toast("您没有安装QQ客户端"));
        assertNull(ShareAction.last);
        // The sheet must be gone before shareSheet shows a new one under the same tag.
        Ui.until(() -> share.getSupportFragmentManager().findFragmentByTag("share_dia") == null);

        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        // Installed through the application's package manager, so every screen sees it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        shareSheet(share).getDialog().findViewById(R.id.share_wx).performClick();
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.last.getPlatform());
        assertEquals(WebService.register_url, ShareAction.last.getMedia().toUrl());
        assertEquals("快来注册", ShareAction.last.getMedia().getTitle());
        assertTrue(toast("分享成功"));
    }

    /** Scans a PNG of the text (null: a picture with no code) from the tab and hands the answer back. */
    private static void scan(MainActivity main, String text) throws Exception {
        // A blank 60 by 60 bitmap holds no code; otherwise CodeUtils draws the text as a 300 by
        // 300 code image.
        Bitmap image = text == null ? Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888) : CodeUtils.createImage(text, 300, 300, null);
        File png = File.createTempFile("scan", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file's path is put in lijiang.scan.image before the scanner is built.
        System.setProperty("lijiang.scan.image", png.getPath());
        main.findViewById(R.id.mine_qrcode).performClick();
        Intent toCapture = shadowOf(main).getNextStartedActivityForResult().intent;
        while (shadowOf(main).getNextStartedActivity() != null) ;
        CaptureActivity capture = open(CaptureActivity.class, toCapture);
        // The scanner's result code and intent are passed back to MainActivity, where the system
        // would deliver them.
        shadowOf(main).receiveResult(toCapture, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanOpensAWebAddressAndPassesOverOtherText() throws Exception {
        Ui.signIn("13800000001");
        MainActivity main = mineTab();
        Ui.until(() -> "和丽".equals(text(main, R.id.username)));
        main.findViewById(R.id.mine_qrcode).performClick(); // no camera yet: it is asked for, and a refusal opens no scanner
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // The denial is answered with the request code and permissions of the request the click
        // made.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // No intent started after the denial may target CaptureActivity.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNotEquals(new ComponentName(main, CaptureActivity.class), i.getComponent());
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String address = WebService.H5URL + "/lj/invitation.html";
        scan(main, address);
        Intent web = Ui.started(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(address, web.getStringExtra("htmlcontent"));

        // Plain text that is not a web address opens nothing.
        scan(main, "丽江欢迎你");
        Ui.settle();
        assertNull(shadowOf(main).getNextStartedActivity());
        // An image without a code ends in the failure toast.
        scan(main, null);
        assertTrue(toast("解析二维码失败"));
    }
}
