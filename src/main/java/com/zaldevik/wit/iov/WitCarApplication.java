/*
 * Runs all app startup in the main process only. It builds the fixed app config, initializes the
 * base config, tracks the activity stack, and sets up routing and page tracking. Privacy-dependent
 * setup runs only once a consent value is stored, and any other process of the app skips every
 * step.
 */
package com.zaldevik.wit.iov;

import android.content.res.Resources;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import com.tencent.cloud.iov.util.lifecycle.ActivityStackManager;
import com.tencent.cloud.iov.util.storage.TXSharedPreferencesUtils;
import com.zaldevik.wit.iov.base.AppConfigUtils;
import com.zaldevik.wit.iov.base.WitBaseConfig;
import com.zaldevik.wit.iov.base.backdoor.DebugBackdoor;
import com.zaldevik.wit.iov.base.util.WitComUtils;
import com.blankj.utilcode.util.ProcessUtils;

import privacy.PrivacyInit;
import router.RouterInitializer;
import tracker.PageTracker;

public class WitCarApplication extends MultiDexApplication {

    /**
     * Hard-coded build settings handed to WitBaseConfig, including version, flags, default values
     * and the expected SHA-256 signing digest.
     */
    private AppConfigUtils.AppConfigInfo getAppConfig() {
        AppConfigUtils.AppConfigInfo configInfo = new AppConfigUtils.AppConfigInfo();
        configInfo.setDebug(false);
        configInfo.setApplication(this);
        configInfo.setVersionName("2.8.12");
        configInfo.setVersionCode(20812);
        configInfo.setBuildDevelop(true);
        configInfo.setDefaultAuthority(2);
        configInfo.setBuildTime("2026-11-13 15:30:23");
        configInfo.setDefaultBrand(1);
        configInfo.setExpectedSignatureSha256("89c910ac9c3fbc0c3d4bf0b06f1ab0f77ce8b9ec4d82e1be6cea5461d750a304");
        return configInfo;
    }

    /**
     * 所有的初始化逻辑放在主进程中，其他进程禁止
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Every extra process also runs onCreate, and this check keeps the setup from running
        // again in those processes.
        if (ProcessUtils.isMainProcess()) {
            WitBaseConfig.init(this, getAppConfig());
            registerActivityLifecycleCallbacks(ActivityStackManager.getInstance());
            RouterInitializer.init(this);

            PageTracker.init();
            // Privacy-gated setup runs only when a non-empty value is stored under the consent
            // key. When nothing is stored, it is skipped on this start.
            if (!TextUtils.isEmpty(TXSharedPreferencesUtils.getValue(WitComUtils.getAgreePrivacyKey()))) {
                PrivacyInit.init(this);
            }

            try {
                // Remote debugging of web contents follows the debug-mode flag. A
                // Resources.NotFoundException from this call is swallowed so that startup goes on.
                WebView.setWebContentsDebuggingEnabled(DebugBackdoor.isDebugMode());
            } catch (Resources.NotFoundException exception) {
                //不处理
            }
        }
    }

}
