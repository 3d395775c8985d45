/*
 * Shows an abstract detail page for one business whose integer id comes from the launching intent.
 * It loads the business detail, a first page of products, one package entry and a first page of
 * comments, and fills one long scrolling page with them. Subclasses supply the first tab's label,
 * the title-bar icon, whether the filter bar shows, and type(), which picks the product adapter.
 * TransmitData builds the lists and adapters that initData attaches, so it must run first.
 * Requests are sent only when the network check passes. Scroll events move the tab bar between its
 * in-page slot and a fixed top container.
 */
package com.nordavel.lijiang.android.activity.Base;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordavel.lijiang.android.Dialog.ImageDialog;
import com.nordavel.lijiang.android.Dialog.ShareDialog;
import com.nordavel.lijiang.android.Enity.CompanyDetail;
import com.nordavel.lijiang.android.Enity.ImageList;
import com.nordavel.lijiang.android.Enity.PingLun;
import com.nordavel.lijiang.android.Enity.Product;
import com.nordavel.lijiang.android.Enity.Product2;
import com.nordavel.lijiang.android.NewWeb.Achilles;
import com.nordavel.lijiang.android.NewWeb.Heel;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.GetMoreActivity;
import com.nordavel.lijiang.android.activity.MapActivity;
import com.nordavel.lijiang.android.adapter.PingLunAdapter;
import com.nordavel.lijiang.android.adapter.ShangHAdapter;
import com.nordavel.lijiang.android.adapter.ShangHuAdapter;
import com.nordavel.lijiang.android.adapter.SrTcAdapter;
import com.nordavel.lijiang.android.utils.CacheUtils;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.HtmlUtil;
import com.nordavel.lijiang.android.utils.JsonUtils;
import com.nordavel.lijiang.android.utils.LazyScrollView;
import com.nordavel.lijiang.android.utils.NetWork;
import com.nordavel.lijiang.android.utils.PermissionUtils;
import com.nordavel.lijiang.android.utils.RecycleViewDivider;
import com.nordavel.lijiang.android.utils.StartLayout;
import com.nordavel.lijiang.android.utils.SysUiUtils;
import com.nordavel.lijiang.android.utils.TitleView;
import com.nordavel.lijiang.android.utils.ToastUtil;
import com.yanzhenjie.nohttp.tools.NetUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements NetWork for the online/offline switch and ScrollViewListener so it receives its own
 * scroll events, registered in initViewListener.
 */
public abstract class InfoActivity extends BaseActivity implements NetWork, LazyScrollView.ScrollViewListener {

    @BindView(R.id.xml_common_title)
    TitleView titleView;


    @BindView(R.id.xml_common_scroll)
    LazyScrollView scrollView;
    /**
     * The tab bar xml_common_scroll_change sits inside xml_common_mid while that slot is on
     * screen. Once the slot scrolls out, onScrollChanged moves the bar into xml_common_top.
     */
    @BindView(R.id.xml_common_mid)
    LinearLayout xml_common_mid;
    @BindView(R.id.xml_common_scroll_change)
    LinearLayout xml_common_scroll_change;
    @BindView(R.id.xml_common_top)
    LinearLayout xml_common_top;
    /**
     * The filter bar; AfterViews shows or hides it from IsShowShaiXuan().
     */
    @BindView(R.id.xml_common_info_shaixuan)
    LinearLayout shaixuan;


    @BindView(R.id.xml_common_address)
    TextView xml_common_address;
    @BindView(R.id.xml_common_name)
    TextView xml_common_name;
    @BindView(R.id.xml_common_phone)
    ImageView xml_common_phone;
    @BindView(R.id.xml_common_location)
    ImageView location;


    @BindView(R.id.xml_common_star)
    StartLayout xml_common_star;


    @BindView(R.id.xml_common_webView)
    WebView webView;


    /**
     * The three buttons act as tabs: the first jumps to the top, the second to the comment header,
     * the third to the store info. They are checked and unchecked by hand in radioButtonListener
     * and onScrollChanged.
     */
    @BindView(R.id.xml_common_rb_type)
    RadioButton xml_common_rb_type;
    @BindView(R.id.xml_common_rb_type1)
    RadioButton xml_common_rb_type1;
    @BindView(R.id.xml_common_rb_type2)
    RadioButton xml_common_rb_type2;


    /**
     * Five image slots filled by setViewContent; tapping any of them opens imageDialog.
     */
    @BindView(R.id.xml_common_titleImage1)
    ImageView imageView1;
    @BindView(R.id.xml_common_titleImage2)
    ImageView imageView2;
    @BindView(R.id.xml_common_titleImage3)
    ImageView imageView3;
    @BindView(R.id.xml_common_titleImage4)
    ImageView imageView4;
    @BindView(R.id.xml_common_titleImage5)
    ImageView imageView5;


    /**
     * sh lists oneList (products), tc lists twoList (packages) and pinglun lists threeList
     * (comments).
     */
    @BindView(R.id.xml_common_typeInfo)
    RecyclerView sh;
    @BindView(R.id.xml_common_tc)
    RecyclerView tc;
    @BindView(R.id.xml_common_pl)
    RecyclerView pinglun;


    @BindView(R.id.xml_common_moreComment)
    RelativeLayout xml_common_moreComment;
    @BindView(R.id.xml_common_moreOrder)
    RelativeLayout xml_common_moreOrder;
    @BindView(R.id.xml_common_moreProduct)
    RelativeLayout xml_common_moreProduct;


    /**
     * Scroll targets for the second and third tabs, also probed in onScrollChanged to pick the
     * checked tab.
     */
    @BindView(R.id.user_pinglun)
    TextView user_pinglun;
    @BindView(R.id.store_info)
    TextView store_info;


    /**
     * Shown in place of the scroll view when offline; tapping it runs the network check again.
     */
    @BindView(R.id.no_network)
    ImageView no_network;


    /**
     * Hidden together with the more-comments row when the first comment page comes back empty.
     */
    @BindView(R.id.canHide)
    View canHide;


    /**
     * Read from the intent extra "id", with -1 when absent; sent with every request and passed on
     * to GetMoreActivity.
     */
    private int Id;
    /**
     * Each list is handed to its adapter when the adapter is built, and the requests only add to
     * it and then notify that adapter; no code here replaces a list.
     */
    public List<Product2> oneList;
    public List<Product> twoList;
    public List<PingLun> threeList;
    /**
     * getOneAdapter leaves oneAdapter null for any type() outside 1, 2, 3, 4 and 6.
     */
    public RecyclerView.Adapter<? extends RecyclerView.ViewHolder> oneAdapter, twoAdapter, threeAdapter;
    /**
     * Null until the detail request succeeds; dialing, the map and sharing all return early
     * without it.
     */
    private CompanyDetail onlyOne;

    /**
     * Built from every detail image when the detail arrives; tapping an image before then does
     * nothing.
     */
    private ImageDialog imageDialog;

    /**
     * Label for the first tab, set in AfterViews.
     */
    abstract public String FirstText();

    /**
     * Resource passed to the title bar's right icon.
     */
    abstract public int RightIcon();

    abstract public boolean IsShowShaiXuan();

    @Override
    public int ContentView() {
        return R.layout.common_info;
    }

    /**
     * Applies the subclass hooks to the views; it needs the views bound but no server data.
     */
    @Override
    public void AfterViews() {
        xml_common_rb_type.setText(FirstText());
        if (IsShowShaiXuan()) {
            shaixuan.setVisibility(View.VISIBLE);
        } else {
            shaixuan.setVisibility(View.GONE);
        }
        titleView.setRightIcon(RightIcon());
    }

    @Override
    public void initViewListener() {

        titleView.setListener(new TitleView.Listener() {
            @Override
            public void back() {
                finish();
            }

            // Storage write permission is checked first. If it is held, the dialog opens at once;
            // otherwise a request with code 200 is made, and its callback either opens the dialog
            // or shows a denial toast.
            @Override
            public void share() {
                PermissionListener listener = new PermissionListener() {

                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        showShareDialog();
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        ToastUtil.showToast(mActivity, "权限拒绝", 0);
                    }
                };

                if (AndPermission.hasPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showShareDialog();
                } else {
                    AndPermission.with(mActivity).requestCode(200).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(listener).start();
                }

            }
        });
        no_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JudgeNetWork();
            }
        });

        // more_type 1 opens the full comment list and more_type 0 the full package list, both for
        // the same Id.
        xml_common_moreComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, GetMoreActivity.class);
                intent.putExtra("id", Id);
                intent.putExtra("more_type", 1);
                startActivity(intent);
            }
        });
        xml_common_moreOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, GetMoreActivity.class);
                intent.putExtra("id", Id);
                intent.putExtra("more_type", 0);
                startActivity(intent);
            }
        });

        xml_common_moreProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreProduct();
            }
        });
        xml_common_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first tap goes through ApplyPhone, and the flag is cleared whatever the
                // outcome. Later taps dial straight away: the dial screen needs no permission.
                if (CacheUtils.readBoolean(mActivity, "call_enable_first", true)) {
                    PermissionUtils.ApplyPhone(mActivity, new PermissionUtils.ApplySuccess() {
                        @Override
                        public void success() {
                            TurnPhone();
                        }
                    });
                    CacheUtils.storageBoolean(mActivity, "call_enable_first", false);
                } else {
                    TurnPhone();
                }
            }
        });

        scrollView.setScrollViewListener(this);

        // The address text and the location icon share one listener.
        xml_common_address.setOnClickListener(locationListener);
        location.setOnClickListener(locationListener);


        imageView1.setOnClickListener(imageListener);
        imageView2.setOnClickListener(imageListener);
        imageView3.setOnClickListener(imageListener);
        imageView4.setOnClickListener(imageListener);
        imageView5.setOnClickListener(imageListener);

        xml_common_rb_type.setOnClickListener(radioButtonListener);
        xml_common_rb_type1.setOnClickListener(radioButtonListener);
        xml_common_rb_type2.setOnClickListener(radioButtonListener);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is needed
     * here. It does nothing before the detail has loaded.
     */
    public void TurnPhone() {
        if (onlyOne == null) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + onlyOne.getMobile()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Opens MapActivity with the detail's coordinates as extras "Lat" and "Lng"; it does nothing
     * before the detail has loaded.
     */
    public View.OnClickListener locationListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (onlyOne == null) return;
            Intent intent = new Intent(mActivity, MapActivity.class);
            intent.putExtra("Lat", onlyOne.getLat());
            intent.putExtra("Lng", onlyOne.getLng());
            startActivity(intent);
        }
    };


    /**
     * All three tabs are cleared first, so exactly one ends up checked after a tap on any of them.
     */
    public View.OnClickListener radioButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            xml_common_rb_type.setChecked(false);
            xml_common_rb_type1.setChecked(false);
            xml_common_rb_type2.setChecked(false);
            switch (view.getId()) {
                case R.id.xml_common_rb_type:
                    xml_common_rb_type.setChecked(true);
                    // Posted so the scroll runs after the current pass of work on the view's queue
                    // rather than inside the click.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.smoothScrollTo(0, 0);
                        }
                    });
                    break;
                // Raises the target scroll offset one pixel per pass until ViewIsInWindow reports
                // the comment header in the window, then scrolls further.
                case R.id.xml_common_rb_type1:
                    xml_common_rb_type1.setChecked(true);
                    // step down until the comment header becomes visible
                    for (int i = 1; !SysUiUtils.ViewIsInWindow(user_pinglun); i++) {
                        scrollView.smoothScrollTo(0, i);
                    }
                    // Adds half the screen height beyond the point where the header first showed.
                    // On a 1920 px tall screen that is 960 px more, which lifts the section well
                    // into view.
                    scrollView.smoothScrollBy(0, CommonUtil.getScreenHeight(mActivity) / 2);
                    break;
                case R.id.xml_common_rb_type2:
                    xml_common_rb_type2.setChecked(true);
                    // Same stepping as for the comment tab, but the target is the store info
                    // header.
                    for (int i = 1; !SysUiUtils.ViewIsInWindow(store_info); i++) {
                        scrollView.smoothScrollTo(0, i);
                    }
                    scrollView.smoothScrollBy(0, CommonUtil.getScreenHeight(mActivity) / 2);
                    break;
            }

        }
    };

    /**
     * Opens the gallery built in RequestStoreInfo; the same dialog serves all five slots.
     */
    public View.OnClickListener imageListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (imageDialog != null) {
                imageDialog.show();
            }
        }
    };


    /**
     * Page 1 is loaded by RequestProductInfo. The counter is raised before each request, so the
     * first tap asks for pageNo 2 with page 1's size 3. It is not lowered after an empty or failed
     * reply.
     */
    public int productPage = 1;
    /**
     * Uses the same pageSize of 3 as RequestProductInfo, so page numbers line up with the first
     * load. An empty page shows a toast and hides the more-products row; anything else is appended
     * to oneList.
     */
    private void moreProduct() {
        productPage += 1;
        Achilles.newHttp(mActivity).Url(WebService.Two_ProductList).addParams("id", Id).addParams("pageNo", productPage).addParams("pageSize", 3).Heel(new Heel() {
            @Override
            public void Success(String data) {
                List<Product2> list = JsonUtils.getList(data, Product2.class);
                if (list.size() == 0) { //已经没有更多数据了
                    ToastUtil.showToast(mActivity, "没有更多的商品", 0);
                    xml_common_moreProduct.setVisibility(View.GONE);
                } else {
                    oneList.addAll(list);
                    oneAdapter.notifyDataSetChanged();
                }
            }
        }).Shoot();
    }


    /**
     * The share link is built from the detail's id, type and name, with its small logo and product
     * text. It does nothing before the detail has loaded.
     */
    private void showShareDialog() {
        if (onlyOne != null) {
            ShareDialog d = ShareDialog.newInstance(onlyOne.getName(), "http://h5.example/#/eatHomeDetails/" + onlyOne.getId() + "/" + onlyOne.getType() + "/" + onlyOne.getName(), onlyOne.getSmallLogo(), onlyOne.getProductDirection());
            d.show(getSupportFragmentManager(), "share_dia");
        }
    }

    /**
     * One divider object is shared by sh and tc; the comment list gets none.
     */
    @Override
    public void initData() {
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getBaseContext(), LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divde));

        sh.setLayoutManager(new LinearLayoutManager(mActivity));
        // With nested scrolling off, the lists move with the outer LazyScrollView instead of
        // scrolling on their own.
        sh.setNestedScrollingEnabled(false);
        sh.addItemDecoration(recycleViewDivider);

        tc.setLayoutManager(new LinearLayoutManager(mActivity));
        tc.addItemDecoration(recycleViewDivider);
        tc.setNestedScrollingEnabled(false);

        pinglun.setLayoutManager(new LinearLayoutManager(mActivity));
        pinglun.setNestedScrollingEnabled(false);

        // These adapters come from TransmitData; if it had not run yet they would be null here.
        sh.setAdapter(oneAdapter);
        tc.setAdapter(twoAdapter);
        pinglun.setAdapter(threeAdapter);

    }


    /**
     * The lists are created before the adapters so each adapter gets a live list. JudgeNetWork
     * comes last because, when online, it sends the requests that fill those lists.
     */
    @Override
    public void TransmitData() {
        Id = getIntent().getIntExtra("id", -1);
        oneList = new ArrayList<>();
        twoList = new ArrayList<>();
        threeList = new ArrayList<>();
        oneAdapter = getOneAdapter();
        twoAdapter = new SrTcAdapter(mActivity, twoList);
        threeAdapter = new PingLunAdapter(mActivity, threeList);
        JudgeNetWork();
    }

    /**
     * Types 1 and 6 use ShangHAdapter and types 2, 3 and 4 use ShangHuAdapter, each given the type
     * number. It shares oneList with moreProduct and RequestProductInfo.
     */
    public RecyclerView.Adapter<? extends RecyclerView.ViewHolder> getOneAdapter() {
        RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter = null;
        switch (type()) {
            case 1:
                adapter = new ShangHAdapter(mActivity, 1, oneList);
                break;
            case 2:
                adapter = new ShangHuAdapter(mActivity, 2, oneList);
                break;
            case 3:
                adapter = new ShangHuAdapter(mActivity, 3, oneList);
                break;
            case 4:
                adapter = new ShangHuAdapter(mActivity, 4, oneList);
                break;
            case 6:
                adapter = new ShangHAdapter(mActivity, 6, oneList);
                break;
        }
        return adapter;
    }

    abstract public int type();

    /**
     * onlyOne is assigned before the image loop, so later actions see the detail. Every image
     * path, in list order, goes to the gallery dialog, while setViewContent shows at most five of
     * them.
     */
    public void RequestStoreInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", Id);
        HttpUtil.Map(mActivity, WebService.Two_Detail, map, new Success() {
            @Override
            public void Success(String data) {
                onlyOne = JsonUtils.getOnlyOne(data, CompanyDetail.class);
                List<String> images = new ArrayList<>();
                for (int i = 0; i < onlyOne.getImageList().size(); i++) {
                    images.add(onlyOne.getImageList().get(i).getImagePath());
                }
                imageDialog = new ImageDialog.Builder(mActivity).setImages(images).create();
                setViewContent(onlyOne);
            }
        });
    }


    /**
     * Loads page 1 with 3 products. An empty reply hides the more-products row without a toast,
     * unlike moreProduct.
     */
    public void RequestProductInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", Id);
        map.put("pageNo", 1);
        map.put("pageSize", 3);
        HttpUtil.Map(mActivity, WebService.Two_ProductList, map, new Success() {
            @Override
            public void Success(String data) {
                List<Product2> list = JsonUtils.getList(data, Product2.class);
                if (list.size() == 0) { //没有更多
                    xml_common_moreProduct.setVisibility(View.GONE);
                } else {
                    oneList.addAll(list);
                    oneAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Asks for a single package only (pageSize 1); the rest is reached through the more-orders
     * row, which is hidden if none comes back.
     */
    public void RequestOrderInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", Id);
        map.put("pageNo", 1);
        map.put("pageSize", 1);
        HttpUtil.Map(mActivity, WebService.Two_PackageList, map, new Success() {
            @Override
            public void Success(String data) {
                List<Product> list = JsonUtils.getList(data, Product.class);
                if (list.size() == 0) {
                    xml_common_moreOrder.setVisibility(View.GONE);
                } else {
                    twoList.addAll(list);
                    twoAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * This endpoint takes the id under the key "companyId" rather than "id". An empty reply hides
     * both the more-comments row and canHide.
     */
    public void RequestDiscussInfo() {
        Achilles.newHttp(mActivity).Url(WebService.Two_DiscussList).addParams("companyId", Id).addParams("pageNo", 1).addParams("pageSize", 3).addParams("type", 2).Type(1).Heel(new Heel() {
            @Override
            public void Success(String data) {
                List<PingLun> list = JsonUtils.getList(data, PingLun.class);
                if (list.size() == 0) {
                    xml_common_moreComment.setVisibility(View.GONE);
                    canHide.setVisibility(View.GONE);
                } else {
                    threeList.addAll(list);
                    threeAdapter.notifyDataSetChanged();
                }
            }
        }).Shoot();
    }

    /**
     * Sends four separate requests; each success callback fills only its own part of the page.
     */
    @Override
    public void RequestServer() {
        RequestStoreInfo();
        RequestProductInfo();
        RequestOrderInfo();
        RequestDiscussInfo();
    }

    /**
     * The business name goes to both the title bar and the name line; the star count comes from
     * getAgentSize().
     */
    public void setViewContent(CompanyDetail result) {
        titleView.setTitleText(result.getName());
        xml_common_name.setText(result.getName());
        xml_common_address.setText(result.getAddress());
        xml_common_star.setStarCount(result.getAgentSize());
        // Loaded as markup, not as a data URL, so '#' and '%' in it stay as they are.
        webView.loadDataWithBaseURL(null, HtmlUtil.getNewContent(result.getDescription()), "text/html", "UTF-8", null);

        // The first five images fill the five slots; a detail with fewer leaves the rest empty.
        ImageView[] slots = {imageView1, imageView2, imageView3, imageView4, imageView5};
        // Bounded by both the five slots and the image count. With 3 images, slots 1 to 3 are
        // filled and slots 4 and 5 keep whatever they held.
        for (int i = 0; i < slots.length && i < result.getImageList().size(); i++) {
            HttpUtil.Image(mActivity, result.getImageList().get(i).getImagePath(), slots[i]);
        }
    }

    /**
     * Called from TransmitData and from a tap on the offline image. Each online call sends all
     * four requests again.
     */
    @Override
    public void JudgeNetWork() {
        if (NetUtils.isNetworkAvailable()) {
            NetworkAvailable();
        } else {
            noNetworkAvailable();
        }
    }

    /**
     * Shows the page and hides the offline image before requesting data.
     */
    @Override
    public void NetworkAvailable() {
        no_network.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        RequestServer();
    }

    /**
     * Hides the whole page behind the offline image; no request is made.
     */
    @Override
    public void noNetworkAvailable() {
        no_network.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
    }

    /**
     * The parent checks make each move happen once per crossing rather than on every scroll event.
     * The view is removed from its old parent before being added, since a View with a parent
     * cannot be added elsewhere. When the bar moves to the top, the checked tab is picked by
     * testing sh, then the comment header, then store info; if none is visible, the checks stay as
     * they were. When it moves back, the first tab is checked.
     */
    @Override
    public void onScrollChanged(LazyScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (!SysUiUtils.ViewIsInWindow(xml_common_mid)) {
            if (xml_common_scroll_change.getParent() != xml_common_top) {
                xml_common_mid.removeView(xml_common_scroll_change);
                xml_common_top.addView(xml_common_scroll_change);
                xml_common_top.setVisibility(View.VISIBLE);
                if (SysUiUtils.ViewIsInWindow(sh)) {
                    xml_common_rb_type.setChecked(true);
                    xml_common_rb_type1.setChecked(false);
                    xml_common_rb_type2.setChecked(false);
                } else if (SysUiUtils.ViewIsInWindow(user_pinglun)) {
                    xml_common_rb_type.setChecked(false);
                    xml_common_rb_type1.setChecked(true);
                    xml_common_rb_type2.setChecked(false);
                } else if (SysUiUtils.ViewIsInWindow(store_info)) {
                    xml_common_rb_type.setChecked(false);
                    xml_common_rb_type1.setChecked(false);
                    xml_common_rb_type2.setChecked(true);
                }
            }
        } else {
            if (xml_common_scroll_change.getParent() != xml_common_mid) {
                xml_common_top.removeView(xml_common_scroll_change);
                xml_common_mid.addView(xml_common_scroll_change);
                xml_common_top.setVisibility(View.GONE);

                xml_common_rb_type.setChecked(true);
                xml_common_rb_type1.setChecked(false);
                xml_common_rb_type2.setChecked(false);
            }
        }
    }
}
