/*
 * Bottom-anchored, full-width dialog offering three map apps for navigating to a target
 * coordinate, plus a cancel entry. init builds the views and click handlers once. show(latitude,
 * longitude) stores the target, checks each app's package with NavigationUtil.isAvailable,
 * relabels the entries and sets the install flags the handlers read. A tap on an installed app's
 * entry passes the target to the matching NavigationUtil guide method and dismisses the dialog.
 * Opening it with the inherited no-argument show leaves the coordinates at 0 and every flag false,
 * so app taps do nothing.
 */
package com.zaldevik.wit.iov.base.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.base.util.NavigationUtil;

/**
 * 调起第三方地图导航dialog
 */
public class NavigationDialog extends AppCompatDialog {

    TextView mBaiduTv;

    TextView mGaodeTv;

    TextView mTencentTv;

    TextView mCancelTv;

    private double latitude;   //纬度--目标

    private double longitude;  //经度--目标

    /**
     * False until show(latitude, longitude) runs.
     */
    boolean isInstallBaidu;

    boolean isInstallGaode;

    boolean isInstallTencent;

    public NavigationDialog(Context context) {
        // Defaults to the action-sheet style.
        this(context, R.style.ActionSheetDialogStyle);
    }

    public NavigationDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    public NavigationDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private  void init(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_navigation, null);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        // The window can be null; bottom gravity plus MATCH_PARENT width pin the sheet to the
        // screen bottom across the full width.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }
        mCancelTv = contentView.findViewById(R.id.tv_dialog_cancel);
        mBaiduTv = contentView.findViewById(R.id.tv_baidu);
        mGaodeTv = contentView.findViewById(R.id.tv_gaode);
        mTencentTv = contentView.findViewById(R.id.tv_tencent);
        // Coordinates go as {latitude, longitude} and are read at click time, so the values from
        // the latest show call are used.
        mBaiduTv.setOnClickListener(view -> {
            // For an app marked not installed, the tap is ignored and the dialog stays open.
            if (isInstallBaidu) {
                NavigationUtil.baiduGuide(getContext(), new double[]{latitude, longitude});
                dismiss();
            }
        });
        mGaodeTv.setOnClickListener(view -> {
            if (isInstallGaode) {
                NavigationUtil.gaodeGuide(getContext(), new double[]{latitude, longitude});
                dismiss();
            }
        });
        mTencentTv.setOnClickListener(view -> {
            if (isInstallTencent) {
                NavigationUtil.tencentGuide(getContext(), new double[]{latitude, longitude});
                dismiss();
            }
        });
        mCancelTv.setOnClickListener(view -> dismiss());
    }

    /**
     * The install check runs on every call, so the labels match the moment the dialog opens.
     */
    public void show(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        // A missing package gets a not-installed suffix on its label and blocks that entry's tap.
        if (!NavigationUtil.isAvailable(getContext(), "com.baidu.BaiduMap")) { // 百度
            mBaiduTv.setText("百度地图（未安装）");
            isInstallBaidu = false;
        } else {
            mBaiduTv.setText("百度地图");
            isInstallBaidu = true;
        }
        if (!NavigationUtil.isAvailable(getContext(), "com.autonavi.minimap")) {  // 高德
            mGaodeTv.setText("高德地图（未安装）");
            isInstallGaode = false;
        } else {
            mGaodeTv.setText("高德地图");
            isInstallGaode = true;
        }
        if (!NavigationUtil.isAvailable(getContext(), "com.tencent.map")) {// 腾讯
            mTencentTv.setText("腾讯地图（未安装）");
            isInstallTencent = false;
        } else {
            mTencentTv.setText("腾讯地图");
            isInstallTencent = true;
        }
        // The inherited show runs last, after the target and flags are set.
        show();
    }
}
