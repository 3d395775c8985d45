/*
 * Shows a bottom dialog where a logged-in user picks a model and a quantity for one product, then
 * adds them to the local shopping cart. getInstance stores the product as JSON in the arguments.
 * onCreateView binds the views and calls initData, which parses the product back and fills the
 * image, name, price, model grid and amount view. The amount view's listener keeps count current.
 * The join button checks for a login token and then calls join, which either merges the choice
 * into a matching cart row or inserts a new row through ShopCarHelper. Every dismissal, whether by
 * close or after a successful add, refreshes the host activity's sum.
 */
package com.nordavel.lijiang.android.Dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.nordavel.lijiang.android.DataBase.ShopCarHelper;
import com.nordavel.lijiang.android.DataBase.ShoppingCar;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.activity.Gou.ShangPinXqActivity;
import com.nordavel.lijiang.android.activity.LoginActivity;
import com.nordavel.lijiang.android.adapter.SizeAdapter;
import com.nordavel.lijiang.android.utils.AmountView;
import com.nordavel.lijiang.android.utils.ToastUtil;

import java.util.List;

/**
 * 购物车选择属性弹窗
 */

public class GwcDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Read in initData from the JSON that getInstance puts in the arguments, so each GwcDialog,
     * and one the system recreates, has its own product.
     */
    private ShoppingCar mShoppingCar;
    @BindView(R.id.tanchuang_gwc_iv)
    ImageView imageView;
    @BindView(R.id.tanchuang_gwc_title)
    TextView tanchuang_gwc_title;
    @BindView(R.id.tanchuang_gwc_money)
    TextView tanchuang_gwc_money;
    @BindView(R.id.tanchuang_gwc_close)
    ImageView close;
    @BindView(R.id.tanchuang_gwc_size)
    RecyclerView size;
    @BindView(R.id.tanchuang_gwc_join)
    Button join;
    @BindView(R.id.amountView)
    AmountView amountView;
    @BindView(R.id.size)
    TextView tv_size;

    private ShopCarHelper shopCarHelper;
    /**
     * Starts at 1, the same value initData shows in the amount view, and changes only through that
     * view's listener, so join always reads what the user sees.
     */
    private int count = 1;
    private SizeAdapter sizeAdapter;

    /**
     * The only way to make the dialog: initData reads the product from the arguments set here
     * without a null check.
     */
    public static GwcDialog getInstance(ShoppingCar shoppingCar){
        GwcDialog dialog = new GwcDialog();
        Bundle bundle = new Bundle();
        bundle.putString("product", JSONObject.toJSONString(shoppingCar));
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before the view is returned, because a window feature must be requested before the
        // dialog's content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getContext(), R.layout.tanchuang_gwc, null);
        shopCarHelper = new ShopCarHelper();

        // Must come before the listener and text calls below and before initData, since the bound
        // fields stay null until this runs.
        ButterKnife.bind(this,view);
        join.setOnClickListener(this);
        join.setText("加入购物车");
        close.setOnClickListener(this);
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // onStart runs once the dialog window exists, so it can be pinned to the bottom edge
            // at full screen width, with its height following the content.
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            // A transparent window background removes the default dialog frame, so only the
            // inflated layout is drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void initData() {
        // A dialog built without getInstance has no arguments, so this line throws; any product
        // fields missing from the JSON parse as null.
        mShoppingCar = JSONObject.parseObject(getArguments().getString("product"), ShoppingCar.class);
        // Lays the model options out four to a row.
        size.setLayoutManager(new GridLayoutManager(getContext(),4));
        sizeAdapter = new SizeAdapter(getContext(),mShoppingCar.getAttributeList());
        size.setAdapter(sizeAdapter);

        // With no attributes, the model label is hidden, and join skips its model check.
        if (sizeAdapter.getItemCount()==0){
            tv_size.setVisibility(View.GONE);
        }

        HttpUtil.Image(getContext(),mShoppingCar.getImagePath(),imageView);
        tanchuang_gwc_title.setText(mShoppingCar.getName());
        // The price gets a yuan sign in front, so a present price of 12.5 shows as "¥12.5".
        tanchuang_gwc_money.setText("¥"+mShoppingCar.getPresentPrice());
        amountView.setAmount(String.valueOf(count));

        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(int amount) {
                // This is the only place count changes, so join adds whatever the amount view last
                // reported.
                count = amount;
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tanchuang_gwc_close:
                dismiss();
                break;
            case R.id.tanchuang_gwc_join:
                // Without a login token the dialog stays open and the login screen is opened.
                // Otherwise dismiss runs after join, unless join asked for a model.
                if (TextUtils.isEmpty(LoginActivity.getLoginToken(getContext()))){
                    LoginActivity.jumpToLogin(getContext());
                }else{
                    if (join()) dismiss();
                }

                break;
        }
    }

    /**
     * Adds the chosen count to the local cart. A row with the same product and model gets the
     * counts summed; otherwise a new row is inserted. For example, a stored count of "2" plus a
     * count of 3 updates that row to "5". Returns false, adding nothing, while a model is still
     * to be chosen.
     */
    public boolean join(){
        // Blocks the add only when the product has models to choose from and none is selected yet;
        // returning false keeps the dialog open.
        if (sizeAdapter.getItemCount()!=0){
            if (TextUtils.isEmpty(sizeAdapter.getSize())){
                ToastUtil.showToast(getContext(),"请选择型号",1000);
                return false;
            }
        }


        ShoppingCar entity = null;
        // When no product was parsed, nothing is stored, but true is still returned, so the dialog
        // closes.
        if (mShoppingCar != null) {
            entity = new ShoppingCar();
            entity.setProductCount(String.valueOf(count));
            entity.setProductId(mShoppingCar.getProductId());
            entity.setProductModel(sizeAdapter.getSize());
            entity.setUserId(LoginActivity.getUserId(getContext()));
            // Rows are looked up by product id only; the loop below also requires the model to
            // match before merging counts.
            List<ShoppingCar> shoppingCars = shopCarHelper.queryById(entity.getProductId());
            // With no stored rows the new row is inserted here, and the loop below does not run.
            if (shoppingCars.size()==0){
                shopCarHelper.insert(entity);
            }
            for (int i = 0; i < shoppingCars.size(); i++) {
                // The loop stops at the first row whose id and model both match. If none match,
                // the last row triggers an insert: with stored models "S" and "M" and "L" chosen,
                // i=0 fails, then i=1 is the last row, so "L" is inserted.
                if (shoppingCars.get(i).getProductId() == entity.getProductId() && shoppingCars.get(i).getProductModel().equals(entity.getProductModel())) {
                    // Counts are stored as strings, so both are parsed, summed and stored again as
                    // text; a stored count that isn't numeric throws here.
                    entity.setProductCount("" + (Integer.valueOf(shoppingCars.get(i).getProductCount()).intValue() + Integer.valueOf(entity.getProductCount()).intValue()));
                    // Copying the stored row's _id makes update overwrite that row instead of
                    // adding a second one.
                    entity.set_id(shoppingCars.get(i).get_id());
                    shopCarHelper.update(entity);
                    break;
                }else if (i==shoppingCars.size()-1){
                    shopCarHelper.insert(entity);
                    Log.e("TAG","insert");
                    break;
                }
            }
            // Shown after both the insert path and the update path.
            ToastUtil.showToast(getContext(),"添加成功",Toast.LENGTH_SHORT);
        }
        return true;
    }

    /**
     * Runs on every dismissal, close or join alike, so the host's sum reflects the cart. The cast
     * requires the dialog to be shown from ShangPinXqActivity; any other host throws
     * ClassCastException.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ((ShangPinXqActivity)getActivity()).setSum();
    }
}
