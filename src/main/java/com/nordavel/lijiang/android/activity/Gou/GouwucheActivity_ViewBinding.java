/*
 * Looks up GouwucheActivity's four bound views by id and assigns them to its fields. unbind clears
 * them again. A binding can be unbound only once.
 */
package com.nordavel.lijiang.android.activity.Gou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class GouwucheActivity_ViewBinding implements Unbinder {
  private GouwucheActivity target;

  @UiThread
  public GouwucheActivity_ViewBinding(GouwucheActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GouwucheActivity_ViewBinding(GouwucheActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type. The quoted field name is used
    // only in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_gwc_rl1, "field 'recyclerView'", RecyclerView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.activity_gwc_bianji, "field 'edit'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.activity_gwc_back, "field 'back'", ImageView.class);
    target.gwcnull = Utils.findRequiredViewAsType(source, R.id.gwcnull, "field 'gwcnull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GouwucheActivity target = this.target;
    // A second unbind throws. The target reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.edit = null;
    target.back = null;
    target.gwcnull = null;
  }
}
