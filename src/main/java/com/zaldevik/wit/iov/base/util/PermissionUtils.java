/*
 * Checks and requests Android runtime permissions through one lazily created shared instance. The
 * request helpers pick permission sets from PermissionConst by OS release and pass them to the
 * requestPermissions overloads. Those keep only the permissions not yet granted, then either show
 * a rationale dialog whose button starts the request or ask the system directly. The has/noHas
 * checks go through hasPermissions, and isAllPermissionsGranted reads the result array the caller
 * later receives. The instance also holds at most one denied-permission dialog, shared by every
 * caller, and can open the app's settings screens.
 */
package com.zaldevik.wit.iov.base.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.R;
import com.tencent.cloud.uikit.constant.PermissionConst;
import com.tencent.cloud.uikit.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请
 */
public class PermissionUtils {

    /**
     * Lazily created by getInstance; volatile so the fast-path read there sees a fully built
     * instance.
     */
    private volatile static PermissionUtils uniqueInstance = null;
    /**
     * The one denied-permission dialog currently held. showPermissionDeniedDialog replaces it and
     * hidePermissionDeniedDialog dismisses and clears it, so this state is shared by every user of
     * the singleton.
     */
    private Dialog permissionApplicationDialog;

    /**
     * Request codes for callers to pass in and match in their result callbacks; the methods here
     * use whatever code they are given.
     */
    public final static int PERMISSION_PHOTO_REQUEST_CODE = 101;
    public final static int PERMISSION_PACKAGE_REQUEST_CODE = 102;
    public final static int PERMISSION_NOTIFICATION_REQUEST_CODE = 103;
    public final static int PERMISSION_NOTIFICATION_SETTINGS_REQUEST_CODE = 104;

    private PermissionUtils() {

    }

    /**
     * 位置权限
     */
    public void requestLocationPermissions(Activity activity, int requestCode) {
        requestPermissions(activity, requestCode, ResourcesUtils.getString(R.string.permission_rationale_location), PermissionConst.PERMISSION_LOCATION);
    }

    public void requestLocationPermissions(Fragment fragment, int requestCode) {
        requestPermissions(fragment, requestCode, ResourcesUtils.getString(R.string.permission_rationale_location), PermissionConst.PERMISSION_LOCATION);
    }

    /**
     * 后台定位权限
     */
    public void requestBackgroundLocationPermissions(Activity activity, int requestCode) {
        String rationale = ResourcesUtils.getString(R.string.permission_rationale_background_location);
        // From Android 10 background location is a separate permission, so the background set is
        // requested there; older releases grant it with foreground location, so that set is
        // requested instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requestPermissions(activity, requestCode, rationale, PermissionConst.PERMISSION_BACKGROUND_LOCATION);
        } else {
            requestPermissions(activity, requestCode, rationale, PermissionConst.PERMISSION_LOCATION);
        }
    }

    public void requestBackgroundLocationPermissions(Fragment fragment, int requestCode) {
        String rationale = ResourcesUtils.getString(R.string.permission_rationale_background_location);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requestPermissions(fragment, requestCode, rationale, PermissionConst.PERMISSION_BACKGROUND_LOCATION);
        } else {
            requestPermissions(fragment, requestCode, rationale, PermissionConst.PERMISSION_LOCATION);
        }
    }

    /**
     * 相机、相册
     */
    public void requestCameraPermissions(Activity activity, int requestCode) {
        requestPermissions(activity, requestCode, ResourcesUtils.getString(R.string.permission_rationale_camera), PermissionConst.PERMISSION_CAMERA);
    }

    /**
     * 音视频
     *
     * @param needVideo 是否需要 CAMERA
     */
    public void requestMediaCapturePermissions(Activity activity, int requestCode, boolean needVideo, boolean needAudio) {
        // Returns without requesting anything when neither capture kind is wanted.
        if (activity == null || (!needVideo && !needAudio)) {
            return;
        }
        final String[] permissions;
        // Chooses the combined set, camera only, or audio only; the same rationale text is used
        // for each.
        if (needVideo && needAudio) {
            permissions = PermissionConst.PERMISSION_CAMERA_AUDIO;
        } else if (needVideo) {
            permissions = PermissionConst.PERMISSION_CAMERA;
        } else {
            permissions = PermissionConst.PERMISSION_RECORD_AUDIO;
        }
        requestPermissions(activity, requestCode, ResourcesUtils.getString(R.string.permission_rationale_media_capture), permissions);
    }

    /**
     * 通知权限
     */
    public void requestNotificationPermissions(Activity activity, int requestCode) {
        // Below Android 13 notifications need no runtime permission, so nothing is requested.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        requestPermissions(activity, requestCode, "", PermissionConst.PERMISSION_POST_NOTIFICATIONS);
    }

    /**
     * 是否拥有通知权限
     */
    public boolean hasNotificationPermission(Context context) {
        if (context == null) {
            return false;
        }
        // Reported as granted on releases without the runtime notification permission.
        // areNotificationsEnabled instead reflects whether the user has switched notifications
        // off.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return true;
        }
        return hasPermissions(context, PermissionConst.PERMISSION_POST_NOTIFICATIONS);
    }

    public boolean areNotificationsEnabled(@NonNull Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public void openAppNotificationSettings(@NonNull Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            // startActivity can throw when no screen handles this action, which sends control to
            // the catch block.
            activity.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e("openAppNotificationSettings: " + e);
            // 降级到应用详情页
            openApplicationDetailsSettings(activity);
        }
    }

    /**
     * Requests only the permissions not yet granted and does nothing when all are granted. If the
     * system says a rationale should be shown for any of them and rationale is non-empty, a dialog
     * shows the text first and the request is made from its button. Otherwise the request goes
     * straight to the system, and the outcome arrives in the activity's permission result callback
     * with requestCode.
     */
    public void requestPermissions(Activity activity, int requestCode, String rationale, @NonNull @Size(min = 1) String... permissions) {
        if (activity == null || permissions.length == 0) {
            return;
        }
        List<String> mPermissionList = collectDeniedPermissions(activity, permissions);
        // 如果拒绝权限列表为空,则代表全部权限都通过了，直接return
        if (mPermissionList.isEmpty()) {
            return;
        }
        boolean showTip = false;
        // Only the denied subset is requested, so grantResults in the callback has one entry per
        // denied permission, not one per argument.
        String[] requestPermissions = mPermissionList.toArray(new String[]{});
        for (String permission : mPermissionList) {
            // One permission needing a rationale is enough to show the dialog.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                showTip = true;
                break;
            }
        }
        if (showTip && !TextUtils.isEmpty(rationale)) {
            // The request is deferred to the button's click listener, which captures the already
            // filtered array and the code.
            DialogUtils.showDialog(activity, "", rationale, "设置", (dialog, which) -> ActivityCompat.requestPermissions(activity, requestPermissions, requestCode));
        } else {
            ActivityCompat.requestPermissions(activity, requestPermissions, requestCode);
        }
    }

    /**
     * Same flow as the Activity overload, but the rationale check is asked of the fragment and the
     * result goes to the fragment's own permission callback.
     */
    public void requestPermissions(Fragment fragment, int requestCode, String rationale, @NonNull @Size(min = 1) String... permissions) {
        if (fragment == null || permissions.length == 0) {
            return;
        }
        final Context context = fragment.getContext();
        // A fragment not attached to a host has no context, so nothing is requested.
        if (context == null) {
            return;
        }
        List<String> mPermissionList = collectDeniedPermissions(context, permissions);
        // 如果拒绝权限列表为空,则代表全部权限都通过了，直接return
        if (mPermissionList.isEmpty()) {
            return;
        }
        boolean showTip = false;
        String[] requestPermissions = mPermissionList.toArray(new String[]{});
        // 没有通过权限申请，弹窗提示用户
        for (String permission : mPermissionList) {
            if (fragment.shouldShowRequestPermissionRationale(permission)) {
                showTip = true;
                break;
            }
        }
        if (showTip && !TextUtils.isEmpty(rationale)) {
            DialogUtils.showDialog(context, "", rationale, "设置", (dialog, which) -> fragment.requestPermissions(requestPermissions, requestCode));
        } else {
            fragment.requestPermissions(requestPermissions, requestCode);
        }
    }

    /**
     * Keeps the given order and any duplicates; an empty result means every listed permission is
     * already granted.
     */
    private static List<String> collectDeniedPermissions(Context context, @NonNull String[] permissions) {
        List<String> deniedList = new ArrayList<>();
        for (String permission : permissions) {
            int per = ContextCompat.checkSelfPermission(context, permission);
            if (per != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permission);
            }
        }
        return deniedList;
    }

    /**
     * Lazy singleton: the volatile field is read once into a local and rechecked inside the class
     * lock before the one instance is created.
     */
    public static synchronized PermissionUtils getInstance() {
        PermissionUtils inst = uniqueInstance;
        if (inst == null) {
            synchronized (PermissionUtils.class) {
                inst = uniqueInstance;
                if (inst == null) {
                    uniqueInstance = inst = new PermissionUtils();
                }
            }
        }
        return inst;
    }

    /**
     * 动态权限申请结果
     *
     * @param grantResults 权限申请结果
     * @return 是否全部通过
     * {@code true} 已经全部通过
     * {@code false} 至少1个没通过
     */
    public static boolean isAllPermissionsGranted(@NonNull int[] grantResults) {
        // An empty result array counts as not granted, so a request that returned no results is
        // treated like a denial.
        if (grantResults.length == 0) {
            return false;
        }
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查当前应用是否拥有权限
     *
     * @param context     上下文
     * @param permissions a collection of permission names
     * @return 是否拥有权限
     */
    public boolean hasPermissions(Context context, @NonNull @Size(min = 1) String... permissions) {
        // Every listed permission must be granted; a null context or an empty list yields false.
        if (context == null || permissions.length == 0) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 按 targetSdkVersion 选择权限检查方式
     */
    public boolean checkSelfPermissionGranted(Context context, String permission) {
        // Picks the check by the app's target SDK. Below Android 6 it uses PermissionChecker,
        // which also looks at app-op state; otherwise it uses the plain context check.
        int targetSdkVersion;

        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.d("Target Sdk Version is not found for package: " + e);
            // If the package lookup fails, the target is treated as below Android 6, so the
            // PermissionChecker path is taken.
            targetSdkVersion = Build.VERSION_CODES.LOLLIPOP_MR1;
        }

        if (targetSdkVersion < Build.VERSION_CODES.M) {
            return PermissionChecker.checkSelfPermission(context, permission)
                    == PackageManager.PERMISSION_GRANTED;
        } else {
            return context.checkSelfPermission(permission)
                    == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * 检查相机权限
     *
     * @return 是否拥有
     */
    public boolean hasCameraWithAlbumPermissions(Context context) {
        return hasPermissions(context, PermissionConst.PERMISSION_CAMERA);
    }

    /**
     * Plain negation of the camera check, so a null context reads as lacking the permission.
     */
    public boolean noHasCameraPermissions(Context context) {
        return !hasPermissions(context, PermissionConst.PERMISSION_CAMERA);
    }

    /**
     * 检查位置权限
     *
     * @return 是否拥有
     */
    public boolean hasLocationPermissions(Context context) {
        return hasPermissions(context, PermissionConst.PERMISSION_LOCATION);
    }

    /**
     * 检查后台访问位置权限
     *
     * @return 是否拥有
     */
    public boolean hasBackgroundLocationPermissions(Context context) {
        // Defined as the negation of the check below, so the two agree on every release.
        return !noHasBackgroundLocationPermissions(context);
    }

    public boolean noHasBackgroundLocationPermissions(Context context) {
        // Uses the background set from Android 10 and the foreground set before it, matching
        // requestBackgroundLocationPermissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return !hasPermissions(context, PermissionConst.PERMISSION_BACKGROUND_LOCATION);
        } else {
            return !hasPermissions(context, PermissionConst.PERMISSION_LOCATION);
        }
    }

    @NonNull
    public String getBackgroundLocationOptionLabel(@NonNull Context context) {
        // From Android 11 the system supplies the localized label of the background location
        // option; an empty label, or an older release, falls back to the fixed text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            CharSequence label = context.getPackageManager().getBackgroundPermissionOptionLabel();
            if (label.length() > 0) {
                return label.toString();
            }
        }
        return "始终允许";
    }

    @NonNull
    public String buildBackgroundLocationEducationMessage(@NonNull Context context) {
        // The option label is embedded in the fixed message text.
        String optionLabel = getBackgroundLocationOptionLabel(context);
        return "救援维修需在后台持续获取位置以记录行程轨迹。"
                + "请在下一步将位置权限设置为「" + optionLabel + "」。"
                + "若未看到该选项，请在应用设置 → 权限 → 位置中手动选择。";
    }

    /**
     * 检查全量包查询权限
     *
     * @return 是否拥有
     */
    public boolean noHasAllPackagePermissions(Context context) {
        int sdk = Build.VERSION.SDK_INT;
        LogUtils.d("tryExecuteInstructions hasAllPackagePermissions:" + sdk);
        // Package visibility is only checked from Android 11. On older releases this returns
        // false, reporting the permission as present.
        if (sdk >= Build.VERSION_CODES.R) {
            return !hasPermissions(context, PermissionConst.PERMISSION_ALL_PACKAGE);
        }
        return false;
    }

    /**
     * 申请全量包查询权限
     */
    public void requestAllPackagePermissions(Activity activity, int requestCode) {
        // Does nothing below Android 11, matching the check above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requestPermissions(activity, requestCode, "请允许应用查找您已安装的应用，以保证导航服务正常跳转", PermissionConst.PERMISSION_ALL_PACKAGE);
        }
    }

    /**
     * 弹窗提示没有通过权限申请，拒绝权限后进入
     */
    public void showPermissionDeniedDialog(Activity activity, String message) {
        // Any earlier dialog is dismissed first, so only the most recent one is held.
        hidePermissionDeniedDialog();
        final Dialog dialog = DialogUtils.showTopTipDialog(activity, "权限申请提示", message, true);
        // Held in the shared field so hidePermissionDeniedDialog, or a later call, can dismiss it.
        permissionApplicationDialog = dialog;
        permissionApplicationDialog.show();
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                // The identity check means an activity's destruction only closes the dialog it
                // opened; if another call has since replaced the field, the newer dialog is left
                // alone.
                if (event == Lifecycle.Event.ON_DESTROY && permissionApplicationDialog == dialog) {
                    hidePermissionDeniedDialog();
                }
            });
        }
    }

    /**
     * 隐藏拒绝提示弹窗
     */
    public void hidePermissionDeniedDialog() {
        // Clears the field even when the dialog is no longer showing, so no stale reference is
        // kept.
        if (permissionApplicationDialog != null) {
            if (permissionApplicationDialog.isShowing()) {
                permissionApplicationDialog.dismiss();
            }
            permissionApplicationDialog = null;
        }
    }

    /**
     * 打开当前应用的设置详情页面
     */
    public void openApplicationDetailsSettings(@NonNull Activity activity) {
        // Failures to start the details screen are logged and swallowed, leaving the caller where
        // it was.
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // 该 Uri 在「设置->应用信息->应用名」详情页的地址
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e("openApplicationDetailsSettings: " + e);
        }
    }
}
