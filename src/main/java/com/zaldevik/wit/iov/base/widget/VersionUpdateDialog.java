/*
 * Shows an app version-update prompt in a transparent dialog that cannot be cancelled by touch,
 * listing the current version, the latest version and the update items. The constructor stores the
 * response, looks up and wires the views in initView, then fills in the text in initData.
 * setResponse swaps in a new response and goes back to the button state. A mandatory upgrade hides
 * the dismiss button and its divider. The download path saves an APK to a cache subdirectory and
 * shows progress; when it finishes, the signature is checked before install, and a failure, a
 * cancel or a signature mismatch shows an error and restores the buttons.
 */
package com.zaldevik.wit.iov.base.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.AppUtils;
import com.tencent.cloud.iov.util.AppMarketUtils;
import com.tencent.cloud.iov.util.AppUpdateUtils;
import com.tencent.cloud.iov.util.DownloadUtils;
import com.tencent.cloud.iov.util.FileUtils;
import com.tencent.cloud.iov.util.lifecycle.ActivityStackManager;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.base.AppConfigUtils;
import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.base.kernel.util.CacheUtils;
import com.zaldevik.wit.iov.bean.base.AppVersionUpdateResponse;

import java.io.File;

public class VersionUpdateDialog extends AlertDialog {

    /**
     * Name of the cache subdirectory that downloaded APK files are written into.
     */
    public static final String DISK_APP_SUBDIR = "wit_app";
    private TextView mTvVersion;
    private TextView mTvDesc;

    private View contentView;

    private ProgressBar mProgressBar;
    private View mViewBtnContent, mViewDownloadContent;
    private View mViewDownloadCancel;
    private TextView mTvErrorInfo;

    private AppVersionUpdateResponse response;
    private final Activity mContext;
    /**
     * Set when a download starts, and cleared by each of the success, failure and cancel
     * callbacks.
     */
    private boolean isDownloading = false;

    /**
     * The response must be assigned before initView, which reads isMustUpgrade. initView must run
     * before initData, because initData writes into mTvVersion and mTvDesc, which initView looks
     * up.
     */
    public VersionUpdateDialog(@NonNull Activity context, @NonNull AppVersionUpdateResponse versionInfo) {
        super(context, R.style.dialog_transparent_style);
        response = versionInfo;
        mContext = context;
        initView(context);
        initData();
    }

    /**
     * The APK is installed only when the signature check against the top activity passes, and then
     * the dialog closes. Otherwise an error is shown and the buttons come back so the user can try
     * again.
     */
    private void checkFile(File file) {
        if (AppUpdateUtils.veritySignature(ActivityStackManager.getInstance().getTopActivity(), file.getAbsolutePath())) {
            AppUtils.installApp(file.getAbsolutePath());
            dismiss();
        } else {
            mTvErrorInfo.setText("签名文件不一致，安装失败！");
            mTvErrorInfo.setVisibility(View.VISIBLE);
            showBtnView();
        }
    }

    /**
     * Hides the buttons, shows the download area and resets progress to zero before the request
     * starts, so an earlier attempt's progress does not show.
     */
    private void doDownload() {
        isDownloading = true;


        mViewDownloadContent.setVisibility(View.VISIBLE);
        mViewBtnContent.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(0);
        final String destFileDir = FileUtils.getCacheDir(getContext(), DISK_APP_SUBDIR).getPath();
        // Each download gets a new millisecond-timestamp name, so an earlier file in the same
        // directory is not overwritten.
        final String destFileName = System.currentTimeMillis() + ".apk";
        DownloadUtils downloadUtils = new DownloadUtils();

        downloadUtils.download(response.getDownloadUrl(), destFileDir, destFileName, new DownloadUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                isDownloading = false;
                // The success and failure callbacks reach the views through the activity's UI
                // thread, because the download may report from another thread.
                mContext.runOnUiThread(() -> checkFile(file));
            }

            @Override
            public void onDownloading(int progress) {
                mProgressBar.setProgress(progress);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                isDownloading = false;
                mContext.runOnUiThread(() -> {
                    mTvErrorInfo.setText("下载失败，请重试！");
                    mTvErrorInfo.setVisibility(View.VISIBLE);
                    showBtnView();
                });
                LogUtils.e(e.toString());
            }

            @Override
            public void onDownloadCancel() {
                isDownloading = false;
                mContext.runOnUiThread(() -> {
                    mTvErrorInfo.setText("已取消下载");
                    mTvErrorInfo.setVisibility(View.VISIBLE);
                    showBtnView();
                });
            }
        });

        // The cancel link is wired only once a download has started. A cancel comes back through
        // onDownloadCancel, which restores the buttons.
        mViewDownloadCancel.setOnClickListener(view1 -> {
            downloadUtils.cancelDownload();
        });

    }

    private void initData() {
        // For example, version name 2.1.0 and response name 2.2.0 give "v2.1.0" on the first line
        // and "2.2.0" on the second; only the current version gets the "v" prefix.
        String desc = "当前版本：v" + AppConfigUtils.getInstance().getVersionName() + "\n最新版本：" + response.getName();
        mTvVersion.setText(desc);
        if (response.isMustUpgrade()) {
            //强制更新
            setForceUpdate();
        } else {
            setNormalUpdate();
        }
        // mTvDesc is cleared first, so with no update items a previous list does not stay on
        // screen after a later setResponse.
        mTvDesc.setText("");
        // A null or empty update list leaves the description blank, with no header.
        if (response.getUpdateContent() == null || response.getUpdateContent().isEmpty()) return;
        StringBuilder builder = new StringBuilder("更新内容：");
        for (String item : response.getUpdateContent()) {
            // Blank items are skipped, so ["", "Fix crash"] gives the header plus a single line.
            if (!TextUtils.isEmpty(item)) builder.append("\n").append(item);
        }
        mTvDesc.setText(builder);
    }

    private void initView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_version_update, null);
        View mTvNo = contentView.findViewById(R.id.tv_cancel);
        mProgressBar = contentView.findViewById(R.id.pb_version_progress);
        mViewBtnContent = contentView.findViewById(R.id.view_btn_content);
        mViewDownloadContent = contentView.findViewById(R.id.view_download_content);
        mViewDownloadCancel = contentView.findViewById(R.id.tv_cancel_download);
        mTvErrorInfo = contentView.findViewById(R.id.tv_error_desc);
        mTvNo.setOnClickListener(view -> {
            dismiss();

            // 缓存提示“以后不在提示”，保存缓存时间24小时
            CacheUtils.getInstance().put("update_no_tip", "update_no_tip", 86400000L);
        });

        mTvVersion = contentView.findViewById(R.id.tv_app_version);
        // The same mode choice is repeated in initData, so a response passed to setResponse can
        // switch between forced and normal mode.
        if (response.isMustUpgrade()) {
            setForceUpdate();
        } else {
            setNormalUpdate();
        }

        mTvDesc = contentView.findViewById(R.id.tv_desc);
        // The confirm button opens the app market page for this package and leaves the dialog
        // open.
        contentView.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            AppMarketUtils.goToMarket(getContext(), getContext().getPackageName());
        });

        // With a transparent window background, only the inflated layout's own background shows.
        // Because the dialog is not cancelable, neither the back key nor an outside touch closes
        // it.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        this.setView(contentView);
    }

    /**
     * Forced mode leaves only the confirm button. Together with setCancelable(false), this means
     * the dialog has no user-facing way to close.
     */
    private void setForceUpdate() {
        contentView.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        contentView.findViewById(R.id.v_divider).setVisibility(View.GONE);
        contentView.findViewById(R.id.tv_sure).setVisibility(View.VISIBLE);
    }

    /**
     * Shows both buttons again; this is needed when setResponse switches a forced dialog back to
     * normal.
     */
    private void setNormalUpdate() {
        contentView.findViewById(R.id.tv_cancel).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.v_divider).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.tv_sure).setVisibility(View.VISIBLE);
    }

    /**
     * Returns to the button state; it is used after errors and by setResponse.
     */
    private void showBtnView() {
        mViewDownloadContent.setVisibility(View.GONE);
        mViewBtnContent.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }


    public void setResponse(@NonNull AppVersionUpdateResponse response) {
        this.response = response;
        initData();
        showBtnView();
    }

}
