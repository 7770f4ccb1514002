/*
 * Shows a pull-to-refresh list of lease stores near the user. After the views are bound,
 * onComplete sets up the adapter and the refresh listener and calls tryStartLocation. That method
 * checks, in order, that a system location provider is on and that location permission is held,
 * and otherwise sends the user to system settings or a permission prompt. Returning from either
 * re-enters tryStartLocation. Once both checks pass, onRefresh takes a single location fix and
 * sends "province,city" with the account phone to the presenter, and a list handed to
 * setLeaseStoreList fills the adapter.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.main.iov.car.presenter.impl.LeaseStoreListPresenter;
import com.app.main.iov.car.view.ILeaseStoreListView;

import com.amap.api.location.AMapLocation;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.constant.PermissionConst;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.util.LocationHelper;
import com.zaldevik.wit.iov.bean.lease.LeaseStoreItemBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.adapter.LeaseStoreListAdapter;

import java.util.Hashtable;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

@SuppressLint("NonConstantResourceId")
public class LeaseStoreListView extends BaseIovView<LeaseStoreListPresenter> implements ILeaseStoreListView,
        PullRefreshLayout.OnRefreshListener, EasyPermissions.PermissionCallbacks {

    @BindView(R2.id.rv_lease_store_list)
    public RecyclerView rvLeaseStoreList;
    @BindView(R2.id.prl_pull_refresh_layout)
    public PullRefreshLayout refreshLayout;

    /**
     * Request code for the location permission request; onPermissionsGranted resumes location only
     * when it receives this code.
     */
    public static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * 打开 gps 界面
     */
    public static final int REQUEST_CODE_OPEN_GPS = 1000;

    /**
     * 省市
     */
    public String area;
    /**
     * Created in onComplete, so it is null before that runs; setLeaseStoreList relies on it
     * existing.
     */
    public LeaseStoreListAdapter leaseStoreListAdapter;

    @Override
    public Class<LeaseStoreListPresenter> onCreatePresenter() {
        return LeaseStoreListPresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_lease_store_list;
    }

    @Override
    public void onComplete() {
        leaseStoreListAdapter = new LeaseStoreListAdapter(getActivity());
        rvLeaseStoreList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLeaseStoreList.setAdapter(leaseStoreListAdapter);
        // The item is passed on only when shopstatus equals "shop_OpeningBusiness", and the whole
        // bean goes under the key "lease_store". Any other status, including null, only shows a
        // toast, because equals is called on the literal.
        leaseStoreListAdapter.setOnItemClickListener((data, position) -> {
            if ("shop_OpeningBusiness".equals(data.getShopstatus())) {
                Hashtable<String, Object> map = new Hashtable<>();
                map.put("lease_store", data);
                RouterUtils.navigation("/car/lease_select_product", map);
            } else {
                showToast("店铺歇业中..");
            }
        });

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        // Only pull-down refresh is enabled, though endRefresh still calls loadMoreComplete as
        // well as refreshComplete.
        refreshLayout.setLoadMoreEnable(false);
        refreshLayout.setTwinkEnable(true);

        // Starts the first load with no pull from the user, but only if both location checks pass.
        tryStartLocation();
    }

    /**
     * 尝试开始定位
     */
    private void tryStartLocation() {
        // 是否打开位置服务。
        if (!isSystemLocationServiceEnabled()) {
            // The method returns without loading anything. Cancel only dismisses, so the list
            // stays empty, while Settings leads back here through onActivityResult.
            DialogUtils.showDialog(getActivity(), "通知", "系统定位服务已关闭，请打开定位服务。", "取消", "设置",
                    (dialogInterface, which) -> dialogInterface.dismiss(), (dialogInterface, which) -> {
                        dialogInterface.dismiss();
                        // 跳转到 gps 设置界面。
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // REQUEST_CODE_OPEN_GPS lets onActivityResult recognise the return from
                        // the settings screen and repeat the check.
                        getFragment().startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
                    });
            return;
        }

        // 位置权限是否打开。
        if (!EasyPermissions.hasPermissions(getActivity(), PermissionConst.PERMISSION_LOCATION)) {
            // An explanation dialog comes first; a grant reaches tryStartLocation again through
            // onPermissionsGranted, which then takes the onRefresh branch.
            requestLocationPermissions();
        } else {
            // Both the location service and the permission are available, so the load runs as if
            // the user had pulled to refresh.
            onRefresh();
        }
    }

    /**
     * 获取地址
     */
    public void getLocation() {
        LocationHelper.getInstance().startSingleLocation(getActivity(),
                new LocationHelper.DefaultLocationListener() {
                    @Override
                    public void onLocationSuccessful(AMapLocation location) {
                        super.onLocationSuccessful(location);
                        // A fix with province P and city C gives area "P,C", which is stored on
                        // the field and sent with the account phone.
                        area = location.getProvince() + "," + location.getCity();
                        mPresenter.requestLeaseStoreList(AccountInfoUtils.getAccountPhone(), area);
                    }
                });
    }

    /**
     * 请求定位权限
     */
    private void requestLocationPermissions() {
        new AlertDialog.Builder(getActivity(), R.style.dialog_permission_style)
                .setTitle("权限申请提示")
                .setMessage("为为您匹配附近的网点，APP需申请位置权限，点击确定进行授权，如您拒绝授权，则相关功能无法使用。")
                .setPositiveButton("确定", (dialog, which) -> {
                    // Only the positive button starts the system request; the negative handler is
                    // empty, so cancelling requests nothing.
                    doRequestLocationPermission();
                })
                .setNegativeButton("取消", (dialog, which) -> {

                })
                .create().show();
    }

    /**
     * 请求定位权限
     */
    private void doRequestLocationPermission() {
        // Fills the rationale text with the app name before building the EasyPermissions request.
        String rationale = ResourcesUtils.getString(R.string.permission_rationale, ResourcesUtils.getString(R.string.app_name));
        EasyPermissions.requestPermissions(
                new PermissionRequest.Builder(getFragment(), PERMISSION_REQUEST_CODE, PermissionConst.PERMISSION_LOCATION)
                        .setTheme(R.style.dialog_permission_style)
                        .setRationale(rationale)
                        .setPositiveButtonText(R.string.setup)
                        .build());
    }


    /**
     * 定位系统定位服务是否开启。
     */
    private boolean isSystemLocationServiceEnabled() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean enableGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean enableNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // A single provider is enough: GPS off with the network provider on still returns true,
        // and false only when both are off.
        return enableGps || enableNetwork;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored, and the service check is simply run again, so the dialog
        // reappears if the user left location off.
        if (REQUEST_CODE_OPEN_GPS == requestCode) {
            tryStartLocation();
        }
    }

    @Override
    public void onLoading() {
        // Loading only stops the refresh animation here; no list is changed.
        endRefresh();
    }

    /**
     * 结束刷新
     */
    private void endRefresh() {
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the raw result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this object.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            tryStartLocation();
        }
    }

    /**
     * A denial does nothing, so the list stays empty until location is retried.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * Every pull takes a new location fix rather than reusing the stored area.
     */
    @Override
    public void onRefresh() {
        getLocation();
    }

    @Override
    public void setLeaseStoreList(List<LeaseStoreItemBean> data) {
        endRefresh();
        // A null list still ends the refresh but leaves the items already shown unchanged.
        if (data == null)
            return;
        leaseStoreListAdapter.setData(data);
    }
}
