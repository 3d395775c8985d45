/*
 * Connects JuanMaActivity's title, number and QR views to the layout by resource ID, and clears
 * them on unbind. A required view that is missing or of the wrong type makes the lookup throw.
 */
package com.nordavel.lijiang.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.TitleView;

public class JuanMaActivity_ViewBinding implements Unbinder {
  private JuanMaActivity target;

  @UiThread
  public JuanMaActivity_ViewBinding(JuanMaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JuanMaActivity_ViewBinding(JuanMaActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_buy_success_title, "field 'titleView'", TitleView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.buysuccess_number, "field 'number'", TextView.class);
    target.qr = Utils.findRequiredViewAsType(source, R.id.buysuccess_QR, "field 'qr'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JuanMaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.number = null;
    target.qr = null;
  }
}
