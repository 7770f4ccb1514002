/*
 * Shows app dialogs and toasts through static helpers. Most showDialog overloads turn string
 * resources into text and pass it down to one of two createAndShowDialog builders: one fills the
 * layout's message view, the other puts a caller view into a container. Both builders make a
 * non-cancelable dialog with a transparent window and 25 dp side padding. They hide the title or a
 * button when its text is empty, and each button dismisses the dialog before calling its listener.
 * Toasts use a custom layout when given an Activity and plain makeText otherwise; the rest covers
 * a bottom dialog, a loading dialog and a network check.
 */
package com.tencent.cloud.uikit.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ConvertUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.network.NetworkManager;
import com.tencent.cloud.uikit.R;

public class DialogNormalUtils {

    /**
     * Example: left null and right "OK" hide the left button and the divider, so only the right
     * button is shown. A tap on it dismisses the dialog, then calls rightListener with
     * BUTTON_POSITIVE.
     */
    private static Dialog createAndShowDialog(Context context, String title, View contentView,
        String left, String right, DialogInterface.OnClickListener leftListener,
        DialogInterface.OnClickListener rightListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        // With setCancelable(false) here and setCanceledOnTouchOutside(false) below, neither the
        // back key nor an outside tap closes the dialog; only the buttons do.
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.ComDialog).setView(view)
            .setCancelable(false)
            .create();

        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // Color 0 is fully transparent, so only the layout's own background shows. The decor
            // padding keeps 25 dp between the dialog and each screen edge.
            window.setBackgroundDrawable(new ColorDrawable(0));
            //设置dialog左右边距
            View decorView = window.getDecorView();
            decorView.setPadding(ConvertUtils.dp2px(25), 0, ConvertUtils.dp2px(25), 0);
        }

        TextView titleView = view.findViewById(R.id.tv_title_dialog_common);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        FrameLayout container = view.findViewById(R.id.fl_container);
        // Clears whatever the layout put in the container before adding the caller's view.
        // contentView must not already have a parent, or addView throws IllegalStateException.
        container.removeAllViews();
        container.addView(contentView);

        TextView leftView = view.findViewById(R.id.tv_left_dialog_common);
        if (!TextUtils.isEmpty(left)) {
            leftView.setText(left);
        } else {
            // The shared divider is hidden when either button has no text.
            view.findViewById(R.id.v_divider_second).setVisibility(View.GONE);
            leftView.setVisibility(View.GONE);
        }

        // The listener is set even when the button is hidden; it only fires if the button is
        // visible.
        leftView.setOnClickListener(v -> {
            dialog.dismiss();
            if (leftListener != null) {
                leftListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
        });

        TextView rightView = view.findViewById(R.id.tv_right_dialog_common);
        if (!TextUtils.isEmpty(right)) {
            rightView.setText(right);
        } else {
            view.findViewById(R.id.v_divider_second).setVisibility(View.GONE);
            rightView.setVisibility(View.GONE);
        }

        rightView.setOnClickListener(v -> {
            dialog.dismiss();
            if (rightListener != null) {
                rightListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        });

        dialog.show();
        return dialog;
    }

    /**
     * A dialog with a single right button that has no listener, so a tap only dismisses it.
     */
    public static Dialog showDialog(Context context, @StringRes int titleRes, @StringRes int msgRes,
        String rightButton) {
        return showDialog(context, titleRes, ResourcesUtils.getString(msgRes), rightButton);
    }

    /**
     * A "notice" title with one confirm button.
     */
    public static Dialog showError(Context context, String msg) {
        return showDialog(context, R.string.notice, msg, ResourcesUtils.getString(R.string.confirm));
    }

    public static void showToast(Context context, @StringRes int resourceId) {
        showToast(context, ResourcesUtils.getString(resourceId));
    }

    public static Dialog showDialog(Context context, @StringRes int titleRes, String message,
        String rightButton) {
        // A null left text hides the left button, and null listeners mean a tap only dismisses the
        // dialog.
        return showDialog(context, titleRes, message, rightButton, null, null, null);
    }

    public static Dialog showError(Context context, @StringRes int resourceMsg) {
        return showDialog(context, R.string.notice, resourceMsg,
            ResourcesUtils.getString(R.string.confirm));
    }

    /**
     * Shows nothing if the context is null or the message is null or empty. For an Activity, the
     * custom toast_layout goes into the toast from init. For any other context, that toast is
     * dropped and replaced by makeText, so gravity has to be set again.
     */
    public static void showToast(Context context, String message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast toast = init(context);
            if (context instanceof Activity) {
                @SuppressLint("InflateParams") View view = ((Activity) context).getLayoutInflater()
                    .inflate(R.layout.toast_layout, null);
                TextView textView = view.findViewById(R.id.tv_text_info);
                textView.setText(message);
                toast.setView(view);
            } else {
                // A Toast without a custom view only accepts text when built by makeText
                toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
            }
            toast.show();
        }
    }

    public static Dialog showDialog(Context context, @StringRes int titleRes, @StringRes int msgRes,
        @StringRes int leftRes, @StringRes int rightRes,
        DialogInterface.OnClickListener leftListener,
        DialogInterface.OnClickListener rightListener) {
        // Resolves the button labels, then goes on through the msgRes overload and the String
        // overload to the message builder.
        return showDialog(context, titleRes, msgRes, ResourcesUtils.getString(leftRes),
            ResourcesUtils.getString(rightRes), leftListener, rightListener);
    }

    public static Dialog showDialog(Context context, @StringRes int titleRes, @StringRes int msgRes,
        String left, String right, DialogInterface.OnClickListener leftListener,
        DialogInterface.OnClickListener rightListener) {
        return showDialog(context, titleRes, ResourcesUtils.getString(msgRes), left, right,
            leftListener, rightListener);
    }

    public static Dialog showDialog(Context context, @StringRes int titleRes, String msg,
        @StringRes int leftRes, @StringRes int rightRes,
        DialogInterface.OnClickListener leftListener,
        DialogInterface.OnClickListener rightListener) {

        return showDialog(context, titleRes, msg, ResourcesUtils.getString(leftRes),
            ResourcesUtils.getString(rightRes), leftListener, rightListener);
    }

    public static Dialog showDialog(Context context, @StringRes int titleRes, String msg,
        String left, String right, DialogInterface.OnClickListener leftListener,
        DialogInterface.OnClickListener rightListener) {

        // Every resource-based showDialog overload ends here; the resolved title is passed on as
        // plain text.
        return createAndShowDialog(context, ResourcesUtils.getString(titleRes), msg, left, right,
            leftListener, rightListener);
    }

    public static Dialog showDialog(Context context, String title, String msg, String rightButton,
        DialogInterface.OnClickListener rightListener) {

        // Only the right button is shown; an empty title hides the title view.
        return createAndShowDialog(context, title, msg, null, rightButton, null, rightListener);
    }

    public static Dialog showDialog(Activity context, String title, View contentView,
        DialogInterface.OnClickListener rightListener) {

        // The fixed cancel and confirm labels give two buttons; cancel has no listener, so it only
        // dismisses the dialog.
        return createAndShowDialog(context, title, contentView,
            ResourcesUtils.getString(R.string.cancel),
            ResourcesUtils.getString(R.string.confirm), null, rightListener);
    }

    /**
     * Same steps as the content-view builder, but the text goes into the layout's message view. An
     * empty msg leaves that view as the layout defines it.
     */
    private static Dialog createAndShowDialog(Context context, String title, String msg,
        String left, String right, DialogInterface.OnClickListener leftListener,
        DialogInterface.OnClickListener rightListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.ComDialog).setView(view)
            .setCancelable(false)
            .create();

        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            //设置dialog左右边距
            View decorView = window.getDecorView();
            decorView.setPadding(ConvertUtils.dp2px(25), 0, ConvertUtils.dp2px(25), 0);
        }

        TextView titleView = view.findViewById(R.id.tv_title_dialog_common);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        TextView msgView = view.findViewById(R.id.tv_content_dialog_common);
        if (!TextUtils.isEmpty(msg)) {
            msgView.setText(msg);
        }

        TextView leftView = view.findViewById(R.id.tv_left_dialog_common);
        if (!TextUtils.isEmpty(left)) {
            leftView.setText(left);
        } else {
            view.findViewById(R.id.v_divider_second).setVisibility(View.GONE);
            leftView.setVisibility(View.GONE);
        }

        leftView.setOnClickListener(v -> {
            dialog.dismiss();
            if (leftListener != null) {
                leftListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
        });

        TextView rightView = view.findViewById(R.id.tv_right_dialog_common);
        if (!TextUtils.isEmpty(right)) {
            rightView.setText(right);
        } else {
            view.findViewById(R.id.v_divider_second).setVisibility(View.GONE);
            rightView.setVisibility(View.GONE);
        }

        rightView.setOnClickListener(v -> {
            dialog.dismiss();
            if (rightListener != null) {
                rightListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        });

        dialog.show();
        return dialog;
    }

    public static Dialog ShowTeamDismissDialog(Activity context, String message) {
        //创建弹出框
        AlertDialog.Builder builder =
            new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
        // Uses the stock AppCompat alert theme instead of dialog_common. The single button, not
        // the back key, closes the dialog and finishes the Activity.
        builder.setTitle("提示")
            .setCancelable(false)
            .setMessage(message)
            //添加确定按钮
            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    context.finish();
                }
            });

        Dialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    public static void dismiss(Dialog dialog) {
        // Accepts null and dialogs that are already hidden, so it can be called unconditionally.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * A toast centered horizontally with LENGTH_LONG; showToast uses it only when the context is
     * an Activity.
     */
    private static Toast init(Context context) {
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        return toast;
    }

    /**
     * Like init but with no gravity, so the toast keeps the system's default position.
     */
    private static Toast init2(Context context) {
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        return toast;
    }

    /**
     * 判断是否是网络错误，如果出现网络错误则弹提示框
     */
    public static boolean isShowNetworkError(Context context) {
        // Returns true when there is no network, after showing the network_error dialog; returns
        // false and shows nothing otherwise.
        boolean networkAvailable = NetworkManager.getInstance().isAvailable();
        if (!networkAvailable) {
            showError(context, R.string.network_error);
        }
        return !networkAvailable;
    }

    public static Dialog showBottomDialog(Context context, String title, String message,
        View.OnClickListener onClickListener) {
        // A full-width dialog anchored to the bottom, with the main_menu_animStyle window
        // animation.
        Dialog dialog = new Dialog(context, R.style.Bottom_DialogTheme);
        View view = View.inflate(context, R.layout.view_bottom_dialog, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.main_menu_animStyle);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        TextView titleTv = view.findViewById(R.id.tv_title);
        titleTv.setText(title);

        TextView messageTv = view.findViewById(R.id.tv_message);
        messageTv.setText(message);

        dialog.show();
        // Looked up on the dialog after show(). The callback runs before dismiss, the reverse of
        // createAndShowDialog's order. onClickListener is called without a null check, so it must
        // be non-null.
        dialog.findViewById(R.id.dialog_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
                dialog.dismiss();
            }
        });
        return dialog;
    }

    public static Dialog showLoadingDialog(Context context, View view) {
        // Returns null when either argument is null, so callers must check the result before
        // dismissing it.
        if (context != null && view != null) {
            Dialog dialog = new Dialog(context, R.style.LoadingDialog);
            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.show();
            return dialog;
        }
        return null;
    }

    public static Dialog showNetworkError(Context context,
        DialogInterface.OnClickListener leftListener) {

        // Shows only the left button, labelled "known", and passes it leftListener; the right side
        // and its divider are hidden.
        return showDialog(context, R.string.notice, R.string.network_error,
            ResourcesUtils.getString(R.string.known), null, leftListener, null);
    }

    /**
     * Resolves the resource and shows it through showToastBottom.
     */
    public static void showToastB(Context context, @StringRes int resourceId) {
        showToastBottom(context, ResourcesUtils.getString(resourceId));
    }

    /**
     * Same checks and layout choice as showToast, but gravity is never set, so both branches
     * appear at the system's default toast position.
     */
    public static void showToastBottom(Context context, String message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast toast = init2(context);
            if (context instanceof Activity) {
                @SuppressLint("InflateParams") View view = ((Activity) context).getLayoutInflater()
                    .inflate(R.layout.toast_layout, null);
                TextView textView = view.findViewById(R.id.tv_text_info);
                textView.setText(message);
                toast.setView(view);
            } else {
                // A Toast without a custom view only accepts text when built by makeText
                toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
            }
            toast.show();
        }
    }
}
