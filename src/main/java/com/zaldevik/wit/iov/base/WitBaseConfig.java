/*
 * One-time startup wiring. init first stores the AppConfigInfo, because the debug-mode switch
 * further down reads it back through AppConfigUtils. It then initializes, in order, the utility
 * and resource services, the block and action managers, the kernel, the RxJava error handler and
 * the cache singleton. Dialog and toast styling comes last because it resolves resources through
 * ResourcesUtils.
 */
package com.zaldevik.wit.iov.base;

import android.app.Application;
import android.content.Context;

import com.tencent.cloud.iov.action.ActionManager;
import com.tencent.cloud.iov.action.AnnotationActionHandler;
import com.tencent.cloud.iov.block.AnnotationBlockFactory;
import com.tencent.cloud.iov.block.BlockManager;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.UtilServices;
import com.tencent.cloud.iov.util.rx.RxErrorHandler;
import com.tencent.cloud.iov.util.storage.TXSharedPreferencesUtils;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.zaldevik.wit.iov.base.backdoor.DebugBackdoor;
import com.zaldevik.wit.iov.base.kernel.BaseIovKernel;
import com.zaldevik.wit.iov.base.kernel.util.CacheUtils;

import io.reactivex.plugins.RxJavaPlugins;

public class WitBaseConfig {
  /**
   * 初始化一次配置信息
   *
   * @param application  应用上下文
   * @param appConfigInfo 应用配置信息
   */
  public static void init(
      final Application application, final AppConfigUtils.AppConfigInfo appConfigInfo) {
    // This must come before DebugBackdoor.setDebugMode, which reads isSupportSwitchAuthority from
    // the stored info.
    AppConfigUtils.getInstance().init(appConfigInfo);
    UtilServices.init(application);

    ResourcesUtils.init(application);
    BlockManager.init(application, new AnnotationBlockFactory());
    ActionManager.initActionHandler(new AnnotationActionHandler());
    DebugBackdoor.setDebugMode(AppConfigUtils.getInstance().isSupportSwitchAuthority());

    BaseIovKernel.init(application);
    initThirdPartLibs(application);

    CacheUtils.getInstance();

    // This runs last and relies on ResourcesUtils.init having run, so that its colors and drawable
    // can be resolved.
    initDialog();
  }

  private static void initDialog() {
    // 弹窗配置
    DialogUtils.config(
        ResourcesUtils.getColor(R.color.app_all_white),
        ResourcesUtils.getColor(R.color.app_text_hint_333),
        ResourcesUtils.getColor(R.color.app_text_hint_333),
        ResourcesUtils.getColor(R.color.app_text_hint_999),
        ResourcesUtils.getColor(R.color.app_com_blue),
        ResourcesUtils.getColor(R.color.app_com_blank_14));

    // 提示信息配置
    StateToast.config(
        ResourcesUtils.getDrawable(R.drawable.state_toast_background),
        ResourcesUtils.getColor(R.color.app_all_white));
  }

  /**
   * The global RxJava error handler makes errors that RxJava cannot deliver to a subscriber go to
   * RxErrorHandler instead of the default handling.
   */
  private static void initThirdPartLibs(final Context context) {
    // 在这里初始化第三方库
    RxJavaPlugins.setErrorHandler(new RxErrorHandler());

    // The service id string is written to preferences under "ts_service_id_key" on every init
    // call.
    String servId = "YOUR_SERVICE_ID";
    TXSharedPreferencesUtils.setValue("ts_service_id_key", servId);
  }
}
