/*
 * Builds each server and H5 page address as a static string when the class is first initialized.
 * API addresses start from IP plus Port, either through URL, which adds the "/app" path, or
 * through domain, which adds nothing. H5 pages and share links start from H5URL. Static fields
 * initialize in the order they are written, so each base must stay above the fields that use it.
 */
package com.nordavel.lijiang.android.Web;

public class WebService {
    /**
     * Read once from the "lijiang.h5" system property, falling back to the default. QrCode_Url and
     * the other H5 fields copy this value during class initialization, so assigning H5URL later
     * does not change them.
     */
    public static String H5URL = System.getProperty("lijiang.h5", "http://h5.travel-app.example");
    /**
     * The API host comes from the "lijiang.api" system property and falls back to the default when
     * that property is unset.
     */
    private static String IP = System.getProperty("lijiang.api", "https://api.travel-app.example");
    private static String Port = "";
    private static String webApp = "app";
    private static String URL = IP + Port + "/" + webApp;
    //购买列表
    private static String Order = "/order";
    //行商
    private static String Product = "/product";
    //企业
    private static String Company = "/company";
    //前半部分拼接字段分享APP后的H5二维码URL
    public static String QrCode_Url=H5URL+"/#/sureOrder/";



    /*
  公用推荐
   */
    //case 1: 美食  2: 住宿  3: 行程  4: 游玩  5: 购物 6: 娱乐
    public static String Two_startCompany = URL + "/package/getPackageList";

    /*
    一站式
     */
    //行商一站式
    public static String Two_Yzsgl = URL + Product + "/raidersPage";
    /**
     * Two_TcXq appends its path directly to URL with no module constant, giving
     * "/app/package/getPackageInfo" on the host.
     */
    public static String Two_TcXq = URL + "/package/getPackageInfo";
    /*
     行商搜索
      */
    public static String Two_Search = URL + Company + "/getPage";
    /*
  行商详情
   */
    public static String Two_Detail = URL + Company + "/detail";
    /**
     * productList and packageList share the Company prefix, so both resolve under "/app/company/".
     */
    public static String Two_ProductList = URL + Company + "/productList";
    public static String Two_PackageList = URL + Company + "/packageList";
    /**
     * Two_DiscussList resolves to the same string as commentListUrl below, because URL equals
     * domain followed by "/app".
     */
    public static String Two_DiscussList = URL + "/article/comments";
    /*
    一站式详情
     */
    public static String Two_ProductXq = URL + Product + "/raidersInfo";
    /*
    行商产品
     */
    public static String Two_ProductInfo = URL + Product + "/productInfo";
    /*
     构建订单
      */
    public static String Pay = IP + Port + "/web/order/pay";
    /**
     * Two_Calculate resolves to the host followed by "/app/order/calculatePrice".
     */
    public static String Two_Calculate = URL + Order + "/calculatePrice";
    //分类标签
    public static String Two_Sort = URL + Company + "/companyAttrList";
    /**
     * Two_Shop writes "/app" literally instead of using URL, so it matches the URL prefix only
     * while webApp stays "app".
     */
    public static String Two_Shop = IP + Port + "/app/order/shop";
    /**
     * Two_ShoppingInfo resolves to the host followed by "/app/product/shoppingInfo".
     */
    public static String Two_ShoppingInfo = URL + Product + "/shoppingInfo";

    /**
     * domain has no "/app" suffix, so each field below spells out its full path, and some go under
     * "/common" instead.
     */
    private final static String domain = IP + Port;

    // 资讯-获取标签列表
    public final static String infoTabsUrl = domain + "/app/article/search";
    // 资讯-获取某资讯下的所有类型的列表
    public final static String infoListUrl = domain + "/app/article/list";
    // 资讯-专题列表
    public final static String topicListUrl = domain + "/app/article/themeList";
    // 资讯详情
    public final static String infoDetailUrl = domain + "/app/article/detail";
    // 评论列表
    public final static String commentListUrl = domain + "/app/article/comments";
    // 专题详情列表
    public final static String topicDetailUrl = domain + "/app/article/themeNews";
    // 广告列表
    public final static String adListUrl = domain + "/app/advert/advertList";
    // 获取验证码
    public final static String verifyCodeUrl = domain + "/common/sms/sendCaptcha.ajax";
    // 登录/注册
    public final static String loginUrl = domain + "/common/appLogin/smsLogin.ajax";
    // 注册
    public final static String registerUrl = domain + "/common/appLogin/register.ajax";
    // 评论和点赞
    public final static String commentAndHitUrl = domain + "/app/article/operate";
    // 删除评论
    public final static String deleteCommentUrl = domain + "/app/article/delComment";
    // 第三方快捷登录
    public final static String quickAuth = domain + "/common/appLogin/quickAuth.ajax";
    // 专题分享
    public static final String topicShareUrl = H5URL + "/newdist/#/specialDetail/";
    /**
     * Like its neighbours, acListUrl is final, while the URL-based fields above are not final and
     * can still be reassigned at run time.
     */
    public final static String acListUrl = domain + "/app/advert/activityList";
    //福利
    public final static String welfare = domain + "/app/welfare/list";
    /**
     * getInfo resolves to "/app/setting/getInfo" on the host, whereas PointAll below is built from
     * URL and gives "/app/account/count".
     */
    public final static String getInfo = domain + "/app/setting/getInfo";
    //积分统计
    public final static String PointAll = URL + "/account/count";
    //提交发表问题
    public final static String questionCreate=domain+"/app/question/create";
    //积分明细
    public final static String listAccountSeq=domain+"/app/account/listAccountSeq";
    //优惠券列表
    public final static String couponList =domain+"/app/account/couponList";
    //兑换
    public final static String exchange =domain+"/app/account/exchange";
    //优惠券历史列表
    public final static String couponHistoryList =domain+"/app/account/couponHistoryList";
    //添加收货地址
    public final static String addAddress =domain+"/app/setting/addAddress";
    //收货地址列表
    public final static String addressList =domain+"/app/setting/list";
    //删除收货地址
    public final static String deleteAddress =domain+"/app/setting/deleteAddress";
    //设置默认地址
    public final static String setDefault =domain+"/app/setting/setDefault";
    //添加常用联系人
    public final static String addPerson =domain+"/app/customer/create";
    //查询常用联系人
    public final static String customerList =domain+"/app/customer/list";
    //修改常用联系人
    public final static String customerUpdate =domain+"/app/customer/update";

    //修改昵称
    public final static String updateNickname =domain+"/app/setting/updateNickname";
    //图片上传
    public final static String uploadimg =domain+"/app/upload/image";
    //修改头像
    public final static String updateHeadPortrait =domain+"/app/setting/updateHeadPortrait";
    //消息中心
    public final static String msgpushList =domain+"/app/msgpush/list";
    //消息数量
    public final static String mgsCount =domain+"/app/msgpush/count";
    //删除常用联系人
    public final static String deleteCustomer =domain+"/app/customer/delete";
    //获取订单列表
    public final static String myOrdersUrl = domain + "/app/order/orderList";
    //三方用户账户信息升级
    public final static String updateThirdId = domain + "/app/setting/updateThirdId";
    //查询订单详情
    public final static String myOrderDetail = domain + "/app/order/orderInfo";
    //修改订单状态
    public final static String updateOrderStateUrl = domain + "/app/order/updateState";
    //订单退款
    public final static String orderRefundUrl = domain + "/app/order/refund";
    //退款详情
    public final static String orderDetailRefundUrl = domain + "/app/order/refundDetail";
    //我的积分
    public static final String point_url = H5URL + "/lj/point.html?parame=app";
    //帮助中心
    public static final String bzzx_url = H5URL + "/lj/help.html?parame=app";
    //VIP服务
    public static final String vip_url = H5URL + "/lj/point.html?parame=app";
    //注册
    public static final String register_url = H5URL + "/lj/register.html?parame=app";
    //邀请朋友
    public static final String yqpy_url = H5URL + "/lj/invitation.html?parame=app";
    //加入我们
    public static final String jmhz_url = H5URL + "/lj/joinUs.html?parame=app";
    //关于我们
    public static final String gywm_url = H5URL + "/lj/aboutus.html?parame=app";
    //注册协议
    public static final String zcxy_url = H5URL + "/lj/protocol.html?parame=app";

//分享下载地址
public static final String Share_Download_Url = H5URL + "/lj/register.html?parame=app";

//获取最新版本信息
public static final String checkUpdate = domain+"/common/appVersion/check";

    //验证登录
    public final static String validateLogin = domain + "/common/appLogin/validate.ajax";

    //***************** 分享*****************
    //商品分享
    public static final String share_product_url = H5URL + "/#/foodInformation";
    //店铺分享
    public static final String share_store_url = H5URL + "/#/eatHomeDetails";
    //一站式攻略分享
    public static final String share_yzsgl_url = H5URL + "/#/raiders";
    //套餐分享
    public static final String share_tc_url = H5URL + "/#/packages";

    //购买商品分享
    public static final String share_buyProduct_url = H5URL + "/#/purchaseStoreDetails";
}
