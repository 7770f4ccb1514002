/*
 * Attaches a keyboard view to the bottom of an activity window and removes it again. Every wrapper
 * is a LinearLayout carrying R.id.keyboard_wrapper_id, which is how show and removeKeyboard find
 * it in the decor view, so a repeated show only re-shows the attached wrapper. show either reuses
 * the keyboard's current wrapper parent or builds one with createWrapper, optionally with a header
 * whose hide button removes the keyboard.
 */
package app.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortatec.keyboard.view.KeyboardView;
import com.dortatec.vehiclekeyboard.R;

import account.listener.KeyboardDialog;

/**
 * Desc   : 键盘处理工具
 */
public class VehicleKeyboardUtils {


    /**
     * 获取虚拟按键高度
     *
     * @param context 上下文
     * @return 虚拟按键高度
     */
    public static int getNavigationBarHeight(Context context) {

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();

        display.getSize(point); //去除虚拟按键后的高度
        int barHeight;
        int y1 = point.y;

        display.getRealSize(point); //虚拟按键高度后的高度
        int y2 = point.y;
        // Full display height minus usable height. For example, a real height of 2340 px against a
        // usable 2214 px gives 126 px, and 0 when nothing is reserved.
        barHeight = y2 - y1; //虚拟按键的高度

        return barHeight;
    }


    /**
     * 移除父布局元素
     *
     * @param view 视图
     */
    public static void removeFromParent(View view) {
        // A detached view is left alone. An attached view's parent is cast to ViewGroup before
        // removal.
        if (null != view.getParent()) {
            ViewGroup parentView = (ViewGroup) view.getParent();
            parentView.removeView(view);
        }
    }


    /*
     * 移除键盘
     */
    public static boolean removeKeyboard(Activity activity) {

        View decorView = activity.getWindow().getDecorView();
        View keyboardWrapper = decorView.findViewById(R.id.keyboard_wrapper_id);

        if (null != keyboardWrapper) {
            ViewGroup vg = (ViewGroup) keyboardWrapper.getParent();
            vg.removeView(keyboardWrapper);
            return true;
        }
        return false;
    }

    /**
     * 显示键盘
     *
     * @param context  上下文
     * @param keyboard 键盘
     * @return true:初始化键盘
     */
    public static boolean show(Activity context, KeyboardView keyboard) {
        return show(context, keyboard, false, null);
    }

    /**
     * Returns true when a wrapper is newly added and false when an attached one is only made
     * visible and raised. isNormal becomes createWrapper's needHead, so the two-argument overload
     * shows no header.
     */
    public static boolean show(Activity context, KeyboardView keyboard, boolean isNormal, KeyboardDialog dialog) {

        View decorView = context.getWindow().getDecorView();
        LinearLayout keyboardWrapper = decorView.findViewById(R.id.keyboard_wrapper_id);

        if (null == keyboardWrapper) {

            ViewParent parent = keyboard.getParent();
            if (null != parent) {
                View wrapper = (View) parent;
                // A keyboard still sitting in a wrapper that is not in this window reuses that
                // wrapper. The wrapper is first pulled from its current parent because a view
                // cannot be added to a second parent.
                if (wrapper.getId() == R.id.keyboard_wrapper_id && parent instanceof LinearLayout) {
                    keyboardWrapper = (LinearLayout) parent;
                    removeFromParent(keyboardWrapper);
                }
            }

            if (null == keyboardWrapper) {

                keyboardWrapper = createWrapper(context, keyboard, isNormal, dialog);
            }

            // The wrapper is added only when the decor view is a FrameLayout, though true is
            // returned either way. The bottom margin lifts it above the navigation bar.
            if (decorView instanceof FrameLayout) {
                FrameLayout.LayoutParams lp = new FrameLayout
                        .LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.BOTTOM;
                lp.bottomMargin = getNavigationBarHeight(context);
                ((ViewGroup) decorView).addView(keyboardWrapper, lp);
            }
            return true;
        } else {
            keyboardWrapper.setVisibility(View.VISIBLE);
            keyboardWrapper.bringToFront();
            return false;
        }
    }


    @NonNull
    public static LinearLayout wrapKeyboard(Activity context, KeyboardView keyboard) {
        LinearLayout keyboardWrapper = new LinearLayout(context);
        keyboardWrapper.setId(R.id.keyboard_wrapper_id);//设置id
        keyboardWrapper.setClipChildren(false);
        keyboardWrapper.addView(keyboard,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return keyboardWrapper;
    }


    @NonNull
    public static LinearLayout createWrapper(final Activity context, KeyboardView keyboard, boolean needHead, final KeyboardDialog dialog) {
        LinearLayout keyboardWrapper = new LinearLayout(context);
        keyboardWrapper.setId(R.id.keyboard_wrapper_id);//设置id
        keyboardWrapper.setClipChildren(false);
        keyboardWrapper.setOrientation(LinearLayout.VERTICAL);
        keyboardWrapper.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        );
        // The header goes in at index 0 so it sits above the keyboard. Its button removes the
        // wrapper, then dismisses the dialog if one was passed.
        if (needHead) {
            View headView = LayoutInflater.from(context).inflate(R.layout.layout_head_hide, null);
            headView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            headView.findViewById(R.id.iv_hide_keyboard).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeKeyboard(context);
                    if (null != dialog) dialog.dismiss();
                }
            });
            keyboardWrapper.addView(headView, 0);
        }
        keyboardWrapper.addView(keyboard);
        return keyboardWrapper;
    }
}
