/*
 * Shows the customer tab of a lease order. It reads the serialized order result stored in its
 * bundle under "order_info", then fills the renter fields and the two pairs of document photos
 * from the customer part, and the pickup and return fields from the order part. onComplete is the
 * only entry point. Each loader returns on its own when its part is null, so a result with no
 * customer part still shows the order's pickup and return data. Photo addresses are the base URL
 * followed by the relative path held in each decoded photo entry.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.GsonHelper;
import com.tencent.cloud.uikit.widget.imageview.RadiusImageView;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.base.util.LeaseUtil;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderCustomerBean;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderInfoBean;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderQueryInfoDataResult;
import com.zaldevik.wit.iov.bean.lease.PhotoUploadBean;
import com.zaldevik.wit.iov.order.R;
import com.zaldevik.wit.iov.order.presenter.impl.LeaseOrderCustomPresenter;
import com.zaldevik.wit.iov.order.view.ILeaseOrderCustomView;

import java.util.List;

/**
 * 租赁订单-客户信息 view
 */
@SuppressLint("NonConstantResourceId")
public class LeaseOrderCustomView extends BaseIovView<LeaseOrderCustomPresenter> implements ILeaseOrderCustomView {

    /**
     * 租借人
     */
    @BindView(R.id.tv_order_renter)
    public TextView tvOrderCustomer;

    /**
     * 租借人手机号
     */
    @BindView(R.id.tv_order_phone)
    public TextView tvCustomerPhone;

    /**
     * 客户类型
     */
    @BindView(R.id.tv_customer_type)
    public TextView tvCustomerType;

    /**
     * 公司名称
     */
    @BindView(R.id.tv_company_name)
    public TextView tvCompanyName;

    /**
     * 证件号码
     */
    @BindView(R.id.tv_customer_id_number)
    public TextView tvCustomerIdNumber;

    /**
     * 身份证正面
     */
    @BindView(R.id.iv_order_id_card_front)
    public RadiusImageView rivIdCardFront;

    /**
     * 身份证反面
     */
    @BindView(R.id.iv_order_id_card_back)
    public RadiusImageView rivIdCardBack;

    /**
     * 驾驶证正面
     */
    @BindView(R.id.iv_order_driver_license_front)
    public RadiusImageView rivLicenseFront;

    /**
     * 驾驶证反面
     */
    @BindView(R.id.iv_order_driver_license_back)
    public RadiusImageView rivLicenseBack;

    /**
     * 取车方式
     */
    @BindView(R.id.tv_order_handover_type)
    public TextView tvHandoverType;

    /**
     * 取车位置
     */
    @BindView(R.id.tv_order_handover_place)
    public TextView tvHandoverPlace;

    /**
     * 取车时间
     */
    @BindView(R.id.tv_order_handover_time)
    public TextView tvHandoverTime;

    /**
     * 还车方式
     */
    @BindView(R.id.tv_order_return_type)
    public TextView tvReturnType;

    /**
     * 还车位置
     */
    @BindView(R.id.tv_order_return_place)
    public TextView tvReturnPlace;

    /**
     * 还车时间
     */
    @BindView(R.id.tv_order_return_time)
    public TextView tvReturnTime;



    @Override
    public int getLayoutResId() {
        return R.layout.fragment_lease_order_custom_info;
    }


    @Override
    public Class<LeaseOrderCustomPresenter> onCreatePresenter() {
        return LeaseOrderCustomPresenter.class;
    }


    @Override
    public void onComplete() {
        // The cast assumes the bundle entry is a LeaseOrderQueryInfoDataResult; when there is no
        // such entry the result is null and every field keeps the text it has in the layout.
        LeaseOrderQueryInfoDataResult leaseOrderQueryInfoDataResult = (LeaseOrderQueryInfoDataResult) getmBundle().getSerializable("order_info");

        if (leaseOrderQueryInfoDataResult == null) {
            return;
        }

        loadOrderCustomer(leaseOrderQueryInfoDataResult.getCustomer());
        loadOrderInfo(leaseOrderQueryInfoDataResult.getOrder());
    }



    /**
     * 加载订单客户
     *
     * @param item 订单客户
     */
    private void loadOrderCustomer(LeaseOrderCustomerBean item) {
        if (item == null) {
            return;
        }

        this.tvOrderCustomer.setText(item.getCustomername());
        this.tvCustomerPhone.setText(item.getContactinfo());
        // The raw customer type code is passed through LeaseUtil to get display text rather than
        // being shown as it is.
        this.tvCustomerType.setText(LeaseUtil.getOrderCustomerTypeText(item.getCustomertype()));
        this.tvCompanyName.setText(item.getCompanyname());
        this.tvCustomerIdNumber.setText(item.getIdnumber());

        // 身份证照片
        if (!TextUtils.isEmpty(item.getIdcardphoto())) {
            List<PhotoUploadBean> idCardPhoto = GsonHelper.jsonArrayToList(item.getIdcardphoto(), PhotoUploadBean.class);

            // Only positions 0 and 1 are used: 0 goes to the front image and 1 to the back. With a
            // single entry only the front is loaded, and a third or later entry builds an address
            // that no image receives.
            for (int i = 0; i < idCardPhoto.size(); i++) {
                String url = ApiConst.getWlpBaseUrl() + idCardPhoto.get(i).getUrl();

                if (i == 0) {
                    IovImageUtils.bindImageView(getActivity(), this.rivIdCardFront, url);
                }

                if (i == 1) {
                    IovImageUtils.bindImageView(getActivity(), this.rivIdCardBack, url);
                }
            }
        }

        // 驾驶证照片
        if (!TextUtils.isEmpty(item.getDriverlicensephoto())) {
            // Same scheme as the ID card: the first decoded entry fills the licence front and the
            // second fills the back.
            List<PhotoUploadBean> driverLicensePhoto = GsonHelper.jsonArrayToList(item.getDriverlicensephoto(), PhotoUploadBean.class);

            for (int i = 0; i < driverLicensePhoto.size(); i++) {
                String url = ApiConst.getWlpBaseUrl() + driverLicensePhoto.get(i).getUrl();

                if (i == 0) {
                    IovImageUtils.bindImageView(getActivity(), this.rivLicenseFront, url);
                }

                if (i == 1) {
                    IovImageUtils.bindImageView(getActivity(), this.rivLicenseBack, url);
                }
            }
        }
    }


    /**
     * 加载订单信息
     *
     * @param item 订单信息
     */
    private void loadOrderInfo(LeaseOrderInfoBean item) {
        if (item == null) {
            return;
        }

        this.tvHandoverType.setText(item.getPickupmethod());
        this.tvHandoverPlace.setText(item.getPickuplocation());
        // The pickup time is read as epoch milliseconds and shown to the minute, in the form
        // year-month-day hour:minute; the return time below uses the same format.
        this.tvHandoverTime.setText(DateTimeUtils.getDateByMillis(item.getPickuptime(), "yyyy-MM-dd HH:mm"));

        this.tvReturnType.setText(item.getReturnmethod());
        this.tvReturnPlace.setText(item.getReturnlocation());
        this.tvReturnTime.setText(DateTimeUtils.getDateByMillis(item.getReturntime(), "yyyy-MM-dd HH:mm"));
    }

}
