/*
 * Runs image and video picking for an Activity. Camera capture goes through PictureSelector, set
 * up for save format, compression and, for avatars, a square crop. Album picks go through a
 * PhotoPickerLauncher taken from the Activity. Bottom-sheet dialogs send each button tap to one of
 * these paths. The listener is kept in one mutable field, so the last dialog or setter call
 * decides who gets album results, while camera callbacks keep the listener they were built with.
 * Camera results become readable file paths through resolveLocalMediaPath, and an outcome with no
 * usable path is reported as onError, never as an empty list.
 */
package com.zaldevik.wit.iov.base.util.picselect;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.constant.PermissionConst;
import com.tencent.cloud.uikit.widget.dialog.BottomSheetDialog;
import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.base.util.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PicSelectorHelper {

    public static final String TAG = "PicSelectorHelper";

    /**
     * 选择类型
     */
    private final SelectorType selectorType;

    /**
     * 选择模式
     */
    private final int chooseMode;

    /**
     * 选择回调
     */
    private OnPicSelectedListener onPicSelectedListener;

    /**
     * chooseMode is final, so every branch must assign it; the default branch falls back to image
     * mode after logging.
     */
    public PicSelectorHelper(@NonNull SelectorType type) {
        selectorType = type;
        switch (selectorType) {
            case PICTURE:
                chooseMode = PictureMimeType.ofImage();
                break;
            case VIDEO:
                chooseMode = PictureMimeType.ofVideo();
                break;
            default:
                Log.w(TAG, "PicSelectorHelper: 未匹配到 selector type");
                chooseMode = PictureMimeType.ofImage();
                break;
        }
    }

    /**
     * 拍照/录制 的保存格式
     *
     * @param pictureSelectionModel 选择模型
     */
    private void configImageFormat(PictureSelectionModel pictureSelectionModel) {
        // Only one of the two camera formats is set, chosen by selectorType; video recording is
        // also capped at 30 seconds.
        switch (selectorType) {
            case PICTURE:
                // 拍照
                pictureSelectionModel.setCameraImageFormat(".png");
                break;
            case VIDEO:
                // 录制：视频
                pictureSelectionModel.setCameraVideoFormat(".mp4");
                pictureSelectionModel.recordVideoSecond(30);
                break;
            default:
                Log.w(TAG, "PicSelectorHelper: 未匹配到 selector type");
                break;
        }
    }

    /**
     * 最大选择数
     * @param pictureSelectionModel 选择模型
     * @param max 最大数
     */
    private void configMaxNum(PictureSelectionModel pictureSelectionModel, int max) {
        pictureSelectionModel.maxSelectNum(max);
    }

    /**
     * 拍照、录制、相册 的配置
     *
     * @param pictureSelectionModel 选择模型
     */
    private void configTakePhoto(PictureSelectionModel pictureSelectionModel){
        // 拍照 格式
        configImageFormat(pictureSelectionModel);
        // Compression can fill LocalMedia's compress path, which resolveLocalMediaPath checks
        // before the Android Q copy, the real path and the raw path.
        pictureSelectionModel.imageEngine(GlideEngine.createGlideEngine())  // 资源加载方式
                .isUseCustomCamera(false)
                .minSelectNum(1)
                .isCompress(true) // 压缩图像
                .minimumCompressSize(100);// 单位kb
    }

    /**
     * 选择头像的配置
     *
     * @param pictureSelectionModel 选择模型
     */
    private void configUserIcon(PictureSelectionModel pictureSelectionModel) {
        // Only the avatar camera flow applies these settings; the crop output lands in the cut
        // path, which UserIconSelectCallback checks first.
        pictureSelectionModel.isEnableCrop(true)// 开启图像裁剪
                .circleDimmedLayer(false) // 圆形裁剪
                .cutOutQuality(90) // 裁剪输出质量
                .freeStyleCropMode(0) // 裁剪框模式
                .withAspectRatio(1, 1) // 裁剪比例：1 ：1
                .showCropFrame(true) // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true) // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true) // 裁剪是否可放大缩小图片
                .setCropDimmedColor(ResourcesUtils.getColor(R.color.transparent)); // 裁剪框以外的颜色透明
    }

    /**
     * 选择图片/视频：拍照
     * @param activity 主activity
     * @return 选择模型
     */
    @io.reactivex.annotations.NonNull
    private PictureSelectionModel onTakePhoto(Activity activity) {
        // chooseMode, fixed in the constructor, makes the camera either take a photo or record a
        // video.
        return PictureSelector.create(activity).openCamera(chooseMode);
    }

    /**
     * 从相册选择
     * @param activity 主activity
     */
    private void openAlbumInternal(@NonNull Activity activity, int maxNum, boolean crop) {
        // A null launcher means the Activity offers no picker, as the log text says; the error
        // then goes to the listener right away and no UI opens.
        PhotoPickerLauncher launcher = PhotoPickerLauncher.from(activity);
        if (launcher == null) {
            Log.e(TAG, "PhotoPickerLauncher missing; Activity must implement IPhotoPickerHost");
            if (onPicSelectedListener != null) {
                onPicSelectedListener.onError();
            }
            return;
        }
        // The callback reads the onPicSelectedListener field when a result arrives, not when it is
        // built, so a later setter call changes who receives this result.
        PhotoPickerLauncher.Callback callback = new PhotoPickerLauncher.Callback() {
            @Override
            public void onCancel() {
                if (onPicSelectedListener != null) {
                    onPicSelectedListener.onCancel();
                }
            }

            @Override
            public void onError() {
                if (onPicSelectedListener != null) {
                    onPicSelectedListener.onError();
                }
            }

            @Override
            public void onSelected(@NonNull List<String> paths) {
                if (onPicSelectedListener != null) {
                    onPicSelectedListener.onSelected(paths);
                }
            }
        };
        // Video picks ignore maxNum and crop; only image picks pass them on.
        if (selectorType == SelectorType.VIDEO) {
            launcher.pickVideo(callback);
        } else {
            launcher.pickImages(maxNum, crop, callback);
        }
    }

    /**
     * Tries candidates in a fixed order and returns the first that is non-empty and exists on
     * disk: cut path (only when preferCut), compressed path, Android Q copy, real path, then the
     * raw path. Example: a cropped avatar whose cut file exists returns the cut path, while the
     * common flow skips it and returns the compressed path if that file exists. Returns null for a
     * null media item or when nothing usable remains.
     */
    private static String resolveLocalMediaPath(Activity activity, LocalMedia media, boolean preferCut) {
        if (media == null) {
            return null;
        }
        if (preferCut && !TextUtils.isEmpty(media.getCutPath()) && new File(media.getCutPath()).exists()) {
            return media.getCutPath();
        }
        if (!TextUtils.isEmpty(media.getCompressPath()) && new File(media.getCompressPath()).exists()) {
            return media.getCompressPath();
        }
        if (!TextUtils.isEmpty(media.getAndroidQToPath()) && new File(media.getAndroidQToPath()).exists()) {
            return media.getAndroidQToPath();
        }
        if (!TextUtils.isEmpty(media.getRealPath()) && new File(media.getRealPath()).exists()) {
            return media.getRealPath();
        }
        String path = media.getPath();
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // A content URI is not a file path, so it is copied into the cache through PhotoUriUtils
        // and that result is returned as it stands; with a null activity it falls through to the
        // plain file check instead.
        if (path.startsWith("content:") && activity != null) {
            return PhotoUriUtils.copyUriToCache(activity, Uri.parse(path));
        }
        if (new File(path).exists()) {
            return path;
        }
        return null;
    }

    /**
     * Album picks opened here never crop, whatever maxNum is.
     */
    public void openAlbum(@NonNull Activity activity, int maxNum) {
        openAlbumInternal(activity, maxNum, false);
    }

    /**
     * 选择用户头像，弹出选择框
     * @param activity 主activity
     */
    public void selectUserIcon(Activity activity, OnPicSelectedListener onPicSelectedListener) {
        // Storing the listener in the field also makes it the receiver for the album branch, which
        // reads the field.
        this.onPicSelectedListener = onPicSelectedListener;
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        // Unlike showPicSelectorDialog, this dialog has no cancel listener and no onCancel branch:
        // other taps and back presses just close it.
        bottomSheetDialog.setClickListener(v -> {
            int id = v.getId();
            if (R.id.btn_take_photo == id) { // 拍照
                // Without camera permission nothing is launched; the listener only gets
                // requestPermission(true), and the caller must start capture again once permission
                // is granted.
                if (!PermissionUtils.getInstance().hasPermissions(activity, PermissionConst.PERMISSION_CAMERA)) {
                    onPicSelectedListener.requestPermission(true);
                } else {
                    onUserIconTakePhoto(activity, new UserIconSelectCallback(activity, onPicSelectedListener));
                }
            } else if (R.id.btn_photo_album == id) { // 相册
                // Goes through the one-argument overload, so maxNum is 1 and the album image is
                // cropped.
                onUserIconOpenAlbum(activity);
            }
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.show();
    }

    /**
     * 选择图片(拍照/相册)/视频(录制/相册)，弹出选择框
     * @param activity 主activity
     */
    public void showPicSelectorDialog(@NonNull Activity activity,
            int maxNum, OnPicSelectedListener onPicSelectedListener) {
        // Both the camera and album buttons are shown.
        showPicSelectorDialog(activity, maxNum, onPicSelectedListener, true, true);
    }

    /**
     * 选择图片(拍照/相册)/视频(录制/相册)，弹出选择框
     * @param activity 主activity
     * @param maxNum 最大数量
     * @param onPicSelectedListener 选择回调
     * @param isTakePhotoShow 是否显示拍照/录制按钮
     * @param isAlbumShow 是否显示相册按钮
     */
    public void showPicSelectorDialog(@NonNull Activity activity, int maxNum,
            OnPicSelectedListener onPicSelectedListener,
            boolean isTakePhotoShow, boolean isAlbumShow) {
        this.onPicSelectedListener = onPicSelectedListener;
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        bottomSheetDialog.setBtnVisible(isTakePhotoShow, isAlbumShow);
        // Every tap closes the dialog after its branch has run.
        bottomSheetDialog.setClickListener(v -> {
            int id = v.getId();
            if (R.id.btn_take_photo == id) { // 拍照
                if (!PermissionUtils.getInstance().hasPermissions(activity, PermissionConst.PERMISSION_CAMERA)) {
                    onPicSelectedListener.requestPermission(true);
                } else {
                    takePhoto(activity, maxNum);
                }
            } else if (R.id.btn_photo_album == id) { // 相册
                openAlbum(activity, maxNum);
            } else if (onPicSelectedListener != null) { // 取消
                onPicSelectedListener.onCancel();
            }
            bottomSheetDialog.dismiss();
        });
        // Covers back presses and outside touches. A button tap calls dismiss(), and Android's
        // dismiss() does not invoke the cancel listener, so a tap never reports onCancel twice.
        bottomSheetDialog.setOnCancelListener(dialog -> {
            if (onPicSelectedListener != null) { // 取消
                onPicSelectedListener.onCancel();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * 设置图片选择回调
     */
    public void setOnPicSelectedListener(OnPicSelectedListener onPicSelectedListener) {
        // Affects album results still to come and any camera flow started afterwards; camera
        // callbacks already built keep their own listener.
        this.onPicSelectedListener = onPicSelectedListener;
    }

    /**
     * 选择图片/视频：拍照
     * @param activity 主activity
     * @param maxNum 最大数量
     */
    public void takePhoto(@NonNull Activity activity, int maxNum) {
        // The model must be fully configured before forResult, which launches the camera.
        final PictureSelectionModel pictureSelectionModel = onTakePhoto(activity);
        configTakePhoto(pictureSelectionModel);
        configMaxNum(pictureSelectionModel, maxNum);
        // The listener is captured here, so a later setter call does not redirect this capture's
        // result.
        pictureSelectionModel.forResult(new CommonSelectCallback(activity, onPicSelectedListener));
    }

    /**
     * 头像选择：拍照
     * @param activity 主activity
     */
    public void onUserIconTakePhoto(Activity activity) {
        // Uses whatever listener the field holds at the time of the call.
        onUserIconTakePhoto(activity, new UserIconSelectCallback(activity, onPicSelectedListener));
    }

    /**
     * 头像选择：拍照
     * @param activity 主activity
     */
    private void onUserIconTakePhoto(@NonNull Activity activity, UserIconSelectCallback userIconSelectCallback) {
        // Avatar capture adds the crop settings to the shared capture settings and limits the pick
        // to one item.
        PictureSelectionModel pictureSelectionModel = onTakePhoto(activity);
        configUserIcon(pictureSelectionModel);
        configTakePhoto(pictureSelectionModel);
        configMaxNum(pictureSelectionModel, 1);
        // 单选
        pictureSelectionModel.selectionMode(1);
        // 拍照回调
        pictureSelectionModel.forResult(userIconSelectCallback);
    }

    /**
     * 头像选择：从相册中选择
     * @param activity 主activity
     */
    public void onUserIconOpenAlbum(Activity activity) {
        onUserIconOpenAlbum(activity, 1);
    }

    /**
     * 头像选择：从相册中选择
     * @param activity 主activity
     */
    public void onUserIconOpenAlbum(Activity activity, int maxNum) {
        // Crop is on only for single picks: maxNum 1 (or 0 or less) gives crop true, while maxNum
        // 3 gives false.
        openAlbumInternal(activity, maxNum, maxNum <= 1);
    }

    /**
     * Decides camera mode, save format and whether the album picks images or a video.
     */
    public enum SelectorType {
        PICTURE,
        VIDEO,
    }

    /**
     * 头像选择回调
     */
    public static class UserIconSelectCallback implements OnResultCallbackListener<LocalMedia> {

        private final Activity activity;

        private final OnPicSelectedListener onPicSelectedListener;

        public UserIconSelectCallback(Activity activity, OnPicSelectedListener onPicSelectedListener) {
            this.activity = activity;
            this.onPicSelectedListener = onPicSelectedListener;
        }

        /**
         * A null listener drops the result silently, and an empty result reports onError. Items
         * whose path cannot be resolved are skipped, so two items with one resolvable path give
         * onSelected with one path. preferCut is true, so a cropped file is returned first.
         */
        @Override
        public void onResult(List<LocalMedia> result) {
            if (onPicSelectedListener == null) {
                return;
            }
            if (result == null || result.isEmpty()) {
                onPicSelectedListener.onError();
                return;
            }
            List<String> paths = new ArrayList<>();
            for (LocalMedia media : result) {
                String p = resolveLocalMediaPath(activity, media, true);
                if (!TextUtils.isEmpty(p)) {
                    paths.add(p);
                }
            }
            if (paths.isEmpty()) {
                onPicSelectedListener.onError();
            } else {
                onPicSelectedListener.onSelected(paths);
            }
        }

        @Override
        public void onCancel() {
            // Logs before the null check, so a cancel is logged even when no listener is set.
            Log.i(TAG, "PictureSelector Cancel");
            if (onPicSelectedListener == null) {
                return;
            }
            onPicSelectedListener.onCancel();
        }
    }

    /**
     * 图片选择回调
     */
    public abstract static class OnPicSelectedListener {

        /**
         * 图片选择成功
         * @param paths 图片路径列表
         */
        public abstract void onSelected(List<String> paths);

        /**
         * 图片选择错误
         */
        public abstract void onError();

        /**
         * 图片选择取消
         */
        public void onCancel() {
            // The default only logs; subclasses override it to react to a cancel.
            // requestPermission is likewise empty unless overridden.
            Log.d(TAG, "OnUserIconSelectListener onCancel");
        }

        /** 请求相机权限
         */
        public void requestPermission(boolean has) {

        }
    }

    /**
     * 公共图片选择回调
     */
    public static class CommonSelectCallback implements OnResultCallbackListener<LocalMedia> {

        private final Activity activity;

        private final OnPicSelectedListener onPicSelectedListener;

        public CommonSelectCallback(Activity activity, OnPicSelectedListener onPicSelectedListener) {
            this.activity = activity;
            this.onPicSelectedListener = onPicSelectedListener;
        }

        /**
         * Same flow as UserIconSelectCallback except preferCut is false, so any crop output is
         * skipped in favor of the compressed or original file.
         */
        @Override
        public void onResult(List<LocalMedia> result) {
            if (onPicSelectedListener == null) {
                return;
            }
            if (result == null || result.isEmpty()) {
                onPicSelectedListener.onError();
                return;
            }
            List<String> paths = new ArrayList<>();
            for (LocalMedia media : result) {
                String p = resolveLocalMediaPath(activity, media, false);
                if (!TextUtils.isEmpty(p)) {
                    paths.add(p);
                }
            }
            if (paths.isEmpty()) {
                onPicSelectedListener.onError();
            } else {
                onPicSelectedListener.onSelected(paths);
            }
        }

        @Override
        public void onCancel() {
            // With no listener the cancel is dropped without being logged.
            if (onPicSelectedListener == null) {
                return;
            }
            Log.i(TAG, "PictureSelector Cancel");
            onPicSelectedListener.onCancel();
        }
    }
}
