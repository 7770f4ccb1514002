/*
 * Route path constants for the account screens, each a string under the /account/ prefix, on a
 * RouteBase subclass.
 */
package app.router.paths;

import app.router.RouteBase;

public class AccountRoutes extends RouteBase {
    public static final String ACCOUNT_PATH_PHONE = "/account/account_path_phone"; //账户手机号输入
    public static final String PATH_VER_CODE = "/account/path_ver_code"; //账户验证码输入
    public static final String RE_SET_PASSWORD = "/account/re_set_password";//重置密码
    /**
     * Unlike most entries, this path keeps an upper-case last segment, as does CHANGE_PHONE_TIP;
     * string comparison is case-sensitive, so the value must be used exactly as written.
     */
    public static final String PATH_SET_PASSWORD = "/account/PATH_SET_PASSWORD";   //设置密码
    public static final String SET_MAIN = "/account/set_main";  //账户设置主页面
    public static final String ACCOUNT_INFO = "/account/account_info";  //账户信息
    public static final String PATH_ACCOUNT_SAFETY = "/account/path_account_safety";  //账户安全
    public static final String PATH_FEED_BACK = "/account/path_feed_back";  //意见反馈
    public static final String PATH_EM_CONTACT = "/account/path_em_contact";  //紧急联系人
    /**
     * ManagerRoutes.MY_MESSAGE carries the same 我的消息 comment but has a different path.
     */
    public static final String PATH_ACCOUNT_MESSAGE = "/account/path_account_message";  //我的消息
    public static final String PATH_DASHBOARD = "/account/path_dashboard";  //仪表盘
    public static final String ACCOUNT_LOGIN_ACTIVITY = "/account/account_login_activity";//登录主页面入口
    public static final String CHANGE_PHONE_TIP = "/account/CHANGE_PHONE_TIP";//跳转更换手机号引导页
}
