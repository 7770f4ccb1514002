/*
 * Holds process-wide settings as public static fields with defaults: whether logs print, the
 * notification icon resource id, and whether HTTP proxies are refused. The setters write the same
 * static fields that the getters read, and the fields can also be assigned directly.
 */
package com.dortatra.android.kernel.config;

public class GlobalConfig {
  /**
   * 是否打印log
   */
  public static boolean PRINT_LOG = true;

  /**
   * 显示的icon
   */
  public static int NOTIFICATION_ICON = android.R.drawable.sym_def_app_icon;

  /**
   * 禁止App使用HTTP代理
   */
  public static boolean preventHttpProxy = false;

  public static boolean isPrintLog() {
    return PRINT_LOG;
  }

  public static void setPrintLog(boolean printLog) {
    PRINT_LOG = printLog;
  }

  public static int getNotificationIcon() {
    return NOTIFICATION_ICON;
  }

  public static void setNotificationIcon(int notificationIcon) {
    NOTIFICATION_ICON = notificationIcon;
  }

  public static boolean isPreventHttpProxy() {
    return preventHttpProxy;
  }

  public static void setPreventHttpProxy(boolean preventHttpProxy) {
    GlobalConfig.preventHttpProxy = preventHttpProxy;
  }
}
