/*
 * Shows one paged list of shipments and runs actions on them. Loads go through the presenter's
 * loadShipments and come back through setLogisticsShipmentList. The isResRequest and
 * mRefreshPending flags keep at most one load running and replay a refresh that was asked for
 * meanwhile. A row tap or the one-key button turns beans into a list for onOperate. That method
 * either confirms and deletes, checks the batch and routes to the shipment screen, or confirms and
 * starts a delivery. A delivery needs the location service and permission, then one location fix
 * whose coordinates go to updateShipments.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.util.LocationHelper;
import com.zaldevik.wit.iov.base.util.PermissionUtils;
import com.zaldevik.wit.iov.base.util.WitDialogUtils;
import com.zaldevik.wit.iov.bean.insider.LogisticsShipmentBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.R2;
import com.zaldevik.wit.iov.insider.adapter.LogisticsShipmentListAdapter;

import app.insider.presenter.LogisticsShipmentListPresenter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class LogisticsShipmentListView extends BaseIovView<LogisticsShipmentListPresenter> implements PullRefreshLayout.OnRefreshListener {
    /**
     * A single request code serves the location service check, the permission request and the
     * callbacks that resume a waiting delivery. onActivityResult and the permission callbacks act
     * only when they see this code.
     */
    private static final int REQUEST_CODE_DELIVERY_LOCATION = 0xD2;
    private static final String DELIVERY_LOCATION_MESSAGE =
            "为送达获取当前位置，APP需申请位置权限，点击确定进行授权，如您拒绝授权，则无法完成送达。";

    @BindView(R2.id.prl_pull_refresh_layout)
    PullRefreshLayout refreshLayout;

    @BindView(R2.id.rv_logistics_shipment)
    RecyclerView rvLogisticsShipment;

    @BindView(R2.id.tv_one_key)
    TextView tvOneKey;

    private LogisticsShipmentListAdapter logisticsShipmentListAdapter;
    /**
     * Set from the moment a load is sent until setLogisticsShipmentList receives its result; while
     * it is set, further load calls return at once.
     */
    private boolean isResRequest;
    /**
     * Set when a refresh arrives while a load is running, so the result of that load is dropped
     * and page 1 is loaded again.
     */
    private boolean mRefreshPending;
    private String searchStr;
    private String driverPhone;
    private String driverName;
    /**
     * The next page to request. It stays 0 until the first refresh sets it to 1, and each
     * non-empty result moves it up by one.
     */
    private int mPageNum;
    /**
     * Picks the button label and selection mode, and is the operate code that the one-key button
     * passes to onOperate.
     */
    private int type;
    /**
     * Kept when a delivery stops for the location service or permission, so the callbacks can
     * retry the same beans; a retry does not clear it.
     */
    private List<LogisticsShipmentBean> pendingDeliveryList;

    private void continuePendingDelivery() {
        if (pendingDeliveryList != null && !pendingDeliveryList.isEmpty()) {
            logisticsVehicleDelivery(pendingDeliveryList);
        }
    }

    /**
     * Returns null only when the adapter holds no rows, after showing a toast. If rows exist but
     * none is selected it returns an empty list, and onOperate then shows its own toast. Each
     * selected bean gets its upper-case fields filled from its regular getters, the same way a row
     * tap prepares a bean.
     */
    private List<LogisticsShipmentBean> getSelectLogistic() {
        List<LogisticsShipmentBean> list = logisticsShipmentListAdapter.getData();
        if (list.isEmpty()) {
            this.showToast("当前没有选中项");
            return null;
        } else {
            List<LogisticsShipmentBean> all = new ArrayList<>();
            for (LogisticsShipmentBean vo : list) {
                if (vo.isSelected()) {
                    vo.setFULL_VIN(vo.getVin());
                    vo.setBtSelectItem(vo.getOrderId());
                    vo.setTRANSTYPE(vo.getTransType());
                    vo.setSHIPPINGNUMBER(vo.getShippingNumber());
                    all.add(vo);
                }
            }
            return all;
        }
    }

    /**
     * Returns true only when both the location service and the permission are available. The
     * service check goes through the fragment when there is one, otherwise through the activity,
     * so its result reaches the matching onActivityResult.
     */
    private boolean isDeliveryLocationReady() {
        if (getFragment() != null) {
            if (!LocationHelper.getInstance().checkLocService(getFragment(), REQUEST_CODE_DELIVERY_LOCATION)) {
                return false;
            }
        } else if (!LocationHelper.getInstance().checkLocService(getActivity(), REQUEST_CODE_DELIVERY_LOCATION)) {
            return false;
        }
        boolean permissionReady = PermissionUtils.getInstance().hasLocationPermissions(getActivity());
        // The explanation dialog appears alongside the system request, and the permission
        // callbacks hide it again.
        if (!permissionReady) {
            PermissionUtils.getInstance().showPermissionDeniedDialog(getActivity(), DELIVERY_LOCATION_MESSAGE);
            if (getFragment() != null) {
                PermissionUtils.getInstance().requestLocationPermissions(getFragment(), REQUEST_CODE_DELIVERY_LOCATION);
            } else {
                PermissionUtils.getInstance().requestLocationPermissions(getActivity(), REQUEST_CODE_DELIVERY_LOCATION);
            }
            // Returns false either way so the caller stops; a later grant resumes the delivery
            // through onPermissionsGranted.
            return false;
        }
        return true;
    }

    private void logisticsVehicleDelivery(List<LogisticsShipmentBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Stored before the checks, so a check that has to ask the user can later resume with this
        // same list.
        pendingDeliveryList = list;
        if (!isDeliveryLocationReady()) {
            return;
        }
        // This code hides the loading view only on failure; on success the view stays up while
        // updateShipments runs.
        showLoadingView();
        LocationHelper.getInstance().startSingleLocation(getActivity(), new LocationHelper.DefaultLocationListener() {
            @Override
            public void onLocationFailure(int errorCode, String errorInfo) {
                super.onLocationFailure(errorCode, errorInfo);
                showToast("当前定位失败，请重试");
                hideLoadingView();
            }

            @Override
            public void onLocationSuccessful(AMapLocation aMapLocation) {
                super.onLocationSuccessful(aMapLocation);
                if (aMapLocation != null) {
                    // The coordinates are sent as decimal strings, so a latitude of 31.2 goes out
                    // as "31.2".
                    mPresenter.updateShipments(list, String.valueOf(aMapLocation.getLatitude()), String.valueOf(aMapLocation.getLongitude()));
                } else {
                    showToast("当前定位失败，请重试");
                    hideLoadingView();
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_logistics_shipment_list;
    }

    @Override
    public Class<LogisticsShipmentListPresenter> onCreatePresenter() {
        return LogisticsShipmentListPresenter.class;
    }

    /**
     * A null list returns silently, because getSelectLogistic has already shown its toast. An
     * operate code other than 2, 3 or 4 does nothing.
     */
    private void onOperate(List<LogisticsShipmentBean> list, int operate) {
        if (list == null) {
            return;
        } else if (list.isEmpty()) {
            this.showToast("当前没有选中项");
        } else if (operate == 2) {
            //收车
            WitDialogUtils.showTipDialog(getActivity(), "确定已选中的车辆已收车么？", (dialog, which) -> {
                dialog.dismiss();
                showLoadingView();
                mPresenter.deleteShipments(list);
            });
        } else if (operate == 3) {
            //起运
            String transType = list.get(0).getTransType();
            String shippingNumber = list.get(0).getShippingNumber();
            if (TextUtils.isEmpty(transType)) {
                this.showToast("不知道运输方式");
                return;
            } else if ("托运".equals(transType) && TextUtils.isEmpty(shippingNumber)) {
                this.showToast("只能选择同一个托运流水号");
                return;
            }

            // Every bean must share the first bean's transport type and, for "托运", its shipping
            // number. For example, two "托运" beans with numbers A and A pass, while A and B stop at
            // the second bean with a toast.
            for (LogisticsShipmentBean vo : list) {
                if (!transType.equals(vo.getTransType())) {
                    this.showToast("只能选择全部为驾运或者全部为托运");
                    return;
                }

                if ("托运".equals(transType) && !shippingNumber.equals(vo.getShippingNumber())) {
                    this.showToast("只能选择同一个托运流水号");
                    return;
                }
            }
            // The whole checked list is passed to the routed screen under the "logistics_list"
            // key.
            Hashtable<String, Object> hashtable = new Hashtable<String, Object>();
            hashtable.put("logistics_list", list);
            RouterUtils.navigation("/insider/insider_logistics_vehicle_shipment", hashtable);
        } else if (operate == 4) {
            //送达
            WitDialogUtils.showTipDialog(getActivity(), "确定已选中的车辆已送达么？", (dialog, which) -> {
                dialog.dismiss();
                logisticsVehicleDelivery(list);
            });
        }
    }

    /**
     * Loads the page in mPageNum with the current filters, sending a null search string as an
     * empty one. A call made while a load is running is dropped, not queued; only onRefresh
     * remembers a missed request.
     */
    public void getLogisticsShipmentList() {
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        showLoadingView();
        mPresenter.loadShipments(TextUtils.isEmpty(searchStr) ? "" : searchStr, mPageNum, type, driverPhone, driverName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs on return from the location service screen. The delivery resumes only if the
        // service is now on; otherwise the list stays pending.
        if (requestCode == REQUEST_CODE_DELIVERY_LOCATION && LocationHelper.getInstance().isLocServiceEnable(getActivity())) {
            continuePendingDelivery();
        }
    }

    @Override
    public void onComplete() {
        // With arguments, the search text and type come from them and the driver fields stay
        // unset. Without arguments, the list is filtered by the signed-in account and uses type 4.
        if (getmBundle() != null) {
            searchStr = getmBundle().getString("discover_search");
            type = getmBundle().getInt("logistics_type");
        } else {
            driverPhone = AccountInfoUtils.getAccountPhone();
            driverName = AccountInfoUtils.getAccountInfo().getAccount();
            searchStr = "";
            type = 0x04;
        }

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);

        logisticsShipmentListAdapter = new LogisticsShipmentListAdapter(getActivity());
        rvLogisticsShipment.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLogisticsShipment.setAdapter(logisticsShipmentListAdapter);
        // The listener's first argument is the tapped bean. It is prepared like a selected row and
        // sent alone to onOperate with its own operate code, not the list type.
        logisticsShipmentListAdapter.setOnItemClickListener((view, position) -> {
            LogisticsShipmentBean vo = view;

            vo.setFULL_VIN(vo.getVin());
            vo.setBtSelectItem(vo.getOrderId());
            vo.setTRANSTYPE(vo.getTransType());
            vo.setSHIPPINGNUMBER(vo.getShippingNumber());

            List<LogisticsShipmentBean> all = new ArrayList<>();
            all.add(vo);

            onOperate(all, view.getOperate());
        });

        // Type 1 hides the one-key button and turns off row selection, while types 2 to 4 show the
        // button with their label and turn selection on. Any other type leaves both as the layout
        // and adapter set them.
        if (type == 1) {
            tvOneKey.setVisibility(View.GONE);
            logisticsShipmentListAdapter.setCanSelected(false);
        } else if (type == 2) {
            tvOneKey.setVisibility(View.VISIBLE);
            tvOneKey.setText("一键收车");
            logisticsShipmentListAdapter.setCanSelected(true);
        } else if (type == 3) {
            tvOneKey.setVisibility(View.VISIBLE);
            tvOneKey.setText("一键起运");
            logisticsShipmentListAdapter.setCanSelected(true);
        } else if (type == 4) {
            tvOneKey.setVisibility(View.VISIBLE);
            tvOneKey.setText("一键送达");
            logisticsShipmentListAdapter.setCanSelected(true);
        }

        // The button reads the selection at click time and uses the list type as the operate code,
        // so types 2, 3 and 4 reach the matching branches of onOperate.
        tvOneKey.setOnClickListener(v -> onOperate(getSelectLogistic(), type));
    }

    @Override
    public void onLoading() {
        // Load-more requests the page already held in mPageNum, which the previous non-empty
        // result moved forward.
        getLogisticsShipmentList();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Both permission callbacks first hide the explanation dialog that isDeliveryLocationReady
        // showed.
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        if (requestCode == REQUEST_CODE_DELIVERY_LOCATION) {
            this.showToast("请到设置中心同意位置权限");
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        if (requestCode == REQUEST_CODE_DELIVERY_LOCATION) {
            continuePendingDelivery();
        }
    }

    @Override
    public void onRefresh() {
        if (refreshLayout != null) {
            // A request is still running: reload page 1 once its result arrives.
            if (isResRequest) {
                mRefreshPending = true;
                return;
            }
            // Resets to page 1 and turns load-more back on, since an empty result may have turned
            // it off.
            mPageNum = 1;
            refreshLayout.setLoadMoreEnable(true);
            getLogisticsShipmentList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads the list from page 1.
        onRefresh();
    }

    /**
     * Ends both pull animations and clears the running flag on every result; a pending refresh
     * then takes over and this result is discarded. For example, with mPageNum at 1 and ten rows,
     * the adapter is replaced and mPageNum becomes 2. A later empty page 2 keeps those rows and
     * only turns load-more off.
     */
    public void setLogisticsShipmentList(List<LogisticsShipmentBean> list) {
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }

        if (list == null || list.isEmpty()) {
            refreshLayout.setLoadMoreEnable(false);
            if (mPageNum == 1) {
                logisticsShipmentListAdapter.clear();
            }
        } else {
            if (mPageNum == 1) {
                logisticsShipmentListAdapter.setData(list);
            } else {
                logisticsShipmentListAdapter.appendList(list);
            }
            mPageNum++;
        }
    }

    /**
     * If a load is already running, this refresh runs once that load's result arrives.
     */
    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
        onRefresh();
    }
}
