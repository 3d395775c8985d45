/*
 * Robolectric tests against the stub backend covering the start-up update check, failures of
 * downloads and requests, and opened push notifications. Versions.publish sets the release the
 * backend offers, and backToCurrentRelease republishes 1.0 after each test so a later test sees no
 * update unless it publishes one. Before each test the is_first_enter flag is stored as false.
 * Each test builds an activity and then uses Ui.until to run the main looper until the expected
 * dialog, toast, log line or started intent appears.
 */
package com.nordavel.lijiang.android;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.nordavel.lijiang.android.NewWeb.Achilles;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.activity.Chi.EatXxActivity;
import com.nordavel.lijiang.android.activity.LoginActivity;
import com.nordavel.lijiang.android.activity.MainActivity;
import com.nordavel.lijiang.android.activity.TaoCan.TcActivity;
import com.nordavel.lijiang.android.utils.CacheUtils;
import com.nordavel.lijiang.stubbackend.StubBackend;
import com.nordavel.lijiang.stubbackend.Versions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update check at start (a newer and an older release on the backend), a failed download or request, and opening a push notification. */
@RunWith(AppTestRunner.class)
public class UpdatePushJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void notFirstRun() {
        CacheUtils.storageBoolean(app, "is_first_enter", false);
    }

    @After
    public void backToCurrentRelease() {
        Versions.publish(2, "1.0", "", 0, 204800);
    }

    @Test
    public void newerForcedReleaseIsDownloadedAndOfferedForInstall() throws Exception {
        // The fourth argument 1 goes with an offer whose negative button is GONE, so the user
        // cannot decline; 204800 is the length the downloaded file must reach.
        Versions.publish(2, "1.1", "修复已知问题", 1, 204800);
        // Granted up front, so the download is not held back by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As on a device, the public Download folder lies in external storage; the system reads the file as this app, signed alike.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "new.apk");
        // The installed package and the archive at the exact download path share one signers
        // array, so both report the same signature.
        Signature[] signers = {new Signature("0a1b2c")};
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = signers;
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = signers;
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The check answers asynchronously, so the dialog is awaited rather than looked for right
        // after setup.
        Ui.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals(View.GONE, offer.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent[] install = new Intent[1];
        // Drains the whole queue on each pass and keeps only the ACTION_VIEW intent, passing over
        // anything else the activity started.
        Ui.until(() -> {
            for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(i.getAction())) install[0] = i;
            }
            return install[0] != null;
        });
        // The installer gets a content URI from the app's file provider, with read permission
        // granted, not a file path.
        assertEquals("content://com.android.ljxs.fileprovider/download/new.apk", install[0].getData().toString());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(204800, apk.length());
        // The cast holds because the progress dialog is the last dialog shown after the click; it
        // must reach 100 before it closes.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        Ui.until(() -> !progress.isShowing());
        assertEquals(100, progress.getProgress());
    }

    @Test
    public void aFailedDownloadClosesItsProgressAndSaysSo() throws Exception {
        Versions.publish(2, "1.1", "修复已知问题", 0, 204800);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(MainActivity.class).setup();
        Ui.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The release is withdrawn before its file is fetched, so the download answers 404.
        Versions.publish(2, "1.0", "", 0, 204800);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Captured right after the click, before the failure closes it, so the later check watches
        // this dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        Ui.until(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        Ui.until(() -> !progress.isShowing());
    }

    /** A request that fails (here a 404 with no code envelope) closes its dialog and tells the user, on each request path. */
    @Test
    public void aFailedRequestClosesItsDialogAndSaysSo() throws Exception {
        // Nothing is published under this name, so the backend answers 404.
        String none = StubBackend.base() + "/download/none.apk";
        Activity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        boolean[] answered = {false};
        // The callbacks only set answered; the final assertion shows that no failing path reaches
        // them.
        Achilles.newHttp(screen).Url(none).ShowDialog(true).Heel(r -> answered[0] = true).Shoot();
        Dialog arrow = ShadowDialog.getLatestDialog();
        Ui.until(() -> !arrow.isShowing());
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        // The text matches the previous toast, so only a higher count proves that the second path
        // showed its own.
        int toasts = ShadowToast.shownToastCount();
        HttpUtil.Map(screen, none, new HashMap<>(), r -> answered[0] = true);
        Ui.until(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        File avatar = File.createTempFile("avatar", ".png");
        HttpUtil.Bitmap(screen, none, avatar.getPath(), r -> answered[0] = true);
        Dialog upload = ShadowDialog.getLatestDialog();
        Ui.until(() -> !upload.isShowing());
        // The failures of Map and Bitmap each add one toast to the count taken after the first
        // path, giving toasts + 2.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertFalse(answered[0]);
    }

    @Test
    public void olderReleaseOffersNothing() throws Exception {
        Versions.publish(2, "0.9", "旧版本", 0, 204800);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The log line proves the backend answered with 0.9; settle then gives a late dialog 1.5 s
        // to appear before the null check.
        Ui.until(() -> ShadowLog.getLogsForTag("UpdateUtils").stream().anyMatch(l -> l.msg.equals("Success: 0.9")));
        Ui.settle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void openedNotificationOpensTheScreenOfItsType() {
        // A merchant (吃) while the app is not running: the main page first, then the merchant.
        open("{\"type\":1,\"id\":3}");
        Intent eat = shadowOf(app).getNextStartedActivity();
        assertEquals(EatXxActivity.class.getName(), eat.getComponent().getClassName());
        // A default of -1 makes a missing "id" extra fail the assertion.
        assertEquals(3, eat.getIntExtra("id", -1));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A package while the main page is in front: only the package, under the key its screen reads.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, MainActivity.class);
        // The running-task list is how this test puts MainActivity in front.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        open("{\"type\":8,\"id\":2}");
        Intent pkg = shadowOf(app).getNextStartedActivity();
        assertEquals(TcActivity.class.getName(), pkg.getComponent().getClassName());
        // The package screen's id arrives under "shipId", not "id".
        assertEquals(2, pkg.getIntExtra("shipId", -1));
        // Nothing beyond the package screen was started.
        assertNull(shadowOf(app).getNextStartedActivity());

        // An advert opens nothing.
        open("{\"type\":10,\"id\":1}");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Sends the broadcast the push service sends when the user opens a notification. */
    private void open(String extra) {
        // setPackage keeps the broadcast to this app's receivers; idling the looper afterwards
        // lets them run before open returns.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extra));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
