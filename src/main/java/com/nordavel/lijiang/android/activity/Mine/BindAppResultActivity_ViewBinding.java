/*
 * Binds the title, image, text and button fields of BindAppResultActivity from a view tree, by
 * default the activity's decor view, and nulls them on unbind, which can succeed only once.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.TitleView;

public class BindAppResultActivity_ViewBinding implements Unbinder {
  private BindAppResultActivity target;

  @UiThread
  public BindAppResultActivity_ViewBinding(BindAppResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAppResultActivity_ViewBinding(BindAppResultActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_address_title, "field 'titleView'", TitleView.class);
    target.bind_result_img = Utils.findRequiredViewAsType(source, R.id.bind_result_img, "field 'bind_result_img'", ImageView.class);
    target.bind_result_txv = Utils.findRequiredViewAsType(source, R.id.bind_result_txv, "field 'bind_result_txv'", TextView.class);
    target.bind_result_btn = Utils.findRequiredViewAsType(source, R.id.bind_result_btn, "field 'bind_result_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAppResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.bind_result_img = null;
    target.bind_result_txv = null;
    target.bind_result_btn = null;
  }
}
