/*
 * ButterKnife binding for YuInfoActivity: the constructor looks up thirteen views under the given
 * root and assigns them to the activity's package-private fields, and unbind nulls the same
 * fields. It implements Unbinder directly and has no superclass binding to chain to.
 */
package com.nordavel.lijiang.android.activity.Yu;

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

public class YuInfoActivity_ViewBinding implements Unbinder {
    private YuInfoActivity target;

    @UiThread
    public YuInfoActivity_ViewBinding(YuInfoActivity target) {
        // Uses the decor view as the root, so the activity's layout must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YuInfoActivity_ViewBinding(YuInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has a
        // different type; the quoted field name goes into that error message.
        target.commit = Utils.findRequiredViewAsType(source, R.id.activity_youinfo_commit, "field 'commit'", Button.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_yuinfo_title, "field 'titleView'", TitleView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'title'", TextView.class);
        target.titleDes = Utils.findRequiredViewAsType(source, R.id.activity_titleDes, "field 'titleDes'", TextView.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.activity_code, "field 'code'", TextView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.activity_count, "field 'count'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.activity_content_webView, "field 'content'", WebView.class);
        target.know = Utils.findRequiredViewAsType(source, R.id.activity_know_webView, "field 'know'", WebView.class);
        target.imageView1 = Utils.findRequiredViewAsType(source, R.id.activity_yuinfo_image1, "field 'imageView1'", ImageView.class);
        target.buy_getPoint = Utils.findRequiredViewAsType(source, R.id.buy_getPoint, "field 'buy_getPoint'", TextView.class);
        target.buy_getTime = Utils.findRequiredViewAsType(source, R.id.buy_getTime, "field 'buy_getTime'", TextView.class);
        target.buy_point_ll = Utils.findRequiredViewAsType(source, R.id.buy_point_ll, "field 'buy_point_ll'", LinearLayout.class);
        // getpoint is typed as a plain View, so only its presence is checked, with no cast.
        target.getpoint = Utils.findRequiredView(source, R.id.getpoint, "field 'getpoint'");
    }

    @Override
    @CallSuper
    public void unbind() {
        YuInfoActivity target = this.target;
        // Clearing target first makes a second unbind throw rather than silently repeat.
        // Afterwards every bound field in the activity reads null, so view code must not run after
        // unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commit = null;
        target.titleView = null;
        target.title = null;
        target.titleDes = null;
        target.code = null;
        target.count = null;
        target.content = null;
        target.know = null;
        target.imageView1 = null;
        target.buy_getPoint = null;
        target.buy_getTime = null;
        target.buy_point_ll = null;
        target.getpoint = null;
    }
}
