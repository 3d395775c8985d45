/*
 * Shows the signed-in user's shopping cart, grouped by store. TransmitData reads the user's cart
 * rows from the local database. If there are none, it shows the empty view. Otherwise
 * RequestServer sends their product ids to the server. On success, initShoppingCar fills each
 * local row with server product data and rebuilds every store's product list from those local
 * rows. The stores are then appended to the adapter's list. The response callback relies on
 * AfterViews having already created list and gwc1Adapter. Edit toggles an edit flag on every
 * displayed store.
 */
package com.nordavel.lijiang.android.activity.Gou;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nordavel.lijiang.android.DataBase.ShopCarHelper;
import com.nordavel.lijiang.android.DataBase.ShoppingCar;
import com.nordavel.lijiang.android.Enity.ShoppingStore;
import com.nordavel.lijiang.android.NewWeb.Achilles;
import com.nordavel.lijiang.android.NewWeb.Heel;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.activity.LoginActivity;
import com.nordavel.lijiang.android.adapter.Gwc1Adapter;
import com.nordavel.lijiang.android.utils.GwcHelper;

import java.util.ArrayList;
import java.util.List;

public class GouwucheActivity extends BaseActivity implements View.OnClickListener, GwcHelper {
    @BindView(R.id.activity_gwc_rl1)
    RecyclerView recyclerView;
    @BindView(R.id.activity_gwc_bianji)
    TextView edit;
    @BindView(R.id.activity_gwc_back)
    ImageView back;
    @BindView(R.id.gwcnull)
    TextView gwcnull;
    /**
     * Backing list of the adapter created in AfterViews; stores are appended to it only from the
     * server response.
     */
    private List<ShoppingStore> list;
    /**
     * The user's local cart rows. They are filled in from the server response and then reused as
     * the product entries of each store.
     */
    private List<ShoppingCar> idList;
    /**
     * Stores parsed from the latest server response; null until the first response arrives.
     */
    private List<ShoppingStore> shoppingStores;
    private Gwc1Adapter gwc1Adapter;
    /**
     * Starts false; Edit flips it on each tap of the edit button.
     */
    private boolean isEdit;

    @Override
    public int ContentView() {
        return R.layout.activity_gouwuche;
    }

    @Override
    public void TransmitData() {
        ShopCarHelper shopCarHelper = new ShopCarHelper();
        // size() is called directly on the result, so the query is expected to return a list,
        // possibly empty, rather than null.
        idList = shopCarHelper.queryAllByUserId(LoginActivity.getUserId(mActivity));
        if (idList.size() == 0) {
            GWCDataNull();
        } else {
            RequestServer();
        }
    }

    @Override
    public void RequestServer() {
        // One id per local row, in the same order; duplicate product ids are sent as they are.
        int[] productIds = new int[idList.size()];
        for (int i = 0; i < idList.size(); i++) {
            productIds[i] = idList.get(i).getProductId();
        }
        Achilles.newHttp(getBaseContext())
                .Url(WebService.Two_ShoppingInfo)
                .addParams("productIdList", productIds)
                .addParams("packageIdList", null)
                .Type(1)
                .Token(true)
                .Heel(new Heel() {
                    @Override
                    public void Success(String json) {
                        // Takes the "result" array of the response and maps each element to a
                        // ShoppingStore with fastjson.
                        shoppingStores = JSONArray.parseArray(JSONObject.parseObject(json).getJSONArray("result").toString(), ShoppingStore.class);
                        // Must run before addAll so that the stores hold the local rows rather
                        // than the server's product entries.
                        initShoppingCar();
                        list.addAll(shoppingStores);
                        gwc1Adapter.notifyDataSetChanged();
                    }
                }).Shoot();
    }

    /**
     * Runs in two passes. For example, the server returns a store with companyId 7 listing
     * products with somethingId 3 and 5, and the local rows have productId 3 and 9. Row 3 receives
     * the server's fields, including companyId 7. Row 9 is left as stored. The store's list is
     * then emptied and refilled with every local row whose companyId is 7.
     */
    public void initShoppingCar() {
        //商店  ××× 商品
        Log.e("TAG1", "initShoppingCar: " + shoppingStores.toString());
        for (int i = 0; i < shoppingStores.size(); i++) {
            //每个商店里面的商品集合遍历
            for (int j = 0; j < shoppingStores.get(i).getProductList().size(); j++) {
                ShoppingCar shoppingCar = shoppingStores.get(i).getProductList().get(j);

                //用服务器返回的商品信息补全本地购物车数据
                for (int k = 0; k < idList.size(); k++) {
                    //本地数据库的ProductId -- 服务器返回的SomethingId
                    if (idList.get(k).getProductId() == shoppingCar.getSomethingId()) {
                        idList.get(k).setImagePath(shoppingCar.getImagePath());
                        idList.get(k).setSomethingId(shoppingCar.getSomethingId());
                        idList.get(k).setName(shoppingCar.getName());
                        idList.get(k).setCompanyId(shoppingCar.getCompanyId());
                        idList.get(k).setGrade(shoppingCar.getGrade());
                        idList.get(k).setAttributeList(shoppingCar.getAttributeList());
                        idList.get(k).setPresentPrice(shoppingCar.getPresentPrice());
                        idList.get(k).setPrice(shoppingCar.getPrice());
                        idList.get(k).setIsDiscount(shoppingCar.getIsDiscount());
                        idList.get(k).setSomethingId(shoppingCar.getSomethingId());
                    }
                }
            }
        }
        /**
         * 移除大集合的集合内数据
         */
        for (int i = 0; i < shoppingStores.size(); i++) {
            // The server's entries are dropped so that the stores can carry the local rows, which
            // hold the user's quantities.
            shoppingStores.get(i).getProductList().clear();
        }
        for (int i = 0; i < shoppingStores.size(); i++) {
            for (int j = 0; j < idList.size(); j++) {
                // A local row is added to every store with an equal companyId. A row that matches
                // no store appears in none.
                if (shoppingStores.get(i).getCompanyId() == idList.get(j).getCompanyId()) {
                    shoppingStores.get(i).getProductList().add(idList.get(j));
                }
            }
        }
    }

    @Override
    public void AfterViews() {
        // The adapter gets this activity as its GwcHelper, so it can call back into Edit.
        list = new ArrayList<>();
        gwc1Adapter = new Gwc1Adapter(mActivity, list, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(gwc1Adapter);
    }

    @Override
    public void initViewListener() {
        edit.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    /**
     * Only called when the user has no local cart rows.
     */
    public void GWCDataNull() {
        gwcnull.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_gwc_back:
                GouwucheActivity.this.finish();
                break;
            case R.id.activity_gwc_bianji:
                Edit();
                break;
            default:
                break;
        }
    }

    /**
     * Flips the edit flag and swaps the button label. When leaving edit mode, it first calls
     * gwc1Adapter.update(). It then copies the flag to every store and redraws the list.
     */
    @Override
    public void Edit() {
        isEdit = !isEdit;
        if (isEdit) {
            edit.setText("完成");
        } else {
            edit.setText("编辑");
            // Runs while the stores are still flagged as editing, because ChangedListEdit is
            // called only after this.
            gwc1Adapter.update();
        }

        ChangedListEdit(isEdit);
        gwc1Adapter.notifyDataSetChanged();
    }

    /**
     * Sets the flag on each store in the adapter's list; an empty list is left unchanged.
     */
    public void ChangedListEdit(boolean isEdit) {
        for (ShoppingStore shoppingStore : list) {
            shoppingStore.setEdit(isEdit);
        }
    }
}
