/*
 * Test helpers that drain Robolectric's main looper while the stub backend answers from other
 * threads. until polls a condition between looper runs and short real sleeps, and fails after 30
 * s. settle always runs for a fixed 1.5 s. started and signIn build on until: one waits for a
 * launched screen, the other for a completed login. texts walks a view tree to list the text a
 * screen shows.
 */
package com.nordavel.lijiang.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.nordavel.lijiang.android.activity.LoginActivity;
import com.nordavel.lijiang.stubbackend.Accounts;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: let the main looper run until the backend's answers have arrived, and read what a screen shows. */
public final class Ui {
    /**
     * Runs the main looper, then evaluates condition on the test thread, so it sees every task
     * posted so far; repeats every 20 ms until condition is true or 30 s of wall-clock time have
     * passed, which gives an AssertionError. Exceptions from condition pass straight through.
     */
    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            // Checked after the condition, so a condition that turns true on the last pass still
            // succeeds.
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 30 s");
            Thread.sleep(20);
        }
    }

    /** Lets pending requests finish: runs the main looper for a short while. */
    public static void settle() throws Exception {
        // Unlike until this never returns early; tests use it to show that something did not
        // happen.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Waits for the next screen the activity starts, passing over system intents such as a permission request. */
    public static Intent started(final Activity activity) throws Exception {
        // A one-slot array, since the lambda can only capture effectively final locals.
        final Intent[] found = new Intent[1];
        until(() -> {
            // Each call removes the intent from the queue, so implicit intents passed over here
            // cannot be read again by the test.
            for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Signs in through LoginActivity as a user would: asks for the SMS code, types it in, logs in. */
    public static void signIn(String mobile) throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name_edit)).setText(mobile);
        login.findViewById(R.id.get_code_button).performClick();
        // Waits for the sent-SMS toast before asking the stub backend for the code; reading it
        // earlier could find no code.
        until(() -> "短信已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.verify_code_edit)).setText(Accounts.lastCode(mobile));
        login.findViewById(R.id.login_button).performClick();
        // The finishing LoginActivity is the only sign taken that the login answer arrived and was
        // accepted.
        until(login::isFinishing);
    }

    /**
     * Lists non-empty texts of visible views in depth-first pre-order, so a parent's text comes
     * before its children's; buttons count, being TextViews.
     */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // INVISIBLE and GONE views are skipped along with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
