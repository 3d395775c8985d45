/*
 * A dialog with delete, report and cancel buttons whose only behaviour is to close itself.
 * onCreateView removes the title bar, inflates the layout, binds the fields with ButterKnife and
 * registers this fragment as the click listener of all three buttons. onClick then dismisses the
 * dialog whichever button was tapped.
 */
package com.nordavel.lijiang.android.fragment.infofrag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavel.lijiang.android.R;

/**
 * 评论操作：删除、举报、取消
 */
public class CommentDialogFragment extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.delete_button)
    Button deleteButton;
    @BindView(R.id.report_button)
    Button reportButton;
    @BindView(R.id.cancel_button)
    Button cancelButton;
    @BindView(R.id.border)
    View borderLine;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This must come before the dialog's content view is set, which DialogFragment does only
        // after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_dialog_comment, container, false);
        ButterKnife.bind(this, view);
        deleteButton.setOnClickListener(this);
        reportButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
