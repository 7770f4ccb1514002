/*
 * Shows one vehicle authorization's recipient, permission, validity period, task status and
 * vehicle list, and lets the user delete it or switch its task on and off. onComplete reads authId
 * from the bundle or intent and asks AuthVehicleDetailPresenter for the detail, which is loaded
 * again on every resume. The presenter answers through setAuthDetailInfo and the success and
 * failure callbacks below. The last detail shown is kept in currentDetail, so the toggle dialog
 * and the status update can read and change the task status without another load.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.base.util.WitDialogUtils;
import com.zaldevik.wit.iov.bean.manager.VehicleAuthBean;
import com.zaldevik.wit.iov.bean.manager.VehicleAuthDetailBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.adapter.AuthVehicleAdapter;

import app.menu.PhoneUtils;

import app.presenter.AuthVehicleDetailPresenter;

@SuppressLint("NonConstantResourceId")
public class AuthVehicleDetailView extends BaseIovView<AuthVehicleDetailPresenter> {

    @BindView(R.id.tv_task_status)
    TextView tvTaskStatus;

    @BindView(R.id.tv_detail_name)
    TextView tvName;

    @BindView(R.id.tv_detail_phone)
    TextView tvPhone;

    @BindView(R.id.tv_detail_permission)
    TextView tvPermission;

    @BindView(R.id.tv_detail_valid_period)
    TextView tvValidPeriod;

    @BindView(R.id.rv_vehicle_list)
    RecyclerView rvVehicleList;

    @BindView(R.id.btn_toggle_task)
    TextView btnToggleTask;

    @BindView(R.id.btn_delete)
    View btnDelete;

    @BindView(R.id.btn_resubmit)
    View btnResubmit;

    private AuthVehicleAdapter adapter;
    /**
     * Id of the authorization shown; it stays null when neither the bundle nor the intent supplies
     * it, and then no detail is loaded.
     */
    private String authId;
    /**
     * Set by setAuthDetailInfo; until then the toggle button does nothing.
     */
    private VehicleAuthDetailBean currentDetail;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_auth_vehicle_detail;
    }

    @Override
    public void onComplete() {
        adapter = new AuthVehicleAdapter(getActivity());

        rvVehicleList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvVehicleList.setAdapter(adapter);

        // 从 Bundle 或 Intent Extra 获取 authId
        authId = null;
        // The bundle value is read as Object and turned into text with String.valueOf, so a
        // numeric id such as 42 becomes "42". The intent extra is consulted only when this gives
        // null or empty.
        if (getmBundle() != null) {
            Object id = getmBundle().get("authId");
            if (id != null) {
                authId = String.valueOf(id);
            }
        }
        if ((authId == null || authId.isEmpty()) && getmIntent() != null) {
            authId = getmIntent().getStringExtra("authId");
        }

        if (authId != null) {
            mPresenter.loadAuthDetail(authId);
        }

        btnDelete.setOnClickListener(v -> {
            showDeleteConfirmDialog();
        });

        btnToggleTask.setOnClickListener(v -> {
            showToggleTaskDialog();
        });
    }

    @Override
    public void onResume() {
        // Reloads on every resume so that changes made elsewhere show up on return; the reload is
        // skipped while authId or mPresenter is null.
        super.onResume();
        // 页面返回时刷新详情数据
        if (authId != null && mPresenter != null) {
            mPresenter.loadAuthDetail(authId);
        }
    }

    @Override
    public Class<AuthVehicleDetailPresenter> onCreatePresenter() {
        return AuthVehicleDetailPresenter.class;
    }

    /**
     * Display auth detail information.
     * @param detail the auth detail data bean
     */
    public void setAuthDetailInfo(VehicleAuthDetailBean detail) {
        // Saved before the widgets are filled, so later toggles work from this snapshot's task
        // status. Task status 1 is shown as on; any other value is shown as off, with a different
        // ARGB text colour.
        currentDetail = detail;
        tvName.setText(detail.getRecipientName());
        tvPhone.setText(PhoneUtils.maskPhoneNumber(
                detail.getRecipientPhone()));
        tvPermission.setText(detail.getPermission());
        tvValidPeriod.setText(detail.getValidPeriod());

        // 授权任务状态：开启/关闭
        if (detail.getTaskStatus() == 1) {
            tvTaskStatus.setText("开启");
            tvTaskStatus.setTextColor(0xFF4CAF50);
        } else {
            tvTaskStatus.setText("关闭");
            tvTaskStatus.setTextColor(0xFFF44336);
        }

        // 车辆列表
        if (detail.getVehicleList() != null) {
            adapter.setData(detail.getVehicleList());
        }

        // Delete and toggle are made visible on each load. The toggle label names the action, the
        // opposite of the current state: status 1 gives a button that reads close. Resubmit is
        // shown only for auth statuses 3 and 4.
        int authStatus = detail.getAuthStatus();
        btnDelete.setVisibility(View.VISIBLE);
        btnToggleTask.setVisibility(View.VISIBLE);
        // 按钮文案：开启状态显示"关闭"，关闭状态显示"打开"
        btnToggleTask.setText(detail.getTaskStatus() == 1 ? "关闭" : "打开");

        // 授权状态为 3 或 4 时显示重新授权入口
        if (authStatus == 3 || authStatus == 4) {
            btnResubmit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Show delete confirmation dialog.
     */
    private void showDeleteConfirmDialog() {
        // The presenter is called only after the user confirms and only with a non-null authId;
        // the dialog is dismissed first in either case.
        WitDialogUtils.showTipDialog(getActivity(),
                "确定要删除该授权记录吗？此操作不可撤销。",
                (dialog, which) -> {
                    dialog.dismiss();
                    if (authId != null) {
                        mPresenter.deleteAuth(authId);
                    }
                });
    }

    /**
     * Show toggle task status confirmation dialog.
     */
    private void showToggleTaskDialog() {
        // Returns silently until a detail has loaded. isOpen is captured when the dialog opens, so
        // confirming sends the opposite status: 1 sends 0, and any other value sends 1.
        if (currentDetail == null) return;
        final boolean isOpen = currentDetail.getTaskStatus() == 1;
        final String message = isOpen
                ? "确定要关闭该授权任务吗？"
                : "确定要开启该授权任务吗？";

        WitDialogUtils.showTipDialog(getActivity(), message,
                (dialog, which) -> {
                    dialog.dismiss();
                    mPresenter.updateTaskStatus(authId, isOpen ? 0 : 1);
                });
    }

    /**
     * Handle successful auth deletion.
     */
    public void onDeleteSuccess() {
        // The hosting activity is closed after the toast, because the record it showed no longer
        // exists.
        showToast("删除成功");
        getActivity().finish();
    }

    /**
     * Handle deletion failure.
     * @param msg the error message
     */
    public void onDeleteFailed(String msg) {
        showToast(msg);
    }

    /**
     * Handle successful task status update.
     * @param newStatus the new task status
     */
    public void onTaskStatusUpdated(int newStatus) {
        // newStatus 1 means on. The saved detail and the labels are updated in place instead of
        // reloading, so the next toggle dialog offers the opposite of newStatus; the texts and
        // colours match those set by setAuthDetailInfo.
        showToast(newStatus == 1 ? "任务已开启" : "任务已关闭");
        // 更新本地数据
        if (currentDetail != null) {
            currentDetail.setTaskStatus(newStatus);
        }
        // 更新UI
        if (newStatus == 1) {
            tvTaskStatus.setText("开启");
            tvTaskStatus.setTextColor(0xFF4CAF50);
            btnToggleTask.setText("关闭");
        } else {
            tvTaskStatus.setText("关闭");
            tvTaskStatus.setTextColor(0xFFF44336);
            btnToggleTask.setText("打开");
        }
    }

    /**
     * Handle task status update failure.
     * @param msg the error message
     */
    public void onTaskStatusUpdateFailed(String msg) {
        showToast(msg);
    }

    /**
     * Handle vehicle status change success.
     * @param position the vehicle position
     * @param enabled the new enabled status
     */
    public void onVehicleStatusChanged(int position, boolean enabled) {
    }

    /**
     * Handle vehicle status change failure.
     * @param position the vehicle position
     * @param originalStatus the original status before change
     */
    public void onVehicleStatusChangeFailed(int position, boolean originalStatus) {
        // 变更失败，刷新该条目
        VehicleAuthBean.VinItem item = adapter.getItem(position);
        // Redrawing the row makes the adapter rebind it from its own data, so the row shows what
        // the adapter holds again; nothing is redrawn when getItem yields null for that position.
        if (item != null) {
            adapter.notifyItemChanged(position);
        }
    }
}
