/*
 * ButterKnife binding for YouXxActivity: the superclass constructor binds the InfoActivity views
 * first, then this class looks up the two extra views by id. On unbind it clears them before
 * delegating up.
 */
package com.nordavel.lijiang.android.activity.You;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.activity.Base.InfoActivity_ViewBinding;

public class YouXxActivity_ViewBinding extends InfoActivity_ViewBinding {
    private YouXxActivity target;

    @UiThread
    public YouXxActivity_ViewBinding(YouXxActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YouXxActivity_ViewBinding(YouXxActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rb_type = Utils.findRequiredViewAsType(source, R.id.xml_common_rb_type, "field 'rb_type'", RadioButton.class);
        target.shaixuan = Utils.findRequiredViewAsType(source, R.id.xml_common_info_shaixuan, "field 'shaixuan'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        YouXxActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here instead of repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rb_type = null;
        target.shaixuan = null;

        super.unbind();
    }
}
