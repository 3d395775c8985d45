/*
 * Connects each view field of MineFragment to its view in the inflated layout and clears those
 * fields again. The constructor looks each one up by id and checks it against the field's declared
 * type before assigning it, so every field is set before the fragment registers its click
 * listeners. unbind nulls the same 24 fields and can succeed only once per binding.
 */
package com.nordavel.lijiang.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.GifView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from the layout or the view is
    // not of the expected class; the quoted field name is used in that message.
    target.gifview = Utils.findRequiredViewAsType(source, R.id.gifview, "field 'gifview'", GifView.class);
    target.mine_qrcode = Utils.findRequiredViewAsType(source, R.id.mine_qrcode, "field 'mine_qrcode'", ImageView.class);
    target.mine_message = Utils.findRequiredViewAsType(source, R.id.mine_message, "field 'mine_message'", ImageView.class);
    target.mine_setting = Utils.findRequiredViewAsType(source, R.id.mine_setting, "field 'mine_setting'", ImageView.class);
    target.circleview = Utils.findRequiredViewAsType(source, R.id.circleview, "field 'circleview'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.userlevel = Utils.findRequiredViewAsType(source, R.id.userlevel, "field 'userlevel'", TextView.class);
    target.mine_hyfl = Utils.findRequiredViewAsType(source, R.id.mine_hyfl, "field 'mine_hyfl'", ImageView.class);
    target.dfk_layout = Utils.findRequiredViewAsType(source, R.id.dfk_layout, "field 'dfk_layout'", LinearLayout.class);
    target.wsy_layout = Utils.findRequiredViewAsType(source, R.id.wsy_layout, "field 'wsy_layout'", LinearLayout.class);
    target.dsh_layout = Utils.findRequiredViewAsType(source, R.id.dsh_layout, "field 'dsh_layout'", LinearLayout.class);
    target.dpj_layout = Utils.findRequiredViewAsType(source, R.id.dpj_layout, "field 'dpj_layout'", LinearLayout.class);
    target.tkfh_layout = Utils.findRequiredViewAsType(source, R.id.tkfh_layout, "field 'tkfh_layout'", LinearLayout.class);
    target.mine_point = Utils.findRequiredViewAsType(source, R.id.mine_point, "field 'mine_point'", TextView.class);
    target.mine_tickt = Utils.findRequiredViewAsType(source, R.id.mine_tickt, "field 'mine_tickt'", TextView.class);
    target.cyxx_layout = Utils.findRequiredViewAsType(source, R.id.cyxx_layout, "field 'cyxx_layout'", RelativeLayout.class);
    target.yqhy_layout = Utils.findRequiredViewAsType(source, R.id.yqhy_layout, "field 'yqhy_layout'", RelativeLayout.class);
    target.jmhz_layout = Utils.findRequiredViewAsType(source, R.id.jmhz_layout, "field 'jmhz_layout'", RelativeLayout.class);
    target.shdz_layout = Utils.findRequiredViewAsType(source, R.id.shdz_layout, "field 'shdz_layout'", RelativeLayout.class);
    target.kfzx_layout = Utils.findRequiredViewAsType(source, R.id.kfzx_layout, "field 'kfzx_layout'", RelativeLayout.class);
    target.yjfk_layout = Utils.findRequiredViewAsType(source, R.id.yjfk_layout, "field 'yjfk_layout'", RelativeLayout.class);
    target.my_point_layout = Utils.findRequiredViewAsType(source, R.id.my_point_layout, "field 'my_point_layout'", RelativeLayout.class);
    target.my_tickt_layout = Utils.findRequiredViewAsType(source, R.id.my_tickt_layout, "field 'my_tickt_layout'", RelativeLayout.class);
    target.userinfo_layout = Utils.findRequiredViewAsType(source, R.id.userinfo_layout, "field 'userinfo_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after the member is nulled.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later unbind call hits the exception above.
    this.target = null;

    // Dropping these references keeps the fragment from holding views after its layout is gone;
    // after this, any use of the fields throws NullPointerException.
    target.gifview = null;
    target.mine_qrcode = null;
    target.mine_message = null;
    target.mine_setting = null;
    target.circleview = null;
    target.username = null;
    target.userlevel = null;
    target.mine_hyfl = null;
    target.dfk_layout = null;
    target.wsy_layout = null;
    target.dsh_layout = null;
    target.dpj_layout = null;
    target.tkfh_layout = null;
    target.mine_point = null;
    target.mine_tickt = null;
    target.cyxx_layout = null;
    target.yqhy_layout = null;
    target.jmhz_layout = null;
    target.shdz_layout = null;
    target.kfzx_layout = null;
    target.yjfk_layout = null;
    target.my_point_layout = null;
    target.my_tickt_layout = null;
    target.userinfo_layout = null;
  }
}
