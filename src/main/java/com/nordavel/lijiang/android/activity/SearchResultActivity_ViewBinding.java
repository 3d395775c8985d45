/*
 * Binds the view fields of SearchResultActivity from a view tree and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one looks up
 * each id in source. Each lookup throws an exception naming the field when the view is missing or
 * has another type. unbind nulls every field and the target reference, so a second call throws
 * IllegalStateException.
 */
package com.nordavel.lijiang.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // The decor view holds the whole content set by setContentView, so binding must happen after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    target.shanghu = Utils.findRequiredViewAsType(source, R.id.activity_search_shanghu, "field 'shanghu'", RadioButton.class);
    target.taocan = Utils.findRequiredViewAsType(source, R.id.activity_search_taocan, "field 'taocan'", RadioButton.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.actvity_search_fl, "field 'frameLayout'", FrameLayout.class);
    // divde1 and divde2 are plain View fields, so they are looked up without a type check.
    target.divde1 = Utils.findRequiredView(source, R.id.activity_search_divde1, "field 'divde1'");
    target.divde2 = Utils.findRequiredView(source, R.id.activity_search_divde2, "field 'divde2'");
    target.et_search_info = Utils.findRequiredViewAsType(source, R.id.activity_search_result_info, "field 'et_search_info'", EditText.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.activity_search_result_close, "field 'iv_close'", ImageView.class);
    target.no_network = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", ImageView.class);
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.activity_sr_ll1, "field 'linearLayout1'", LinearLayout.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.activity_sr_ll2, "field 'linearLayout2'", LinearLayout.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.search_search, "field 'btn_search'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails at the null check above.
    this.target = null;

    target.shanghu = null;
    target.taocan = null;
    target.frameLayout = null;
    target.divde1 = null;
    target.divde2 = null;
    target.et_search_info = null;
    target.iv_close = null;
    target.no_network = null;
    target.linearLayout1 = null;
    target.linearLayout2 = null;
    target.btn_search = null;
  }
}
