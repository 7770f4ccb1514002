/*
 * Runs a photo pick flow. showSelectPhotoDialog keeps the host Activity in a weak reference and
 * the result callback in static fields, then offers album or camera. Either choice first checks
 * runtime permissions, showing an explanation dialog and a PermissionUtils request when they are
 * missing. It then starts a gallery GET_CONTENT intent or a camera capture intent into a freshly
 * created DCIM file. The Activity forwards onActivityResult here, which delivers a Uri, an error
 * or a cancel to the callback and then calls reset. Because all state is static, one flow runs at
 * a time, and a new dialog replaces the previous callback and Activity.
 */
package app.photo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.dortatra.android.sdk.real_name.dialog.SelectPhotoDialog;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 选择照片由打开相机或照片图集的，
 * 关键问题在于需要接收到对应的回调，
 * 因此需要由调用方的 Activity 把 onActivityResult 的参数转交给本类。
 */
public class PhotoPicker {
    /**
     * onActivityResult handles only these two request codes and ignores any other.
     */
    private static final int CODE_REQUEST_CAMERA = 0x2;
    private static final int CODE_REQUEST_ALBUM  = 0x1;

    /**
     * 拍照时的目标文件及图片资源地址。
     */
    public static File photoFile;
    /**
     * Set only by startCaptureIntent. The capture intent writes into photoUri, so the camera
     * branch of onActivityResult passes this Uri on instead of reading the result Intent.
     */
    public static Uri  photoUri;
    /**
     * Read through getCallback by the permission dialogs and directly by onActivityResult; it is
     * null after reset, and each use checks for null first.
     */
    public static PhotoCallback callback;
    /**
     * Weak, so the static field does not keep the Activity alive. showSelectPhotoDialog must set
     * it before any start-intent or permission method runs, because those call activityRef.get()
     * directly.
     */
    public static WeakReference<Activity> activityRef;

    /**
     * The host Activity must forward every onActivityResult call here. For the two request codes
     * above, reset runs on every path, even when the callback is null.
     */
    public static void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results for other request codes belong to the host and return here without clearing any
        // state.
        if(requestCode != CODE_REQUEST_CAMERA && requestCode != CODE_REQUEST_ALBUM) {
            return;
        }
        if(callback != null) {
            if(resultCode == Activity.RESULT_OK) {
                // The capture intent wrote to photoUri, so data is not read here; scanning
                // photoFile afterwards lets the media store list the new picture.
                if(requestCode == CODE_REQUEST_CAMERA) {
                    callback.onPhotoPicked(photoUri);
                    FileUtils.notifySystemToScan(photoFile);
                }
                else {
                    // A gallery result with a null Intent has no Uri to hand over, so it is
                    // reported as an error.
                    if(data != null) {
                        callback.onPhotoPicked(data.getData());
                    }
                    else {
                        callback.onError();
                    }
                }
            }
            else {
                // On cancel or failure, the empty file made by startCaptureIntent is removed, so
                // an aborted shot leaves nothing in DCIM.
                if(requestCode == CODE_REQUEST_CAMERA && photoFile != null) {
                    photoFile.delete();
                }
                callback.onCancel();
            }
        }
        // reset clears activityRef when showSelectPhotoDialog has set it.
        reset();
    }

    public static void showSelectPhotoDialog(@NonNull Activity activity, PhotoCallback callback) {
        // The three handlers run on later user taps. Album and camera go to the permission checks,
        // and cancel notifies the passed callback and clears state.
        SelectPhotoDialog dialog = new SelectPhotoDialog(activity,
                new SelectPhotoDialog.OnSelectListener() {
                    @Override
                    public void onSelectAlbum() {
                        PhotoPicker.pickFromGallery();
                    }

                    @Override
                    public void onSelectCamera() {
                        PhotoPicker.launchCamera();
                    }

                    @Override
                    public void onSelectCancel() {
                        if(callback != null) {
                            callback.onCancel();
                        }
                        PhotoPicker.cancelSelection();
                    }
                });
        dialog.show();
        // Stored after show(); the album and camera paths read both fields once the user makes a
        // choice.
        activityRef = new WeakReference<>(activity);
        PhotoPicker.callback = callback;
    }

    /**
     * 选图结果回调。
     */
    public interface PhotoCallback {
        void onCancel();

        void onPhotoPicked(Uri photoUri);

        void onError();
    }

    public static PhotoCallback getCallback() {
        return callback;
    }

    /**
     * Clears the weak reference before dropping it and nulls every static field, so the next flow
     * starts empty. It also works when nothing is set, because activityRef is null-checked.
     */
    public static void reset() {
        if(activityRef != null) {
            activityRef.clear();
        }
        activityRef = null;
        callback = null;
        photoUri = null;
        photoFile = null;
    }

    /**
     * Album entry point: it goes straight into the storage permission check, which starts the
     * picker itself when access is granted.
     */
    public static void pickFromGallery() {
        requestStoragePermission();
    }

    public static void launchCamera() {
        requestCameraPermission();
    }

    public static void cancelSelection() {
        reset();
    }

    /**
     * Called from the permission grant callback, so a grant made in the system dialog continues
     * straight into the picker.
     */
    public static void openGallery() {
        startGalleryPickIntent();
    }

    public static void capturePhoto() {
        startCaptureIntent();
    }

    public static void startCaptureIntent() {
        // The name is IMG_, an eight-digit date, an underscore, a six-digit 24-hour time, then
        // milliseconds padded by SS to at least two digits, and .jpg. For example, 5 ms gives 05
        // and 123 ms gives 123.
        String imgFileName = "IMG_" + TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd_HHmmssSS")) + ".jpg";
        photoFile = FileUtils.getFileByPath(PathUtils.getExternalDcimPath() + File.separator + imgFileName);
        // Deletes any file already at that path and creates an empty one, so the camera has a real
        // target and the cancel branch has a file to delete. Two captures in the same millisecond
        // reuse the same path.
        FileUtils.createFileByDeleteOldFile(photoFile);
        assert photoFile != null;

        photoUri = UriUtils.file2Uri(photoFile);
        Intent intent = IntentUtils.getCaptureIntent(photoUri);
        // The literal 2 equals CODE_REQUEST_CAMERA; onActivityResult routes by that constant, so
        // both must stay equal. If the Activity has been cleared, the launch is skipped and no
        // callback fires.
        if(activityRef.get() != null)
            activityRef.get().startActivityForResult(intent, 2);
    }

    public static void startGalleryPickIntent() {
        // An image from the gallery or from the documents providers.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        // Uses CODE_REQUEST_ALBUM so the result takes the album branch; if the Activity has been
        // cleared, the launch is skipped and no callback fires.
        if(activityRef.get() != null)
            activityRef.get().startActivityForResult(intent, CODE_REQUEST_ALBUM);
    }

    public static void requestStoragePermission() {
        // 申请文件读写存储权限，拍照和相册都需要。
        if(PermissionUtils.isGranted("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE")) {
            startGalleryPickIntent();
        }
        else {
            // Uses the live Activity from activityRef as the dialog context. The positive button
            // starts the system request, while the negative button and dismissing the dialog both
            // report onCancel and leave the static fields in place.
            new AlertDialog.Builder(activityRef.get())
                    .setTitle("权限申请提示")
                    .setMessage("通过相册选择身份证或行驶证照片功能需要申请存储权限，点击确定进行授权。")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PermissionUtils
                                    .permission("STORAGE")
                                    .rationale(new PermissionUtils.OnRationaleListener() {
                                        @Override
                                        public void rationale(
                                                UtilsTransActivity activity,
                                                ShouldRequest shouldRequest) {
                                            ToastUtils.showShort("请授权存储权限！否则无法使用该功能。");
                                            // again(true) re-issues the system request after the
                                            // toast explains why it is needed.
                                            shouldRequest.again(true);
                                        }
                                    })
                                    .callback(new PermissionUtils.SimpleCallback() {
                                        @Override
                                        public void onGranted() {
                                            openGallery();
                                        }

                                        @Override
                                        public void onDenied() {
                                            // A denial reports a cancel to the stored callback;
                                            // nothing is reset here, so the fields stay until the
                                            // next flow or a reset.
                                            ToastUtils.showShort("请授权存储权限！否则无法使用该功能。");
                                            if(getCallback() != null) {
                                                getCallback().onCancel();
                                            }
                                        }
                                    })
                                    .request();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(getCallback() != null) {
                                getCallback().onCancel();
                            }
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if(getCallback() != null) {
                                getCallback().onCancel();
                            }
                        }
                    })
                    .create()
                    .show();
        }
    }

    public static void requestCameraPermission() {
        // 拍照需要同时具备相机和存储权限。
        if(PermissionUtils.isGranted(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA")) {
            PhotoPicker.startCaptureIntent();
        }
        else {
            // Follows the same dialog pattern as the storage request, except the positive button
            // asks for both groups and a grant leads to capturePhoto.
            new AlertDialog.Builder(activityRef.get())
                    .setTitle("权限申请提示")
                    .setMessage("拍摄身份证或行驶证照片功能需要申请相机和存储权限，点击确定进行授权。")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PermissionUtils
                                    .permission(
                                            "STORAGE",
                                            "CAMERA")
                                    .rationale(new PermissionUtils.OnRationaleListener() {
                                        @Override
                                        public void rationale(
                                                UtilsTransActivity activity, ShouldRequest shouldRequest) {
                                            ToastUtils.showShort("请授权相机和存储权限！否则无法使用该功能。");
                                            shouldRequest.again(true);
                                        }
                                    })
                                    .callback(new PermissionUtils.SimpleCallback() {
                                        @Override
                                        public void onGranted() {
                                            capturePhoto();
                                        }

                                        @Override
                                        public void onDenied() {
                                            // A denial of either group ends here as a cancel; no
                                            // capture file has been created yet, because only
                                            // startCaptureIntent makes one.
                                            ToastUtils.showShort("请授权相机和存储权限！否则无法使用该功能。");
                                            if(getCallback() != null) {
                                                getCallback().onCancel();
                                            }
                                        }
                                    })
                                    .request();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(getCallback() != null) {
                                getCallback().onCancel();
                            }
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if(getCallback() != null) {
                                getCallback().onCancel();
                            }
                        }
                    })
                    .create()
                    .show();
        }
    }
}
