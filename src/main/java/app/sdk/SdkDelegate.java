package app.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.Map;

import analytics.JsonInterceptor;

/**
 * SDKDelegate代理类
 */
public interface SdkDelegate {

    /**
     * 设置标识Appkey
     *
     * @param appKey 标识
     */
    void setAppKeyValue(String appKey);

    /**
     * 设置区域标识
     *
     * @param region 区域标识
     */
    void setRegionValue(String region);

    /**
     * 设置语言
     *
     * @param language 语言信息
     */
    void setLanguageValue(String language);

    /**
     * 渠道标识
     *
     * @param channel 渠道的标识
     */
    void setChannelValue(String channel);

    /**
     * 设置用户标识
     *
     * @param token 标识id
     */
    void setUserTokenValue(String token);

    /**
     * 作为额外属性添加到指定的V上
     *
     * @param v    绑定的view信息
     * @param data 对象
     */
    void bindViewTag(View v, String data);

    /**
     * 将自定义的扩展值传递给页面相关的View
     *
     * @param v 绑定的view
     */
    void attachView(ViewGroup v);

    /**
     * 撤销与上面相同的操作
     *
     * @param v 绑定的view
     */
    void detachView(ViewGroup v);

    /**
     * 将自定义的扩展值传递给页面相关的Fragment
     *
     * @param f    绑定的Fragment
     * @param data 需要绑定的数据
     */
    void attachFragmentData(Fragment f, Object data);

    /**
     * 将自定义的扩展值传递给页面相关的Activity
     *
     * @param a    绑定的Activity
     * @param data 需要绑定的数据
     */
    void attachActivityData(Activity a, Object data);

    /**
     * 将自定义的扩展值传递给页面相关的Fragment
     *
     * @param f    绑定的Android的NativeFragment
     * @param data 需要绑定的数据
     */
    void attachNativeFragmentData(android.app.Fragment f, Object data);

    /**
     * 打开一个页面的信息
     */
    void openPage(String name);

    /**
     * 跟踪页面的报告
     *
     * @param description 页面的描述
     */
    void trackPageView(String description);

    /**
     * 跟踪Activity的信息
     *
     * @param activity 关联的Activity
     * @param key      传递的key
     * @param data     传递的参数
     */
    void launchActivityWithParams(Activity activity, String key, Object data);

    /**
     * 跟踪Fragment页面的信息
     *
     * @param activity 需要跟踪的fragment
     * @param key      传递的key
     * @param data     传递的参数
     */
    void launchFragmentWithParams(Fragment activity, String key, Object data);

    /**
     * 跟踪NativeFragment的信息
     *
     * @param activity 需要跟踪的fragment
     * @param key      传递的key
     * @param data     传递的参数
     */
    void launchNativeFragmentWithParams(android.app.Fragment activity, String key, Object data);

    /**
     * 跟踪Activity的信息
     *
     * @param activity    关联的Activity
     * @param description 传递的参数
     */
    void launchActivityPage(Activity activity, String description);

    /**
     * 跟踪Fragment的信息
     *
     * @param fragment    关联的fragment
     * @param description 传递的参数
     */
    void launchFragmentPage(Fragment fragment, String description);

    /**
     * 跟踪NativeFragment的信息
     *
     * @param fragment    关联的Nativefragment
     * @param description 传递的参数
     */
    void launchNativeFragmentPage(android.app.Fragment fragment, String description);

    /**
     * 事件跟踪方法
     *
     * @param event       事件的标题
     * @param parameters  传递的参数
     * @param description 描述
     */
    void trackEvent(String event, Map<String, String> parameters, String description);

    /**
     * 事件跟踪方法
     *
     * @param event       事件的标题
     * @param parameters  传递的参数
     * @param description 描述
     */
    void sendEventWithParams(String event, Map<String, String> parameters, String description);

    /**
     * 事件跟踪方法
     *
     * @param event       事件的标题
     * @param parameters  传递的参数
     * @param description 描述
     */
    void sendRequestWithParams(String event, Map<String, String> parameters, String description);

    /**
     * 设置请求拦截器
     *
     * @param json 请求拦截器
     */
    void setRequestCallback(JsonInterceptor json);

    /**
     * 移除指定的请求
     */
    void removeRequest(String job);

    /**
     * 释放资源
     */
    void release();
}
