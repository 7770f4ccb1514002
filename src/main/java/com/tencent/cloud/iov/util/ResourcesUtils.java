/*
 * Static access point to the application's Resources for colors, drawables, strings, arrays and
 * dimensions. init must run before any other method, because every lookup goes through sContext.
 * Only the application context from the given context is stored.
 */
package com.tencent.cloud.iov.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/**
 * Resources工具类
 */
public class ResourcesUtils {
    /**
     * Stays null until init runs; until then getResources, and every method that uses it, throws
     * NullPointerException.
     */
    private static Context sContext;

    public static int getColor(@ColorRes int id) {
        return getResources().getColor(id);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return getResources().getDrawable(id);
    }

    public static String getString(@StringRes int id) {
        return getResources().getString(id);
    }

    /**
     * 根据主题的theme id来获得颜色
     *
     * @param context 上下文
     * @param resId   资源id
     * @return 颜色值
     */
    public static int getColor(Context context, @AttrRes int resId) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // resolveData true follows attribute references through to the final value, so the text
        // coerced below is the resolved color and not a reference.
        theme.resolveAttribute(resId, typedValue, true);
        CharSequence colorString = typedValue.coerceToString();
        // If the attribute gives no text, the method returns TRANSPARENT rather than handing an
        // empty string to parseColor.
        if (TextUtils.isEmpty(colorString)) {
            return Color.TRANSPARENT;
        }
        return Color.parseColor(colorString.toString());
    }

    /**
     * 根据图片名称和文件夹类型获取drawable资源对象
     * @param name
     * @param type
     * @return
     */
    public static Drawable getDrawable(String name, String type) {
        // getIdentifier looks the name up by type in the application's own package and returns 0
        // when nothing matches, for example ("icon", "drawable") with no such file; the caller
        // then gets null.
        int resId = getResources().getIdentifier(name, type, sContext.getPackageName());
        if (resId == 0) {
            return null;
        } else {
            return getResources().getDrawable(resId);
        }
    }

    public static String getString(@StringRes int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    private ResourcesUtils() {

    }

    public static String[] getArrayString(@ArrayRes int id) {
        return getResources().getStringArray(id);
    }

    public static Context getContext() {
        return sContext;
    }

    public static int getDimension(@DimenRes int id) {
        // getDimension returns pixels as a float, and the cast truncates, so 10.7 becomes 10.
        return (int) getResources().getDimension(id);
    }

    public static int getDimensionPixelOffset(@DimenRes int id) {
        return (int) getResources().getDimensionPixelOffset(id);
    }

    public static Resources getResources() {
        return sContext.getResources();
    }

    public static void init(@NonNull Context context) {
        sContext = context.getApplicationContext();
    }
}
