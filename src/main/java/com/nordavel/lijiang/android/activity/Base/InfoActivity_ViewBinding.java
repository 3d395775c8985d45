/*
 * Looks up the views of an InfoActivity's layout by resource id and stores them in the activity's
 * fields, then clears those fields again on unbind. The constructor needs every id to be present
 * under the given root. The stored target is the state both methods share: it is set on
 * construction and nulled on the first unbind, so unbind may run only once per binding.
 */
package com.nordavel.lijiang.android.activity.Base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.LazyScrollView;
import com.nordavel.lijiang.android.utils.StartLayout;
import com.nordavel.lijiang.android.utils.TitleView;

public class InfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; null once unbind has run, which is how a second unbind
   * is detected.
   */
  private InfoActivity target;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's whole window hierarchy.
   */
  @UiThread
  public InfoActivity_ViewBinding(InfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view, for example an inflated layout, instead of the decor view.
   */
  @UiThread
  public InfoActivity_ViewBinding(InfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if no view with that id exists under source or if the view is not of the
    // requested class; the quoted field name only labels that error. A failure partway leaves the
    // fields assigned before it already set.
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.xml_common_titleImage1, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.xml_common_titleImage2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.xml_common_titleImage3, "field 'imageView3'", ImageView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.xml_common_titleImage4, "field 'imageView4'", ImageView.class);
    target.imageView5 = Utils.findRequiredViewAsType(source, R.id.xml_common_titleImage5, "field 'imageView5'", ImageView.class);
    target.shaixuan = Utils.findRequiredViewAsType(source, R.id.xml_common_info_shaixuan, "field 'shaixuan'", LinearLayout.class);
    target.sh = Utils.findRequiredViewAsType(source, R.id.xml_common_typeInfo, "field 'sh'", RecyclerView.class);
    target.tc = Utils.findRequiredViewAsType(source, R.id.xml_common_tc, "field 'tc'", RecyclerView.class);
    target.pinglun = Utils.findRequiredViewAsType(source, R.id.xml_common_pl, "field 'pinglun'", RecyclerView.class);
    // The scroll container is fetched as a LazyScrollView, so the layout must declare that class
    // or a subclass for this id, not a plain ScrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.xml_common_scroll, "field 'scrollView'", LazyScrollView.class);
    target.no_network = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", ImageView.class);
    target.xml_common_moreOrder = Utils.findRequiredViewAsType(source, R.id.xml_common_moreOrder, "field 'xml_common_moreOrder'", RelativeLayout.class);
    target.xml_common_moreComment = Utils.findRequiredViewAsType(source, R.id.xml_common_moreComment, "field 'xml_common_moreComment'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.xml_common_webView, "field 'webView'", WebView.class);
    target.xml_common_moreProduct = Utils.findRequiredViewAsType(source, R.id.xml_common_moreProduct, "field 'xml_common_moreProduct'", RelativeLayout.class);
    target.xml_common_phone = Utils.findRequiredViewAsType(source, R.id.xml_common_phone, "field 'xml_common_phone'", ImageView.class);
    target.xml_common_scroll_change = Utils.findRequiredViewAsType(source, R.id.xml_common_scroll_change, "field 'xml_common_scroll_change'", LinearLayout.class);
    target.xml_common_top = Utils.findRequiredViewAsType(source, R.id.xml_common_top, "field 'xml_common_top'", LinearLayout.class);
    target.xml_common_mid = Utils.findRequiredViewAsType(source, R.id.xml_common_mid, "field 'xml_common_mid'", LinearLayout.class);
    target.xml_common_rb_type = Utils.findRequiredViewAsType(source, R.id.xml_common_rb_type, "field 'xml_common_rb_type'", RadioButton.class);
    target.xml_common_rb_type1 = Utils.findRequiredViewAsType(source, R.id.xml_common_rb_type1, "field 'xml_common_rb_type1'", RadioButton.class);
    target.xml_common_rb_type2 = Utils.findRequiredViewAsType(source, R.id.xml_common_rb_type2, "field 'xml_common_rb_type2'", RadioButton.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.xml_common_location, "field 'location'", ImageView.class);
    target.user_pinglun = Utils.findRequiredViewAsType(source, R.id.user_pinglun, "field 'user_pinglun'", TextView.class);
    target.store_info = Utils.findRequiredViewAsType(source, R.id.store_info, "field 'store_info'", TextView.class);
    // Plain findRequiredView with no class check, so canHide accepts any kind of View.
    target.canHide = Utils.findRequiredView(source, R.id.canHide, "field 'canHide'");
    // TitleView and StartLayout are app views; the layout must use those classes or subclasses for
    // these ids or the cast check throws.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.xml_common_title, "field 'titleView'", TitleView.class);
    target.xml_common_name = Utils.findRequiredViewAsType(source, R.id.xml_common_name, "field 'xml_common_name'", TextView.class);
    target.xml_common_star = Utils.findRequiredViewAsType(source, R.id.xml_common_star, "field 'xml_common_star'", StartLayout.class);
    target.xml_common_address = Utils.findRequiredViewAsType(source, R.id.xml_common_address, "field 'xml_common_address'", TextView.class);
  }

  /**
   * CallSuper obliges any override to call this method so the fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    InfoActivity target = this.target;
    // The target is read and the field cleared before the views are nulled, so a second call finds
    // null and throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected even while the activity object
    // stays reachable; the activity must not use these fields after unbind.
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.imageView4 = null;
    target.imageView5 = null;
    target.shaixuan = null;
    target.sh = null;
    target.tc = null;
    target.pinglun = null;
    target.scrollView = null;
    target.no_network = null;
    target.xml_common_moreOrder = null;
    target.xml_common_moreComment = null;
    target.webView = null;
    target.xml_common_moreProduct = null;
    target.xml_common_phone = null;
    target.xml_common_scroll_change = null;
    target.xml_common_top = null;
    target.xml_common_mid = null;
    target.xml_common_rb_type = null;
    target.xml_common_rb_type1 = null;
    target.xml_common_rb_type2 = null;
    target.location = null;
    target.user_pinglun = null;
    target.store_info = null;
    target.canHide = null;
    target.titleView = null;
    target.xml_common_name = null;
    target.xml_common_star = null;
    target.xml_common_address = null;
  }
}
