/*
 * Bottom-sheet dialog that shows a share URL as a 400 by 400 QR code and copies that URL to the
 * clipboard when the copy button is pressed, then closes. The URL arrives either through the
 * two-argument constructor before init runs, or later through setShareUrl, which draws the code
 * again. A null or empty URL leaves the image as it is and turns the copy button into a no-op.
 */
package com.zaldevik.wit.iov.base.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.base.util.QRCodeCommonUtil;

/**
 * 冷链车辆分享链接弹框
 * 布局：R.layout.layout_cold_chain_share_link_dialog
 */
public class ColdChainShareLinkDialog extends AppCompatDialog {

    private ImageView ivQrcode;
    private String mShareUrl;

    public ColdChainShareLinkDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        init(context);
    }

    public ColdChainShareLinkDialog(@NonNull Context context, String shareUrl) {
        super(context, R.style.ActionSheetDialogStyle);
        // Assigned before init so that init already finds the URL when it draws the QR code.
        this.mShareUrl = shareUrl;
        init(context);
    }
    // ====== 初始化 ======
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_cold_chain_share_link_dialog, null);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        // 绑定View
        ivQrcode = view.findViewById(R.id.iv_qrcode);
        TextView btnCopyLink = view.findViewById(R.id.btn_copy_link);
        // 生成二维码
        if (mShareUrl != null && !mShareUrl.isEmpty()) {
            // The view is made visible only once a bitmap is produced; a null result leaves the
            // image in its layout-defined state.
            Bitmap qrBitmap = QRCodeCommonUtil.generateQRCode(mShareUrl, 400, 400);
            if (qrBitmap != null) {
                ivQrcode.setImageBitmap(qrBitmap);
                ivQrcode.setVisibility(View.VISIBLE);
            }
        }
        // 复制链接
        btnCopyLink.setOnClickListener(v -> {
            // Reads mShareUrl at click time, so a URL passed later to setShareUrl is the one
            // copied. The toast and dismiss happen even if no clipboard service comes back.
            if (mShareUrl != null && !mShareUrl.isEmpty()) {
                ClipboardManager clipboard = (ClipboardManager)
                        context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    ClipData clip = ClipData.newPlainText("coldChainShare", mShareUrl);
                    clipboard.setPrimaryClip(clip);
                }
                StateToast.show(context, "链接已复制到剪贴板");
                dismiss();
            }
        });
    }

    /**
     * 更新分享链接，同时刷新二维码
     * @param shareUrl 分享链接
     */
    public void setShareUrl(String shareUrl) {
        this.mShareUrl = shareUrl;
        // A null or empty URL still replaces the stored value, which turns copy into a no-op, but
        // the image view is left unchanged.
        if (ivQrcode != null && shareUrl != null && !shareUrl.isEmpty()) {
            Bitmap qrBitmap = QRCodeCommonUtil.generateQRCode(shareUrl, 400, 400);
            if (qrBitmap != null) {
                ivQrcode.setImageBitmap(qrBitmap);
                ivQrcode.setVisibility(View.VISIBLE);
            }
        }
    }
}
