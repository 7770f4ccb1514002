/*
 * Groups Android runtime permission names into arrays that can be requested together: location,
 * storage, phone state, camera with storage, and one combined set.
 */
package com.zaldevik.wit.iov.base.constant;

import android.Manifest;

public class PermissionConst {

    /**
     * Combines the location, storage and phone-state sets into one request; the camera permission
     * is not part of it.
     */
    public final static String[] PERMISSION_ALL = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    public final static String[] PERMISSION_PHONE_STATE = {Manifest.permission.READ_PHONE_STATE};

    public final static String[] PERMISSION_EXTERNAL_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    public final static String[] PERMISSION_LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * 照相拍照和创建文件存储空间使用权限
     */
    public final static String[] PERMISSION_CAMERA_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
}
