/*
 * Connects the seven view fields of SrTcAdapter.ViewHolder to the views inside one row, and can
 * release them later. The constructor looks up each id in the source view and stores the typed
 * view on the holder. unbind clears the held target and then every field. Each instance serves one
 * holder and can be unbound only once.
 */
package com.nordavel.lijiang.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class SrTcAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SrTcAdapter.ViewHolder target;

  @UiThread
  public SrTcAdapter$ViewHolder_ViewBinding(SrTcAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts the view to the given class. The
    // quoted field name appears in the error if the view is missing or has another type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.fg_sr_tc_iv, "field 'imageView'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.fg_sr_tc_name, "field 'name'", TextView.class);
    target.tv_new = Utils.findRequiredViewAsType(source, R.id.fg_sr_tc_new, "field 'tv_new'", TextView.class);
    target.tv_old = Utils.findRequiredViewAsType(source, R.id.fg_sr_tc_old, "field 'tv_old'", TextView.class);
    target.yishou = Utils.findRequiredViewAsType(source, R.id.fg_sr_tc_yishou, "field 'yishou'", TextView.class);
    target.item_ll_tgtc = Utils.findRequiredViewAsType(source, R.id.item_ll_tgtc, "field 'item_ll_tgtc'", LinearLayout.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.fg_sr_tc_desc, "field 'tv_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SrTcAdapter.ViewHolder target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.name = null;
    target.tv_new = null;
    target.tv_old = null;
    target.yishou = null;
    target.item_ll_tgtc = null;
    target.tv_desc = null;
  }
}
