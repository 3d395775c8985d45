/*
 * Product detail screen for the productId passed in the intent. onCreate shows the cart-count
 * badge, wires the clicks and creates the three tab fragments, then requests the product info.
 * When the response arrives, it gives the product and details fragments their arguments and opens
 * the product tab. It also builds a one-item ShoppingCar used by both the add-to-cart dialog and
 * the buy dialog. Until then, the product tab, details tab, share, add-to-cart and buy taps do
 * nothing; the reviews tab needs only the productId. The cart icon leads to login when no token is
 * stored, otherwise to the cart screen.
 */
package com.nordavel.lijiang.android.activity.Gou;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavel.lijiang.android.DataBase.ShopCarHelper;
import com.nordavel.lijiang.android.DataBase.ShoppingCar;
import com.nordavel.lijiang.android.Dialog.BuyDialog;
import com.nordavel.lijiang.android.Dialog.GwcDialog;
import com.nordavel.lijiang.android.Dialog.ShareDialog;
import com.nordavel.lijiang.android.Enity.Product2;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.AppManager;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.LoginActivity;
import com.nordavel.lijiang.android.fragment.ShangDiXq.PingJiaFragment;
import com.nordavel.lijiang.android.fragment.ShangDiXq.ShangPinFragment;
import com.nordavel.lijiang.android.fragment.ShangDiXq.XiangQingFragment;
import com.nordavel.lijiang.android.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShangPinXqActivity extends FragmentActivity implements View.OnClickListener {
    @BindView(R.id.activity_shangpxq_first)
    RadioButton first;
    @BindView(R.id.activity_shangpxq_second)
    RadioButton second;
    @BindView(R.id.activity_shangpxq_third)
    RadioButton third;
    @BindView(R.id.activity_shangpxq_gouwuche)
    Button gouwuche;
    @BindView(R.id.activity_shangpxq_goumai)
    Button goumai;
    @BindView(R.id.activity_spxq_back)
    ImageView back;
    @BindView(R.id.activity_gwc)
    RelativeLayout gwc;
    // 购物车数量
    @BindView(R.id.xtxx_number)
    TextView xtxx_number;
    @BindView(R.id.activity_spxq_share)
    ImageView share;
    /**
     * 商品id
     */
    private int productId;
    /**
     * 商品
     */
    private ShangPinFragment shangPinFragment;
    /**
     * 商品详情
     */
    private XiangQingFragment xiangQingFragment;
    /**
     * 商品评价
     */
    private PingJiaFragment pingJiaFragment;
    /**
     * 加入购物车Dialog
     */
    private GwcDialog gwcDialog;
    /**
     * 购买dialog
     */
    private BuyDialog buyDialog;
    /**
     * Built from the product response with a count of "1"; both dialogs are created from this same
     * object.
     */
    private ShoppingCar buyProduct;
    /**
     * Gets one entry added each time a product response arrives.
     */
    private List<ShoppingCar> buyProductList;
    /**
     * Null until the product info response arrives; the tabs and share that need it check for null
     * first.
     */
    private Product2 onlyOne;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shangpxq);
        ButterKnife.bind(this);
        // Registered with AppManager here and removed again in onDestroy.
        AppManager.getInstance().pushActivity(this);
        // Becomes -1 when the intent has no "productId" extra; that value is still sent in the
        // request.
        productId = getIntent().getIntExtra("productId", -1);
        buyProductList = new ArrayList<>();
        setSum();
        initViewListener();
        // initData must come before RequestServer because the response callback calls setArguments
        // on the fragments created there.
        initData();
        RequestServer();

    }

    /**
     * 显示购物车数量
     */
    public void setSum() {
        // Adds up the productCount of every cart row of the user. For example, rows with "2" and
        // "3" show 5. An empty cart hides the badge instead of showing 0. A non-numeric count
        // makes Integer.valueOf throw.
        ShopCarHelper shopCarHelper = new ShopCarHelper();
        List<ShoppingCar> shoppingCarList = shopCarHelper.queryAllByUserId(LoginActivity.getUserId(getBaseContext()));
        if (shoppingCarList.size() == 0) {
            xtxx_number.setVisibility(View.GONE);
        } else {
            xtxx_number.setVisibility(View.VISIBLE);
            int sum = 0;
            for (ShoppingCar shoppingCar : shoppingCarList) {
                sum += Integer.valueOf(shoppingCar.getProductCount());
            }
            xtxx_number.setText(sum + "");
        }
    }

    public void RequestServer() {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        HttpUtil.Map(getBaseContext(), WebService.Two_ProductInfo, map, new Success() {
            @Override
            public void Success(String json) {
                // Parses the single product from the response.
                onlyOne = JsonUtils.getOnlyOne(json, Product2.class);
                // One bundle is shared by the product and details fragments, so both see the same
                // keys.
                Bundle bundle = new Bundle();
                bundle.putString("ImageUrl", onlyOne.getImagePath());
                bundle.putString("desc", onlyOne.getDescription());
                bundle.putDouble("price", onlyOne.getPresentPrice());
                bundle.putInt("count", onlyOne.getSoldCount());
                bundle.putString("content", onlyOne.getContent());
                bundle.putInt("Point", onlyOne.getIntegration());
                // Arguments are set before either fragment is added; the ChangedFragment(0) below
                // is what first attaches the product fragment.
                shangPinFragment.setArguments(bundle);
                xiangQingFragment.setArguments(bundle);
                ChangedFragment(0);

                /**
                 * 加入购物车与购买用的商品
                 ***/
                buyProduct = new ShoppingCar();
                buyProduct.setProductId(productId);
                buyProduct.setImagePath(onlyOne.getImagePath());
                buyProduct.setName(onlyOne.getName());
                buyProduct.setPresentPrice(String.valueOf(onlyOne.getPresentPrice()));
                buyProduct.setProductCount("1");
                buyProduct.setCompanyId(onlyOne.getCompanyId());
                buyProduct.setAttributeList(onlyOne.getAttributeList());
                // The discount flag and list price are copied too, and the price is stored as a
                // string like the present price.
                buyProduct.setIsDiscount(onlyOne.getDiscount());
                buyProduct.setPrice(onlyOne.getPrice()+"");
                buyProductList.add(buyProduct);
                // Every response creates fresh dialog instances from the new buyProduct.
                gwcDialog = GwcDialog.getInstance(buyProduct);
                buyDialog = BuyDialog.getInstance(buyProduct);
            }
        });
    }

    public void initViewListener() {
        first.setOnClickListener(this);
        second.setOnClickListener(this);
        third.setOnClickListener(this);
        gouwuche.setOnClickListener(this);
        goumai.setOnClickListener(this);
        back.setOnClickListener(this);
        gwc.setOnClickListener(this);
        share.setOnClickListener(this);
    }

    /**
     * Only the reviews fragment gets its arguments here, which is why the reviews tab works before
     * the product info arrives.
     */
    public void initData() {
        Bundle bundle = new Bundle();
        bundle.putInt("productId", productId);
        shangPinFragment = new ShangPinFragment();
        pingJiaFragment = new PingJiaFragment();
        xiangQingFragment = new XiangQingFragment();
        pingJiaFragment.setArguments(bundle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_spxq_back:
                finish();
                break;
            case R.id.activity_shangpxq_first:
                // The product and details tabs need the product info as their arguments.
                if (onlyOne != null) ChangedFragment(0);
                break;
            case R.id.activity_shangpxq_third:
                if (onlyOne != null) ChangedFragment(2);
                break;
            case R.id.activity_shangpxq_second:
                // Always allowed, since the reviews fragment only needs the productId set in
                // initData.
                ChangedFragment(1);
                break;
            case R.id.activity_spxq_share:
                showShareDialog();
                break;
            case R.id.activity_gwc:
                //购物车
                if (TextUtils.isEmpty(LoginActivity.getLoginToken(getBaseContext()))) {
                    LoginActivity.jumpToLogin(getBaseContext());
                } else {
                    Intent intent = new Intent(getBaseContext(), GouwucheActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.activity_shangpxq_gouwuche:
                // Null until the product response has arrived, so early taps are ignored.
                if (gwcDialog != null) {
                    gwcDialog.show(getSupportFragmentManager(), "buy_dialog1");
                }
                break;
            case R.id.activity_shangpxq_goumai:
                if (buyDialog != null) {
                    buyDialog.show(getSupportFragmentManager(), "buy_dialog2");
                }
                break;
        }
    }

    /**
     * Does nothing until the product info has arrived; the shared link ends with the product's id.
     */
    private void showShareDialog() {
        if (onlyOne != null) {
            ShareDialog dialog = ShareDialog.newInstance(onlyOne.getName(),
                    "http://h5.shop.example/#/purchaseStoreDetails/"+onlyOne.getId(), onlyOne.getImagePath(), onlyOne.getDescription());
            dialog.show(getSupportFragmentManager(), "share_dia");
        }
    }

    /**
     * 0 selects the product tab, 1 the reviews tab, and any other value the details tab. The
     * matching radio button is checked by hand, and the fragment replaces whatever is in the
     * container.
     */
    private void ChangedFragment(int type) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (type == 0) {
            first.setChecked(true);
            second.setChecked(false);
            third.setChecked(false);
            transaction.replace(R.id.actvity_shangpxq_fl, shangPinFragment);
        } else if (type == 1) {
            first.setChecked(false);
            second.setChecked(true);
            third.setChecked(false);
            transaction.replace(R.id.actvity_shangpxq_fl, pingJiaFragment);
        } else {
            first.setChecked(false);
            second.setChecked(false);
            third.setChecked(true);
            transaction.replace(R.id.actvity_shangpxq_fl, xiangQingFragment);
        }
        // The product info may arrive after the screen has saved its state or gone.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        setSum();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry added by pushActivity in onCreate.
        AppManager.getInstance().popActivity(this);
    }

}
