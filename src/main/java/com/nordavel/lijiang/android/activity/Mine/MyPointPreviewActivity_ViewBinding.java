/*
 * Butter Knife binding for MyPointPreviewActivity: it finds the web view, the title bar, the
 * points text and the clickable points row by id, assigns them to the activity's fields, and
 * clears those fields on unbind. A required view that is missing or has the wrong type makes the
 * lookup throw.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.TitleView;

public class MyPointPreviewActivity_ViewBinding implements Unbinder {
  private MyPointPreviewActivity target;

  /**
   * Looks views up under the activity window's decor view.
   */
  @UiThread
  public MyPointPreviewActivity_ViewBinding(MyPointPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each found view is cast to the type of its field; the quoted field names appear in the error
   * message if the lookup fails.
   */
  @UiThread
  public MyPointPreviewActivity_ViewBinding(MyPointPreviewActivity target, View source) {
    this.target = target;

    target.activity_mypointpreview_webview = Utils.findRequiredViewAsType(source, R.id.activity_mypointpreview_webview, "field 'activity_mypointpreview_webview'", WebView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_address_title, "field 'titleView'", TitleView.class);
    target.mypoint = Utils.findRequiredViewAsType(source, R.id.mypoint, "field 'mypoint'", TextView.class);
    target.point_layout = Utils.findRequiredViewAsType(source, R.id.point_layout, "field 'point_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPointPreviewActivity target = this.target;
    // Guards against unbinding twice, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_mypointpreview_webview = null;
    target.titleView = null;
    target.mypoint = null;
    target.point_layout = null;
  }
}
