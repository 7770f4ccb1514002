/*
 * Wraps the AndroidX photo picker and uCrop behind one callback. The constructor registers four
 * result launchers on the activity. pickImages or pickVideo stores the callback and options in the
 * pending fields, and the matching result handler reads and clears them. A single-image pick with
 * crop set goes through startCrop and onCropResult before the callback fires; every other pick
 * copies the returned URIs into the cache via PhotoUriUtils and reports paths, cancel or error.
 * Only one request is tracked at a time, so starting a new pick replaces the callback of an
 * unfinished one.
 */
package com.zaldevik.wit.iov.base.util.picselect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.cloud.iov.util.log.LogUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 启动系统相册选图。结果通过回调透传，无需 requestCode。
 */
public class PhotoPickerLauncher {

    /** 宿主 Activity 实现此接口后，可通过 {@link #from(Context)} 获取同一个 Launcher 实例。 */
    public interface IPhotoPickerHost {

        /** 返回与当前 Activity 绑定的 PhotoPickerLauncher 实例。 */
        @NonNull
        PhotoPickerLauncher getPhotoPickerLauncher();
    }

    /**
     * Hard cap given to the multi-select contract; a smaller maxCount is enforced afterwards by
     * trimming in dispatchMultiple.
     */
    private static final int MULTI_MAX = 9;

    private final AppCompatActivity activity;
    private final ActivityResultLauncher<PickVisualMediaRequest> singleImageLauncher;
    /**
     * Uses the same contract as the image launcher, because the media type comes from the request
     * built in pickVideo; both report to dispatchSingle.
     */
    private final ActivityResultLauncher<PickVisualMediaRequest> singleVideoLauncher;
    private final ActivityResultLauncher<PickVisualMediaRequest> multiImageLauncher;
    /**
     * Receives uCrop's result; the crop activity is started with a plain intent, so
     * StartActivityForResult is used rather than a picker contract.
     */
    private final ActivityResultLauncher<Intent> cropLauncher;

    /**
     * Pending request state, written by the pick methods and read by the result handlers;
     * pendingCallback is nulled once a final outcome is delivered, so each callback fires at most
     * once.
     */
    @Nullable
    private Callback pendingCallback;
    private boolean pendingCrop;
    private int pendingMaxCount = 1;

    public interface Callback {
        /** 选图成功，path 为应用缓存目录内可直接读取的文件路径。 */
        void onSelected(@NonNull List<String> cacheFilePaths);

        /** 用户取消选择（未产生文件）。 */
        void onCancel();

        /** URI 拷贝失败等错误。 */
        void onError();
    }

    /**
     * Registration happens in the constructor because AndroidX requires registerForActivityResult
     * before the activity reaches STARTED; create this object early, for example as a field or in
     * onCreate.
     */
    public PhotoPickerLauncher(@NonNull AppCompatActivity activity) {
        this.activity = activity;

        this.singleImageLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(),
                uri -> dispatchSingle(uri));

        this.singleVideoLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(),
                uri -> dispatchSingle(uri));

        this.multiImageLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.PickMultipleVisualMedia(MULTI_MAX),
                uris -> dispatchMultiple(uris));

        this.cropLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onCropResult(result));
    }

    /**
     * 从 Context 获取共享的 PhotoPickerLauncher 实例。
     * <p>
     * 宿主 Activity 需实现 {@link IPhotoPickerHost}。
     *
     * @return Launcher 实例，宿主未实现接口时返回 {@code null}
     */
    @Nullable
    public static PhotoPickerLauncher from(@Nullable Context context) {
        // Returns the host's own instance, so every caller on that activity shares the launchers
        // and pending state registered there.
        if (context instanceof IPhotoPickerHost) {
            return ((IPhotoPickerHost) context).getPhotoPickerLauncher();
        }
        return null;
    }

    /** 拉起系统选图器；crop=true 时仅对单选启用裁切。 */
    public void pickImages(int maxCount, boolean crop, @NonNull Callback callback) {
        this.pendingCallback = callback;
        // Clamps zero or negative counts to 1, which selects the single-picker path below.
        this.pendingMaxCount = Math.max(1, maxCount);
        // Cropping applies only to single selection: maxCount 3 with crop true yields pendingCrop
        // false.
        this.pendingCrop = crop && this.pendingMaxCount <= 1;
        PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build();
        if (this.pendingMaxCount <= 1) {
            singleImageLauncher.launch(request);
        } else {
            multiImageLauncher.launch(request);
        }
    }

    /** 拉起系统视频选取器；视频不做裁切。 */
    public void pickVideo(@NonNull Callback callback) {
        this.pendingCallback = callback;
        this.pendingCrop = false;
        this.pendingMaxCount = 1;
        PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE)
                .build();
        singleVideoLauncher.launch(request);
    }

    /** 处理多选结果，逐个 URI 拷贝到缓存目录。 */
    private void dispatchMultiple(@Nullable List<Uri> uris) {
        Callback callback = this.pendingCallback;
        this.pendingCallback = null;

        if (null == callback) {
            return;
        }
        if (null == uris || uris.isEmpty()) {
            callback.onCancel();
            return;
        }
        // The picker may return up to MULTI_MAX items; with pendingMaxCount 3 and 5 picked, only
        // the first 3 are copied.
        List<Uri> limited = uris.size() > this.pendingMaxCount
                ? new ArrayList<>(uris.subList(0, this.pendingMaxCount))
                : uris;
        // Failed copies are skipped, so partial failure still reports the surviving paths; onError
        // fires only when every copy fails.
        List<String> paths = PhotoUriUtils.copyUrisToCache(activity, limited);
        if (paths.isEmpty()) {
            callback.onError();
        } else {
            callback.onSelected(paths);
        }
    }

    /** 处理单选（图/视频）结果，拷贝到缓存目录，图片可选进入裁切。 */
    private void dispatchSingle(@Nullable Uri uri) {
        Callback callback = this.pendingCallback;
        // Unlike the other handlers, the callback is not cleared up front, because the crop branch
        // needs it later in onCropResult or in startCrop's fallback.
        boolean needCrop = this.pendingCrop;
        if (null == callback) {
            return;
        }
        if (null == uri) {
            this.pendingCallback = null;
            callback.onCancel();
            return;
        }
        String path = PhotoUriUtils.copyUriToCache(activity, uri);
        if (TextUtils.isEmpty(path)) {
            this.pendingCallback = null;
            callback.onError();
            return;
        }
        // Only image picks can reach the crop branch, since pickVideo always sets pendingCrop to
        // false.
        if (needCrop) {
            startCrop(path);
        } else {
            this.pendingCallback = null;
            callback.onSelected(Collections.singletonList(path));
        }
    }

    /** 裁切返回，成功将裁剪后缓存文件路径回传。 */
    private void onCropResult(ActivityResult result) {
        Callback callback = this.pendingCallback;
        this.pendingCallback = null;
        if (null == callback) {
            return;
        }
        // uCrop signals failure with its own result code, checked first so it is reported as an
        // error rather than falling into the cancel branch.
        if (result.getResultCode() == UCrop.RESULT_ERROR) {
            callback.onError();
            return;
        }
        // Back-out from the crop screen arrives as a non-OK code and is reported as a cancel.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            callback.onCancel();
            return;
        }
        Uri outputUri = UCrop.getOutput(result.getData());
        if (null == outputUri || TextUtils.isEmpty(outputUri.getPath())) {
            callback.onError();
            return;
        }
        // The output URI is a file URI built from targetFile in startCrop, so its path is a
        // readable absolute path in the cache directory.
        callback.onSelected(Collections.singletonList(outputUri.getPath()));
    }

    /** 读取原 path 文件，进入 uCrop 裁切页面；失败时直接回传原文件路径。 */
    private void startCrop(@NonNull String sourcePath) {
        try {
            File sourceFile = new File(sourcePath);
            // Millisecond timestamps name the crop output, placed in the cache root rather than
            // the photo_picker subfolder used for copies.
            File targetFile = new File(activity.getCacheDir(),
                    "CROP_" + System.currentTimeMillis() + ".jpg");
            UCrop.Options options = new UCrop.Options();
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
            options.setCompressionQuality(90);
            options.setHideBottomControls(false);
            options.setFreeStyleCropEnabled(true);
            // Starts with a square aspect ratio, but free-style cropping lets the user change it.
            Intent intent = UCrop.of(
                            Uri.fromFile(sourceFile),
                            Uri.fromFile(targetFile))
                    .withAspectRatio(1f, 1f)
                    .withOptions(options)
                    .getIntent(activity);
            cropLauncher.launch(intent);
        } catch (Exception e) {
            // If building or launching the crop intent throws, the uncropped copy is still
            // delivered as a successful selection.
            LogUtils.e("PhotoPickerLauncher crop: " + e);
            Callback callback = this.pendingCallback;
            this.pendingCallback = null;
            if (null != callback) {
                callback.onSelected(Collections.singletonList(sourcePath));
            }
        }
    }
}
