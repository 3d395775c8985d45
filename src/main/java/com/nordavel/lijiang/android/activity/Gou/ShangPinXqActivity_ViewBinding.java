/*
 * Assigns ShangPinXqActivity's nine bound view fields from a view tree by id, and nulls them all
 * in unbind. ButterKnife.bind(this) in the activity's onCreate creates this binding. The activity
 * then uses these fields to set listeners and to update the tab buttons and the cart badge.
 */
package com.nordavel.lijiang.android.activity.Gou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class ShangPinXqActivity_ViewBinding implements Unbinder {
  private ShangPinXqActivity target;

  @UiThread
  public ShangPinXqActivity_ViewBinding(ShangPinXqActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole content of
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShangPinXqActivity_ViewBinding(ShangPinXqActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the stated type. The quoted
    // field name only appears in the error message.
    target.first = Utils.findRequiredViewAsType(source, R.id.activity_shangpxq_first, "field 'first'", RadioButton.class);
    target.second = Utils.findRequiredViewAsType(source, R.id.activity_shangpxq_second, "field 'second'", RadioButton.class);
    target.third = Utils.findRequiredViewAsType(source, R.id.activity_shangpxq_third, "field 'third'", RadioButton.class);
    target.gouwuche = Utils.findRequiredViewAsType(source, R.id.activity_shangpxq_gouwuche, "field 'gouwuche'", Button.class);
    target.goumai = Utils.findRequiredViewAsType(source, R.id.activity_shangpxq_goumai, "field 'goumai'", Button.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.activity_spxq_back, "field 'back'", ImageView.class);
    target.gwc = Utils.findRequiredViewAsType(source, R.id.activity_gwc, "field 'gwc'", RelativeLayout.class);
    target.xtxx_number = Utils.findRequiredViewAsType(source, R.id.xtxx_number, "field 'xtxx_number'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.activity_spxq_share, "field 'share'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangPinXqActivity target = this.target;
    // Unbinding twice throws. The target reference is cleared first, and then every field is set
    // to null, so later code in the activity must not touch these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.first = null;
    target.second = null;
    target.third = null;
    target.gouwuche = null;
    target.goumai = null;
    target.back = null;
    target.gwc = null;
    target.xtxx_number = null;
    target.share = null;
  }
}
