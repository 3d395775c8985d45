/*
 * Shows one travel guide fetched by productId. The guide body and a one-stop service section
 * render in two WebViews, and the guide's comment list renders in a RecyclerView, all inside one
 * ScrollView. TransmitData reads productId, builds the comment adapter and calls JudgeNetWork,
 * which either shows the content and calls RequestServer or shows the no-network image; tapping
 * that image repeats the check. RequestServer fills gongLInfo, which the share dialog and the
 * booking button then read. Three RadioButtons act as section tabs: a tap scrolls to its section,
 * and every scroll re-picks the checked tab from which views SysUiUtils reports in the window.
 */
package com.nordavel.lijiang.android.activity.Gongl;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.nordavel.lijiang.android.Dialog.ShareDialog;
import com.nordavel.lijiang.android.Enity.GongLInfo;
import com.nordavel.lijiang.android.Enity.PingLun;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.activity.LoginActivity;
import com.nordavel.lijiang.android.activity.Tjdd.Type4Activity;
import com.nordavel.lijiang.android.adapter.PingLunAdapter;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.HtmlUtil;
import com.nordavel.lijiang.android.utils.NetWork;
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

public class GonglActivity extends BaseActivity implements NetWork {
    @BindView(R.id.activity_gl_rl_pinglun)
    RecyclerView pinglun;
    @BindView(R.id.activity_gongl_webview)
    WebView webView;
    /**
     * Backing list owned by pingLunAdapter; RequestServer changes it in place and then notifies,
     * so this list object must not be replaced.
     */
    private List<PingLun> plList;
    private PingLunAdapter pingLunAdapter;
    /**
     * Read from the "productId" extra, -1 when absent, and sent unchanged as the detail request's
     * only parameter.
     */
    private int productId;
    /**
     * Null until RequestServer's response is parsed; showShareDialog does nothing while it is
     * null.
     */
    private GongLInfo gongLInfo;
    @BindView(R.id.activity_gl_title)
    TitleView titleView;
    @BindView(R.id.no_network)
    ImageView no_network;
    @BindView(R.id.gl_scroll)
    ScrollView scrollView;
    @BindView(R.id.activity_gl_yuding)
    Button yuding;
    /**
     * Shown and hidden together with the scroll view and the booking button by the network checks.
     */
    @BindView(R.id.activity_gl_xxx)
    LinearLayout xxx;
    @BindView(R.id.activity_gl_gl)
    RadioButton activity_gl_gl;
    @BindView(R.id.activity_gl_yzsfw)
    RadioButton activity_gl_yzsfw;
    @BindView(R.id.activity_gl_pl)
    RadioButton activity_gl_pl;
    @BindView(R.id.yzsfw)
    TextView yzsfw;
    @BindView(R.id.webview_yzsfw)
    WebView webview_yzsfw;
    @BindView(R.id.yhdp)
    TextView yhdp;

    @Override
    public int ContentView() {
        return R.layout.activity_gongl;
    }

    @Override
    public void initViewListener() {
        no_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JudgeNetWork();
            }
        });
        titleView.setListener(new TitleView.Listener() {
            @Override
            public void back() {
                finish();
            }

            @Override
            public void share() {
                // Sharing first needs external-storage write permission: when it is already
                // granted the dialog opens directly, otherwise AndPermission asks with request
                // code 200 and the listener either opens the dialog or shows a denial toast.
                String[] perNames = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                PermissionListener pl = new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        showShareDialog();
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        ToastUtil.showToast(mActivity, "权限拒绝", Toast.LENGTH_SHORT);
                    }
                };
                if (AndPermission.hasPermission(mActivity, perNames)) {
                    showShareDialog();
                } else {
                    AndPermission.with(mActivity)
                            .requestCode(200)
                            .permission(perNames)
                            .callback(pl)
                            .start();
                }
            }
        });
        yuding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty login token sends the user to login instead of booking; otherwise the
                // parsed guide goes to Type4Activity as the "data" extra.
                if (TextUtils.isEmpty(LoginActivity.getLoginToken(mActivity))) {
                    LoginActivity.jumpToLogin(mActivity);
                } else {
                    Intent intent = new Intent(mActivity, Type4Activity.class);
                    intent.putExtra("data", gongLInfo);
                    startActivity(intent);
                }
            }
        });
        // Every scroll step re-derives the checked tab through scrollChange, including the scrolls
        // the tab listener starts itself.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                scrollChange();
            }
        });
        // All three tabs share one listener that switches on the tapped view's id.
        activity_gl_pl.setOnClickListener(onClickListener);
        activity_gl_gl.setOnClickListener(onClickListener);
        activity_gl_yzsfw.setOnClickListener(onClickListener);

    }

    /**
     * Title, image and description come from the parsed result, and the link ends with
     * result.getId(), e.g. id 15 gives a link ending in /raiders/15.
     */
    private void showShareDialog() {
        if (gongLInfo != null) {
            ShareDialog dialog = ShareDialog.newInstance(gongLInfo.result.getName(), "http://h5.travel-guide.example/#/raiders/" +  gongLInfo.result.getId(), gongLInfo.result.getImagePath(),gongLInfo.result.getDescription());
            dialog.show(getSupportFragmentManager(), "share_dia");
        }
    }

    @Override
    public void AfterViews() {
        titleView.setStyle("攻略");
        titleView.setRightGone(false);
    }

    @Override
    public void TransmitData() {
        productId = getIntent().getIntExtra("productId", -1);
        plList = new ArrayList<>();
        // Built here so it exists before JudgeNetWork can start a request whose response fills
        // plList; initData only attaches it, and would attach null if it ran before this.
        pingLunAdapter = new PingLunAdapter(mActivity, plList);
        JudgeNetWork();
    }

    @Override
    public void initData() {
        pinglun.setLayoutManager(new LinearLayoutManager(this));
        pinglun.setAdapter(pingLunAdapter);
        // Keeps the RecyclerView from scrolling separately from the enclosing ScrollView, so the
        // tab checks that work from the ScrollView's scroll position cover the comment list too.
        pinglun.setNestedScrollingEnabled(false);
    }

    // 网络是否可用
    @Override
    public void JudgeNetWork() {
        if (NetUtils.isNetworkAvailable()) {
            NetworkAvailable();
        } else {
            noNetworkAvailable();
        }
    }

    // 网络可用时，显示主界面，并请求数据
    @Override
    public void NetworkAvailable() {
        scrollView.setVisibility(View.VISIBLE);
        no_network.setVisibility(View.GONE);
        yuding.setVisibility(View.VISIBLE);
        xxx.setVisibility(View.VISIBLE);
        // Each call, including retries from the no-network image, sends a fresh request.
        RequestServer();
    }

    // 网络不可用时，隐藏主界面，显示无网络界面
    @Override
    public void noNetworkAvailable() {
        scrollView.setVisibility(View.GONE);
        no_network.setVisibility(View.VISIBLE);
        yuding.setVisibility(View.GONE);
        xxx.setVisibility(View.GONE);
    }

    @Override
    public void RequestServer() {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        HttpUtil.Map(mActivity, WebService.Two_ProductXq, map, new Success() {
            @Override
            public void Success(String json) {
                // The whole response is parsed into GongLInfo; the title, both WebViews and the
                // comment list all read from its result.
                gongLInfo = JSON.parseObject(json, GongLInfo.class);
                titleView.setTitleText(gongLInfo.result.getName());
                // The description feeds the lower service WebView and getContent feeds the main
                // guide WebView; both pass through HtmlUtil.getNewContent first.
                String html = gongLInfo.result.getDescription();
                // Loaded as markup, not as a data URL, so '#' and '%' in it stay as they are.
                webView.loadDataWithBaseURL(null, HtmlUtil.getNewContent(gongLInfo.result.getContent()),
                        "text/html", "UTF-8", null);
                // plList is appended to, not cleared, so each successful response adds its
                // articles after any rows already shown.
                plList.addAll(gongLInfo.result.getArticleList());
                pingLunAdapter.notifyDataSetChanged();
                webview_yzsfw.loadDataWithBaseURL(null, HtmlUtil.getNewContent(html),
                        "text/html", "UTF-8", null);
            }
        });
    }

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // All three are cleared first so only the tapped tab ends up checked; this code does
            // not group the RadioButtons.
            activity_gl_gl.setChecked(false);
            activity_gl_pl.setChecked(false);
            activity_gl_yzsfw.setChecked(false);

            switch (v.getId()) {
                case R.id.activity_gl_gl:
                    activity_gl_gl.setChecked(true);
                    // The guide tab goes back to the top, where the main WebView starts.
                    scrollView.smoothScrollTo(0, 0);
                    break;
                case R.id.activity_gl_yzsfw:
                    activity_gl_yzsfw.setChecked(true);
                    // Moves the target offset down one pixel per pass until SysUiUtils reports the
                    // section in the window. It then scrolls a further half of
                    // CommonUtil.getScreenHeight, e.g. 1920 gives 960.
                    int i = 0;
                    // 逐步下滑，直到目标视图进入可见区域
                    while (!SysUiUtils.ViewIsInWindow(webview_yzsfw)) {
                        scrollView.smoothScrollTo(0, ++i);
                    }
                    scrollView.smoothScrollBy(0, CommonUtil.getScreenHeight(mActivity) / 2);
                    break;

                case R.id.activity_gl_pl:
                    // Same stepping as the service tab, but the loop waits for yhdp to enter the
                    // window.
                    activity_gl_pl.setChecked(true);
                    int j = 0;
                    while (!SysUiUtils.ViewIsInWindow(yhdp)) {
                        scrollView.smoothScrollTo(0, ++j);
                    }
                    scrollView.smoothScrollBy(0, CommonUtil.getScreenHeight(mActivity) / 2);
                    break;
            }
        }
    };

    /**
     * Picks one tab from which of webView, webview_yzsfw and yhdp are in the window, preferring
     * the lower section when two are visible: webView with webview_yzsfw checks the service tab,
     * and webview_yzsfw with yhdp checks the comment tab. When none of the three is in view, all
     * tabs stay unchecked.
     */
    public void scrollChange() {
        activity_gl_gl.setChecked(false);
        activity_gl_pl.setChecked(false);
        activity_gl_yzsfw.setChecked(false);

        if (SysUiUtils.ViewIsInWindow(webView)) {
            if (SysUiUtils.ViewIsInWindow(webview_yzsfw)) {
                activity_gl_yzsfw.setChecked(true);
            } else {
                activity_gl_gl.setChecked(true);
            }
        } else {
            if (SysUiUtils.ViewIsInWindow(webview_yzsfw)) {
                if (SysUiUtils.ViewIsInWindow(yhdp)) {
                    activity_gl_pl.setChecked(true);
                } else {
                    activity_gl_yzsfw.setChecked(true);
                }
            } else {
                if (SysUiUtils.ViewIsInWindow(yhdp)) {
                    activity_gl_pl.setChecked(true);
                }
            }
        }
    }
}
