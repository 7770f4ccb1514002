/*
 * Adjusts an activity's window decorations by editing window flags and the decor view's system UI
 * visibility bits. It can make the status bar transparent with content drawn under it, put an
 * IovToolbar in the support action bar, and switch between light and dark status-bar icons. Size
 * queries read the action bar height from the theme and the status and navigation bar heights from
 * framework dimen resources, returning 0 when these are absent.
 */
package com.tencent.cloud.uikit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tencent.cloud.uikit.ui.widget.IovToolbar;

/** Status bar, action bar and system bar sizes. */
public class SystemUiUtils {

    /** Transparent status bar that the content draws under. */
    public static void translucent(Activity activity) {
        Window window = activity.getWindow();
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are what let
        // setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // ORing with the current bits keeps flags set elsewhere, such as the light status bar.
        // LAYOUT_FULLSCREEN places content under the status bar, so layouts must add their own top
        // padding, for example from getStatusBarHeight.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Puts an {@link IovToolbar} with the given title into the activity's action bar and returns
     * it, or null when the activity has no support action bar.
     */
    public static IovToolbar showActionBar(Activity activity, String title) {
        // getSupportActionBar exists only on AppCompatActivity, so other activities get null.
        if (!(activity instanceof AppCompatActivity)) {
            return null;
        }
        ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
        if (actionBar == null) {
            return null;
        }
        IovToolbar toolbar = new IovToolbar(activity);
        toolbar.setTitle(title);
        // Hides the bar's own title and up arrow so only the custom view shows.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        // MATCH_PARENT in both directions lets the toolbar fill the whole bar.
        actionBar.setCustomView(toolbar, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // When the host is a Toolbar, zeroing its content insets removes the default start gap, so
        // the custom view starts at the edge.
        if (toolbar.getParent() instanceof Toolbar) {
            ((Toolbar) toolbar.getParent()).setContentInsetsAbsolute(0, 0);
        }
        // Shows the bar in case the theme or earlier code hid it.
        actionBar.show();
        return toolbar;
    }

    public static int getActionBarHeight(Context context) {
        // Resolves actionBarSize from the context's theme; the result is 0 when the theme does not
        // define it.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int height = a.getDimensionPixelSize(0, 0);
        // Recycling is done after the value is read, since the TypedArray must not be used once
        // recycled.
        a.recycle();
        return height;
    }

    public static int getStatusBarHeight(Context context) {
        return getSystemDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return getSystemDimen(context, "navigation_bar_height");
    }

    private static int getSystemDimen(Context context, String name) {
        // Looks the name up among the framework's dimen resources at run time. An id of 0 means
        // there is no such resource, so the height falls back to 0.
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Dark status bar icons, for a light status bar background. */
    public static void setStatusBarLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Setting only the light-status-bar bit gives dark icons and keeps the other bits,
        // including the layout flags set by translucent.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Light status bar icons, for a dark status bar background. */
    public static void setStatusBarDarkMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Clearing only that bit restores light icons and leaves the other bits as they are.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
