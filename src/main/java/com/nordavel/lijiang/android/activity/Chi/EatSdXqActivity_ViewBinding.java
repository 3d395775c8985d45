/*
 * Links each annotated view field of EatSdXqActivity to its view in the layout and later releases
 * them. The one-argument constructor looks the views up in the activity's window decor view. The
 * two-argument form looks them up under any given root. Each lookup fails at once if the id is
 * missing or the view has the wrong type, so layout changes show up when the screen is bound, not
 * later. unbind nulls every bound field so the views can be released.
 */
package com.nordavel.lijiang.android.activity.Chi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.TitleView;

public class EatSdXqActivity_ViewBinding implements Unbinder {
  private EatSdXqActivity target;

  @UiThread
  public EatSdXqActivity_ViewBinding(EatSdXqActivity target) {
    // Uses the window decor view as the root, so setContentView must already have run before this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EatSdXqActivity_ViewBinding(EatSdXqActivity target, View source) {
    this.target = target;

    // The message string names the field, so a missing view or a type mismatch reports which field
    // failed.
    target.commit = Utils.findRequiredViewAsType(source, R.id.activity_eattjdd_commit, "field 'commit'", Button.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_eatdsxq_title, "field 'titleView'", TitleView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.activity_eattjdd_description, "field 'title'", TextView.class);
    target.titledescription = Utils.findRequiredViewAsType(source, R.id.activity_eattjdd_Tdescription, "field 'titledescription'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.activity_eattjdd_count, "field 'count'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.activity_tc_iv, "field 'imageView'", ImageView.class);
    target.know = Utils.findRequiredViewAsType(source, R.id.activity_know_webView, "field 'know'", WebView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.activity_code, "field 'code'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.activity_content_webView, "field 'content'", WebView.class);
    target.buy_getPoint = Utils.findRequiredViewAsType(source, R.id.buy_getPoint, "field 'buy_getPoint'", TextView.class);
    target.buy_getTime = Utils.findRequiredViewAsType(source, R.id.buy_getTime, "field 'buy_getTime'", TextView.class);
    target.buy_point_ll = Utils.findRequiredViewAsType(source, R.id.buy_point_ll, "field 'buy_point_ll'", LinearLayout.class);
    // Uses the lookup with no cast, because getpoint is declared as a plain View.
    target.getpoint = Utils.findRequiredView(source, R.id.getpoint, "field 'getpoint'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled. A
    // second unbind call then finds null and throws.
    EatSdXqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commit = null;
    target.titleView = null;
    target.title = null;
    target.titledescription = null;
    target.count = null;
    target.imageView = null;
    target.know = null;
    target.code = null;
    target.content = null;
    target.buy_getPoint = null;
    target.buy_getTime = null;
    target.buy_point_ll = null;
    target.getpoint = null;
  }
}
