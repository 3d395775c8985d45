/*
 * Connects a TopicAdapter.TopicHolder to one inflated row and later releases it. The constructor
 * fills the holder's image and title fields from the row. The unbind method clears both fields and
 * the holder reference, and may be called only once.
 */
package com.nordavel.lijiang.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class TopicAdapter$TopicHolder_ViewBinding implements Unbinder {
    private TopicAdapter.TopicHolder target;

    @UiThread
    public TopicAdapter$TopicHolder_ViewBinding(TopicAdapter.TopicHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row lacks the id or the view has another type. The quoted text
        // names the field in that error.
        target.topicImage = Utils.findRequiredViewAsType(source, R.id.topic_image, "field 'topicImage'", ImageView.class);
        target.topicTitle = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'topicTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TopicAdapter.TopicHolder target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topicImage = null;
        target.topicTitle = null;
    }
}
