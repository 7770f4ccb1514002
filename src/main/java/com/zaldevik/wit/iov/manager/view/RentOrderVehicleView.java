/*
 * Lists the vehicles of one rental order and handles their departure photos. The order detail
 * arrives as the serializable bundle entry "rent_order_detail" and its car list feeds the adapter.
 * Tapping a row asks the presenter for that VIN's vehicle info, and setVehicleList opens the car
 * details route with the first result. Photo taps preview the image, delete goes through a
 * confirmation dialog, and add opens a picker whose single result is uploaded for the vehicle
 * recorded in pendingPhotoVehicle. The camera permission is requested with code 101, which both
 * permission callbacks check before acting.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.presenter.RentOrderVehiclePresenter;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.uikit.constant.PermissionConst;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.zaldevik.wit.iov.base.util.PermissionUtils;
import com.zaldevik.wit.iov.base.util.picselect.PicSelectorHelper;
import com.zaldevik.wit.iov.base.widget.ShowPhotoViewDialog;
import com.zaldevik.wit.iov.bean.insider.DmsPhotoBean;
import com.zaldevik.wit.iov.bean.manager.DeparturePhotoBean;
import com.zaldevik.wit.iov.bean.manager.RentOrderDetailBean;
import com.zaldevik.wit.iov.bean.manager.RentOrderVehicleBean;
import com.zaldevik.wit.iov.bean.manager.VehicleInfoItemBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.adapter.RentOrderVehicleAdapter;

import java.util.Hashtable;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class RentOrderVehicleView extends BaseIovView<RentOrderVehiclePresenter> {
    /**
     * Assigned by RentOrderVehicleView_ViewBinding from the layout view rv_order_vehicle_list.
     */
    @BindView(5716)
    RecyclerView rvOrderVehicleList;
    private RentOrderVehicleAdapter vehicleAdapter;
    private ShowPhotoViewDialog showPhotoViewDialog;
    private PicSelectorHelper mSelectorHelper;
    /**
     * Vehicle the next picked picture is uploaded for; each add tap overwrites it, so a late
     * picker result goes to the most recently tapped vehicle, and it is never cleared.
     */
    private RentOrderVehicleBean pendingPhotoVehicle;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_rent_order_vehicle;
    }

    @Override
    public void onComplete() {
        // The adapter must exist before setOrderData runs at the end of this method, because
        // setOrderData calls it without a null check.
        vehicleAdapter = new RentOrderVehicleAdapter(getActivity());
        rvOrderVehicleList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrderVehicleList.setAdapter(vehicleAdapter);
        vehicleAdapter.setOnItemClickListener((data, position) -> {
            showLoadingView();
            mPresenter.loadVehicleList(1, data.getVin());
        });
        vehicleAdapter.setPhotoActionListener(new RentOrderVehicleAdapter.VehicleActionListener() {
            @Override
            public void onPhotoClick(DeparturePhotoBean photo) {
                previewPhoto(photo);
            }

            @Override
            public void onPhotoDelete(RentOrderVehicleBean vehicle, DeparturePhotoBean photo) {
                confirmDeletePhoto(vehicle, photo);
            }

            @Override
            public void onPhotoAdd(RentOrderVehicleBean vehicle) {
                startAddPhoto(vehicle);
            }
        });
        // Without a bundle the list stays empty until setOrderData is called from elsewhere.
        if (null != getmBundle()) {
            RentOrderDetailBean rentOrderDetailBean = (RentOrderDetailBean) getmBundle().getSerializable("rent_order_detail");
            setOrderData(rentOrderDetailBean);
        }
    }

    @Override
    public Class<RentOrderVehiclePresenter> onCreatePresenter() {
        return RentOrderVehiclePresenter.class;
    }

    public void setOrderData(RentOrderDetailBean rentOrderDetailBean) {
        // A null detail or null car list leaves the adapter's current rows in place; an empty list
        // is passed through and clears them.
        if (null == rentOrderDetailBean) return;
        if (null == rentOrderDetailBean.getOrderCarList()) return;
        vehicleAdapter.setData(rentOrderDetailBean.getOrderCarList());
    }

    public void setVehicleList(List<VehicleInfoItemBean> orderVehicleList) {
        // Only the first vehicle is used; a null or empty result opens nothing.
        if (null == orderVehicleList || orderVehicleList.isEmpty()) return;
        Hashtable<String, Object> map = new Hashtable<>();
        map.put("manage_car_info", orderVehicleList.get(0));
        RouterUtils.navigation("/car/car_details", map);
    }

    public void onDeparturePhotosUpdated(RentOrderVehicleBean vehicle) {
        if (null == vehicleAdapter || null == vehicleAdapter.getData() || null == vehicle) return;
        // indexOf relies on the bean's equals; if the vehicle is not found, the whole list is
        // redrawn instead of one row.
        int position = vehicleAdapter.getData().indexOf(vehicle);
        if (position >= 0) {
            vehicleAdapter.notifyItem(position);
            return;
        }
        vehicleAdapter.notifyDataSetChanged();
    }

    private void previewPhoto(DeparturePhotoBean photo) {
        if (null == photo || null == getActivity()) return;
        // Created once on first preview and reused for later previews.
        if (null == showPhotoViewDialog) {
            showPhotoViewDialog = new ShowPhotoViewDialog(getActivity(), null);
        }
        // The dialog takes a DmsPhotoBean, so only the photo URL is copied into a new one.
        DmsPhotoBean photoBean = new DmsPhotoBean();
        photoBean.setLoadUrl(photo.getUrl());
        showPhotoViewDialog.setPhotoBean(photoBean);
    }

    private void confirmDeletePhoto(RentOrderVehicleBean vehicle, DeparturePhotoBean photo) {
        // Cancel only dismisses; confirm dismisses, shows loading and hands the captured vehicle
        // and photo to the presenter.
        DialogUtils.showDialog(getActivity(), "", "是否确认删除该图片？", "取消", "确定",
                (dialog, which) -> dialog.dismiss(),
                (dialog, which) -> {
                    dialog.dismiss();
                    showLoadingView();
                    mPresenter.removeDeparturePhoto(vehicle, photo);
                });
    }

    private void startAddPhoto(RentOrderVehicleBean vehicle) {
        pendingPhotoVehicle = vehicle;
        // Kept in a field because onPermissionsGranted uses the same helper to take the photo
        // after the camera permission is granted.
        if (null == mSelectorHelper) {
            mSelectorHelper = new PicSelectorHelper(PicSelectorHelper.SelectorType.PICTURE);
        }
        mSelectorHelper.showPicSelectorDialog(getActivity(), 1, new PicSelectorHelper.OnPicSelectedListener() {
            @Override
            public void onSelected(List<String> path) {
                // Only the first path is uploaded; an empty selection or no pending vehicle is
                // ignored.
                if (null == path || path.isEmpty() || null == pendingPhotoVehicle) return;
                showLoadingView();
                mPresenter.uploadPhoto(pendingPhotoVehicle, path.get(0));
            }

            @Override
            public void onError() {
                showToast("图片选择失败");
            }

            @Override
            public void requestPermission(boolean isAll) {
                // isAll is ignored; any permission callback from the picker leads to the camera
                // request.
                requestCameraPermission();
            }
        });
    }

    private void requestCameraPermission() {
        // Without a fragment no runtime request can be made, so the user is pointed to the
        // settings instead.
        if (null == getFragment()) {
            showToast("请到设置中心同意相机权限");
            return;
        }
        // The explanation dialog is shown before the request and hidden in both permission
        // callbacks.
        PermissionUtils.getInstance().showPermissionDeniedDialog(getActivity(), "APP需申请相机权限，点击确定进行授权，如您拒绝授权，则相关功能无法使用。");
        PermissionUtils.getInstance().requestPermissions(getFragment(), 101, "", PermissionConst.PERMISSION_CAMERA);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @androidx.annotation.NonNull List<String> perms) {
        // The dialog is hidden for every request code; only code 101 goes on to reopen the camera.
        super.onPermissionsGranted(requestCode, perms);
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        if (requestCode != 101) return;
        if (null != mSelectorHelper) {
            // Does nothing if no picker was ever opened, since the helper is created only in
            // startAddPhoto.
            mSelectorHelper.takePhoto(getActivity(), 1);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @androidx.annotation.NonNull List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        if (requestCode != 101) return;
        showToast("请到设置中心同意相机权限");
    }
}
