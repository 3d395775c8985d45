/*
 * Loads the two tile background drawables into Type3Activity's biaoji and white fields once the
 * base class binding has run.
 */
package com.nordavel.lijiang.android.activity.Tjdd;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.activity.Base.DingDanActivity_ViewBinding;

public class Type3Activity_ViewBinding extends DingDanActivity_ViewBinding {
  @UiThread
  public Type3Activity_ViewBinding(Type3Activity target) {
    // The one-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Type3Activity_ViewBinding(Type3Activity target, View source) {
    super(target, source);

    Context context = source.getContext();
    target.biaoji = ContextCompat.getDrawable(context, R.drawable.shape_oval_date1);
    target.white = ContextCompat.getDrawable(context, R.drawable.shape_oval_date);
  }
}
