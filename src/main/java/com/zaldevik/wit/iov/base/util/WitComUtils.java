/*
 * Small static helpers for the UI layer. They open the phone dialer from the activity at the top
 * of the stack, supply a constant key prefix, and format a plate number by inserting a middle dot
 * after its first two characters.
 */
package com.zaldevik.wit.iov.base.util;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.cloud.iov.util.lifecycle.ActivityStackManager;

/**
 * 公共方法、页面等
 */
public class WitComUtils {

    /**
     * 拨打电话
     */
    public static void callPhone(String phoneNum) {
        if(TextUtils.isEmpty(phoneNum)) {
            return;
        }
        // Only adds the scheme when "tel:" appears nowhere in the string; "tel:123" is used as
        // given.
        if(!phoneNum.contains("tel:")) {
            phoneNum = "tel:" + phoneNum;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(phoneNum));
        // Starts the dialer from whichever activity ActivityStackManager reports as topmost, so an
        // activity must be on the stack.
        ActivityStackManager.getInstance().getTopActivity().startActivity(intent);
    }

    public static String getAgreePrivacyKey() {
        return "IS_AGREE_PRIVACY_";
    }

    /**
     * 表达车牌带点
     */
    public static String showPointPlate(String tradePlate) {
        if (TextUtils.isEmpty(tradePlate)) {
            return "暂无车牌号";
        }else {
            // Strings shorter than three characters, for example "AB", come back unchanged.
            if(tradePlate.length() < 3) {
                return tradePlate;
            }else if(tradePlate.contains("·")) {
                return tradePlate;
            }
            StringBuilder builder = new StringBuilder(tradePlate);
            // For example, "京A12345" becomes "京A·12345".
            builder.insert(2,"·");
            return builder.toString();
        }
    }
}
