// Stand-in for Android-PickerView (com.bigkoo.pickerview 3.x): a dialog of up to three linked NumberPicker columns; 确定 reports the chosen indexes.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView<T> {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Dialog mDialog;
    private final NumberPicker[] mColumns = new NumberPicker[3];
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    /**
     * This stub is built on a Dialog of NumberPickers rather than the library's wheel views, and
     * its Builder takes no styling options.
     */
    private OptionsPickerView(final Builder builder) {
        Context context = builder.context;
        mDialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText("取消");
        Button submit = new Button(context);
        submit.setText("确定");
        bar.addView(cancel);
        bar.addView(submit);
        root.addView(bar);
        LinearLayout columns = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            mColumns[i] = new NumberPicker(context);
            mColumns[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            columns.addView(mColumns[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(columns);
        mDialog.setContentView(root);
        // 前一列变化时刷新后面的列
        mColumns[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateColumn2(0);
            }
        });
        mColumns[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateColumn3(0);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                builder.listener.onOptionsSelect(mColumns[0].getValue(), mColumns[1].getValue(), mColumns[2].getValue(), v);
            }
        });
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
    }

    /**
     * Only this call fills the columns, because setPicker here just stores the lists, whereas the
     * library's setPicker shows them at once. Call it after setPicker and before show().
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        setItems(mColumns[0], mOptions1, option1);
        updateColumn2(option2);
        updateColumn3(option3);
    }

    public void show() {
        mDialog.show();
    }

    private void updateColumn2(int selected) {
        int i = mColumns[0].getValue();
        setItems(mColumns[1], mOptions2 == null || i >= mOptions2.size() ? null : mOptions2.get(i), selected);
        updateColumn3(0);
    }

    private void updateColumn3(int selected) {
        int i = mColumns[0].getValue(), j = mColumns[1].getValue();
        List<T> items = mOptions3 == null || i >= mOptions3.size() || j >= mOptions3.get(i).size() ? null : mOptions3.get(i).get(j);
        setItems(mColumns[2], items, selected);
    }

    /** 每项显示它的 toString() */
    private static void setItems(NumberPicker picker, List<?> items, int selected) {
        boolean empty = items == null || items.isEmpty();
        picker.setVisibility(empty ? View.GONE : View.VISIBLE);
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(empty ? 0 : items.size() - 1);
        if (empty) return;
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) names[i] = String.valueOf(items.get(i));
        picker.setDisplayedValues(names);
        picker.setValue(Math.min(selected, names.length - 1));
    }
}
