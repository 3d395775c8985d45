/*
 * Connects DateActivity's annotated view fields to the layout by resource ID, and clears them on
 * unbind. Both constructors end in the two-argument one, which looks up each view under source.
 * Utils.findRequiredViewAsType throws when a view is missing or has the wrong type.
 */
package com.nordavel.lijiang.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.TitleView;
import com.nordavel.lijiang.android.utils.date.CommonCalendarView;

public class DateActivity_ViewBinding implements Unbinder {
  private DateActivity target;

  @UiThread
  public DateActivity_ViewBinding(DateActivity target) {
    // With no source given, views are searched in the activity window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateActivity_ViewBinding(DateActivity target, View source) {
    this.target = target;

    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CommonCalendarView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_date_title, "field 'titleView'", TitleView.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.activity_date_type1, "field 'type1'", LinearLayout.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.activity_date_type2, "field 'type2'", LinearLayout.class);
    target.date1 = Utils.findRequiredViewAsType(source, R.id.activity_date_date1, "field 'date1'", TextView.class);
    target.date2 = Utils.findRequiredViewAsType(source, R.id.activity_date_date2, "field 'date2'", TextView.class);
    target.day1 = Utils.findRequiredViewAsType(source, R.id.activity_date_day1, "field 'day1'", TextView.class);
    target.day2 = Utils.findRequiredViewAsType(source, R.id.activity_date_day2, "field 'day2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateActivity target = this.target;
    // A second unbind finds target already null and throws. @CallSuper requires any override to
    // call this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.titleView = null;
    target.type1 = null;
    target.type2 = null;
    target.date1 = null;
    target.date2 = null;
    target.day1 = null;
    target.day2 = null;
  }
}
