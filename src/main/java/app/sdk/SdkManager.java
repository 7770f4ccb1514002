package app.sdk;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import app.analytics.AnalyticsTracker;
import app.delegate.DefaultSdkDelegate;
import app.interceptor.JsonInterceptor;

import java.util.Map;

/**
 * SDK使用入口类
 */
public class SdkManager {

    /**
     * 应用程序上下文
     */
    public static Context context;

    /**
     * 中转代理类对象
     */
    public static SdkDelegate delegate;

    /**
     * 配置信息的对象
     */
    public static SdkConfig config;

    /**
     * 版本号
     */
    public static String VERSION = "2.0";

    /**
     * 初始化sdk配置
     *
     * @param context 上下文信息
     * @param config  配置信息
     */
    public static void init(Context context, SdkConfig config) {
        //保存为全局
        SdkManager.context = context;
        // Each init builds a new delegate and replaces the old one, so callbacks or values set on
        // the previous delegate do not carry over.
        SdkManager.config = config;
        SdkManager.delegate = new AnalyticsTracker(context, config, VERSION);
    }

    /**
     * 获取上下文信息
     *
     * @return 上下文信息
     */
    public static Context getContext() {
        return SdkManager.context;
    }

    /**
     * 获取配置对象
     *
     * @return 配置对象
     */
    public static SdkConfig getConfig() {
        return SdkManager.config;
    }

    /**
     * 获取配置代理对象
     *
     * @return sdk代理对象
     */
    @Deprecated
    public static SdkDelegate getDelegate() {
        // Callers never get null here; before init this returns a DefaultSdkDelegate.
        ensureDelegate();
        return delegate;
    }

    /**
     * 跟踪统计一个页面信息
     *
     * @param fragment 需要统计的页面信息
     * @param desc     页面的描述
     * @param params   额外参数
     */
    public static void launchFragment(Fragment fragment, String desc, ExtraParams params) {
        // The page itself is reported first, then one call for each params entry. Entries come
        // from a HashMap, so they arrive in no fixed order. With null params only the page is
        // reported.
        ensureDelegate();
        delegate.launchNativeFragmentPage(fragment, desc);
        // 设置fragment附加数据使用
        if (params != null) {
            for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
                delegate.launchNativeFragmentWithParams(fragment, entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * 跟踪统计一个Android页面信息
     *
     * @param a      需要统计的页面信息
     * @param desc   页面的描述
     * @param params 额外参数
     */
    public static void launchActivity(Activity a, String desc, ExtraParams params) {
        // Same order as the fragment variant: page first, then one call per entry.
        ensureDelegate();
        delegate.launchActivityPage(a, desc);
        // 设置activity附加数据使用
        if (params != null) {
            for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
                delegate.launchActivityWithParams(a, entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * 跟踪统计一个页面信息
     *
     * @param fragment 需要统计的页面信息
     * @param desc     页面的描述
     * @param params   额外参数
     */
    public static void launchSupportFragment(androidx.fragment.app.Fragment fragment, String desc, ExtraParams params) {
        // This overload takes the AndroidX fragment and goes to launchFragmentPage. The platform
        // fragment goes through launchFragment.
        ensureDelegate();
        delegate.launchFragmentPage(fragment, desc);
        // 设置fragment附加数据使用
        if (params != null) {
            for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
                delegate.launchFragmentWithParams(fragment, entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * 跟踪一个页面的信息
     *
     * @param desc 页面跟踪的标题信息
     */
    public static void trackPage(String desc) {
        ensureDelegate();
        delegate.trackPageView(desc);
    }

    /**
     * 跟踪统计一个事件的信息
     *
     * @param title          标题信息
     * @param parameterValue 附加的参数
     * @param beginTimestamp 开始时间
     * @param endTimestamp   结束时间
     * @param description    事件描述
     */
    public static void trackEvent(String title, Map<String, String> parameterValue, long beginTimestamp, long endTimestamp, String description) {
        ensureDelegate();
        delegate.trackEvent(title, parameterValue, description);
    }

    /**
     * 跟踪统计一个事件的信息
     *
     * @param title  标题信息
     * @param params 额外参数
     * @param desc   需要跟踪的描述
     */
    public static void trackEventWithParams(String title, ExtraParams params, String desc) {
        ensureDelegate();
        // Null params are passed on as null, not as an empty map.
        delegate.sendEventWithParams(title, params == null ? null : params.getParams(), desc);
    }

    /**
     * 发送一个请求
     *
     * @param title  标题信息
     * @param params 额外参数
     * @param desc   需要跟踪的描述
     */
    public static void sendRequest(String title, ExtraParams params, String desc) {
        ensureDelegate();
        // Same null handling as trackEventWithParams.
        delegate.sendRequestWithParams(title, params == null ? null : params.getParams(), desc);
    }

    /**
     * 设置请求拦截器
     *
     * @param interceptor json 拦截器
     */
    public static void setCallback(JsonInterceptor interceptor) {
        ensureDelegate();
        delegate.setRequestCallback(interceptor);
    }

    /**
     * 移除一个请求
     *
     * @param job 请求标识
     */
    public static void cancelTask(String job) {
        ensureDelegate();
        delegate.removeRequest(job);
    }

    /**
     * 确保存在有效的代理
     */
    public static void ensureDelegate() {
        // Installed lazily so every entry point works without init. A later init replaces this
        // default.
        if (SdkManager.delegate == null) {
            SdkManager.delegate = new DefaultSdkDelegate();
        }
    }

    /**
     * 设置APP_KEY属性
     *
     * @param v 属性值
     */
    public static void setAppKey(String v) {
        ensureDelegate();
        delegate.setAppKeyValue(v);
    }

    /**
     * 设置SERVER属性
     *
     * @param v 属性值
     */
    public static void setServer(String v) {
        ensureDelegate();
        delegate.setAppKeyValue(v);
    }

    /**
     * 设置渠道_CHANNEL属性
     *
     * @param v 属性值
     */
    public static void setChannel(String v) {
        ensureDelegate();
        delegate.setChannelValue(v);
    }

    /**
     * 设置LANGUAGE属性
     *
     * @param v 属性值
     */
    public static void setLanguage(String v) {
        ensureDelegate();
        delegate.setLanguageValue(v);
    }

    /**
     * 设置区域-REGION属性
     *
     * @param v 属性值
     */
    public static void setRegion(String v) {
        ensureDelegate();
        delegate.setRegionValue(v);
    }

    /**
     * 设置USER_TOKEN属性
     *
     * @param v 属性值
     */
    public static void setUserToken(String v) {
        ensureDelegate();
        delegate.setUserTokenValue(v);
    }
}
