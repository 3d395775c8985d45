/*
 * Extends the InfoActivity binding with the one extra filter field that EatXxActivity declares.
 * The parent's fields are bound first and released last.
 */
package com.nordavel.lijiang.android.activity.Chi;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.activity.Base.InfoActivity_ViewBinding;

public class EatXxActivity_ViewBinding extends InfoActivity_ViewBinding {
  private EatXxActivity target;

  @UiThread
  public EatXxActivity_ViewBinding(EatXxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EatXxActivity_ViewBinding(EatXxActivity target, View source) {
    // The parent constructor binds the inherited InfoActivity fields before this class adds its
    // own.
    super(target, source);

    this.target = target;

    target.shaixuan = Utils.findRequiredViewAsType(source, R.id.xml_common_info_shaixuan, "field 'shaixuan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EatXxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes a second unbind call throw before the parent's unbind runs again.
    this.target = null;

    target.shaixuan = null;

    // The parent unbind runs after this class nulls its own field, so the inherited fields are
    // released too.
    super.unbind();
  }
}
