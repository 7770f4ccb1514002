/*
 * Shows one driver's profile, ID card and licence details with four photos, and lets a tap on the
 * phone number open the dialer. onComplete reads the driver id from the Intent, shows the loading
 * view and asks the presenter to load that driver. setFleetDriverItem then fills every field from
 * the loaded bean. A tap on the phone number goes from dialDriverPhone through SingleClickAspect's
 * around advice, and dialDriverPhoneAroundBody performs the dial.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.base.util.ValueProcessUtil;
import com.zaldevik.wit.iov.bean.manager.lzqBean.FleetDriverItemBean;
import com.zaldevik.wit.iov.manager.R;

import app.presenter.FleetDriverDetailsPresenter;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

@SuppressLint("NonConstantResourceId")
public class FleetDriverDetailsView extends BaseIovView<FleetDriverDetailsPresenter> {

    /**
     * Static description of the click join point, built once in the static block and passed to
     * SingleClickAspect on every tap, together with this view and the clicked View.
     */
    private static JoinPoint.StaticPart dialJoinPoint;

    @BindView(6107)
    TextView tvDriverName;
    @BindView(6180)
    TextView tvDriverPhone;
    @BindView(5903)
    TextView tvAccountStatus;
    @BindView(6110)
    TextView tvDriverStatus;
    @BindView(5986)
    TextView tvBoundCars;
    @BindView(6237)
    TextView tvIdCard;
    @BindView(6200)
    TextView tvFleet;
    @BindView(5988)
    TextView tvBirthdayValue;
    @BindView(6127)
    TextView tvEducational;
    @BindView(6326)
    TextView tvNativePlace;
    @BindView(5297)
    ImageView ivIdCardPhotoFront;
    @BindView(5296)
    ImageView ivIdCardPhotoBack;
    @BindView(6274)
    TextView tvLicenseNumber;
    @BindView(6002)
    TextView tvCarModel;
    @BindView(6176)
    TextView tvFirstDate;
    @BindView(6129)
    TextView tvEffectiveDateBegin;
    @BindView(6131)
    TextView tvEffectiveDateEnd;
    @BindView(5300)
    ImageView ivLicensePhotoFront;
    @BindView(5299)
    ImageView ivLicensePhotoBack;

    static {
        // Runs at class load, so dialJoinPoint is set before any click can reach dialDriverPhone.
        initJoinPoints();
    }

    // 织入的切点信息，供 SingleClickAspect 使用
    private static void initJoinPoints() {
        // The signature built below describes the tapped lambda: it takes a View named view and
        // returns void.
        Factory factory = new Factory("FleetDriverDetailsView.java", FleetDriverDetailsView.class);
        dialJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$setFleetDriverItem$0",
                        "com.zaldevik.wit.iov.manager.view.FleetDriverDetailsView",
                        "android.view.View", "view", "", "void"), 96);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_fleet_driver_details;
    }

    @Override
    public void onComplete() {
        String driverId = getmIntent().getStringExtra("fleet_driver_id");
        showLoadingView();
        mPresenter.loadFleetDriver(driverId);
    }

    @Override
    public Class<FleetDriverDetailsPresenter> onCreatePresenter() {
        return FleetDriverDetailsPresenter.class;
    }

    // 点击经 SingleClickAspect 处理后再拨号
    private void dialDriverPhone(View view) {
        try {
            // The closure carries this view, the clicked View and the join point to the aspect's
            // around advice, and the advice controls whether the body runs.
            Object[] closureArgs = {this, view, Factory.makeJP(dialJoinPoint, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new DialPhoneClosure(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked or unchecked, is rethrown as is through
            // rethrowUnchecked instead of being wrapped.
            throw rethrowUnchecked(throwable);
        }
    }

    public static final void dialDriverPhoneAroundBody(FleetDriverDetailsView detailsView, View view, JoinPoint joinPoint) {
        // Skips the call when the phone text is empty or exactly "-". Otherwise ACTION_DIAL opens
        // the dialer pre-filled without placing the call; for example, the text 123 becomes
        // tel:123.
        if (!TextUtils.isEmpty(detailsView.tvDriverPhone.getText().toString())
                && !"-".equals(detailsView.tvDriverPhone.getText().toString())) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + detailsView.tvDriverPhone.getText().toString()));
            detailsView.getActivity().startActivity(intent);
        }
    }

    public void setFleetDriverItem(FleetDriverItemBean itemData) {
        // A null bean leaves every field showing what it showed before.
        if (itemData == null) {
            return;
        }
        tvDriverName.setText(ValueProcessUtil.formatString(itemData.getDriverName()));
        tvDriverPhone.setText(ValueProcessUtil.formatString(itemData.getDriverPhone()));
        // The listener is attached only once data arrives, so the number cannot be tapped while
        // loading; each call replaces the previous listener.
        tvDriverPhone.setOnClickListener(this::dialDriverPhone);
        // Status 0 shows 启用 and marks the view selected; any other value shows 停用 and leaves it
        // unselected.
        tvAccountStatus.setText(itemData.getStatus() == 0 ? "启用" : "停用");
        tvAccountStatus.setSelected(itemData.getStatus() == 0);
        // Driver state 1 shows 已激活 and selected; every other value, 0 included, shows 待激活
        // unselected.
        tvDriverStatus.setText(itemData.getDriverState() == 1 ? "已激活" : "待激活");
        tvDriverStatus.setSelected(itemData.getDriverState() == 1);
        tvBoundCars.setText(ValueProcessUtil.formatString(itemData.getPlates()));
        tvIdCard.setText(ValueProcessUtil.formatString(itemData.getIdCardNo()));
        // The fleet name and group name are formatted separately and joined with "/", so names A
        // and B give A/B.
        String fleetGroup = ValueProcessUtil.formatString(itemData.getFleetName()) + "/" + ValueProcessUtil.formatString(itemData.getGroupName());
        tvFleet.setText(ValueProcessUtil.formatString(fleetGroup));
        tvBirthdayValue.setText(ValueProcessUtil.formatString(itemData.getBirthday()));
        tvEducational.setText(ValueProcessUtil.formatString(itemData.getEducationName()));
        tvNativePlace.setText(ValueProcessUtil.formatString(itemData.getBirthplaceName()));
        // 身份证照片
        IovImageUtils.bindImageView(getActivity(), ivIdCardPhotoFront, itemData.getIdCardFront(),
                R.mipmap.ic_icon_loading, R.mipmap.ic_icon_load_fail);
        IovImageUtils.bindImageView(getActivity(), ivIdCardPhotoBack, itemData.getIdCardBack(),
                R.mipmap.ic_icon_loading, R.mipmap.ic_icon_load_fail);
        tvLicenseNumber.setText(ValueProcessUtil.formatString(itemData.getDrivingLicenceNo()));
        tvCarModel.setText(ValueProcessUtil.formatString(itemData.getDrivingModel()));
        tvFirstDate.setText(ValueProcessUtil.formatString(itemData.getDrivingLicenceIssue()));
        tvEffectiveDateBegin.setText(ValueProcessUtil.formatString(itemData.getDrivingLicenceBegin()));
        tvEffectiveDateEnd.setText(ValueProcessUtil.formatString(itemData.getDrivingLicenceEnd()));
        // 驾驶证照片
        IovImageUtils.bindImageView(getActivity(), ivLicensePhotoFront, itemData.getDrivingLicenceFront(),
                R.mipmap.ic_icon_loading, R.mipmap.ic_icon_load_fail);
        IovImageUtils.bindImageView(getActivity(), ivLicensePhotoBack, itemData.getDrivingLicenceBack(),
                R.mipmap.ic_icon_loading, R.mipmap.ic_icon_load_fail);
    }

    /**
     * The cast to the type parameter T is unchecked and erased, so the original Throwable is
     * thrown without being wrapped or declared. The RuntimeException return type only exists so
     * that callers can write throw rethrowUnchecked(...) and end their code path there.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
