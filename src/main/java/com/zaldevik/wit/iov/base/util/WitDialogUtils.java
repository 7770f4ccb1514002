/*
 * Builds app dialogs from two layouts: a shared tip layout and a privacy-agreement layout. Each
 * method hands the inflated view to DialogUtils.showDialog together with the button texts and
 * listeners. Four showTipDialog overloads fill in defaults: no image (View.NO_ID), cancel text
 * "取消" and sure text "确定". They then funnel into the six-argument overload, which is the only one
 * that returns the Dialog. Two other overloads repeat that setup, one for separate cancel and sure
 * listeners and one for a colored tip fragment. Content is parsed as HTML, and the privacy dialog
 * adds two tappable links that route through ARouter to web pages.
 */
package com.zaldevik.wit.iov.base.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.cloud.iov.util.ColorTextUtil;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.link.NoBackgroundLinkTouchMovementMethod;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.tencent.cloud.uikit.widget.ColorClickableSpan;
import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.base.constant.ApiConst;

public class WitDialogUtils {

    /**
     * 仅提示弹框，只有一个提示和确定按钮
     * @param activity activity
     * @param content 提示信息内容
     * @param listener 确定点击事件
     */
    public static void showTipDialog(Activity activity, String content, DialogInterface.OnClickListener listener) {
        // Uses the default button texts "取消" and "确定" with no image.
        showTipDialog(activity, View.NO_ID, content, "取消", "确定", listener);
    }

    /**
     * 仅提示弹框，只有一个提示和确定按钮
     * @param activity activity
     * @param content 提示信息内容
     * @param sureTxt 确定的内容
     * @param listener 确定点击事件
     */
    public static void showTipDialog(Activity activity, String content, String sureTxt,
                                     DialogInterface.OnClickListener listener) {
        // Keeps the default cancel text and no image, with a custom sure text.
        showTipDialog(activity, View.NO_ID, content, "取消", sureTxt, listener);
    }

    /**
     * 仅提示弹框，只有一个提示和确定按钮
     * @param activity activity
     * @param content 提示信息内容
     * @param cancelTxt 取消的内容
     * @param sureTxt 确定的内容
     * @param listener 确定点击事件
     */
    public static void showTipDialog(Activity activity, String content, String cancelTxt,
                                     String sureTxt, DialogInterface.OnClickListener listener) {
        // Same as the others but with both button texts supplied, still with no image.
        showTipDialog(activity, View.NO_ID, content, cancelTxt, sureTxt, listener);
    }

    public static void showTipDialog(Activity activity, @DrawableRes int drawableResId,
                                     String content, String sureTxt, DialogInterface.OnClickListener listener) {
        // With an image, the cancel text defaults to "取消".
        showTipDialog(activity, drawableResId, content, "取消", sureTxt, listener);
    }

    /**
     * Returns the shown Dialog so callers can keep a handle on it. Content is parsed with
     * Html.fromHtml, so markup such as <br> or <font> in content is rendered.
     */
    public static Dialog showTipDialog(@NonNull Activity activity, @DrawableRes int drawableResId, String content, String cancelTxt, String sureTxt, DialogInterface.OnClickListener listener) {
        // 自定义内容
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_base_tip, null);
        ((TextView)dialogView.findViewById(R.id.tv_base_dialog_content)).setText(Html.fromHtml(content, 0));
        // View.NO_ID is the "no image" sentinel passed by the overloads above; the layout's own
        // image is then left as it is.
        if (drawableResId != View.NO_ID) {
            ((ImageView)dialogView.findViewById(R.id.iv_base_dialog_img)).setImageResource(drawableResId);
        }
        return DialogUtils.showDialog(activity, dialogView, cancelTxt, sureTxt, listener);
    }

    /**
     * Variant with separate listeners for the cancel and sure buttons. It returns nothing, so
     * callers cannot keep the dialog.
     */
    public static void showTipDialog(@NonNull Activity activity, @DrawableRes int drawableResId,
                                     String content, String cancelTxt, String sureTxt,
                                     DialogInterface.OnClickListener cancelListener,
                                     DialogInterface.OnClickListener sureListener) {
        // 自定义内容
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_base_tip, null);
        ((TextView)dialogView.findViewById(R.id.tv_base_dialog_content)).setText(Html.fromHtml(content, 0));
        if (drawableResId != View.NO_ID) {
            ((ImageView)dialogView.findViewById(R.id.iv_base_dialog_img)).setImageResource(drawableResId);
        }
        DialogUtils.showDialog(activity, dialogView, cancelTxt, sureTxt, cancelListener, sureListener);
    }

    public static void showTipDialog(@NonNull Activity activity, @DrawableRes int drawableResId,
                                     String content, String tipInfo, @ColorInt int tipColor, String cancelTxt, String sureTxt,
                                     DialogInterface.OnClickListener listener) {

        // 自定义内容
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_base_tip, null);
        TextView contentTv =  ((TextView)dialogView.findViewById(R.id.tv_base_dialog_content));
        contentTv.setText(Html.fromHtml(content, 0));
        // Runs after the HTML content has been set on the view, passing tipInfo and tipColor to
        // ColorTextUtil.
        ColorTextUtil.setColorTextForInt(contentTv,tipInfo, tipColor);
        if (drawableResId != View.NO_ID) {
            ((ImageView)dialogView.findViewById(R.id.iv_base_dialog_img)).setImageResource(drawableResId);
        }
        DialogUtils.showDialog(activity, dialogView, cancelTxt, sureTxt, listener);
    }

    /**
     * 设置注册协议和隐私政策的可点击链接
     * @param tv 显示协议说明的控件
     */
    private static void resolveProtocolSpan(TextView tv) {
        // Starts from the agreement text resource and then appends the two tappable titles,
        // registration agreement first and privacy policy second.
        SpannableStringBuilder builder = new SpannableStringBuilder(ResourcesUtils
                .getString(R.string.dialog_privacy_agreement));
        SpannableString xyString = new SpannableString("《注册协议》");
        // The whole "《注册协议》" span is blue and clickable. A tap opens the common web-view route
        // with configType=2 and show_close_url false.
        xyString.setSpan(new ColorClickableSpan(tv.getResources().getColor(R.color.app_com_blue), view ->
                ARouter.getInstance().build("/common/com_path_web_view")
                        .withString("url",ApiConst.getH5Url2() + "/pages/agreement/protocol?configType=2&showType=2")
                        .withBoolean("show_close_url",false).navigation()), 0, xyString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(xyString);

        SpannableString privacyString = new SpannableString("《隐私政策》");
        // Same as the agreement link but with configType=1, for the privacy policy.
        privacyString.setSpan(new ColorClickableSpan(tv.getResources().getColor(R.color.app_com_blue), view ->
                ARouter.getInstance().build("/common/com_path_web_view")
                        .withString("url",ApiConst.getH5Url2() + "/pages/agreement/protocol?configType=1&showType=2")
                        .withBoolean("show_close_url", false).navigation()), 0, privacyString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(privacyString);

        // A TextView only delivers taps to ClickableSpans when a link movement method is set, so
        // without this line the links would not respond.
        tv.setMovementMethod(NoBackgroundLinkTouchMovementMethod.getInstance());
        tv.setText(builder);
    }

    /**
     * 隐私协议说明，带链接样式内容
     * @param activity activity
     * @param disagreeListener 不同意点击事件
     * @param agreeListener 同意点击事件
     */
    public static void showPrivacyDialog(@NonNull Activity activity, DialogInterface.OnClickListener disagreeListener,
                                         DialogInterface.OnClickListener agreeListener) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_base_privacy_agreement, null);
        // The id must exist in dialog_base_privacy_agreement; the result is passed as a TextView,
        // and resolveProtocolSpan calls methods on it directly.
        resolveProtocolSpan(dialogView.findViewById(R.id.tv_app_base_privacy_info));
        // "不同意" takes the cancel position with disagreeListener, and "同意" takes the sure position
        // with agreeListener.
        DialogUtils.showDialog(activity, dialogView, "不同意", "同意", disagreeListener, agreeListener);
    }
}
