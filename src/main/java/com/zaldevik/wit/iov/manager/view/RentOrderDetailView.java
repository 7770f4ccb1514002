/*
 * Shows a rent order's detail screen: a header summary above a tabbed pager of sub-fragments.
 * onComplete picks tab titles by role, builds the pages, shows loading and asks the presenter to
 * load the order id taken from the intent. The loaded order then goes to setOrderData, which
 * forwards it to each created fragment and fills the header. The driver role gets two pages and a
 * header showing rental progress and end date. Other roles get four pages and a header showing the
 * customer and monthly rent.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.tencent.cloud.uikit.widget.tabsegment.listener.OnTabSelectListener;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.bean.manager.RentOrderDetailBean;
import com.zaldevik.wit.iov.bean.manager.RentOrderProductBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.fragment.RentOrderBaseInfoFragment;
import com.zaldevik.wit.iov.manager.fragment.RentOrderCustomerFragment;
import com.zaldevik.wit.iov.manager.fragment.RentOrderRepaymentFragment;
import com.zaldevik.wit.iov.manager.fragment.RentOrderVehicleFragment;

import java.util.ArrayList;
import java.util.Arrays;

import app.menu.RentOrderFormatUtils;
import app.presenter.RentOrderDetailPresenter;

@SuppressLint("NonConstantResourceId")
public class RentOrderDetailView extends BaseIovView<RentOrderDetailPresenter> implements ViewPager.OnPageChangeListener {
    @BindView(R2.id.tab_title)
    CommonTabLayout tabTitle;
    @BindView(R2.id.iv_order_product_icon)
    ImageView ivOrderProductIcon;
    @BindView(R2.id.vp_main_page)
    ViewPager vpMainPage;
    @BindView(R2.id.tv_order_plate)
    TextView tvOrderPlate;
    @BindView(R2.id.tv_order_customer)
    TextView tvOrderCustomer;
    @BindView(R2.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R2.id.tv_order_product_name)
    TextView tvOrderProductName;
    @BindView(R2.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R2.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R2.id.tv_order_price_type)
    TextView tvOrderPriceType;
    @BindView(R2.id.tv_order_price_unit)
    TextView tvOrderPriceUnit;
    /**
     * The customer and vehicle fragments stay null for the driver role, so any use of them must
     * check for null, as setOrderData does.
     */
    private RentOrderRepaymentFragment repaymentFragment;
    private RentOrderBaseInfoFragment baseInfoFragment;
    private RentOrderCustomerFragment customerFragment;
    private RentOrderVehicleFragment vehicleFragment;
    /**
     * Page order must match the tab titles set in onComplete, because the tab index and the page
     * index are used interchangeably. The order is repayment, base info, then customer and
     * vehicle.
     */
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_rent_order_detail;
    }

    @Override
    public void onComplete() {
        // If the extra is missing, orderId is null and is passed to the presenter as-is.
        String orderId = getmIntent().getStringExtra("rent_order_id");
        // Two titles for the driver role and four otherwise, matching the two or four fragments
        // initPage adds under the same check.
        if (isDriverRole()) {
            tabTitle.setTabData(Arrays.asList("还款信息", "订单信息"));
        } else {
            tabTitle.setTabData(Arrays.asList("还款信息", "订单信息", "客户信息", "车辆信息"));
        }

        // The fragments must exist before the load starts, so setOrderData has targets when the
        // result arrives.
        initPage();
        showLoadingView();
        mPresenter.loadRentOrderDetail(orderId);
    }

    @Override
    public Class<RentOrderDetailPresenter> onCreatePresenter() {
        return RentOrderDetailPresenter.class;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The page-change callback moves the tab indicator, and onTabSelect below moves the pager.
        // Together they keep tab and page in step both ways.
        tabTitle.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void initPage() {
        baseInfoFragment = new RentOrderBaseInfoFragment();
        repaymentFragment = new RentOrderRepaymentFragment();

        fragmentList.add(repaymentFragment);
        fragmentList.add(baseInfoFragment);
        if (!isDriverRole()) {
            customerFragment = new RentOrderCustomerFragment();
            vehicleFragment = new RentOrderVehicleFragment();

            fragmentList.add(customerFragment);
            fragmentList.add(vehicleFragment);
        }

        tabTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpMainPage.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state and the others stop at started. getItem returns the same instances held in
        // fragmentList rather than creating new ones.
        FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(getActivity().getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        };
        vpMainPage.setAdapter(fragmentAdapter);
        vpMainPage.addOnPageChangeListener(this);
    }

    // 1002: driver role code
    private boolean isDriverRole() {
        return 1002 == LoginManager.getInstance().getCurrentRole();
    }

    /**
     * Fills the header from the order. Plates and product names are each joined with commas. The
     * first product supplies the icon. The price row and the customer row change meaning by role.
     */
    public void setBaseData(@NonNull RentOrderDetailBean rentOrderDetailBean) {
        //车牌号
        StringBuilder plateSn = new StringBuilder();
        if (rentOrderDetailBean.getPlateList() != null && !rentOrderDetailBean.getPlateList().isEmpty()) {
            for (String plate : rentOrderDetailBean.getPlateList()) {
                plateSn.append(plate).append(",");
            }
            // Every element adds a trailing comma, so the last one is removed: ["A", "B"] becomes
            // "A,B,", then "A,B". An empty or null list skips this step and leaves "".
            plateSn.deleteCharAt(plateSn.length() - 1);
        }
        tvOrderPlate.setText(plateSn.toString());

        //下单时间
        tvOrderTime.setText(rentOrderDetailBean.getCreateTime());

        //商品名称
        StringBuilder productName = new StringBuilder();
        if (rentOrderDetailBean.getOrderProductList() != null && !rentOrderDetailBean.getOrderProductList().isEmpty()) {
            // Only the first product's image is used for the icon, and it is loaded only when its
            // URL is non-empty.
            RentOrderProductBean productBean = rentOrderDetailBean.getOrderProductList().get(0);
            if (!TextUtils.isEmpty(productBean.getProductImageUrl())) {
                IovImageUtils.bindImageView(getActivity(), ivOrderProductIcon, productBean.getProductImageUrl(),
                        R.mipmap.ic_icon_loading, R.mipmap.ic_icon_load_fail);
            }

            for (RentOrderProductBean item : rentOrderDetailBean.getOrderProductList()) {
                productName.append(item.getProductName()).append(",");
            }
            productName.deleteCharAt(productName.length() - 1);
        }
        tvOrderProductName.setText(productName.toString());

        //订单状态
        tvOrderState.setText(RentOrderFormatUtils.getOrderStatusName(rentOrderDetailBean.getOrderStatus()));

        //月租金额
        if (isDriverRole()) {
            tvOrderPriceType.setVisibility(View.GONE);
            tvOrderPriceUnit.setVisibility(View.GONE);
            // For the driver role, the type and unit labels are hidden and the price text is
            // shrunk to 14sp, because that field now holds a progress line instead of an amount.
            tvOrderPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            int repaymentCount = RentOrderFormatUtils.getRepaymentCount(rentOrderDetailBean.getOrderRepaymentList());
            int rentalPeriodCount = RentOrderFormatUtils.getRentalPeriodCount(rentOrderDetailBean);
            // Shows repaid periods over total periods. For example, 3 repayments of a 12-period
            // rental gives "3/12" after the label.
            tvOrderPrice.setText("租赁周期：" + repaymentCount + "/" + rentalPeriodCount);
            // The customer line is reused to show the rental end date for this role.
            tvOrderCustomer.setText("租赁到期日 " + "  " + RentOrderFormatUtils.formatDate(rentOrderDetailBean.getRentalEndDate()));
        } else {
            // Name and phone are joined by a space. Name "A" and phone "123" give "A 123". An
            // empty name with phone "123" gives " 123" with a leading space, and both empty give
            // "".
            String customerName = "";
            if (!TextUtils.isEmpty(rentOrderDetailBean.getCustomerName())) {
                customerName = rentOrderDetailBean.getCustomerName();
            }
            if (!TextUtils.isEmpty(rentOrderDetailBean.getContactPhone())) {
                customerName = customerName + " " + rentOrderDetailBean.getContactPhone();
            }
            tvOrderCustomer.setText(customerName);
            tvOrderPrice.setText(rentOrderDetailBean.getMonthlyRent());
        }
    }

    /**
     * Ignores a null order. Otherwise it forwards the order to each fragment that initPage created
     * (four for most roles, two for the driver role) and then fills the header.
     */
    public void setOrderData(@Nullable RentOrderDetailBean rentOrderDetailBean) {
        if (rentOrderDetailBean == null) {
            return;
        }

        if (repaymentFragment != null) {
            repaymentFragment.setOrderData(rentOrderDetailBean);
        }
        if (baseInfoFragment != null) {
            baseInfoFragment.setOrderData(rentOrderDetailBean);
        }
        if (customerFragment != null) {
            customerFragment.setOrderData(rentOrderDetailBean);
        }
        if (vehicleFragment != null) {
            vehicleFragment.setOrderData(rentOrderDetailBean);
        }

        setBaseData(rentOrderDetailBean);
    }
}
