/*
 * Compound widget that builds its children in code: a weighted EditText filling the row and a
 * cancel label at its right. Both user actions go through one optional listener. The keyboard's
 * search action passes the current text, and a click on the label signals cancel. Either action is
 * ignored while no listener is set.
 */
package com.nordavel.lijiang.android.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Search box with a cancel button. The keyboard's search key hands the typed text to the listener.
 */
public class SearchView extends LinearLayout {
    private EditText searchText;
    private onSearchListener listener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Applied to all four sides of the cancel label, which enlarges its touch area.
        int padding = DensityUtil.dip2px(context, 10);

        searchText = new EditText(context);
        searchText.setHint("搜索");
        searchText.setTextSize(14);
        // A single line plus IME_ACTION_SEARCH make the keyboard offer a search key instead of a
        // newline, which is what lets onEditorAction receive that action id.
        searchText.setSingleLine(true);
        searchText.setInputType(InputType.TYPE_CLASS_TEXT);
        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH && listener != null) {
                    listener.onSearchClick(searchText.getText().toString());
                    // Returning true consumes the action. Other actions, or no listener, return
                    // false and leave the keyboard's default handling in place.
                    return true;
                }
                return false;
            }
        });
        // Width 0 with weight 1 gives the text field all the space left after the cancel label is
        // measured.
        addView(searchText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextSize(15);
        cancel.setTextColor(Color.parseColor("#333333"));
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelClick();
                }
            }
        });
        addView(cancel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSearchListener(onSearchListener listener) {
        this.listener = listener;
    }

    public void setSearchText(String text) {
        searchText.setText(text);
        // Puts the cursor after the last character so that further typing appends.
        searchText.setSelection(searchText.getText().length());
    }

    public interface onSearchListener {
        void onSearchClick(String keyword);

        void onCancelClick();
    }
}
