/*
 * Builds and shows this UI kit's modal dialogs and toasts. Every showDialog overload resolves any
 * string resource ids through ResourcesUtils.getString and ends in one of two private
 * createAndShowDialog builders. One builder puts a caller-supplied View into the shared
 * dialog_common layout; the other fills that layout's text field. Both read the static colour
 * fields, which config overwrites, so a config call affects only dialogs built after it. Dialogs
 * are returned already showing, so callers can keep them and close them later through dismiss; the
 * bottom dialog, the team-dismiss dialog and the toasts are built separately and do not use the
 * shared layout.
 */
package com.tencent.cloud.uikit.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ConvertUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.R;

/**
 * Holds only static members, so the colour settings below are shared by every caller in the
 * process.
 */
public class DialogUtils {
    /**
     * Read each time a dialog is built rather than cached in a view, so a later config call
     * changes only dialogs created afterwards.
     */
    private static int BACKGROUND_COLOR = 0x00000FFF;//未设置时背景颜色为透明
    /**
     * Has no initializer, so it stays 0 until config assigns it; CONTENT_TEXT_COLOR below behaves
     * the same way.
     */
    @ColorInt private static int TITLE_TEXT_COLOR;
    @ColorInt private static int CONTENT_TEXT_COLOR;
    @ColorInt private static int LEFT_BTN_COLOR = 0x00000FFF;
    @ColorInt private static int RIGHT_BTN_COLOR = 0x000080F6;
    @ColorInt private static int DIVIDER_COLOR = 0x00F1F1F1;
    
    /**
    * 显示带自定义内容视图的通用对话框
    * */
    @SuppressLint("CutPasteId")
    private static Dialog createAndShowDialog(Context context, String title, View contentView,
                                              String leftBtnText, String rightBtnText, OnClickListener leftListener, OnClickListener rightListener) {
        // Inflates a fresh dialog_common per call, so each dialog owns its own views and
        // listeners, and nothing is reused between dialogs.
        View view = View.inflate(context, R.layout.dialog_common, null);
        
        QMUIRoundLinearLayout linearLayout = view.findViewById(R.id.ll_container);
        // The cast requires dialog_common to give ll_container a QMUIRoundButtonDrawable. Any other
        // drawable throws ClassCastException.
        QMUIRoundButtonDrawable background = (QMUIRoundButtonDrawable)linearLayout.getBackground();
        // Replaces the rounded drawable's fill with the configured colour and reassigns it,
        // keeping the rounded shape from the layout.
        background.setBgData(ColorStateList.valueOf(BACKGROUND_COLOR));
        linearLayout.setBackground(background);
        
        // Both dividers are coloured up front; whether v_divider_second stays visible is decided
        // later from the button labels.
        view.findViewById(R.id.v_divider_first).setBackgroundColor(DIVIDER_COLOR);
        view.findViewById(R.id.v_divider_second).setBackgroundColor(DIVIDER_COLOR);
        
        // With setCancelable(false) the back key does nothing and touching outside is also turned
        // off, so only a button or code can close this dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.ComDialog)
                                          .setView(view)
                                          .setCancelable(false)
                                          .create();
        alertDialog.setCanceledOnTouchOutside(false);
        
        Window window = alertDialog.getWindow();
        // The window background is made transparent so only the rounded container shows, and the
        // width is fixed to a share of the display.
        if(window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setForegroundGravity(Gravity.CENTER);
            window.setGravity(Gravity.CENTER);
            Display d = window.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            d.getSize(size);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // Width is 85% of the display width, truncated: a 1080 px wide display gives (int)
            // 918.0 = 918 px.
            params.width = (int)(size.x * 0.85);
            window.setAttributes(params);
        }
        
        TextView tvTitle = view.findViewById(R.id.tv_title_dialog_common);
        tvTitle.setTextColor(TITLE_TEXT_COLOR);
        // TextUtils.isEmpty is true for both null and "", so passing null hides the title row
        // entirely.
        if(!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        
        // Any children the layout puts in fl_container are removed before the caller's view goes
        // in. Android throws IllegalStateException if contentView already has a parent.
        ViewGroup viewGroup = view.findViewById(R.id.fl_container);
        viewGroup.removeAllViews();
        viewGroup.addView(contentView);
        
        TextView tvLeft = view.findViewById(R.id.tv_left_dialog_common);
        tvLeft.setTextColor(LEFT_BTN_COLOR);
        // Hiding either button also hides v_divider_second, so that divider shows only when both
        // labels are non-empty.
        if(!TextUtils.isEmpty(leftBtnText)) {
            tvLeft.setText(leftBtnText);
        } else {
            view.findViewById(R.id.v_divider_second).setVisibility(View.GONE);
            tvLeft.setVisibility(View.GONE);
        }
        // The listener is attached even when the button is hidden. It dismisses first, then
        // reports BUTTON_NEGATIVE to leftListener if one was given.
        tvLeft.setOnClickListener(v ->{
            alertDialog.dismiss();
            if(leftListener != null) {
                leftListener.onClick(alertDialog, DialogInterface.BUTTON_NEGATIVE);
            }
        });
        
        TextView tvRight = view.findViewById(R.id.tv_right_dialog_common);
        tvRight.setTextColor(RIGHT_BTN_COLOR);
        if(!TextUtils.isEmpty(rightBtnText)) {
            tvRight.setText(rightBtnText);
        } else {
            view.findViewById(R.id.v_divider_second).setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
        }
        // In this builder the right button does not dismiss the dialog; rightListener receives the
        // dialog and must close it itself. With a null rightListener the click does nothing.
        tvRight.setOnClickListener(v ->{
            if(rightListener != null) {
                rightListener.onClick(alertDialog, DialogInterface.BUTTON_POSITIVE);
            }
        });
        
        alertDialog.setCancelable(false);
        alertDialog.show();
        return alertDialog;
    }
    
    /**
     * Resolves the content id to text, then continues with the String overload below.
     */
    public static Dialog showDialog(Context context, @StringRes int title, @StringRes int content,
                                    String rightBtnText) {
        return showDialog(context, title, ResourcesUtils.getString(content), rightBtnText);
    }
    
    public static Dialog showDialog(Context context, @StringRes int title, String content,
                                    String rightBtnText) {
        // Null left text hides the left button, so only the right button is shown; in the text
        // builder it dismisses the dialog, and here no listener is attached.
        return showDialog(context, title, content, rightBtnText, null, null, null);
    }
    
    /**
     * Shows a notice dialog with a single confirm button that only dismisses. The Dialog is not
     * returned, so the caller cannot close it from code.
     */
    public static void showError(Context context, String text) {
        showDialog(context, R.string.notice, text, ResourcesUtils.getString(R.string.confirm));
    }
    
    public static void showError(Context context, @StringRes int text) {
        showDialog(context, R.string.notice, text, ResourcesUtils.getString(R.string.confirm));
    }
    
    /**
     * Resolves both button ids, then passes the int content to the overload that resolves it.
     */
    public static Dialog showDialog(Context context, @StringRes int title, @StringRes int content,
                                    @StringRes int leftBtnText, @StringRes int rightBtnText, OnClickListener listener, OnClickListener listener1) {
        return showDialog(context, title, content, ResourcesUtils.getString(leftBtnText),
                                         ResourcesUtils.getString(rightBtnText), listener, listener1);
    }
    
    /**
     * Resolves content, then reaches the CharSequence overload, which resolves the title.
     */
    public static Dialog showDialog(Context context, @StringRes int title, @StringRes int content,
                                    String leftBtnText, String rightBtnText, OnClickListener listener, OnClickListener listener1) {
        return showDialog(context, title, ResourcesUtils.getString(content), leftBtnText, rightBtnText,
                                         listener, listener1);
    }
    
    public static Dialog showDialog(Context context, @StringRes int title, String content,
                                    @StringRes int leftBtnText, @StringRes int rightBtnText, OnClickListener listener, OnClickListener listener1) {
        return showDialog(context, title, content, ResourcesUtils.getString(leftBtnText),
                                         ResourcesUtils.getString(rightBtnText), listener, listener1);
    }
    
    /**
     * Every title-id path ends here; touch-outside cancelling is always off for these overloads.
     */
    public static Dialog showDialog(Context context, @StringRes int title, CharSequence content,
                                    String leftBtnText, String rightBtnText, OnClickListener listener, OnClickListener listener1) {
        return createAndShowDialog(context, ResourcesUtils.getString(title), content, false,
                                          leftBtnText, rightBtnText, listener, listener1);
    }
    
    public static Dialog showDialog(Context context, String title, CharSequence content,
                                    String leftBtnText, String rightBtnText, OnClickListener listener, OnClickListener listener1) {
        // Touch-outside cancelling is off; both listeners are optional because each click
        // dismisses before calling them.
        return createAndShowDialog(context, title, content, false, leftBtnText, rightBtnText, listener, listener1);
    }
    
    public static Dialog showDialog(Context context, String title, CharSequence content,
                                    String rightBtnText, OnClickListener listener) {
        // Only the right button is shown. It always dismisses, then calls the listener when the
        // listener is non-null.
        return createAndShowDialog(context, title, content, false, null, rightBtnText, null, listener);
    }

    /**
     * Uses the stock cancel and confirm labels. Cancel only dismisses, and confirm calls listener
     * without dismissing (view builder).
     */
    public static Dialog showDialog(Activity activity, String title, View contentView, OnClickListener listener) {
        return createAndShowDialog(activity, title, contentView, ResourcesUtils.getString(R.string.cancel), ResourcesUtils.getString(R.string.confirm), null ,listener);
    }
    
    public static Dialog showDialog(Activity activity, String title, View contentView, String leftText, String rightText, OnClickListener listener) {
        return createAndShowDialog(activity, title, contentView, leftText, rightText, null ,listener);
    }
    
    /**
     * No title and no buttons, and the dialog is not cancelable, so the user cannot close it; the
     * caller must keep the result and call dismiss.
     */
    public static Dialog showDialog(Activity activity, View contentView) {
        return createAndShowDialog(activity, null, contentView, null, null, null ,null);
    }
    
    public static Dialog showDialog(Activity activity, View contentView, String leftBtnText,
                                    String rightBtnText, OnClickListener listener) {
        // Only the right click reaches a listener, and that listener has to dismiss the dialog.
        return createAndShowDialog(activity, null, contentView, leftBtnText, rightBtnText, null, listener);
    }
    
    public static Dialog showDialog(Activity activity, View contentView, String leftBtnText,
                                    String rightBtnText, OnClickListener leftListener, OnClickListener rightListener) {
        return createAndShowDialog(activity, null, contentView, leftBtnText, rightBtnText, leftListener, rightListener);
    }
    
    @SuppressLint("CutPasteId")
    private static Dialog createAndShowDialog(Context context, String title, CharSequence content,
                                              boolean cancelableOnTouchOutside, String leftBtnText, String rightBtnText,
                                              OnClickListener leftListener, OnClickListener rightListener) {
        // Text variant of the builder. Unlike the view variant, touch-outside cancelling comes
        // from the caller and the right button dismisses.
        View view = View.inflate(context, R.layout.dialog_common, null);
        
        QMUIRoundLinearLayout linearLayout = view.findViewById(R.id.ll_container);
        QMUIRoundButtonDrawable background = (QMUIRoundButtonDrawable)linearLayout.getBackground();
        background.setBgData(ColorStateList.valueOf(BACKGROUND_COLOR));
        linearLayout.setBackground(background);
        
        view.findViewById(R.id.v_divider_first).setBackgroundColor(DIVIDER_COLOR);
        view.findViewById(R.id.v_divider_second).setBackgroundColor(DIVIDER_COLOR);
        
        AlertDialog alertDialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.ComDialog)
                                              .setView(view)
                                              .setCancelable(false);
        alertDialog = builder.create();
        // Only touch-outside cancelling is configurable; the back key stays blocked by
        // setCancelable(false).
        alertDialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
        Window window = alertDialog.getWindow();
        if(window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Adds 25 dp side padding to the decor view on top of the 85% width. No gravity is set
            // here, which showTopTipDialog relies on overriding.
            window.getDecorView().setPadding(ConvertUtils.dp2px(25), 0, ConvertUtils.dp2px(25), 0);
            WindowManager.LayoutParams params = window.getAttributes();
            Display d = window.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            d.getSize(size);
            params.width = (int)(size.x * 0.85);
            window.setAttributes(params);
        }
        
        TextView tvTitle = view.findViewById(R.id.tv_title_dialog_common);
        tvTitle.setTextColor(TITLE_TEXT_COLOR);
        if(!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        TextView tvContent = view.findViewById(R.id.tv_content_dialog_common);
        tvContent.setTextColor(CONTENT_TEXT_COLOR);
        // Empty or null content leaves the text view with whatever the layout gives it; it is not
        // hidden.
        if(!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        
        TextView tvLeft = view.findViewById(R.id.tv_left_dialog_common);
        tvLeft.setTextColor(LEFT_BTN_COLOR);
        if(!TextUtils.isEmpty(leftBtnText)) {
            tvLeft.setText(leftBtnText);
        } else {
            view.findViewById(R.id.v_divider_second).setVisibility(View.GONE);
            tvLeft.setVisibility(View.GONE);
        }
        tvLeft.setOnClickListener(v -> {
            alertDialog.dismiss();
            if(leftListener != null) {
                leftListener.onClick(alertDialog, DialogInterface.BUTTON_NEGATIVE);
            }
        });
        
        TextView tvRight = view.findViewById(R.id.tv_right_dialog_common);
        tvRight.setTextColor(RIGHT_BTN_COLOR);
        if(!TextUtils.isEmpty(rightBtnText)) {
            tvRight.setText(rightBtnText);
        } else {
            view.findViewById(R.id.v_divider_second).setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
        }
        // This button always dismisses the dialog. A right listener, if any, runs after the
        // dismiss.
        tvRight.setOnClickListener(v -> {
            alertDialog.dismiss();
            if(rightListener != null) {
                rightListener.onClick(alertDialog, DialogInterface.BUTTON_POSITIVE);
            }
        });
        alertDialog.show();
        return alertDialog;
    }
    
    public static Dialog ShowTeamDismissDialog(Activity activity, String content) {
        // Uses the stock AppCompat alert theme and none of the configured colours. The only button
        // finishes the activity, and AlertDialog buttons also dismiss the dialog; since it is not
        // cancelable, leaving it always ends the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setTitle("提示").setCancelable(false).setMessage(content)
                .setNegativeButton("确定", (arg0, arg1) -> activity.finish());
        Dialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * Sets all six shared colours at once; they apply to dialogs built from dialog_common
     * afterwards, not to toasts, the bottom dialog or ShowTeamDismissDialog.
     */
    public static void config(@ColorInt int backgroundColor, @ColorInt int titleTextColor,
                              @ColorInt int contentTextColor, @ColorInt int leftBtnColor, @ColorInt int rightBtnColor, @ColorInt int dividerColor) {
        BACKGROUND_COLOR = backgroundColor;
        TITLE_TEXT_COLOR = titleTextColor;
        CONTENT_TEXT_COLOR = contentTextColor;
        LEFT_BTN_COLOR = leftBtnColor;
        RIGHT_BTN_COLOR = rightBtnColor;
        DIVIDER_COLOR = dividerColor;
    }
    
    /**
     * Accepts null and dialogs that are already closed, so callers can call it without checking
     * state first.
     */
    public static void dismiss(Dialog dialog) {
        if(null != dialog) {
            if(dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
    
    /**
     * Returns a toast with no view; showToast either sets a custom view on it or replaces it with
     * a Toast.makeText toast.
     */
    private static Toast init(Context context) {
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        return toast;
    }
    /**
     * Same as init but leaves gravity at the platform default, so the toast shows in its usual
     * bottom position.
     */
    private static Toast init2(Context context) {
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        return toast;
    }
    /**
     * Full-width sheet at the bottom with its own theme and animation, independent of the
     * configured colours. The button calls listener unconditionally with the clicked view, then
     * dismisses.
     */
    public static Dialog showBottomDialog(Context context, String title, String text, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context, R.style.Bottom_DialogTheme);
        View contentView = View.inflate(context, R.layout.view_bottom_dialog, null);
        
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        if(window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.main_menu_animStyle);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        ((TextView)contentView.findViewById(R.id.tv_title)).setText(title);
        ((TextView)contentView.findViewById(R.id.tv_message)).setText(text);
        dialog.show();
        dialog.findViewById(R.id.dialog_button).setOnClickListener(v ->{
            listener.onClick(v);
            dialog.dismiss();
        });
        return dialog;
    }
    
    /**
    * 外部显示消息
    * */
    public static void showToast(Context context, String message) {
        // Null context or empty message shows nothing.
        if(context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast toast = init(context);
        // An Activity context gets the custom toast_layout view. Any other context discards the
        // toast from init, builds a plain one with makeText and re-applies centre-horizontal
        // gravity.
        if (context instanceof Activity) {
            View toastLayout = ((Activity) context).getLayoutInflater().inflate(R.layout.toast_layout,null);
            ((TextView)toastLayout.findViewById(R.id.tv_text_info)).setText(message);
            toast.setView(toastLayout);
        } else {
            toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        toast.show();
    }

    /* *
     * 底部外部显示消息
     * */
    public static void showToastBottom(Context context, String message) {
        // Same checks as showToast; neither branch changes gravity.
        if(context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast toast = init2(context);
        if (context instanceof Activity) {
            View toastLayout = ((Activity) context).getLayoutInflater().inflate(R.layout.toast_layout,null);
            ((TextView)toastLayout.findViewById(R.id.tv_text_info)).setText(message);
            toast.setView(toastLayout);
        } else {
            toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        }
        toast.show();
    }

    /**
     * The text builder has no buttons here, so the dialog closes only by touching outside when
     * cancelTouchOutside is true, or through dismiss. The window is moved to the top after showing
     * and widened to 95%: a 1080 px display gives (int) 1026.0 = 1026 px.
     */
    public static Dialog showTopTipDialog(Context context, String title, String contentView, boolean cancelTouchOutside) {
        Dialog dialog = createAndShowDialog(context, title, contentView, cancelTouchOutside, null, null, null ,null);
        Window window = dialog.getWindow();
        if(window != null) {
            window.setGravity(Gravity.TOP);
            window.getDecorView().setPadding(ConvertUtils.dp2px(25), 0, ConvertUtils.dp2px(25), 0);

            WindowManager.LayoutParams params = window.getAttributes();
            Display d = window.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            d.getSize(size);
            params.width = (int) (size.x * 0.95);
            window.setAttributes(params);
        }
        return dialog;
    }

}
