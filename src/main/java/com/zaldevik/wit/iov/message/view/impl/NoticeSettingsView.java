/*
 * Shows a list of notice switches and keeps the first row, when its type is
 * SYSTEM_PUSH_PERMISSION, matched to whether the system lets the app post notifications.
 * onComplete builds the list and asks the presenter for data, which returns through
 * updateSwitchButtonStatus. Toggling the system row opens the permission dialog or the app's
 * notification settings. The row is re-read on permission results and on each resume, and pending
 * re-reads are removed in onPause.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Build;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.base.util.PermissionUtils;
import com.zaldevik.wit.iov.bean.message.NoticeSetBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.adapter.NoticeSettingAdapter;
import com.zaldevik.wit.iov.message.view.NoticeSwitchView;

import app.message.presenter.NoticeSettingsPresenter;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class NoticeSettingsView extends BaseIovView<NoticeSettingsPresenter> implements NoticeSwitchView {

    /**
     * Delay before the second re-read that scheduleRefreshSystemPushPermission queues after the
     * immediate one.
     */
    private static final long REFRESH_PERMISSION_RETRY_MS = 300L;

    private NoticeSettingAdapter adapterNotice;

    @BindView(R.id.rv_notice_setting)
    RecyclerView rvNotice;

    /**
     * Kept in a field so the same instance can be posted twice and later removed with
     * removeCallbacks.
     */
    private final Runnable refreshPermissionRunnable = () -> refreshSystemPushPermissionItem();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_settings_notice_view;
    }

    @Override
    public void onComplete() {
        // The adapter must exist before onReady, because the presenter's reply is written into
        // adapterNotice.
        initRecyclerView();
        mPresenter.onReady();
    }

    @Override
    public Class<NoticeSettingsPresenter> onCreatePresenter() {
        return NoticeSettingsPresenter.class;
    }

    private void cancelScheduledRefresh() {
        if (rvNotice == null) {
            return;
        }
        rvNotice.removeCallbacks(refreshPermissionRunnable);
    }

    /**
     * Each branch first resets the row to the real system state, so the switch does not show the
     * tap as applied. It then opens the dialog when the permission is missing on Android 13 or
     * later, and the app's notification settings otherwise.
     */
    private void handleSystemPushPermissionToggle(boolean checked) {
        AppCompatActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        PermissionUtils utils = PermissionUtils.getInstance();
        if (checked) {
            if (utils.areNotificationsEnabled(activity)) {
                refreshSystemPushPermissionItem();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && !utils.hasNotificationPermission(activity)) {
                refreshSystemPushPermissionItem();
                // onPermissionsDenied and onPermissionsGranted match request code 104 to react
                // only to this request.
                utils.requestNotificationPermissions(activity, 104);
            } else {
                refreshSystemPushPermissionItem();
                utils.openAppNotificationSettings(activity);
            }
        } else {
            refreshSystemPushPermissionItem();
            utils.openAppNotificationSettings(activity);
        }
    }

    private void initRecyclerView() {
        rvNotice.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterNotice = new NoticeSettingAdapter(getActivity());
        rvNotice.setAdapter(adapterNotice);
        adapterNotice.setOnCheckedChangeListener((iovBean, isChecked, position) -> {

            // A value equal to the stored status is no change and is dropped. Only the
            // SYSTEM_PUSH_PERMISSION type is acted on in this view.
            if (iovBean.isStatus() == isChecked) {
                return;
            }
            if ("SYSTEM_PUSH_PERMISSION".equals(iovBean.getType())) {
                handleSystemPushPermissionToggle(isChecked);
            }
        });
    }

    // Syncs the first item's switch with the current system notification state.
    private void refreshSystemPushPermissionItem() {
        // The data may still be empty before the presenter answers, and the posted runnable can
        // run after the bindings are cleared.
        if (adapterNotice == null || adapterNotice.getData().isEmpty() || rvNotice == null) {
            return;
        }
        NoticeSetBean bean = adapterNotice.getData().get(0);
        // Only position 0 is checked, so the system row is synced only when the data puts it
        // first.
        if (!"SYSTEM_PUSH_PERMISSION".equals(bean.getType())) {
            return;
        }
        AppCompatActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        boolean enabled = PermissionUtils.getInstance().areNotificationsEnabled(activity);
        // The bean is updated as well, so later rebinds and the listener's equality check see the
        // real state.
        bean.setStatus(enabled);
        // A bound row is updated in place. When position 0 has no holder, notifyItemChanged
        // rebinds it from the bean later.
        RecyclerView.ViewHolder holder = rvNotice.findViewHolderForAdapterPosition(0);
        if (holder instanceof NoticeSettingAdapter.NoticeSettingViewHolder) {
            ((NoticeSettingAdapter.NoticeSettingViewHolder) holder).bindSwitch(enabled);
        } else {
            adapterNotice.notifyItemChanged(0);
        }
    }

    @Override
    public void onPause() {
        cancelScheduledRefresh();
        super.onPause();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        if (requestCode != 104) {
            return;
        }
        refreshSystemPushPermissionItem();
        AppCompatActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // After a denial, a false rationale on Android 13+ means the dialog will not appear again,
        // so with notifications still off the user is sent to settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && !ActivityCompat.shouldShowRequestPermissionRationale(activity,
            Manifest.permission.POST_NOTIFICATIONS)
            && !PermissionUtils.getInstance().areNotificationsEnabled(activity)) {
            PermissionUtils.getInstance().openAppNotificationSettings(activity);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (requestCode == 104) {
            refreshSystemPushPermissionItem();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        scheduleRefreshSystemPushPermission();
    }

    // Refreshes right away and once more after a short delay.
    private void scheduleRefreshSystemPushPermission() {
        if (rvNotice == null) {
            return;
        }
        cancelScheduledRefresh();
        rvNotice.post(refreshPermissionRunnable);
        rvNotice.postDelayed(refreshPermissionRunnable, REFRESH_PERMISSION_RETRY_MS);
    }

    @Override
    public void updateSwitchButtonStatus(List<NoticeSetBean> noticeSetBeans) {
        // A null or empty reply leaves the current rows unchanged.
        if (noticeSetBeans != null && !noticeSetBeans.isEmpty()) {
            adapterNotice.setData(noticeSetBeans);
        }
    }

    @Override
    public void updateSwitchButtonStatusFail(boolean isChecked, int checkId) {
        // checkId is used as the adapter position; rebinding from the unchanged bean puts the
        // switch back to its stored value.
        adapterNotice.notifyItemChanged(checkId);
    }

    @Override
    public void updateSwitchButtonStatusSuccess(boolean isChecked, int checkId) {
        // Storing the new status keeps the bean equal to the switch, so the listener's check
        // handles the next tap correctly.
        NoticeSetBean noticeSetBean = adapterNotice.getData().get(checkId);
        noticeSetBean.setStatus(isChecked);
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("通知设置成功");
    }
}
