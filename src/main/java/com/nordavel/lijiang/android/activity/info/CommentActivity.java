/*
 * Shows the full comment list for one item. onCreate binds the views and sets up the list at once,
 * with no detail response. It then fetches comments and hands the response to the base class's
 * initComments.
 */
package com.nordavel.lijiang.android.activity.info;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.Success;

public class CommentActivity extends InfoBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        // An empty string is passed because this override ignores its argument and only wires the
        // views and hides the loading state.
        initLayout("");
        requestComments(new Success() {
            @Override
            public void Success(String result) {
                initComments(result);
            }
        });
    }

    @Override
    protected void initLayout(String result) {
        backButton.setOnClickListener(this);
        commentList.setLayoutManager(new LinearLayoutManager(this));
        commentList.setNestedScrollingEnabled(false);
        hideLoadView();
    }
}
