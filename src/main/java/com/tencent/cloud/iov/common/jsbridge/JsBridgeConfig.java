/*
 * Routes calls from web pages to handler objects kept in a static map keyed by target and action.
 * The singleton's constructor registers one share handler for each of the two share actions under
 * the SocialShare target. dispatchAction looks up the pair and runs its handler, and destroy asks
 * every registered handler to release its resources.
 */
package com.tencent.cloud.iov.common.jsbridge;

import com.tencent.cloud.iov.common.jsbridge.bridge.ShareJsBridge;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class JsBridgeConfig {
    /**
     * Static, so every registration is visible to all callers; destroy does not clear it, so
     * entries stay registered.
     */
    private static Map<String, IJsBridge> sBridgeMap = new HashMap();
    private static final String TARGET_SHARE = "SocialShare";

    public static final String ACTION_SHARE_FRIEND = "wechatShareFriend";
    public static final String ACTION_SHARE_TIMELINE = "wechatShareTimeline";


    public static class Holder {
        private static JsBridgeConfig sInstance = new JsBridgeConfig();

        private Holder() {
        }
    }

    private JsBridgeConfig() {
        addJsBridge(TARGET_SHARE, ACTION_SHARE_FRIEND, new ShareJsBridge());
        addJsBridge(TARGET_SHARE, ACTION_SHARE_TIMELINE, new ShareJsBridge());
    }

    public static JsBridgeConfig getInstance() {
        return Holder.sInstance;
    }

    /**
     * 增加一个js的调用
     *
     * @param target   js的调用target
     * @param action   js的执行动作
     * @param jsBridge 针对target、action处理的类
     */
    public void addJsBridge(String target, String action, IJsBridge jsBridge) {
        // A second registration for the same pair replaces the earlier handler.
        sBridgeMap.put(generateKey(target, action), jsBridge);
    }

    /**
     * 有可能有多个action共同调用类，故key为target和action的组合
     *
     * @return target + "@" + action
     */
    private String generateKey(String target, String action) {
        // For example, target SocialShare and action wechatShareFriend give the key
        // SocialShare@wechatShareFriend.
        return new StringBuilder()
                .append(target)
                .append("@")
                .append(action)
                .toString();
    }

    public void destroy() {
        if(!sBridgeMap.isEmpty()) {
            for(Map.Entry<String, IJsBridge> entry : sBridgeMap.entrySet()) {
                entry.getValue().doDestroy();
            }
        }
    }

    public void dispatchAction(String target, String action, String params, String jsFuncName, IJsCallBack iJsCallBack) {
        IJsBridge jsBridge = sBridgeMap.get(generateKey(target, action));
        // A pair with no handler is dropped silently, so the page gets no callback.
        if (jsBridge != null) {
            jsBridge.doAction(action, params, jsFuncName, iJsCallBack);
        }
    }

    public void removeJsBridge(String target, String action) {
        sBridgeMap.remove(generateKey(target, action));
    }


}
