/*
 * Wires the settings activity's view fields to views by id and clears them again afterwards. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any given root. Every lookup is required, so a missing id or a wrong view type fails at bind
 * time with the field name in the message.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.TitleView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null value marks the binding as released.
   */
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binding against the decor view means the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // The string argument only names the field in the error raised when the id is absent or the
    // view has another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_address_title, "field 'titleView'", TitleView.class);
    target.nicheng_layout = Utils.findRequiredViewAsType(source, R.id.nicheng_layout, "field 'nicheng_layout'", LinearLayout.class);
    target.logout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logout'", Button.class);
    target.chooseicon_layout = Utils.findRequiredViewAsType(source, R.id.chooseicon_layout, "field 'chooseicon_layout'", LinearLayout.class);
    target.circleview = Utils.findRequiredViewAsType(source, R.id.circleview, "field 'circleview'", CircleImageView.class);
    target.nicheng = Utils.findRequiredViewAsType(source, R.id.nicheng, "field 'nicheng'", TextView.class);
    target.setting_bindlayout = Utils.findRequiredViewAsType(source, R.id.setting_bindlayout, "field 'setting_bindlayout'", LinearLayout.class);
    target.phonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", TextView.class);
    target.glzs_layout = Utils.findRequiredViewAsType(source, R.id.glzs_layout, "field 'glzs_layout'", LinearLayout.class);
    target.gywm_layout = Utils.findRequiredViewAsType(source, R.id.gywm_layout, "field 'gywm_layout'", LinearLayout.class);
    target.gzwm_layout = Utils.findRequiredViewAsType(source, R.id.gzwm_layout, "field 'gzwm_layout'", LinearLayout.class);
    target.bzzx_layout = Utils.findRequiredViewAsType(source, R.id.bzzx_layout, "field 'bzzx_layout'", LinearLayout.class);
    target.qchc_layout = Utils.findRequiredViewAsType(source, R.id.qchc_layout, "field 'qchc_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Only one unbind is allowed; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call stops at the check above.
    this.target = null;

    target.titleView = null;
    target.nicheng_layout = null;
    target.logout = null;
    target.chooseicon_layout = null;
    target.circleview = null;
    target.nicheng = null;
    target.setting_bindlayout = null;
    target.phonenumber = null;
    target.glzs_layout = null;
    target.gywm_layout = null;
    target.gzwm_layout = null;
    target.bzzx_layout = null;
    target.qchc_layout = null;
  }
}
