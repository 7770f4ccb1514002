/*
 * Route path strings for the three /main/ screens: boot, login guide and home page.
 */
package app.router.paths;

import app.router.RouteBase;

//主頁面模塊
public class MainRoutes extends RouteBase {
    public static final String BOOT_PAGE = "/main/boot_page"; //引导页面
    public static final String LOGIN_GUIDE = "/main/login_guide"; //登录引导页
    public static final String HOME_PAGE = "/main/home_page"; //主页
}
