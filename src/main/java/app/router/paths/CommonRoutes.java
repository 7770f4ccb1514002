/*
 * Route path strings for the two shared screens, both under the /common/ prefix.
 */
package app.router.paths;

import app.router.RouteBase;

//公共模块
public class CommonRoutes extends RouteBase {
    public static final String COM_PATH_WEB_VIEW = "/common/com_path_web_view"; //内置浏览器界面
    public static final String VEHICLE_SELECT = "/common/vehicle_select"; //多车型选择页面
}
