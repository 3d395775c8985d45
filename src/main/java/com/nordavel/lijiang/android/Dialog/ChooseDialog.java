/*
 * Builds a titled picker dialog. The Builder collects a title, the option strings, a layout flag
 * and a listener, and create() inflates the layout, binds the options to a GridView and wires the
 * clicks. A tap on an option reports its index but leaves the dialog open. The cancel button and
 * the back key both go through cancel() and reach listener.onCancel() via the cancel listener.
 * setOnDataSelectedListener must be called before the dialog is shown, because both callbacks call
 * the listener directly.
 */
package com.nordavel.lijiang.android.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.nordavel.lijiang.android.R;

import java.util.List;

/**
 * 列表选择弹窗，只通过 Builder 创建。选中后由监听者自己关闭弹窗
 */
public class ChooseDialog extends Dialog {

    /**
     * The constructor is private, so instances come only from Builder.create(), which also sets
     * the window feature and the content.
     */
    private ChooseDialog(@NonNull Context context) {
        super(context);
    }

    public interface OnDataSelectedListener {
        /**
         * position indexes the list passed to setData, so the caller maps it back to its own data.
         * The dialog is passed in so the listener can dismiss it.
         */
        void onDataSelected(Dialog dialog, int position);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private String title;
        private List<String> data;
        private boolean showWarp;
        private OnDataSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setData(List<String> data) {
            this.data = data;
            return this;
        }

        /**
         * true 时选项横向排列（每行三个）
         */
        public Builder setShowWarp(boolean showWarp) {
            this.showWarp = showWarp;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public ChooseDialog create() {
            final ChooseDialog dialog = new ChooseDialog(context);
            // requestWindowFeature must run before setContentView below, or Android throws. It
            // hides the default title bar because the layout has its own title view.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose, null);
            ((TextView) view.findViewById(R.id.dialog_choose_title)).setText(title);
            GridView gridView = (GridView) view.findViewById(R.id.dialog_choose_list);
            // One column gives a plain vertical list. Three columns wrap the options, so seven
            // options fill rows of 3, 3 and 1.
            gridView.setNumColumns(showWarp ? 3 : 1);
            gridView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, data));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
                    listener.onDataSelected(dialog, position);
                }
            });
            view.findViewById(R.id.dialog_choose_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This calls cancel() rather than dismiss() so that the cancel listener below
                    // fires and the caller is told.
                    dialog.cancel();
                }
            });
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    listener.onCancel();
                }
            });
            dialog.setContentView(view);
            return dialog;
        }
    }
}
