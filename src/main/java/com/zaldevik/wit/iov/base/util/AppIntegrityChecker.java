/*
 * Decides whether the running app passes a startup integrity check. verify skips the check when
 * environment switching is allowed. Otherwise it rejects a debuggable build, then compares a
 * configured SHA-256 against the hash of the app's first signing certificate. Missing
 * configuration or an unreadable signature counts as a failure.
 */
package com.zaldevik.wit.iov.base.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.base.AppConfigUtils;
import com.blankj.utilcode.util.EncryptUtils;

/**
 * App安全校验组件
 */
public final class AppIntegrityChecker {
    private static final String TAG = "AppIntegrityChecker";

    private AppIntegrityChecker() {
    }

    /**
     * Hashes only the first certificate in the array and returns lowercase hex; any failure,
     * including a missing package or no certificates, yields an empty string.
     */
    private static String getAppSignatureSha256(@NonNull Context context) {
        String defaultSha256 = "";
        try {
            Signature[] signatures =
                    getSignatures(context.getPackageManager(), context.getPackageName());
            if (signatures == null || signatures.length == 0) {
                return defaultSha256;
            }

            byte[] bytes = signatures[0].toByteArray();
            return EncryptUtils.encryptSHA256ToString(bytes).toLowerCase();
        } catch (Exception e) {
            LogUtils.e(TAG + " getAppSignatureSha256 failed: " + e);
        }
        return defaultSha256;
    }

    /**
     * On API 28 and up, an app with several signers reports its current content signers, otherwise
     * the signing certificate history; older versions use the deprecated signatures field.
     */
    private static Signature[] getSignatures(PackageManager manager, String packageName)
            throws PackageManager.NameNotFoundException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PackageInfo packageInfo =
                    manager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
            SigningInfo signingInfo = packageInfo.signingInfo;
            if (signingInfo == null) {
                return null;
            }

            return signingInfo.hasMultipleSigners() ? signingInfo.getApkContentsSigners()
                                                    : signingInfo.getSigningCertificateHistory();
        } else {
            //noinspection deprecation
            PackageInfo packageInfo = manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return packageInfo.signatures;
        }
    }

    /**
     * The checks run in order and the first failing one returns false: the debuggable flag, then
     * the configured hash, then the current hash, then the comparison.
     */
    public static boolean verify(@NonNull Context context) {
        // 支持切换环境时跳过校验
        if (AppConfigUtils.getInstance().isSupportSwitchAuthority()) {
            return true;
        }

        if (!verifyNotDebuggable(context)) {
            LogUtils.e(TAG + " App is debuggable");
            return false;
        }

        String expectedSha256 = AppConfigUtils.getInstance().getExpectedSignatureSha256();

        if (TextUtils.isEmpty(expectedSha256)) {
            LogUtils.e(TAG + " Expected signature SHA256 is not configured");
            return false;
        }

        String currentSha256 = getAppSignatureSha256(context);

        if (TextUtils.isEmpty(currentSha256)) {
            LogUtils.e(TAG + " Failed to read app signature");
            return false;
        }

        // The comparison ignores case, so a configured uppercase hash still matches the lowercase
        // value computed here.
        boolean matched = expectedSha256.equalsIgnoreCase(currentSha256);
        if (!matched) {
            LogUtils.e(TAG + " Signature mismatch");
        }

        return matched;
    }

    /**
     * True only when FLAG_DEBUGGABLE is clear in the application's flags.
     */
    private static boolean verifyNotDebuggable(@NonNull Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }
}
