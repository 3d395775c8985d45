/*
 * Shows the signed-in user's profile page: avatar, nickname, point total and coupon count come
 * from the server, and taps on the bound views open other screens. initViews inflates the layout,
 * binds the view fields and routes every tapped view to onClick, which switches on the view id.
 * The userInfo field is filled by getUserInfo when the fragment becomes visible, and again when a
 * screen returns refreshCode as its result code. The QR flow runs from the camera permission
 * check, through CaptureActivity under qrcodeRequestCode, to onActivityResult, which opens
 * returned http links in a web view. Result code 102 restarts MainActivity and finishes the host
 * activity.
 */
package com.nordavel.lijiang.android.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.nordavel.lijiang.android.Enity.UserInfo;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.MainActivity;
import com.nordavel.lijiang.android.activity.Mine.CyxxActivity;
import com.nordavel.lijiang.android.activity.Mine.FeedBackActivity;
import com.nordavel.lijiang.android.activity.Mine.MessageActivity;
import com.nordavel.lijiang.android.activity.Mine.MyPointPreviewActivity;
import com.nordavel.lijiang.android.activity.Mine.MyShoppingAdListActivity;
import com.nordavel.lijiang.android.activity.Mine.MyTicktListActivity;
import com.nordavel.lijiang.android.activity.Mine.SettingActivity;
import com.nordavel.lijiang.android.activity.Mine.ShareActivity;
import com.nordavel.lijiang.android.activity.MyOrdersActivity;
import com.nordavel.lijiang.android.activity.WebViewActivity;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.GifView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.gifview)
    GifView gifview;

    @BindView(R.id.mine_qrcode)
    ImageView mine_qrcode;

    @BindView(R.id.mine_message)
    ImageView mine_message;

    @BindView(R.id.mine_setting)
    ImageView mine_setting;

    @BindView(R.id.circleview)
    CircleImageView circleview;

    @BindView(R.id.username)
    TextView username;

    @BindView(R.id.userlevel)
    TextView userlevel;

    @BindView(R.id.mine_hyfl)
    ImageView mine_hyfl;

    @BindView(R.id.dfk_layout)
    LinearLayout dfk_layout;

    @BindView(R.id.wsy_layout)
    LinearLayout wsy_layout;

    @BindView(R.id.dsh_layout)
    LinearLayout dsh_layout;

    @BindView(R.id.dpj_layout)
    LinearLayout dpj_layout;

    @BindView(R.id.tkfh_layout)
    LinearLayout tkfh_layout;

    @BindView(R.id.mine_point)
    TextView mine_point;

    @BindView(R.id.mine_tickt)
    TextView mine_tickt;

    @BindView(R.id.cyxx_layout)
    RelativeLayout cyxx_layout;

    @BindView(R.id.yqhy_layout)
    RelativeLayout yqhy_layout;

    @BindView(R.id.jmhz_layout)
    RelativeLayout jmhz_layout;

    @BindView(R.id.shdz_layout)
    RelativeLayout shdz_layout;

    @BindView(R.id.kfzx_layout)
    RelativeLayout kfzx_layout;

    @BindView(R.id.yjfk_layout)
    RelativeLayout yjfk_layout;

    @BindView(R.id.my_point_layout)
    RelativeLayout my_point_layout;

    @BindView(R.id.my_tickt_layout)
    RelativeLayout my_tickt_layout;

    @BindView(R.id.userinfo_layout)
    RelativeLayout userinfo_layout;
    /**
     * Null until the first successful profile fetch; the settings launches pass it as an extra
     * even while it is still null, and only the points entry checks it.
     */
    UserInfo userInfo;
    /**
     * Serves two roles: the request code for SettingActivity launches, and the result code that
     * onActivityResult compares against to trigger a profile reload.
     */
    int refreshCode = 100;
    /**
     * Request code for CaptureActivity; onActivityResult matches it on requestCode to read the
     * scan result.
     */
    int qrcodeRequestCode = 101;

    @Override
    public View initViews() {
        // No parent is given, so the layout is inflated unattached and returned to the base
        // fragment as the page root.
        View view = View.inflate(mContext, R.layout.fragment_mine, null);
        // Binding has to come before the listener calls below, since every view field is null
        // until it runs.
        ButterKnife.bind(this, view);
        mine_qrcode.setOnClickListener(this);
        mine_message.setOnClickListener(this);
        mine_setting.setOnClickListener(this);
        mine_hyfl.setOnClickListener(this);
        dfk_layout.setOnClickListener(this);
        wsy_layout.setOnClickListener(this);
        dsh_layout.setOnClickListener(this);
        dpj_layout.setOnClickListener(this);
        tkfh_layout.setOnClickListener(this);
        mine_point.setOnClickListener(this);
        mine_tickt.setOnClickListener(this);
        cyxx_layout.setOnClickListener(this);
        yqhy_layout.setOnClickListener(this);
        jmhz_layout.setOnClickListener(this);
        shdz_layout.setOnClickListener(this);
        kfzx_layout.setOnClickListener(this);
        yjfk_layout.setOnClickListener(this);
        my_point_layout.setOnClickListener(this);
        my_tickt_layout.setOnClickListener(this);
        userinfo_layout.setOnClickListener(this);
        // Runs on each view creation, so it has always happened before the scan icon can start
        // CaptureActivity.
        ZXingLibrary.initDisplayOpinion(getActivity());
        return view;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Ids with no matching case fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.mine_qrcode: {
                // From Android M the camera needs a runtime grant; on older versions it is granted
                // at install, so the scanner opens at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // The fragment's own requestPermissions is used, so the answer comes back
                        // to this fragment's onRequestPermissionsResult, which matches request
                        // code 1.
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                    } else {
                        Intent intentcode = new Intent(mContext, CaptureActivity.class);
                        startActivityForResult(intentcode, qrcodeRequestCode);
                    }
                } else {
                    Intent intentcode = new Intent(mContext, CaptureActivity.class);
                    startActivityForResult(intentcode, qrcodeRequestCode);
                }
            }
            break;
            case R.id.mine_message: {
                intent = new Intent(mContext, MessageActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.mine_setting: {
                intent = new Intent(mContext, SettingActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivityForResult(intent, refreshCode);
            }
            break;
            // Same launch as the settings icon, so a result from either entry reloads the profile.
            case R.id.userinfo_layout: {
                intent = new Intent(mContext, SettingActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivityForResult(intent, refreshCode);
            }
            break;
            case R.id.mine_hyfl: {
                // Started through the activity rather than this fragment, so no result comes back
                // here.
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("htmltitle", "会员福利");
                intent.putExtra("htmlcontent", WebService.vip_url);
                getActivity().startActivity(intent);
            }
            break;
            case R.id.dfk_layout:
            case R.id.wsy_layout:
            case R.id.dsh_layout:
            case R.id.dpj_layout:
            case R.id.tkfh_layout: {
                // Each order entry maps to a type_id: for example a tap on dsh_layout gives 3,
                // wsy_layout gives 1 and tkfh_layout gives 5. The 0 default never reaches the
                // intent, because only these five ids reach this case.
                int ordertype = 0;
                if (v.getId() == R.id.dfk_layout) {
                    ordertype = 2;
                }
                if (v.getId() == R.id.wsy_layout) {
                    ordertype = 1;
                }
                if (v.getId() == R.id.dsh_layout) {
                    ordertype = 3;
                }
                if (v.getId() == R.id.dpj_layout) {
                    ordertype = 4;
                }
                if (v.getId() == R.id.tkfh_layout) {
                    ordertype = 5;
                }
                intent = new Intent(mContext, MyOrdersActivity.class);
                intent.putExtra("type_id", ordertype);
                startActivity(intent);
            }
            break;
            case R.id.my_point_layout: {
                intent = new Intent(mContext, MyPointPreviewActivity.class);
                // When the profile has not loaded yet the pointSize extra is left out altogether,
                // not sent as zero.
                if (userInfo != null) {
                    intent.putExtra("pointSize", userInfo.getIntegral());
                }
                startActivity(intent);
            }
            break;
            case R.id.my_tickt_layout: {
                intent = new Intent(mContext, MyTicktListActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.cyxx_layout: {
                intent = new Intent(mContext, CyxxActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.yqhy_layout: {
                intent = new Intent(mContext, ShareActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.shdz_layout: {
                intent = new Intent(mContext, MyShoppingAdListActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.kfzx_layout: {
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("htmltitle", "帮助中心");
                intent.putExtra("htmlcontent", WebService.bzzx_url);
                getActivity().startActivity(intent);
            }
            break;
            case R.id.yjfk_layout: {
                intent = new Intent(mContext, FeedBackActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.jmhz_layout: {
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("htmltitle", "加盟合作");
                intent.putExtra("htmlcontent", WebService.jmhz_url);
                getActivity().startActivity(intent);
            }
            break;
        }
    }

    /**
     * Sends the stored token to the getInfo endpoint; the caller's Success callback receives the
     * response body as a string.
     */
    private void getUserInfo(Success success) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", CommonUtil.getToken(getActivity()));
        HttpUtil.Map(mContext, WebService.getInfo, params, success);
    }

    @Override
    public void initData() {
        // Only the header animation is set here; the profile data is loaded in setUserVisibleHint.
        gifview.setMovieResource(R.raw.mine_top_bg);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The profile is fetched again each time the fragment becomes visible, so the header
        // reflects changes made on other screens.
        if (isVisibleToUser) {
            getUserInfo(new Success() {
                @Override
                public void Success(String result) {
                    JSONObject jsonObject = JSON.parseObject(result);
                    // The response has to carry a "result" object; its JSON is mapped straight
                    // onto UserInfo.
                    userInfo = JSON.parseObject(jsonObject.getJSONObject("result").toJSONString(), UserInfo.class);
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.default_head_icon)
                            .error(R.drawable.default_head_icon);
                    // If the avatar URL is missing or fails to load, the default head icon is
                    // shown instead.
                    Glide.with(getContext()).load(userInfo.getHeadPortrait()).apply(options).into(circleview);
                    username.setText(userInfo.getWxNickname());
                    // The number is concatenated with an empty string to turn it into text; the
                    // coupon count gets the 张 suffix, so 3 coupons shows as 3张.
                    mine_point.setText(userInfo.getIntegral() + "");
                    mine_tickt.setText(userInfo.getCouponSize() + "张");
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // 分享
    public void share() {
        // ActivityCompat is given the activity, so the grant result goes to the activity's
        // callback, not this fragment's; below M the scanner opens directly instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int REQUEST_CODE_CONTACT = 123;
            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(getActivity(), mPermissionList, REQUEST_CODE_CONTACT);
        } else {
            Intent intent = new Intent(mContext, CaptureActivity.class);
            startActivityForResult(intent, qrcodeRequestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Runs after the prompt raised from the scan icon. Once the camera is granted it opens the
        // capture screen under qrcodeRequestCode so the scan result comes back to onActivityResult.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(mContext, CaptureActivity.class);
            startActivityForResult(intent, qrcodeRequestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The branches are checked in order, first the result code refreshCode, then the scan
        // request code, then result code 102. A scan that returned result code 100 would therefore
        // take the refresh branch.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == refreshCode) {
            getUserInfo(new Success() {
                @Override
                public void Success(String result) {
                    JSONObject jsonObject = JSON.parseObject(result);
                    userInfo = null;
                    userInfo = JSON.parseObject(jsonObject.getJSONObject("result").toJSONString(), UserInfo.class);
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.default_head_icon)
                            .error(R.drawable.default_head_icon);
                    Glide.with(getContext()).load(userInfo.getHeadPortrait()).apply(options).into(circleview);
                    username.setText(userInfo.getWxNickname());
                    mine_point.setText(userInfo.getIntegral() + "");
                    mine_tickt.setText(userInfo.getCouponSize() + "张");
                }
            });
        } else if (requestCode == qrcodeRequestCode) {
            /**处理扫描结果*/
            if (null != data) {
                // A result without extras is dropped silently.
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // A result_type of 1 carries the decoded text and 2 shows a failure toast; any
                // other value is ignored.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    // Only text beginning with "http" (which covers https) opens in the web view;
                    // any other decoded text is dropped.
                    if (result.startsWith("http")) {
                        Intent intentWeb = new Intent(getActivity(), WebViewActivity.class);
                        intentWeb.putExtra("htmltitle", "详情");
                        intentWeb.putExtra("htmlcontent", result);
                        getActivity().startActivity(intentWeb);
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(getActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        } else if (resultCode == 102) {
            // Starts MainActivity fresh and closes the current host activity.
            Intent intent = new Intent(getActivity(), MainActivity.class);
            getActivity().startActivity(intent);
            getActivity().finish();
        }
    }
}
