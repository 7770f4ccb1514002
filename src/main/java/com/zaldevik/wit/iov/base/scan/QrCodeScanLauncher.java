/*
 * Wraps an AndroidX activity-result launcher around the ZXing ScanContract to open a QR-only
 * scanner and report the outcome. The constructor registers the launcher with the activity and
 * routes each result to the supplied Callback. launch configures and starts a scan.
 */
package com.zaldevik.wit.iov.base.scan;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanIntentResult;
import com.journeyapps.barcodescanner.ScanOptions;

/**
 * 二维码扫描启动器（基于 ZXing 的 ScanContract）。
 * <p>
 * 使用方法：
 * <pre>
 *   QrCodeScanLauncher launcher = new QrCodeScanLauncher(this, callback);
 *
 *   // Button 调用
 *   launcher.launch();
 * </pre>
 */
public class QrCodeScanLauncher {

    /**
     * Exactly one of these two methods is called per scan result, decided by dispatch.
     */
    public interface Callback {
        void onScanSuccess(@NonNull String qrCodeText);
        void onScanCancelled();
    }

    private final ActivityResultLauncher<ScanOptions> launcher;

    /**
     * 启动扫码界面。
     */
    public void launch() {
        // Uses the same default prompt as launch(null).
        launch("请对准二维码进行扫描");
    }

    /**
     * 启动扫码界面。
     *
     * @param prompt 扫码界面提示文案，传 null 使用默认值
     */
    public void launch(@Nullable String prompt) {
        ScanOptions options = new ScanOptions();
        // Only QR codes are accepted. The orientation is locked and a beep plays on a successful
        // scan.
        options.setDesiredBarcodeFormats("QR_CODE");
        options.setPrompt(prompt != null ? prompt : "请对准二维码进行扫描");
        options.setOrientationLocked(true);
        options.setBeepEnabled(true);
        launcher.launch(options);
    }

    /***
     * 创建并注册扫码 Launcher。
     *
     * @param activity  需要响应结果的 AppCompatActivity
     * @param callback 扫码结果回调
     */
    public QrCodeScanLauncher(@NonNull AppCompatActivity activity, @NonNull Callback callback) {
        // AndroidX requires registerForActivityResult to run before the activity reaches STARTED,
        // so construct this object during activity creation, for example in onCreate or a field
        // initializer. Calling launch() only after that is allowed.
        launcher = activity.registerForActivityResult(new ScanContract(),
                result -> dispatch(result, callback)
        );
    }

    private static void dispatch(@NonNull ScanIntentResult result, @NonNull Callback callback) {
        // A null content means the scanner closed without a code, for example when the user backs
        // out. Any non-null text, even an empty string, counts as success.
        if (result.getContents() == null) {
            callback.onScanCancelled();
        } else {
            callback.onScanSuccess(result.getContents());
        }
    }
}
