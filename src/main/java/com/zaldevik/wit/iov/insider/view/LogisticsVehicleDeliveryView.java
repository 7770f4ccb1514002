/*
 * Shows the shipments passed in the launching intent and, on confirm, takes one device location
 * fix. It then hands the list, with that fix's latitude and longitude, to the presenter. The
 * confirm path checks these in order: a non-empty list, the location service, then location
 * permission. A failed service or permission check stops the flow and passes request code 210. The
 * activity-result and permission-granted callbacks re-enter the same confirm path when they carry
 * that code, so the flow resumes after the user acts.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.base.adapter.BaseIovAdapter;
import com.zaldevik.wit.iov.base.util.LocationHelper;
import com.zaldevik.wit.iov.base.util.PermissionUtils;
import com.zaldevik.wit.iov.bean.insider.LogisticsShipmentBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.adapter.LogisticsVehicleDeliveryAdapter;

import java.util.ArrayList;
import java.util.List;

import app.insider.presenter.LogisticsDeliveryPresenter;

/**
 * <p>Title: LogisticsVehicleDeliveryView<／p>
 * <p>Description: 物流车辆送达页面<／p>
 */
@SuppressLint("NonConstantResourceId")
public class LogisticsVehicleDeliveryView extends BaseIovView<LogisticsDeliveryPresenter> {
    @BindView(R.id.rv_delivery)
    RecyclerView rvDelivery;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_sure)
    TextView btnSure;

    /**
     * Read from the intent extra "logistics_list" in onComplete. It is null when that extra is
     * missing, which logisticsVehicleDelivery guards against.
     */
    private ArrayList<LogisticsShipmentBean> sendPlanList;
    /**
     * The same code is used for the location-service check and the permission request, so both
     * result callbacks can recognise this flow.
     */
    private static final int REQUEST_CODE_DELIVERY_LOCATION = 210;
    /**
     * Shown in the permission-denied dialog just before location permission is requested.
     */
    private static final String DELIVERY_LOCATION_MESSAGE = "为送达获取当前位置，APP需申请位置权限，点击确定进行授权，如您拒绝授权，则无法完成送达。";

    /**
     * Returns true only when the service check passes and permission is already held. If
     * permission is missing, it shows the dialog and requests permission before returning false.
     * In both failure cases the caller must stop and wait for a callback to retry.
     */
    private boolean isDeliveryLocationReady() {
        if (!LocationHelper.getInstance().checkLocService(getActivity(), REQUEST_CODE_DELIVERY_LOCATION)) {
            return false;
        }
        if (!PermissionUtils.getInstance().hasLocationPermissions(getActivity())) {
            PermissionUtils.getInstance().showPermissionDeniedDialog(getActivity(), DELIVERY_LOCATION_MESSAGE);
            PermissionUtils.getInstance().requestLocationPermissions(getActivity(), REQUEST_CODE_DELIVERY_LOCATION);
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_logistics_vehicle_delivery;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. Only whether the location service is enabled now decides the
        // retry.
        if (requestCode == REQUEST_CODE_DELIVERY_LOCATION
                && LocationHelper.getInstance().isLocServiceEnable(getActivity())) {
            logisticsVehicleDelivery();
        }
    }

    @Override
    public void onComplete() {
        // The extra must be an ArrayList of LogisticsShipmentBean, or this cast throws
        // ClassCastException.
        sendPlanList = (ArrayList<LogisticsShipmentBean>) getmIntent().getSerializableExtra("logistics_list");
        // A missing list only triggers a toast here. The adapter still receives null, and the
        // confirm path checks the list again.
        if (sendPlanList == null) {
            showToast("物流列表获取失败，请退出重试");
        }

        BaseIovAdapter<LogisticsShipmentBean, LogisticsVehicleDeliveryAdapter.DeliveryHolder> adapter =
                new LogisticsVehicleDeliveryAdapter(getActivity());
        rvDelivery.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDelivery.setAdapter(adapter);
        adapter.setData(sendPlanList);
        btnBack.setOnClickListener(v -> finish());
        btnSure.setOnClickListener(v -> logisticsVehicleDelivery());
    }

    private void logisticsVehicleDelivery() {
        // An empty list is refused here too, although onComplete warned only on null.
        if (sendPlanList == null || sendPlanList.isEmpty()) {
            showToast("物流列表获取失败，请退出重试");
            return;
        }
        if (!isDeliveryLocationReady()) {
            return;
        }
        // The location failure and null-location branches hide this loading view again. On a
        // successful fix it stays shown after submitDelivery is called.
        showLoadingView();
        LocationHelper.getInstance().startSingleLocation(getActivity(),
                new LocationHelper.DefaultLocationListener() {
                    @Override
                    public void onLocationFailure(int errorCode, String errorMsg) {
                        super.onLocationFailure(errorCode, errorMsg);
                        showToast("当前定位失败，请重试");
                        hideLoadingView();
                    }

                    @Override
                    public void onLocationSuccessful(AMapLocation location) {
                        super.onLocationSuccessful(location);
                        if (location != null) {
                            // Coordinates go out as decimal strings from String.valueOf, so a
                            // latitude of 31.5 becomes "31.5".
                            mPresenter.submitDelivery(sendPlanList,
                                    String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
                        } else {
                            // A success callback with a null location drops the loading view
                            // without any message.
                            hideLoadingView();
                        }
                    }
                });
    }

    @Override
    public Class<LogisticsDeliveryPresenter> onCreatePresenter() {
        return LogisticsDeliveryPresenter.class;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The dialog is dismissed for every request code before this flow's code is checked.
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        if (requestCode == REQUEST_CODE_DELIVERY_LOCATION) {
            // This re-runs the whole confirm path, so the list and the location service are
            // checked again before locating.
            logisticsVehicleDelivery();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        if (requestCode == REQUEST_CODE_DELIVERY_LOCATION) {
            showToast("请到设置中心同意位置权限");
        }
    }

}
