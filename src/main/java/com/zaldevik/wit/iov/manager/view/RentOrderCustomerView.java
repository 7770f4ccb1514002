/*
 * Shows the customer details of one rent order. Data arrives either from a serialized order stored
 * in the bundle under "rent_order_detail" when the view completes, or through a direct
 * setOrderData call. The customer type decides which of the two layouts is visible. Text fields of
 * both layouts are filled every time, and each non-empty photo URL is loaded into its ImageView
 * and made clickable. A click opens one dialog, which is created on first use and then reused.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.base.widget.ShowPhotoViewDialog;
import com.zaldevik.wit.iov.bean.insider.DmsPhotoBean;
import com.zaldevik.wit.iov.bean.manager.RentOrderCustomerBean;
import com.zaldevik.wit.iov.bean.manager.RentOrderDetailBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;

import app.presenter.RentOrderCustomerPresenter;

@SuppressLint("NonConstantResourceId")
public class RentOrderCustomerView extends BaseIovView<RentOrderCustomerPresenter> {
    @BindView(R2.id.cl_custom_person)
    ConstraintLayout clCustomPerson;
    @BindView(R2.id.cl_custom_company)
    ConstraintLayout clCustomCompany;
    @BindView(R2.id.tv_custom_name_value)
    TextView tvCustomName;
    @BindView(R2.id.tv_custom_phone_value)
    TextView tvCustomPhone;
    @BindView(R2.id.tv_id_card_value)
    TextView tvIdCard;
    @BindView(R2.id.tv_address_value)
    TextView tvAddress;
    @BindView(R2.id.tv_family_name_value)
    TextView tvFamilyName;
    @BindView(R2.id.tv_family_contact_value)
    TextView tvFamilyContact;
    @BindView(R2.id.tv_emergency_name_value)
    TextView tvEmergencyName;
    @BindView(R2.id.tv_emergency_phone_value)
    TextView tvEmergencyPhone;
    @BindView(R2.id.iv_order_id_card_front)
    ImageView ivIdCardFront;
    @BindView(R2.id.iv_order_id_card_back)
    ImageView ivIdCardBack;
    @BindView(R2.id.tv_company_name_value)
    TextView tvCompanyName;
    @BindView(R2.id.tv_representative_name_value)
    TextView tvRepresentativeName;
    @BindView(R2.id.tv_company_address_value)
    TextView tvCompanyAddress;
    @BindView(R2.id.tv_business_contact_value)
    TextView tvBusinessContact;
    @BindView(R2.id.tv_business_phone_value)
    TextView tvBusinessPhone;
    @BindView(R2.id.tv_company_emergency_name_value)
    TextView tvCompanyEmergencyName;
    @BindView(R2.id.tv_company_emergency_phone_value)
    TextView tvCompanyEmergencyPhone;
    @BindView(R2.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R2.id.iv_tax_payment_certificate)
    ImageView ivTaxPaymentCertificate;
    @BindView(R2.id.iv_handler_id_card_front)
    ImageView ivHandlerIdCardFront;
    @BindView(R2.id.iv_handler_id_card_back)
    ImageView ivHandlerIdCardBack;
    /**
     * Created lazily by showPhotoViewDialog on the first photo click and reused for every later
     * click, so each tap swaps the photo rather than building a new dialog.
     */
    private ShowPhotoViewDialog showPhotoViewDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_rent_order_customer;
    }

    @Override
    public void onComplete() {
        // With no bundle, nothing is read and every field keeps its layout default.
        if (getmBundle() != null) {
            // The cast throws ClassCastException if the key holds another Serializable type. A
            // missing key yields null, which setOrderData ignores.
            RentOrderDetailBean rentOrderDetailBean = (RentOrderDetailBean) getmBundle().getSerializable("rent_order_detail");
            setOrderData(rentOrderDetailBean);
        }
    }

    @Override
    public Class<RentOrderCustomerPresenter> onCreatePresenter() {
        return RentOrderCustomerPresenter.class;
    }

    /**
     * Returns without touching any view when the order or its customer is null, or when the
     * customer type is null. Otherwise it sets both layouts' visibility, fills every text field
     * and binds each photo whose URL is non-empty. It may be called more than once, and each call
     * overwrites the texts.
     */
    public void setOrderData(@Nullable RentOrderDetailBean rentOrderDetailBean) {
        if (rentOrderDetailBean == null) {
            return;
        }

        RentOrderCustomerBean rentOrderCustomer = rentOrderDetailBean.getOrderCustomer();
        // getCustomerType returns a boxed value, and the == 1 and == 2 comparisons below unbox it,
        // so a null type would throw NullPointerException without this early return.
        if (rentOrderCustomer == null || rentOrderCustomer.getCustomerType() == null) {
            return;
        }

        // Type 1 shows only clCustomPerson and type 2 shows only clCustomCompany. Any other value,
        // for example 3, hides both, because each test is independent.
        clCustomPerson.setVisibility(rentOrderCustomer.getCustomerType() == 1 ? View.VISIBLE : View.GONE);
        clCustomCompany.setVisibility(rentOrderCustomer.getCustomerType() == 2 ? View.VISIBLE : View.GONE);

        // The person-layout fields are filled whatever the type is, even when that layout is
        // hidden.
        tvCustomName.setText(rentOrderCustomer.getCustomerName());
        tvCustomPhone.setText(rentOrderCustomer.getContactPhone());
        tvIdCard.setText(rentOrderCustomer.getIdCardNumber());
        tvAddress.setText(rentOrderCustomer.getCurrentAddress());
        tvFamilyName.setText(rentOrderCustomer.getRelativeContact());
        tvFamilyContact.setText(rentOrderCustomer.getRelativePhone());
        tvEmergencyName.setText(rentOrderCustomer.getEmergencyContact());
        tvEmergencyPhone.setText(rentOrderCustomer.getEmergencyPhone());
        // An empty or null URL skips both the image load and the click listener, so that ImageView
        // keeps whatever it showed before and gets no new click handler.
        if (!TextUtils.isEmpty(rentOrderCustomer.getIdCardFrontPhoto())) {
            IovImageUtils.bindImageView(getActivity(), ivIdCardFront, rentOrderCustomer.getIdCardFrontPhoto(), R.mipmap.ic_icon_loading, R.mipmap.ic_icon_load_fail);
            // The lambda captures rentOrderCustomer, so a click shows the URL from the order
            // passed in this call.
            ivIdCardFront.setOnClickListener(view -> showPhotoViewDialog(rentOrderCustomer.getIdCardFrontPhoto()));
        }
        if (!TextUtils.isEmpty(rentOrderCustomer.getIdCardBackPhoto())) {
            IovImageUtils.bindImageView(getActivity(), ivIdCardBack, rentOrderCustomer.getIdCardBackPhoto(), R.mipmap.ic_icon_loading, R.mipmap.ic_icon_load_fail);
            ivIdCardBack.setOnClickListener(view -> showPhotoViewDialog(rentOrderCustomer.getIdCardBackPhoto()));
        }

        // The company name field reuses getCustomerName, the same value shown in tvCustomName.
        tvCompanyName.setText(rentOrderCustomer.getCustomerName());
        tvRepresentativeName.setText(rentOrderCustomer.getLegalRepresentative());
        tvCompanyAddress.setText(rentOrderCustomer.getCompanyAddress());
        tvBusinessContact.setText(rentOrderCustomer.getBusinessContact());
        // The business phone reuses getContactPhone, the same value shown in tvCustomPhone.
        tvBusinessPhone.setText(rentOrderCustomer.getContactPhone());
        tvCompanyEmergencyName.setText(rentOrderCustomer.getCompanyEmergencyContact());
        tvCompanyEmergencyPhone.setText(rentOrderCustomer.getCompanyEmergencyPhone());
        if (!TextUtils.isEmpty(rentOrderCustomer.getBusinessLicense())) {
            IovImageUtils.bindImageView(getActivity(), ivBusinessLicense, rentOrderCustomer.getBusinessLicense(), R.mipmap.ic_icon_loading, R.mipmap.ic_icon_load_fail);
            ivBusinessLicense.setOnClickListener(view -> showPhotoViewDialog(rentOrderCustomer.getBusinessLicense()));
        }
        if (!TextUtils.isEmpty(rentOrderCustomer.getTaxpayerCertificate())) {
            IovImageUtils.bindImageView(getActivity(), ivTaxPaymentCertificate, rentOrderCustomer.getTaxpayerCertificate(), R.mipmap.ic_icon_loading, R.mipmap.ic_icon_load_fail);
            ivTaxPaymentCertificate.setOnClickListener(view -> showPhotoViewDialog(rentOrderCustomer.getTaxpayerCertificate()));
        }
        if (!TextUtils.isEmpty(rentOrderCustomer.getHandlerIdCardFront())) {
            IovImageUtils.bindImageView(getActivity(), ivHandlerIdCardFront, rentOrderCustomer.getHandlerIdCardFront(), R.mipmap.ic_icon_loading, R.mipmap.ic_icon_load_fail);
            ivHandlerIdCardFront.setOnClickListener(view -> showPhotoViewDialog(rentOrderCustomer.getHandlerIdCardFront()));
        }
        if (!TextUtils.isEmpty(rentOrderCustomer.getHandlerIdCardBack())) {
            IovImageUtils.bindImageView(getActivity(), ivHandlerIdCardBack, rentOrderCustomer.getHandlerIdCardBack(), R.mipmap.ic_icon_loading, R.mipmap.ic_icon_load_fail);
            ivHandlerIdCardBack.setOnClickListener(view -> showPhotoViewDialog(rentOrderCustomer.getHandlerIdCardBack()));
        }
    }

    /**
     * Builds the dialog on first use, then wraps the URL in a fresh DmsPhotoBean and hands it to
     * the dialog through setPhotoBean.
     */
    private void showPhotoViewDialog(@Nullable String url) {
        if (showPhotoViewDialog == null) {
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity when the click arrives.
            showPhotoViewDialog = new ShowPhotoViewDialog(getFragment().requireActivity(), null);
        }

        DmsPhotoBean dmsPhotoBean = new DmsPhotoBean();
        // The photo URL is stored in the bean's base64Url field, which is the only field set here.
        dmsPhotoBean.setBase64Url(url);
        showPhotoViewDialog.setPhotoBean(dmsPhotoBean);
    }
}
