/*
 * A process-wide registry of live activities. pushActivity and popActivity must be paired for each
 * activity, or a finished activity stays referenced here.
 */
package com.nordavel.lijiang.android.Web;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈管理
 */
public class AppManager {
    private static AppManager instance;
    private Stack<Activity> activityStack = new Stack<>();

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void popActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭除 cls 以外的所有 Activity
     */
    public void finishAllActivityExceptOne(Class<?> cls) {
        // Iterates over a copy so the stack can change during the loop, for example through
        // popActivity, without a ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Compares exact classes, so a subclass of cls is still finished. Finished activities
            // remain in the stack until they are popped.
            if (!activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }
}
