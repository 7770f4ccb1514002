/*
 * Route path constants for the mall, message centre, training, finance calculator and discover
 * screens. Each value is /message/ followed by the constant name in lower case, e.g. PLAY_VIDEO is
 * /message/play_video.
 */
package app.router.paths;

import app.router.RouteBase;

//消息商城訓練
public class MessageRoutes extends RouteBase {

    //商城
    public static final String ONLINE_MALL_PAGE = "/message/online_mall_page"; // 在线商城页面
    /**
     * Unlike its neighbours, this mall path ends in _mall rather than _page; no other group here
     * uses either suffix.
     */
    public static final String PRODUCT_DETAIL_MALL = "/message/product_detail_mall"; // 商品详情页面
    public static final String ORDER_CONFIRM_PAGE = "/message/order_confirm_page"; // 订单确认页面
    public static final String PAYMENT_SUCCESS_PAGE = "/message/payment_success_page"; // 支付成功提示页面
    public static final String MY_ORDERS_PAGE = "/message/my_orders_page"; // 我的订单列表
    public static final String ORDER_DETAIL_PAGE = "/message/order_detail_page"; // 订单详情页面
    public static final String PAYMENT_VOUCHER_PAGE = "/message/payment_voucher_page"; // 付款凭证页面
    public static final String PAYMENT_PROCESSING_PAGE = "/message/payment_processing_page"; // 付款审核中页面
    public static final String INVOICE_RESULT_PAGE = "/message/invoice_result_page"; // 开票结果页面
    public static final String VIEW_INVOICE_PAGE = "/message/view_invoice_page"; // 查看发票页面
    public static final String ADDRESS_MANAGE_PAGE = "/message/address_manage_page"; // 收货地址管理页面
    public static final String ADDRESS_ADD_PAGE = "/message/address_add_page"; // 添加地址页面
    public static final String MAP_PICKER_PAGE = "/message/map_picker_page"; // 地图选址页面
    public static final String INVOICE_APPLY_PAGE = "/message/invoice_apply_page"; // 开发票申请页面
    public static final String MY_INVOICES_PAGE = "/message/my_invoices_page"; // 我的发票列表
    /**
     * The three after-sale routes share /message/after_sale_.
     */
    public static final String AFTER_SALE_APPLY_PAGE = "/message/after_sale_apply_page"; // 售后申请页面
    public static final String AFTER_SALE_PROGRESS_PAGE = "/message/after_sale_progress_page"; // 售后进度页面
    public static final String AFTER_SALE_RETURN_SHIP_PAGE = "/message/after_sale_return_ship_page"; // 回寄物品页面

    //消息中心模块
    public static final String MESSAGE_MAIN = "/message/message_main";  //消息主页
    /**
     * Not the same path as NEWS_DETAILS further down, although both carry the same trailing
     * comment.
     */
    public static final String MESSAGE_DETAILS = "/message/message_details";  //消息详情
    /**
     * Distinct from ManagerRoutes.MESSAGE_CENTER_LIST, which sits under /manager/.
     */
    public static final String MESSAGE_CENTER = "/message/message_center"; //消息中心


    //培訓
    public static final String PLAY_VIDEO = "/message/play_video";  //训练视频播放
    /**
     * This class has three video routes with separate paths: this one, TRAINING_VIDEO_PLAY and
     * SERVICE_VIDEO.
     */
    public static final String TRAINING_MAIN = "/message/training_main";//训练主页面
    public static final String TRAINING_VIDEO_PLAY = "/message/training_video_play";  //视频播放
    /**
     * Listed in the training block but not under a training_ stem.
     */
    public static final String NOTICE_SETTINGS = "/message/notice_settings";//通知设置

    public static final String NEWS_DETAILS = "/message/news_details";//消息详情

    //金融计算器
    public static final String FINANCE_COUNT_MAIN = "/message/finance_count_main";
    /**
     * Result, mate and entry share /message/finance_count_ with FINANCE_COUNT_MAIN.
     */
    public static final String FINANCE_COUNT_RESULT = "/message/finance_count_result";//计算结果
    public static final String FINANCE_COUNT_MATE = "/message/finance_count_mate";//默认参数
    public static final String FINANCE_COUNT_ENTRY = "/message/finance_count_entry";//数据录入

    //发现
    public static final String DISCOVER_SERVICE = "/message/discover_service";
    /**
     * Shares /message/discover_ with DISCOVER_SERVICE and DISCOVER_SEARCH.
     */
    public static final String DISCOVER_CONSULT = "/message/discover_consult";//资讯中心
    /**
     * A /message/ path, separate from InsiderRoutes.INSIDER_SEARCH.
     */
    public static final String DISCOVER_SEARCH = "/message/discover_search";//搜索页面
    public static final String PRODUCT_HOT = "/message/product_hot";//热门产品
    /**
     * Apart from SERVICE_VIDEO, the only route in this group without a discover_ or product_ stem.
     */
    public static final String CAR_OWNER_COLLEGE= "/message/car_owner_college";//车主大学
    /**
     * Info, main and parameter share /message/product_, as does PRODUCT_HOT above.
     */
    public static final String PRODUCT_INFO = "/message/product_info";  //产品详情
    public static final String PRODUCT_MAIN = "/message/product_main";  //产品主页面
    public static final String PRODUCT_PARAMETER = "/message/product_parameter"; //产品参数配置
    public static final String SERVICE_VIDEO = "/message/service_video";


}
