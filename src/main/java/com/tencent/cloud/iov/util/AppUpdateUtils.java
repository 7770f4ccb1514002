/*
 * Checks that an APK file is an update of this app. It reads the archive's package info with
 * PackageManager and GET_SIGNATURES, requires its package name to equal the running app's, and
 * requires its signature array to equal the installed app's.
 */
package com.tencent.cloud.iov.util;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.util.Arrays;

/** Checks that a downloaded APK is this app, signed with the same key as the installed one. */
public class AppUpdateUtils {

    public static boolean veritySignature(Activity activity, String apkPath) {
        if (activity == null || apkPath == null) {
            return false;
        }
        PackageManager pm = activity.getPackageManager();
        // Parses the APK file without installing it; the result is null when the file is not a
        // readable package.
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archive == null || !activity.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] a = installed.signatures;
            Signature[] b = archive.signatures;
            // Arrays.equals compares element by element in order, so the same signatures in
            // another order count as different; an empty or missing array on either side fails.
            return a != null && b != null && a.length > 0 && Arrays.equals(a, b);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
