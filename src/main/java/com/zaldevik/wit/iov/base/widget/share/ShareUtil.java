/*
 * Shares a link to WeChat after checking that WeChat is installed: type 0 sends it as a chat
 * message and type 1 posts it to the timeline. doShare calls isInstalled with the toast on and
 * returns early when the check fails. Otherwise it hands the title, content, image URL and link to
 * WXManager.
 */
package com.zaldevik.wit.iov.base.widget.share;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.cloud.iov.common.WXManager;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.zaldevik.wit.iov.base.R;

/**
 * Description: 分享类
 */
public class ShareUtil {
    /**
     * 0 and 1 equal the positions of the two items ShareDialog adds, in the same order.
     */
    private static final int SHARE_TYPE_WECHAT = 0;
    private static final int SHARE_TYPE_WECHAT_ZONE = 1;

    public static void doShare(int type, Context context, String title, String content, String imageUrl, String shareUrl) {
        if (!isInstalled(type, context, true)) {
            return;
        }

        // A null or empty shareUrl makes either case do nothing, and any other type also does
        // nothing.
        switch (type) {
            case SHARE_TYPE_WECHAT: {
                // 微信好友
                if (!TextUtils.isEmpty(shareUrl)) {
                    WXManager.getInstance().shareUrl(context, WXManager.ShareType.SCENE_SESSION, title, content, imageUrl, shareUrl);
                }
                break;
            }

            case SHARE_TYPE_WECHAT_ZONE: {
                // 微信朋友圈
                if (!TextUtils.isEmpty(shareUrl)) {
                    WXManager.getInstance().shareUrl(context, WXManager.ShareType.SCENE_TIMELINE, title, content, imageUrl, shareUrl);
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Types other than 0 and 1 skip the check and return true. The toast shows only when showToast
     * is true and WeChat is missing.
     */
    public static boolean isInstalled(int type, Context context, boolean showToast) {
        switch (type) {
            case SHARE_TYPE_WECHAT:
            case SHARE_TYPE_WECHAT_ZONE: {
                boolean isInstalled = WXManager.getInstance().getApi(context).isWXAppInstalled();
                if (!isInstalled && showToast) {
                    StateToast.show(context, ResourcesUtils.getString(R.string.not_installed_wechat));
                }

                return isInstalled;
            }

            default:
                break;
        }

        return true;
    }
}
