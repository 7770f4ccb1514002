/*
 * Collects the details for a lease order: pickup and return dates, a confirmed phone number, name,
 * ID number and four document photos, then submits a new order through the presenter. onComplete
 * reads the product, the store and an optional order id from the launching intent and prefills the
 * shared leaseNewOrderRequest. When an order id is present it asks the presenter for that order,
 * whose data comes back through setLeaseOrderInfo. Presenter callbacks fill views and the same
 * request object: setCustomerInfo after the phone query, uploadPhotoSuccess after each photo
 * upload, and newLeaseOrderSuccess after submission. Photo picking runs through an EasyPermissions
 * check, then a picker dialog, with selectedImageIndex remembering the tapped slot across these
 * asynchronous steps.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import c.x.a.a.d.g.k0.LeaseInfoCompletePresenter;
import c.x.a.a.d.i.LeaseInfoCompleteContract;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.GsonHelper;
import com.tencent.cloud.iov.util.PatternMatchingUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.constant.PermissionConst;
import com.tencent.cloud.uikit.widget.imageview.RadiusImageView;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.base.util.LeaseUtil;
import com.zaldevik.wit.iov.base.util.picker.DatePickerHelper;
import com.zaldevik.wit.iov.base.util.picselect.PicSelectorHelper;
import com.zaldevik.wit.iov.bean.lease.LeaseCustomerResult;
import com.zaldevik.wit.iov.bean.lease.LeaseNewOrderConfirmBean;
import com.zaldevik.wit.iov.bean.lease.LeaseNewOrderRequest;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderSimpleInfoDataResult;
import com.zaldevik.wit.iov.bean.lease.LeaseStoreItemBean;
import com.zaldevik.wit.iov.bean.lease.LeaseStoreProductItemBean;
import com.zaldevik.wit.iov.bean.lease.PhotoUploadBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 租赁下单信息补全页面
 **/
@SuppressLint("NonConstantResourceId")
public class LeaseInfoCompleteView extends BaseIovView<LeaseInfoCompletePresenter> implements LeaseInfoCompleteContract, EasyPermissions.PermissionCallbacks {

    /**
     * Request code passed to EasyPermissions; onPermissionsGranted reopens the picker only for
     * results carrying this code.
     */
    public static final int PERMISSION_PIC_REQUEST_CODE = 100;

    /**
     * Slot codes for the four photo views; one is stored in selectedImageIndex, sent to the
     * presenter with the upload and handed back to uploadPhotoSuccess to choose the list and
     * position.
     */
    public static final int SELECTED_IMAGE_ID_CARD_FRONT = 10;
    public static final int SELECTED_IMAGE_ID_CARD_BACK = 11;
    public static final int SELECTED_IMAGE_LICENSE_1 = 12;
    public static final int SELECTED_IMAGE_LICENSE_2 = 13;

    @BindView(R2.id.iv_id_card_front)
    public ImageView ivIdCardFront;
    @BindView(R2.id.iv_id_card_back)
    public ImageView ivIdCardBack;
    @BindView(R2.id.iv_driver_license_1)
    public ImageView ivDriverLicense1;
    @BindView(R2.id.iv_driver_license_2)
    public ImageView ivDriverLicense2;

    @BindView(R2.id.tv_pickup_address)
    public TextView tvPickupAddress;
    @BindView(R2.id.tv_return_address)
    public TextView tvReturnAddress;

    @BindView(R2.id.tv_pickup_time)
    public TextView tvPickupTime;
    @BindView(R2.id.tv_return_time)
    public TextView tvReturnTime;

    @BindView(R2.id.btn_complete)
    public Button btnComplete;

    @BindView(R2.id.et_name)
    public EditText etName;
    @BindView(R2.id.et_id_card)
    public EditText etIdCard;

    @BindView(R2.id.riv_product_image)
    public RadiusImageView rivProductImage;
    @BindView(R2.id.tv_product_name)
    public TextView tvProductName;
    @BindView(R2.id.tv_product_type)
    public TextView tvProductType;
    @BindView(R2.id.tv_product_price)
    public TextView tvProductPrice;
    @BindView(R2.id.tv_passenger_count)
    public TextView tvPassengerCount;
    @BindView(R2.id.tv_vehicle_range)
    public TextView tvVehicleRange;
    @BindView(R2.id.tv_battery_manufacturer)
    public TextView tvBatteryManufacturer;

    @BindView(R2.id.et_phone)
    public EditText etPhone;
    @BindView(R2.id.bt_phone_confirm)
    public Button btPhoneConfirm;

    /**
     * Set true by setCustomerInfo or setLeaseOrderInfo; until then the name and ID fields drop
     * focus and checkRequestData refuses submission.
     */
    public boolean isPhoneConfirm = false;

    public PicSelectorHelper mSelectorHelper;
    /**
     * Slot code of the last tapped photo view, read later by the picker callback, so it must be
     * set before the permission request or dialog starts.
     */
    public int selectedImageIndex;

    /**
     * Non-empty when the screen edits an existing order; copied into the request only at
     * submission.
     */
    public String orderId;
    /**
     * Epoch milliseconds from Date.getTime; checkRequestData treats zero as unset, though initView
     * gives both times the current moment.
     */
    public long pickupTimeMillis;
    public long returnTimeMillis;
    public String phone;
    public DatePickerHelper datePickerHelper;

    /**
     * One request object filled step by step by store and product loading, order reload, photo
     * uploads and validation, then sent by clickedComplete.
     */
    public final LeaseNewOrderRequest leaseNewOrderRequest = new LeaseNewOrderRequest();

    @OnClick(R2.id.iv_return)
    public void clickedReturn() {
        finish();
    }

    @OnClick(R2.id.bt_phone_confirm)
    public void clickedPhoneConfirm() {
        String s = etPhone.getText().toString();
        if (TextUtils.isEmpty(s)) {
            showToast("请输入手机号");
            return;
        }
        // A non-empty number that fails PatternMatchingUtils.isTelephone stops here, so no query
        // is sent and the phone stays unconfirmed.
        boolean telephone = PatternMatchingUtils.isTelephone(s);
        if (!telephone) {
            return;
        }

        // Stored before the asynchronous query so checkRequestData can later copy it into the
        // request's contact info.
        phone = s;
        showLoadingView();
        // The answer arrives in setCustomerInfo, which marks the phone as confirmed.
        mPresenter.queryCustomer(s);
    }

    @OnClick(R2.id.iv_id_card_front)
    public void clickedIdCardFront() {
        selectedImage(SELECTED_IMAGE_ID_CARD_FRONT);
    }

    @OnClick(R2.id.iv_id_card_back)
    public void clickedIdCardBack() {
        selectedImage(SELECTED_IMAGE_ID_CARD_BACK);
    }

    @OnClick(R2.id.iv_driver_license_1)
    public void clickedDriver1License() {
        selectedImage(SELECTED_IMAGE_LICENSE_1);
    }

    @OnClick(R2.id.iv_driver_license_2)
    public void clickedDriver2License() {
        selectedImage(SELECTED_IMAGE_LICENSE_2);
    }

    @OnClick(R2.id.tv_pickup_time)
    public void clickedPickupTime() {
        // The picked Date replaces the stored millis and the label; the label shows only the day,
        // while the stored value keeps the time the Date carries.
        datePickerHelper.showSpecificDatePickerView(getActivity(), "取车时间", new DatePickerHelper.OnDatePickedListener() {
            @Override
            public void onDatePicked(Date date) {
                pickupTimeMillis = date.getTime();
                String dateByMillis = DateTimeUtils.getDateByMillis(date.getTime(), "yyyy-MM-dd");
                tvPickupTime.setText(dateByMillis);
            }
        });
    }

    @OnClick(R2.id.tv_return_time)
    public void clickedReturnTime() {
        // Same pattern as the pickup picker, writing returnTimeMillis and the return label.
        datePickerHelper.showSpecificDatePickerView(getActivity(), "还车时间", new DatePickerHelper.OnDatePickedListener() {
            @Override
            public void onDatePicked(Date date) {
                returnTimeMillis = date.getTime();
                String dateByMillis = DateTimeUtils.getDateByMillis(date.getTime(), "yyyy-MM-dd");
                tvReturnTime.setText(dateByMillis);
            }
        });

    }

    @OnClick(R2.id.btn_complete)
    public void clickedComplete() {
        if (checkRequestData()) {
            showLoadingView();
            // getStringExtra gives null when the extra is absent, so a new order is sent with a
            // null order id.
            leaseNewOrderRequest.setOrderid(orderId);
            // On success the presenter calls newLeaseOrderSuccess.
            mPresenter.newLeaseOrder(leaseNewOrderRequest);
        }
    }

    /**
     * Checks fields in a fixed order and writes each accepted value into the request as it goes,
     * so a failure partway leaves the earlier fields already set; the first failure shows a toast
     * and returns false.
     */
    private boolean checkRequestData() {
        if (pickupTimeMillis == 0 || returnTimeMillis == 0) {
            showToast("请选择时间");
            return false;
        }

        // Equal times are rejected too; since initView sets both times to the same moment, the
        // user must pick a later return date before submitting.
        if (pickupTimeMillis >= returnTimeMillis) {
            showToast("还车时间不能早与取车时间");
            return false;
        }

        leaseNewOrderRequest.setReturntime(returnTimeMillis);
        leaseNewOrderRequest.setPickuptime(pickupTimeMillis);

        if (!isPhoneConfirm) {
            showToast("请确认您的手机号");
            return false;
        } else {
            leaseNewOrderRequest.setContactinfo(phone);
        }

        String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入您的姓名");
            return false;
        } else {
            leaseNewOrderRequest.setCustomername(name);
        }

        String idNumber = etIdCard.getText().toString();
        if (TextUtils.isEmpty(idNumber)) {
            showToast("请输入身份证号");
            return false;
        } else {
            leaseNewOrderRequest.setIdnumber(idNumber);
        }

        // Counts list entries, including any empty placeholder bean that uploadPhotoSuccess
        // inserts when position 1 is filled first.
        if (leaseNewOrderRequest.getIdcardphoto() == null || leaseNewOrderRequest.getIdcardphoto().size() < 2) {
            showToast("请选择身份证正反面照片");
            return false;
        }

        if (leaseNewOrderRequest.getDriverlicensephoto() == null || leaseNewOrderRequest.getDriverlicensephoto().size() < 2) {
            showToast("请选择驾驶证一二页照片");
            return false;
        }

        return true;
    }

    @Override
    public Class<LeaseInfoCompletePresenter> onCreatePresenter() {
        return LeaseInfoCompletePresenter.class;
    }

    @Override
    public void onComplete() {
        // Either extra may be absent; the matching load method then returns without changing the
        // views or the request.
        LeaseStoreProductItemBean productBean = (LeaseStoreProductItemBean) getmIntent().getSerializableExtra("lease_product");
        loadProductInfo(productBean);
        LeaseStoreItemBean storeBean = (LeaseStoreItemBean) getmIntent().getSerializableExtra("lease_store");
        orderId = getmIntent().getStringExtra("lease_order_id");
        loadLeaseStoreData(storeBean);
        // The helper must exist before either time view is clicked, since both click handlers use
        // it directly.
        datePickerHelper = new DatePickerHelper();
        // initView sets both dates to now; for an existing order, setLeaseOrderInfo later
        // overwrites them with the stored times.
        initView();

        if (!TextUtils.isEmpty(orderId)) {
            btnComplete.setText("重新提交");
            showLoadingView();
            mPresenter.loadLeaseOrderInfo(orderId);
        } else {
            btnComplete.setText("提交订单");
        }
    }

    /**
     * Starts both dates at the current time and keeps the name and ID fields locked until the
     * phone is confirmed.
     */
    private void initView() {
        long milliseconds = new Date().getTime();
        String dateByMillis = DateTimeUtils.getDateByMillis(milliseconds, "yyyy-MM-dd");
        tvPickupTime.setText(dateByMillis);
        pickupTimeMillis = milliseconds;
        tvReturnTime.setText(dateByMillis);
        returnTimeMillis = milliseconds;

        // Each listener clears focus again with a toast, so typing into these fields is blocked
        // until isPhoneConfirm is true.
        etName.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !isPhoneConfirm) {
                showToast("请先确认手机号");
                etName.clearFocus();
            }
        });

        etIdCard.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !isPhoneConfirm) {
                showToast("请先确认手机号");
                etIdCard.clearFocus();
            }
        });
    }

    /**
     * The single store address serves as both pickup and return location, in the labels and in the
     * request.
     */
    private void loadLeaseStoreData(LeaseStoreItemBean bean) {
        if (bean == null) {
            return;
        }
        tvPickupAddress.setText(bean.getDetailedaddress());
        tvReturnAddress.setText(bean.getDetailedaddress());

        leaseNewOrderRequest.setReturnlocation(bean.getDetailedaddress());
        leaseNewOrderRequest.setPickuplocation(bean.getDetailedaddress());
        leaseNewOrderRequest.setOrderingstore(bean.getId());
    }

    private void loadProductInfo(LeaseStoreProductItemBean bean) {
        if (bean == null) {
            return;
        }
        // The image URL is the base URL joined to the bean's relative path, with a drawable
        // resource passed alongside.
        IovImageUtils.bindImageView(getActivity(), rivProductImage,
                ApiConst.getWlpBaseUrl() + bean.getVehiclemaindiagram(), R.drawable.car_img_k5000_k75);
        tvProductName.setText(bean.getProductname());
        tvProductType.setText(bean.getPowertype());
        // For example, a price of 199 gives "¥199/" followed by the LeaseUtil text for the pricing
        // method.
        String priceText = "¥" + bean.getPrice() + "/" +
                LeaseUtil.getPriceMethodText(bean.getPricingmethod());
        tvProductPrice.setText(priceText);
        // "%.0f" rounds the range to a whole number, so 405.6 is shown as "406 km".
        tvPassengerCount.setText(String.format(Locale.CHINA, "乘坐%d人", bean.getPersonscapacity()));
        tvVehicleRange.setText(String.format(Locale.CHINA, "%.0f km", bean.getTheoreticalrange()));
        tvBatteryManufacturer.setText(bean.getBatterycellmanufacturers());

        // Stores the whole product bean as the car model detail, together with its price id and
        // product id.
        leaseNewOrderRequest.setCarmodeldetail(bean);
        leaseNewOrderRequest.setPriceid(bean.getPriceid());
        leaseNewOrderRequest.setOrderedproduct(bean.getId());
    }

    /**
     * Builds the rationale by inserting the app name into permission_rationale; the request code
     * lets the grant callback reopen the picker.
     */
    private void requestAllPermissions() {
        String rationale = ResourcesUtils.getString(R.string.permission_rationale,
                ResourcesUtils.getString(R.string.app_name));

        EasyPermissions.requestPermissions(new PermissionRequest.Builder(getActivity(),
                PERMISSION_PIC_REQUEST_CODE,
                PermissionConst.PERMISSION_CAMERA_STORAGE)
                .setTheme(R.style.dialog_permission_style)
                .setRationale(rationale)
                .setPositiveButtonText(R.string.setup)
                .build());
    }

    /**
     * Records the slot first, then creates the picker helper once and reuses it; without
     * permission it requests it and returns, and the picker opens later from onPermissionsGranted.
     */
    private void selectedImage(int selectedImageIndex) {
        this.selectedImageIndex = selectedImageIndex;
        if (mSelectorHelper == null) {
            mSelectorHelper = new PicSelectorHelper(PicSelectorHelper.SelectorType.PICTURE);
        }

        // 申请权限
        if (!EasyPermissions.hasPermissions(getActivity(), PermissionConst.PERMISSION_CAMERA_STORAGE)) {
            requestAllPermissions();
            return;
        }

        showSelectorDialog();
    }

    private void showSelectorDialog() {
        mSelectorHelper.showPicSelectorDialog(getActivity(), 1, new PicSelectorHelper.OnPicSelectedListener() {
            @Override
            public void onSelected(List<String> photoPaths) {
                // Only the first returned path is used; a null or empty result leaves the slot
                // unchanged.
                if (photoPaths == null || photoPaths.isEmpty()) {
                    return;
                }

                ImageView selectedImageView = null;
                // Maps the slot code to its view; any other code leaves null and the selection is
                // dropped.
                switch (selectedImageIndex) {
                    case SELECTED_IMAGE_ID_CARD_FRONT:
                        selectedImageView = ivIdCardFront;
                        break;
                    case SELECTED_IMAGE_ID_CARD_BACK:
                        selectedImageView = ivIdCardBack;
                        break;
                    case SELECTED_IMAGE_LICENSE_1:
                        selectedImageView = ivDriverLicense1;
                        break;
                    case SELECTED_IMAGE_LICENSE_2:
                        selectedImageView = ivDriverLicense2;
                        break;
                }

                if (selectedImageView == null) {
                    return;
                }

                // Previews the local file at once with Glide; the request's photo lists change
                // only after the upload succeeds, in uploadPhotoSuccess.
                Glide.with(getActivity())
                        .load(new File(photoPaths.get(0)))
                        .into(selectedImageView);

                String picPath = photoPaths.get(0);
                showLoadingView();
                // The slot code travels with the upload and returns in uploadPhotoSuccess, which
                // places the result by that code.
                mPresenter.uploadPhoto(picPath, selectedImageIndex);
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Rebuilds the screen from an existing order and returns early when the order or its car model
     * detail is missing, leaving everything untouched. It marks the phone as confirmed and reruns
     * loadProductInfo, which refreshes the product ids in the request.
     */
    @Override
    public void setLeaseOrderInfo(LeaseOrderSimpleInfoDataResult result) {
        if (result == null) {
            return;
        }

        if (result.getCarmodeldetail() == null) {
            return;
        }

        isPhoneConfirm = true;
        loadProductInfo(result.getCarmodeldetail());
        tvPickupAddress.setText(result.getPickuplocation());
        tvReturnAddress.setText(result.getReturnlocation());

        leaseNewOrderRequest.setReturnlocation(result.getReturnlocation());
        leaseNewOrderRequest.setPickuplocation(result.getPickuplocation());
        leaseNewOrderRequest.setOrderingstore(result.getOrderingstore());

        // Puts the stored photo lists into the request, so resubmitting passes the size checks
        // without new uploads.
        setCustomerPhotos(result.getIdcardphoto(), result.getDriverlicensephoto());

        etPhone.setText(result.getContactinfo());
        etName.setText(result.getCustomername());
        etIdCard.setText(result.getIdnumber());
        leaseNewOrderRequest.setContactinfo(result.getContactinfo());

        // Overwrite the current-time values that initView set.
        pickupTimeMillis = result.getPickuptime();
        returnTimeMillis = result.getReturntime();

        String dateByMillis = DateTimeUtils.getDateByMillis(pickupTimeMillis, "yyyy-MM-dd");
        tvPickupTime.setText(dateByMillis);
        String returnDateText = DateTimeUtils.getDateByMillis(returnTimeMillis, "yyyy-MM-dd");
        tvReturnTime.setText(returnDateText);
    }

    @Override
    public void setCustomerInfo(LeaseCustomerResult result) {
        // Set even when no customer exists, so new customers can type their name and ID; the
        // fields are prefilled only when isExit is true and an entity is present.
        isPhoneConfirm = true;

        LogUtils.d("customerResult.isExit() ", result.isExit());
        if (result.isExit() && result.getCustomerEntity() != null) {
            etName.setText(result.getCustomerEntity().getCustomername());
            etIdCard.setText(result.getCustomerEntity().getIdnumber());
            setCustomerPhotos(result.getCustomerEntity().getIdcardphoto(),
                    result.getCustomerEntity().getDriverlicensephoto());
        }
    }

    /**
     * Each argument is a JSON array of PhotoUploadBean; element 0 goes to the first view of its
     * pair and element 1 to the second, while any further elements are kept in the list but not
     * shown. An empty string skips that pair and leaves the request's current list.
     */
    private void setCustomerPhotos(String idcardPhotos, String driverLicense) {
        if (!TextUtils.isEmpty(idcardPhotos)) {
            List<PhotoUploadBean> photoUploadBeans = GsonHelper.jsonArrayToList(idcardPhotos, PhotoUploadBean.class);
            for (int i = 0; i < photoUploadBeans.size(); i++) {
                String url = ApiConst.getWlpBaseUrl() + photoUploadBeans.get(i).getUrl();

                if (i == 0) {
                    IovImageUtils.bindImageView(getActivity(), ivIdCardFront, url);
                }

                if (i == 1) {
                    IovImageUtils.bindImageView(getActivity(), ivIdCardBack, url);
                }
            }

            // The parsed list replaces the request's list, so later uploadPhotoSuccess calls edit
            // it by position.
            leaseNewOrderRequest.setIdcardphoto(photoUploadBeans);
        }

        if (!TextUtils.isEmpty(driverLicense)) {
            List<PhotoUploadBean> photoUploadBeans = GsonHelper.jsonArrayToList(driverLicense, PhotoUploadBean.class);
            for (int i = 0; i < photoUploadBeans.size(); i++) {
                String url = ApiConst.getWlpBaseUrl() + photoUploadBeans.get(i).getUrl();
                if (i == 0) {
                    IovImageUtils.bindImageView(getActivity(), ivDriverLicense1, url);
                }

                if (i == 1) {
                    IovImageUtils.bindImageView(getActivity(), ivDriverLicense2, url);
                }
            }

            leaseNewOrderRequest.setDriverlicensephoto(photoUploadBeans);
        }
    }

    /**
     * Each photo list keeps two positions: ID_CARD_BACK and LICENSE_1 write position 0, while
     * ID_CARD_FRONT and LICENSE_2 write position 1.
     */
    @Override
    public void uploadPhotoSuccess(PhotoUploadBean photoUploadBean, int selectedImageId) {
        if (selectedImageId == SELECTED_IMAGE_ID_CARD_BACK) {
            if (leaseNewOrderRequest.getIdcardphoto() == null || leaseNewOrderRequest.getIdcardphoto().isEmpty()) {
                List<PhotoUploadBean> photoUploadBeans = new ArrayList<>();
                photoUploadBeans.add(photoUploadBean);
                leaseNewOrderRequest.setIdcardphoto(photoUploadBeans);
            } else {
                // Replaces whatever sits at position 0, including an empty placeholder bean.
                leaseNewOrderRequest.getIdcardphoto().set(0, photoUploadBean);
            }
        }

        if (selectedImageId == SELECTED_IMAGE_ID_CARD_FRONT) {
            if (leaseNewOrderRequest.getIdcardphoto() == null || leaseNewOrderRequest.getIdcardphoto().isEmpty()) {
                List<PhotoUploadBean> photoUploadBeans = new ArrayList<>();
                // An empty placeholder holds position 0 so this upload lands at position 1; for
                // example, uploading the front first gives [empty, front], and a later back upload
                // replaces the empty bean.
                photoUploadBeans.add(new PhotoUploadBean());
                photoUploadBeans.add(photoUploadBean);
                leaseNewOrderRequest.setIdcardphoto(photoUploadBeans);
            } else {
                // Size one means only position 0 is filled, so add appends at position 1;
                // otherwise position 1 is replaced.
                if (leaseNewOrderRequest.getIdcardphoto().size() == 1) {
                    leaseNewOrderRequest.getIdcardphoto().add(photoUploadBean);
                } else {
                    leaseNewOrderRequest.getIdcardphoto().set(1, photoUploadBean);
                }
            }
        }

        // Same position-0 handling as the ID card back, applied to the driver licence list.
        if (selectedImageId == SELECTED_IMAGE_LICENSE_1) {
            if (leaseNewOrderRequest.getDriverlicensephoto() == null || leaseNewOrderRequest.getDriverlicensephoto().isEmpty()) {
                List<PhotoUploadBean> photoUploadBeans = new ArrayList<>();
                photoUploadBeans.add(photoUploadBean);
                leaseNewOrderRequest.setDriverlicensephoto(photoUploadBeans);
            } else {
                leaseNewOrderRequest.getDriverlicensephoto().set(0, photoUploadBean);
            }
        }

        // Same placeholder and append-or-replace handling as the ID card front, applied to the
        // driver licence list.
        if (selectedImageId == SELECTED_IMAGE_LICENSE_2) {
            if (leaseNewOrderRequest.getDriverlicensephoto() == null || leaseNewOrderRequest.getDriverlicensephoto().isEmpty()) {
                List<PhotoUploadBean> photoUploadBeans = new ArrayList<>();
                photoUploadBeans.add(new PhotoUploadBean());
                photoUploadBeans.add(photoUploadBean);
                leaseNewOrderRequest.setDriverlicensephoto(photoUploadBeans);
            } else {
                if (leaseNewOrderRequest.getDriverlicensephoto().size() == 1) {
                    leaseNewOrderRequest.getDriverlicensephoto().add(photoUploadBean);
                } else {
                    leaseNewOrderRequest.getDriverlicensephoto().set(1, photoUploadBean);
                }
            }
        }
    }

    @Override
    public void newLeaseOrderSuccess(LeaseNewOrderConfirmBean leaseNewOrderConfirmBean) {
        // Passes the new order id under the same key that onComplete reads, opens the confirmation
        // route, then finishes so going back does not return to this form.
        Hashtable<String, Object> hashtable = new Hashtable<>();
        hashtable.put("lease_order_id", leaseNewOrderConfirmBean.getId());
        RouterUtils.navigation("/car/lease_info_confirm", hashtable);
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_lease_info_complete;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Reopens the picker for the slot already stored in selectedImageIndex.
        if (requestCode == PERMISSION_PIC_REQUEST_CODE) {
            showSelectorDialog();
        }
    }

    /**
     * A denial leaves the slot unchanged and opens no picker.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Hands the system result to EasyPermissions, which calls this object's
        // onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
