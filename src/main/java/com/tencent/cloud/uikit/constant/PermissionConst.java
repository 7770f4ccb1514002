/*
 * Groups Android permission names into static string arrays, some marked as needing a minimum API
 * level, and adds two methods that return default groups.
 */
package com.tencent.cloud.uikit.constant;

import android.Manifest;
import android.os.Build;

import androidx.annotation.RequiresApi;

public class PermissionConst {

  /**
   * 定位权限组
   */
  public static final String[] PERMISSION_LOCATION = {
      Manifest.permission.ACCESS_COARSE_LOCATION,
      Manifest.permission.ACCESS_FINE_LOCATION};

  /**
   * 手机状态权限
   */
  public static final String[] PERMISSION_PHONE_STATE = {Manifest.permission.READ_PHONE_STATE};

  /**
   * 定位+手机权限
   */
  @Deprecated
  public static final String[] PERMISSION_ALL = {
      Manifest.permission.ACCESS_COARSE_LOCATION,
      Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.READ_PHONE_STATE};

  /**
   * 相机权限
   */
  @Deprecated
  public static final String[] PERMISSION_CAMERA_STORAGE = {
      Manifest.permission.CAMERA};

  /**
   * 相机权限
   */
  public static final String[] PERMISSION_CAMERA = {
      Manifest.permission.CAMERA};

  /**
   * 申请录音权限
   */
  public static final String[] PERMISSION_RECORD_AUDIO = {
      Manifest.permission.RECORD_AUDIO
  };

  /**
   * 相机+录音权限
   */
  public static final String[] PERMISSION_CAMERA_AUDIO = {
      Manifest.permission.CAMERA,
      Manifest.permission.RECORD_AUDIO
  };

  /**
   * 后台定位权限
   */
  @RequiresApi(Build.VERSION_CODES.Q)
  public static final String[] PERMISSION_BACKGROUND_LOCATION = {
      Manifest.permission.ACCESS_BACKGROUND_LOCATION};

  /**
   * 通知权限
   */
  @RequiresApi(Build.VERSION_CODES.TIRAMISU)
  public static final String[] PERMISSION_POST_NOTIFICATIONS =
      new String[]{Manifest.permission.POST_NOTIFICATIONS};

  /**
   * 应用列表查询权限
   */
  @RequiresApi(Build.VERSION_CODES.R)
  public static final String[] PERMISSION_ALL_PACKAGE = new String[]{Manifest.permission.QUERY_ALL_PACKAGES};

  /**
   * 默认权限
   */
  public static String[] cameraWithAlbumPermissions() {
    // Returns the shared PERMISSION_CAMERA array itself, not a copy, so a caller that writes into
    // the result changes the constant for every other user of it.
    return PermissionConst.PERMISSION_CAMERA;
  }

  /**
   * 默认权限：定位+手机
   */
  public static String[] allPermissions() {
    // Builds a new array on each call with the same three entries as the deprecated
    // PERMISSION_ALL, so callers can modify the result without touching any constant.
    return new String[]{
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.READ_PHONE_STATE};
  }
}
