/*
 * Hosts the main screen: a ViewPager2 of seven fragment pages that changes page only when one of
 * seven tab labels is tapped or the code selects a page. The signed-in role is read from
 * LoginManager at start and on each login or logout. onRoleChange uses it to choose which tabs are
 * visible and which page opens, and onViewCheckedChanged moves the pager. While the screen is
 * resumed, a Handler asks the presenter for a version check one second later, and the result comes
 * back through setAppVersion. onComplete also registers a location receiver and may start a
 * foreground location service, and onDestroy undoes the receiver, the listener and any pending
 * check.
 */
package com.zaldevik.wit.iov.view;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.UtilServices;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.storage.TXSharedPreferencesUtils;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.zaldevik.wit.iov.R;
import com.zaldevik.wit.iov.account.fragment.AccountMainFragment;
import com.zaldevik.wit.iov.base.adapter.BaseViewPagerAdapter;
import com.zaldevik.wit.iov.base.listener.LoginStatusListener;
import com.zaldevik.wit.iov.base.service.LocationForegroundService;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.util.LoginGuideUtils;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.base.util.PermissionUtils;
import com.zaldevik.wit.iov.base.util.VersionUpdateUtil;
import com.zaldevik.wit.iov.bean.common.AppVersionBean;
import com.zaldevik.wit.iov.car.fragment.VehicleMainSecondFragment;
import com.zaldevik.wit.iov.insider.fragment.InsiderMainFragment;
import com.zaldevik.wit.iov.manager.fragment.DataSummaryFragment;
import com.zaldevik.wit.iov.manager.fragment.MangerHomeFragment;
import com.zaldevik.wit.iov.message.fragment.DiscoverHomeFragment;
import com.zaldevik.wit.iov.message.fragment.ProductMainFragment;

import java.util.Arrays;
import java.util.List;

import k9.StartupHelper;

import ui.presenter.MainPresenter;

/**
 * @desc Main 容器，显示各种 Fragment。
 */
public class MainView extends BaseIovView<MainPresenter> implements LoginStatusListener {

    @BindView(R.id.main_view_pager)
    ViewPager2 mViewPager;
    /**
     * Seven labels in the same order as mFragmentMainList and the three visibility arrays, so
     * index i refers to the same tab in all of them.
     */
    @BindViews({R.id.main_tab_home_text, R.id.main_tab_product_text, R.id.main_tab_car_text,
            R.id.main_tab_vehicle_text, R.id.main_tab_data_text, R.id.main_tab_insider_text,
            R.id.main_tab_mine_text})
    List<TextView> mTvTabTexts;
    /**
     * 发现、首页、车联、车服、数据、智享会、我的
     */
    private final int[] DRIVING_PAGE_INDEX = {1, 1, 1, 0, 0, 0, 1};
    /**
     * Uses the same layout as DRIVING_PAGE_INDEX, where 1 shows a tab and 0 hides it. Entry 4 is
     * not fixed, because onRoleChange overwrites it on each 1001 role change even though the array
     * reference is final.
     */
    private final int[] MANAGE_PAGE_INDEX = {1, 0, 0, 1, 1, 0, 1};
    private final int[] INSIDER_PAGE_INDEX = {0, 0, 0, 0, 0, 1, 1};
    /**
     * Each entry's position here is its page index, for example index 5 is InsiderMainFragment.
     */
    private final List<BaseIovFragment<?>> mFragmentMainList = Arrays.asList(new DiscoverHomeFragment(), new ProductMainFragment()
            , new VehicleMainSecondFragment(), new MangerHomeFragment(), new DataSummaryFragment(), new InsiderMainFragment(), new AccountMainFragment());

    /**
     * Holds the last update dialog so setAppVersion can avoid creating a second one while it is
     * showing.
     */
    private Dialog mVersionDialog;

    /**
     * 位置更新广播接收者
     */
    private final BroadcastReceiver locationReceiver = new LocationReceiver();

    /**
     * Receives the LOCATION_UPDATE broadcasts registered in onComplete and only logs them; being
     * static, it holds no reference to the view.
     */
    public static class LocationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing coordinate extras fall back to 0.0, and a missing address is printed as
            // null.
            double latitude = intent.getDoubleExtra("latitude", 0);
            double longitude = intent.getDoubleExtra("longitude", 0);
            String address = intent.getStringExtra("address");

            LogUtils.d(String.format("位置: %.6f, %.6f\n地址: %s", latitude, longitude, address));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.main_activity;
    }

    @Override
    public Class<MainPresenter> onCreatePresenter() {
        return MainPresenter.class;
    }

    @OnClick(R.id.main_tab_home_text)
    public void onClickDiscover() {
        onViewCheckedChanged(0);
    }

    @OnClick(R.id.main_tab_product_text)
    public void onClickHome() {
        onViewCheckedChanged(1);
    }

    @OnClick(R.id.main_tab_car_text)
    public void onClickCar() {
        onViewCheckedChanged(2);
    }

    @OnClick(R.id.main_tab_vehicle_text)
    public void onClickVehicle() {
        onViewCheckedChanged(3);
    }

    @OnClick(R.id.main_tab_data_text)
    public void onClickData() {
        onViewCheckedChanged(4);
    }

    @OnClick(R.id.main_tab_insider_text)
    public void onClickInsider() {
        onViewCheckedChanged(5);
    }

    @OnClick(R.id.main_tab_mine_text)
    public void onClickMine() {
        onViewCheckedChanged(6);
    }

    @Override
    public void onComplete() {
        LogUtils.d("Splash main time:" + DateTimeUtils.getCurDateTime());
        requestNotificationPermissionOnce();
        // The server's boot page is fetched here, so the next start can show it.
        mPresenter.loadBootPage();
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getActivity(), mFragmentMainList);
        // With seven pages the limit is 6, so every page stays created and keeps its state across
        // tab switches instead of being rebuilt.
        mViewPager.setOffscreenPageLimit(adapter.getItemCount() - 1);
        // Paging goes only through onViewCheckedChanged; a swipe would move the page without
        // updating the selected tab label.
        mViewPager.setUserInputEnabled(false);
        mViewPager.setAdapter(adapter);

        LoginManager.getInstance().addLoginStatusListener(this);
        // Without a session, role 1002 is used, which takes the default branch of onRoleChange
        // like any role other than 1001 or 1003.
        if (LoginManager.getInstance().isLogin()) {
            onRoleChange(LoginManager.getInstance().getCurrentRole());
        } else {
            onRoleChange(1002);
        }

        // 注册广播接收者
        ContextCompat.registerReceiver(getActivity(), locationReceiver, new IntentFilter("LOCATION_UPDATE"),
                ContextCompat.RECEIVER_NOT_EXPORTED);

        // 根据保存的偏好决定是否启动前台定位服务
        boolean locationServiceEnabled = TXSharedPreferencesUtils.getBoolean("location_service_state");
        LogUtils.d("LOCATION_SERVICE_STATE: " + locationServiceEnabled);
        // When the flag is false the service is not started, but the receiver registered above
        // stays in place.
        if (!locationServiceEnabled) {
            return;
        }
        Intent intent = new Intent(getActivity(), LocationForegroundService.class);
        intent.setAction("START");
        getActivity().startForegroundService(intent);
    }

    /**
     * The flag is saved before the permission check, so a user who denies the request is not asked
     * again on later starts.
     */
    private void requestNotificationPermissionOnce() {
        boolean alreadyRequested = TXSharedPreferencesUtils.getBoolean("notification_permission_requested");
        if (alreadyRequested) {
            return;
        }
        TXSharedPreferencesUtils.setBoolean("notification_permission_requested", true);

        boolean hasPermission = PermissionUtils.getInstance().hasNotificationPermission(getActivity());
        if (hasPermission) {
            return;
        }
        PermissionUtils.getInstance().requestNotificationPermissions(getActivity(), 103);
    }

    @Override
    public void onDestroy() {
        // Cancels the pending version check first so it cannot fire after this view is torn down.
        timeHandler.removeCallbacks(versionCheckRunnable);
        LoginManager.getInstance().removeLoginStatusListener(this);
        try {
            if (getActivity() != null) {
                getActivity().unregisterReceiver(locationReceiver);
            }
        } catch (IllegalArgumentException e) {
            // 广播接收者未注册，忽略异常
        }
        JPushInterface.setBadgeNumber(UtilServices.getContext(), 0);
        super.onDestroy();
    }

    @Override
    public void onLoginSuccess() {
        // Tab visibility is reapplied for the new role before the presenter refresh; after that,
        // the app may route to the login guide.
        onRoleChange(LoginManager.getInstance().getCurrentRole());
        mPresenter.onResume();
        if (LoginGuideUtils.shouldShowGuide()) {
            RouterUtils.navigation("/main/login_guide");
        }
    }


    @Override
    public void onLogOut() {
        onRoleChange(1002);
    }

    /**
     * Shows or hides each tab from the role's array and picks the opening page. Role 1001 opens
     * page 0 and role 1003 opens page 5. Any other role leaves the choice to a StartupHelper
     * callback.
     */
    public void onRoleChange(int role) {
        LogUtils.d("onRoleChange role:" + role);
        if ((1001 == role)) {
            LogUtils.d("BaseIovKernel searchMenu 数据:" + AccountInfoUtils.searchMenu("数据"));
            // If the account menu has no "数据" entry, index 4 becomes 0 and the data tab is hidden
            // until the next 1001 change.
            MANAGE_PAGE_INDEX[4] = AccountInfoUtils.searchMenu("数据") ? 1 : 0;
            for (int i = 0; i < MANAGE_PAGE_INDEX.length; i++) {
                mTvTabTexts.get(i).setVisibility(MANAGE_PAGE_INDEX[i] == 1 ? View.VISIBLE : View.GONE);
            }
            onViewCheckedChanged(0);
        } else if ((1003 == role)) {
            for (int i = 0; i < INSIDER_PAGE_INDEX.length; i++) {
                mTvTabTexts.get(i).setVisibility(INSIDER_PAGE_INDEX[i] == 1 ? View.VISIBLE : View.GONE);
            }
            onViewCheckedChanged(5);
        } else {
            for (int i = 0; i < DRIVING_PAGE_INDEX.length; i++) {
                mTvTabTexts.get(i).setVisibility(DRIVING_PAGE_INDEX[i] == 1 ? View.VISIBLE : View.GONE);
            }
            // Unlike the other branches, no page is selected here; the previous selection stays
            // until realGoToMainActivity runs.
            StartupHelper.addCallback(this::realGoToMainActivity);
        }
    }

    /**
     * Marks only the tab at index as selected and jumps to that page without animation; it does
     * not check whether that tab is visible.
     */
    public void onViewCheckedChanged(int index) {
        for (int i = 0; i < mTvTabTexts.size(); i++) {
            mTvTabTexts.get(i).setSelected(index == i);
        }
        mViewPager.setCurrentItem(index, false);
    }

    /**
     * A true flag opens page 2, and false opens page 0.
     */
    private void realGoToMainActivity(boolean isFromVersionCheckWithLocation) {
        onViewCheckedChanged(isFromVersionCheckWithLocation ? 2 : 0);
    }

    public class VersionCheckRunnable implements Runnable {

        @Override
        public void run() {
            // Skips the check when the activity is gone or finishing, because a result could open
            // the update dialog on it.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            mPresenter.checkAppVersion();
        }
    }

    private final Handler timeHandler = new Handler();
    private final Runnable versionCheckRunnable = new VersionCheckRunnable();

    @Override
    public void onResume() {
        super.onResume();
        // Removing first keeps at most one check pending if onResume runs again before the
        // one-second delay ends.
        timeHandler.removeCallbacks(versionCheckRunnable);
        timeHandler.postDelayed(versionCheckRunnable, 1000L);
    }

    @Override
    public void onPause() {
        super.onPause();
        timeHandler.removeCallbacks(versionCheckRunnable);
    }

    /**
     * 检查到新版本
     */
    public void setAppVersion(AppVersionBean appVersionBean) {
        Long version = appVersionBean.getVersion();
        boolean isNewVersion = VersionUpdateUtil.isNewVersion(version);
        if (isNewVersion) {
            // While an earlier dialog is still showing, only the flag is recorded and no second
            // dialog is created.
            if (mVersionDialog != null && mVersionDialog.isShowing()) {
                //版本更新下次
                VersionUpdateUtil.setHasNewVersion(true);
                return;
            }
            mVersionDialog = DialogUtils.showDialog(getActivity(), "发现新版本", appVersionBean.getNotes(), "取消", "立即更新", (dialog, which) -> {
                dialog.dismiss();
            }, (dialog, which) -> {
                dialog.dismiss();
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                VersionUpdateUtil.update(getActivity());
            });
        }
        // On every path, including the early return above, the stored flag ends up equal to
        // isNewVersion.
        VersionUpdateUtil.setHasNewVersion(isNewVersion);
    }

}
