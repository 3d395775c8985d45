/*
 * Bottom-sheet dialog for buying one product at once. It shows the product's picture, title,
 * price, a model grid and a quantity picker, then passes the chosen product to the order screen.
 * The product travels as JSON in the fragment arguments and is parsed back in initData. initData
 * runs from onCreateView after view binding because it fills the bound views. The quantity lives
 * in count, kept in step by the picker's listener, and join() writes it and the picked model onto
 * the product just before sending it on.
 */
package com.nordavel.lijiang.android.Dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.nordavel.lijiang.android.DataBase.ShoppingCar;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.activity.Gou.BuyTjddActivity;
import com.nordavel.lijiang.android.activity.LoginActivity;
import com.nordavel.lijiang.android.adapter.SizeAdapter;
import com.nordavel.lijiang.android.utils.AmountView;
import com.nordavel.lijiang.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BuyDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Read in initData from the JSON that getInstance() puts in the arguments, so each dialog,
     * and one the system recreates, has its own product.
     */
    private ShoppingCar shoppingCar;
    @BindView(R.id.tanchuang_gwc_iv)
    ImageView imageView;
    @BindView(R.id.tanchuang_gwc_title)
    TextView tanchuang_gwc_title;    //标题
    @BindView(R.id.tanchuang_gwc_money)
    TextView tanchuang_gwc_money;    //金钱
    @BindView(R.id.tanchuang_gwc_close)
    ImageView close;
    @BindView(R.id.tanchuang_gwc_size)
    RecyclerView size;      //规格
    @BindView(R.id.tanchuang_gwc_join)
    Button join;            //加入按钮
    private SizeAdapter sizeAdapter;
    @BindView(R.id.amountView)
    AmountView amountView;  //数量选择框
    /**
     * Starts at 1, and that value is shown in the picker when the view is built.
     */
    private int count = 1;  //数量
    @BindView(R.id.size)
    TextView tv_size;

    /**
     * The only way the product is passed in; it goes as JSON in the fragment's arguments.
     */
    public static BuyDialog getInstance(ShoppingCar p) {
        BuyDialog dialog = new BuyDialog();
        Bundle bundle = new Bundle();
        bundle.putString("product", JSONObject.toJSONString(p));
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Called before the content view is set, as window features must be requested.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getContext(), R.layout.tanchuang_gwc, null);
        ButterKnife.bind(this, view);
        join.setOnClickListener(this);
        close.setOnClickListener(this);
        // Must follow the bind call, since initData writes to the bound views.
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pins the dialog to the bottom edge at full width, with its height following the content.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void initData() {
        // Parsed again each time the view is built, so the product reflects the arguments and not
        // earlier edits.
        shoppingCar = JSONObject.parseObject(getArguments().getString("product"), ShoppingCar.class);
        size.setLayoutManager(new GridLayoutManager(getContext(), 4));
        sizeAdapter = new SizeAdapter(getContext(), shoppingCar.getAttributeList());
        size.setAdapter(sizeAdapter);
        // No attributes means nothing to choose, so the model label is hidden and join() skips the
        // model check.
        if (sizeAdapter.getItemCount() == 0) {
            tv_size.setVisibility(View.GONE);
        }

        HttpUtil.Image(getContext(), shoppingCar.getImagePath(), imageView);
        tanchuang_gwc_title.setText(shoppingCar.getName());
        // Price is shown as its raw value after the ¥ sign, with no formatting.
        tanchuang_gwc_money.setText("¥" + shoppingCar.getPresentPrice());
        amountView.setAmount(String.valueOf(count));
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(int amount) {
                count = amount;
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tanchuang_gwc_close:
                this.dismiss();
                break;
            case R.id.tanchuang_gwc_join:
                // Stays open when join() returned early because no model was picked.
                if (join()) this.dismiss();
                break;
        }
    }

    public boolean join() {
        // Example: three models and none picked gives a toast and false, so the dialog stays open;
        // with no models the check is skipped.
        if (sizeAdapter.getItemCount() != 0) {
            if (TextUtils.isEmpty(sizeAdapter.getSize())) {
                ToastUtil.showToast(getContext(), "请选择型号", 1000);
                return false;
            }
        }

        // If no product was parsed nothing is sent, yet true is still returned and the dialog
        // closes.
        if (shoppingCar != null) {
            // Writes count and model onto this dialog's product before it is serialized.
            shoppingCar.setProductCount(String.valueOf(count));
            shoppingCar.setProductModel(sizeAdapter.getSize());
            List<ShoppingCar> list = new ArrayList<>();
            list.add(shoppingCar);
            String loginToken = LoginActivity.getLoginToken(getContext());
            // Without a token the login screen opens and the product is not sent on; the dialog
            // still closes.
            if (TextUtils.isEmpty(loginToken)) {
                LoginActivity.jumpToLogin(getContext());
            } else {
                Intent intent = new Intent(getContext(), BuyTjddActivity.class);
                // The order screen gets a JSON array holding this one product, plus its company
                // id.
                intent.putExtra("data", JSONObject.toJSONString(list));
                intent.putExtra("id", shoppingCar.getCompanyId());
                startActivity(intent);
            }
        }
        return true;
    }


}
