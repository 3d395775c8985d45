/*
 * Boots the app as a device would: it checks the Application class, makes Robolectric reject
 * screens the manifest does not declare, resolves the launcher intent and starts MainActivity with
 * it, then gathers every screen that start opened. It then visits the three bottom tabs from last
 * to first, asserting the pager index and fragment class for each, printing the tab's visible
 * texts and saving a PNG through screenshot. Native graphics mode makes the drawing produce real
 * pixels.
 */
package com.nordavel.lijiang.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.nordavel.lijiang.android.activity.GuideActivity;
import com.nordavel.lijiang.android.activity.InitApplication;
import com.nordavel.lijiang.android.activity.MainActivity;
import com.nordavel.lijiang.android.activity.SplashActivity;
import com.nordavel.lijiang.android.fragment.AmusementFragment;
import com.nordavel.lijiang.android.fragment.InformationFragment;
import com.nordavel.lijiang.android.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, as the README's start command runs it: the launcher intent of the manifest opens MainActivity (after
 * InitApplication), the splash and on a first run the guide; each of the three tabs shows its own fragment. Prints what
 * each tab shows and writes target/screenshots/tab-N.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void startsFromTheLauncherAndShowsEachTab() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof InitApplication);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // as a device: no undeclared screen starts
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        List<String> started = new ArrayList<>();
        // Drains every intent started during launch; only the presence of splash and guide is
        // asserted, not their order.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) started.add(i.getComponent().getClassName());
        assertTrue(started.toString(), started.contains(SplashActivity.class.getName()));
        assertTrue(started.toString(), started.contains(GuideActivity.class.getName()));

        ViewPager pager = main.findViewById(R.id.content_pager);
        ViewGroup tabs = main.findViewById(R.id.bottom_menu);
        Class<?>[] shown = {InformationFragment.class, AmusementFragment.class, MineFragment.class};
        for (int i = shown.length - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            Ui.settle();
            // Clicking tab i must select pager page i.
            assertEquals(i, pager.getCurrentItem());
            Object fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertEquals(shown[i], fragment.getClass());
            // isShown is true only when the view and all its ancestors are visible and attached.
            assertTrue(((android.support.v4.app.Fragment) fragment).getView().isShown());
            System.out.println("tab " + i + " shows: " + Ui.texts(main.getWindow().getDecorView()));
            screenshot(main, "tab-" + i);
        }
    }

    static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects zero width or height, so a view not yet laid out still gets a 1x1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; mkdirs' result is ignored and existing
        // files are overwritten.
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect; try-with-resources closes
            // the stream even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
