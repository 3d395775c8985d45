/*
 * ButterKnife binder that fills the @BindView fields of BindAppActivity from a view tree and
 * clears them again. The one-argument constructor searches the activity window's decor view.
 * unbind nulls every field and detaches from the activity, so it can succeed only once per
 * binding.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.TitleView;

public class BindAppActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written; it is null after unbind, which is how a second unbind is
   * detected.
   */
  private BindAppActivity target;

  @UiThread
  public BindAppActivity_ViewBinding(BindAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAppActivity_ViewBinding(BindAppActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_address_title, "field 'titleView'", TitleView.class);
    target.phone_layout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phone_layout'", LinearLayout.class);
    target.qq_layout = Utils.findRequiredViewAsType(source, R.id.qq_layout, "field 'qq_layout'", LinearLayout.class);
    target.weixin_layout = Utils.findRequiredViewAsType(source, R.id.weixin_layout, "field 'weixin_layout'", LinearLayout.class);
    target.sina_layout = Utils.findRequiredViewAsType(source, R.id.sina_layout, "field 'sina_layout'", LinearLayout.class);
    target.phone_state_txv = Utils.findRequiredViewAsType(source, R.id.phone_state_txv, "field 'phone_state_txv'", TextView.class);
    target.qq_state_txv = Utils.findRequiredViewAsType(source, R.id.qq_state_txv, "field 'qq_state_txv'", TextView.class);
    target.weixin_state_txv = Utils.findRequiredViewAsType(source, R.id.weixin_state_txv, "field 'weixin_state_txv'", TextView.class);
    target.sina_state_txv = Utils.findRequiredViewAsType(source, R.id.sina_state_txv, "field 'sina_state_txv'", TextView.class);
    target.phone_right_icon = Utils.findRequiredViewAsType(source, R.id.phone_right_icon, "field 'phone_right_icon'", ImageView.class);
    target.qq_right_icon = Utils.findRequiredViewAsType(source, R.id.qq_right_icon, "field 'qq_right_icon'", ImageView.class);
    target.weixin_right_icon = Utils.findRequiredViewAsType(source, R.id.weixin_right_icon, "field 'weixin_right_icon'", ImageView.class);
    target.sina_right_icon = Utils.findRequiredViewAsType(source, R.id.sina_right_icon, "field 'sina_right_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.phone_layout = null;
    target.qq_layout = null;
    target.weixin_layout = null;
    target.sina_layout = null;
    target.phone_state_txv = null;
    target.qq_state_txv = null;
    target.weixin_state_txv = null;
    target.sina_state_txv = null;
    target.phone_right_icon = null;
    target.qq_right_icon = null;
    target.weixin_right_icon = null;
    target.sina_right_icon = null;
  }
}
