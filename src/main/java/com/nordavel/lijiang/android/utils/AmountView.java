/*
 * A quantity stepper. It inflates view_amount into this LinearLayout, shows amount in a text view,
 * and uses two radio buttons as minus and plus. Each click updates amount, sets the minus button's
 * checked state and reports the value to the optional listener. setAmount changes the value
 * without notifying anyone.
 */
package com.nordavel.lijiang.android.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nordavel.lijiang.android.R;

public class AmountView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "AmountView";
    private TextView tvAmount;
    private RadioButton btnDecrease, btnIncrease;
    public interface OnAmountChangeListener {
        void onAmountChange(int amount);
    }
    private OnAmountChangeListener mListener;

    /**
     * Starts at 1. Clicks never take it below 1, and there is no upper limit.
     */
    private int amount = 1;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this makes the layout's views children of this view, so findViewById below
        // finds them. The layout must contain tvAmount, btnDecrease and btnIncrease.
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        tvAmount = (TextView) findViewById(R.id.tvAmount);
        btnDecrease= (RadioButton) findViewById(R.id.btnDecrease);
        btnIncrease= (RadioButton) findViewById(R.id.btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
    }

    public int getAmount() {
        return amount;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        mListener = onAmountChangeListener;
    }

    public void setTextWeight(){
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f);
        tvAmount.setLayoutParams(params);
    }

    /**
     * A null string counts as "1". The text shows amountStr as passed, so "05" displays "05" while
     * amount is 5. Non-numeric text throws NumberFormatException.
     */
    public void setAmount(String amountStr) {
        if (amountStr == null) {
            amountStr = "1";
        }

        amount = Integer.valueOf(amountStr);
        tvAmount.setText(amountStr);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnDecrease:
                // At 1 a decrease click leaves amount unchanged, but the listener below still
                // fires with 1.
                if(amount>1)
                tvAmount.setText(String.valueOf(--amount));
                break;
            case R.id.btnIncrease:
                tvAmount.setText(String.valueOf(++amount));
                break;
        }
        // The checked state tracks whether a decrease is possible: unchecked at 1, checked above
        // it.
        if(amount==1){
            btnDecrease.setChecked(false);
        }else{
            btnDecrease.setChecked(true);
        }

        if (mListener != null) {
            mListener.onAmountChange(amount);
        }
    }
}
