package com.dortatra.android.kernel.base.page;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;

/**
 * Android 8.0 (API 26) throws "Only fullscreen opaque activities can request orientation" for a
 * translucent or floating activity that fixes its orientation.
 */
public class AndroidOBugFixUtils {

  /**
   * On API 26, clears the fixed orientation of a translucent activity before super.onCreate.
   */
  public static void fixAndroidOBug(Activity activity) {
    if (canDoRequestedOrientation(activity)) {
      return;
    }
    try {
      Field field = Activity.class.getDeclaredField("mActivityInfo");
      field.setAccessible(true);
      ActivityInfo info = (ActivityInfo) field.get(activity);
      info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    } catch (Exception ignored) {
      // the activity keeps its declared orientation
    }
  }

  /**
   * False only on API 26 for a translucent or floating activity.
   */
  public static boolean canDoRequestedOrientation(Activity activity) {
    return Build.VERSION.SDK_INT != Build.VERSION_CODES.O || !isTranslucentOrFloating(activity);
  }

  private static boolean isTranslucentOrFloating(Activity activity) {
    TypedArray ta = activity.obtainStyledAttributes(new int[] {
        android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
    try {
      return ta.getBoolean(0, false) || ta.getBoolean(1, false);
    } finally {
      ta.recycle();
    }
  }
}
