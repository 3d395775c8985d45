/*
 * Hosts a two-tab buying screen that switches one frame between a product fragment and a store
 * fragment using two radio buttons. Both fragments are created once in onCreate and reused on
 * every switch. changeFragment keeps the radio checks, the tab underline colors and the visible
 * fragment in step. The header has a back button, a cart button that first requires a login token,
 * and a search box whose result comes back through onActivityResult and is kept in search_name.
 * The activity registers with AppManager on create and removes itself on destroy.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.AppManager;
import com.nordavel.lijiang.android.activity.LoginActivity;
import com.nordavel.lijiang.android.activity.SearchActivity;
import com.nordavel.lijiang.android.fragment.Buy.BuyProductFragment;
import com.nordavel.lijiang.android.fragment.Buy.BuyStoreFragment;

public class BuyActivity extends FragmentActivity implements View.OnClickListener
{

    @BindView(R.id.activity_buy_fl)
    FrameLayout frameLayout;
    @BindView(R.id.activity_buy_product)
    RadioButton buy_product;
    @BindView(R.id.activity_buy_store)
    RadioButton buy_store;
    @BindView(R.id.activity_buy_divde1)
    View divde1;
    @BindView(R.id.activity_buy_divde2)
    View divde2;
    @BindView(R.id.xml_common_search_back)
    ImageView back;
    @BindView(R.id.xml_common_tv_search)
    TextView searchview;
    @BindView(R.id.xml_common_search_right)
    ImageView right;

    /**
     * Created once and swapped into activity_buy_fl by changeFragment, so each tab reuses the same
     * fragment instance across switches.
     */
    private BuyProductFragment buyProductFragment;
    private BuyStoreFragment buyStoreFragment;
    /**
     * Last search term chosen on the search screen; it stays null until a result with code 206
     * arrives.
     */
    public String search_name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        ButterKnife.bind(this);
        // Paired with popActivity in onDestroy, so the manager's stack tracks only the screens
        // that are still alive.
        AppManager.getInstance().pushActivity(this);
        buyProductFragment = new BuyProductFragment();
        buyStoreFragment = new BuyStoreFragment();
        initViewListener();
        // The screen opens on the product tab.
        changeFragment(1);
    }

    public void initViewListener()
    {
        buy_store.setOnClickListener(this);
        buy_product.setOnClickListener(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        right.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // With no stored login token the user is sent to login instead of the cart.
                if (TextUtils.isEmpty(LoginActivity.getLoginToken(getBaseContext())))
                    LoginActivity.jumpToLogin(getBaseContext());
                else
                {
                    Intent intent = new Intent(getBaseContext(),GouwucheActivity.class);
                    startActivity(intent);
                }
            }
        });
        searchview.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getBaseContext(),SearchActivity.class);
                intent.putExtra("code",100);
                intent.putExtra("type",5);
                // The search screen is given code 100 and type 5; its answer is handled in
                // onActivityResult by result code, not by this request code.
                startActivityForResult(intent,100);
            }
        });
    }

    /**
     * Returns the term kept from the latest search result, or null before there has been one.
     */
    public String getSearchName(){return search_name;}

    @Override
    protected void onActivityResult(int requestCode, int  resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode; only 206 carries a search name, and every other code is
        // ignored.
        switch (resultCode)
        {
            case 206: // search result
            {
                search_name = data.getStringExtra("name");
                // Shows the chosen term in the header search box.
                searchview.setText(search_name);
                break;
            }
        }
    }

    /**
     * A tab of 1 selects products and any other value selects the store tab. The biaoji color
     * marks the underline of the selected tab and divde2 marks the other; for example, tab 2 gives
     * divde2 the biaoji color.
     */
    public void changeFragment(int tab)
    {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if(tab==1)
        {
            buy_product.setChecked(true);
            buy_store.setChecked(false);
            divde1.setBackgroundResource(R.color.biaoji);
            divde2.setBackgroundResource(R.color.divde2);
            // replace removes whatever fragment the frame holds, so only one tab's fragment is
            // attached at a time.
            transaction.replace(R.id.activity_buy_fl,buyProductFragment);

        }else
        {
            buy_product.setChecked(false);
            buy_store.setChecked(true);
            divde1.setBackgroundResource(R.color.divde2);
            divde2.setBackgroundResource(R.color.biaoji);
            transaction.replace(R.id.activity_buy_fl,buyStoreFragment);
        }
        transaction.commit();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.activity_buy_product:
                changeFragment(1);
                break;
            case R.id.activity_buy_store:
                changeFragment(2);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().popActivity(this);
    }
}
