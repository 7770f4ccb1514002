/*
 * Shows the detail screen of one lease order: a header with name, time, status, price and product
 * picture, six tabbed pages, and an optional action button at the bottom. onComplete reads the
 * order id and a preselected action from the launching intent. Every onResume then asks the
 * presenter for the order, and the answer arrives in setLeaseOrderInfo, which rebuilds the pages,
 * the header and the button. The action button opens a confirmation dialog whose confirm sends the
 * payment or pickup request to the presenter, and the matching end callback closes the screen.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.base.util.LeaseUtil;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderInfoBean;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderQueryInfoDataResult;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderVehicleItemBean;
import com.zaldevik.wit.iov.order.R;
import com.zaldevik.wit.iov.order.adapter.LeaseOrderViewPagerAdapter;
import com.zaldevik.wit.iov.order.fragment.LeaseOrderAdditionalFragment;
import com.zaldevik.wit.iov.order.fragment.LeaseOrderBaseFragment;
import com.zaldevik.wit.iov.order.fragment.LeaseOrderCustomFragment;
import com.zaldevik.wit.iov.order.fragment.LeaseOrderRecordsFragment;
import com.zaldevik.wit.iov.order.fragment.LeaseOrderRepaymentFragment;
import com.zaldevik.wit.iov.order.fragment.LeaseOrderVehicleFragment;
import com.zaldevik.wit.iov.order.presenter.impl.LeaseOrderInfoPresenter;
import com.zaldevik.wit.iov.order.view.ILeaseOrderInfoView;

import java.util.ArrayList;

/**
 * 租赁订单-订单详情 View
 */
@SuppressLint("NonConstantResourceId")
public class LeaseOrderInfoView extends BaseIovView<LeaseOrderInfoPresenter> implements ILeaseOrderInfoView {
    /**
     * The tab strip whose tabs the mediator in loadViewPager creates from titleArray, one tab per
     * page.
     */
    @BindView(R.id.tl_order)
    public TabLayout tabLayout;

    /**
     * Holds the six order pages; its adapter is replaced every time an order result arrives.
     */
    @BindView(R.id.vp_order_base)
    public ViewPager2 viewPager2;

    /**
     * 订单名称
     */
    @BindView(R.id.tv_order_info_title)
    public TextView tvOrderName;

    /**
     * 租赁时间
     */
    @BindView(R.id.tv_order_info_time)
    public TextView tvOrderTime;

    /**
     * 订单状态
     */
    @BindView(R.id.tv_order_info_state)
    public TextView tvOrderStatus;

    /**
     * 产品名称
     */
    @BindView(R.id.tv_product_name)
    public TextView tvProductName;

    /**
     * 租赁价格
     */
    @BindView(R.id.tv_order_price)
    public TextView tvOrderPrice;

    /**
     * 租赁价格方式
     */
    @BindView(R.id.tv_order_price_unit)
    public TextView tvOrderMethod;

    /**
     * 产品图片
     */
    @BindView(R.id.iv_order_vehicle_icon)
    public ImageView tvProductIcon;

    /**
     * 底部背景
     */
    @BindView(R.id.ll_operate_bg)
    public LinearLayout llOperateBg;


    /**
     * 订单操作按钮
     */
    @BindView(R.id.bt_order_operate)
    public Button btOrderOperate;


    /**
     * 车辆牌照
     */
    public String vehicleNumberStr = "";

    /**
     * 页面标题
     */
    public final String[] titleArray = new String[]{"还款信息", "基本信息", "客户信息", "车辆信息", "附加信息", "操作记录"};

    /**
     * 租赁订单id
     */
    public String leaseOrderId;

    /**
     * 租赁订单操作
     */
    public int operateIndex;

    /**
     * 标签选中监听
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    /**
     * 标签与页面联动
     */
    private TabLayoutMediator tabMediator;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_lease_order_info;
    }


    @Override
    public Class<LeaseOrderInfoPresenter> onCreatePresenter() {
        return LeaseOrderInfoPresenter.class;
    }


    @Override
    public void onComplete() {
        this.leaseOrderId = getmIntent().getStringExtra("lease_order_id");
        // -1 stands for no action; this value lasts only until loadBottomButton replaces
        // operateIndex from the order status.
        this.operateIndex = getmIntent().getIntExtra("lease_order_operate", -1);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Querying here rather than once at creation reloads the order every time the screen
        // returns to the front.
        getLeaseOrderInfo();
    }


    @OnClick(R.id.bt_order_operate_return)
    public void onClickedReturn() {
        finish();
    }


    @OnClick(R.id.bt_order_operate)
    public void onClickedOperate() {
        // Code 2 asks the user to confirm that the deposit and first rent are paid, and code 3
        // asks them to confirm that the vehicle was handed over; any other value, including -1,
        // does nothing.
        switch (this.operateIndex) {
            case 2:

                // 还款
                DialogUtils.showDialog(getActivity(), "付款完成", "您确定本订单押金和首期租金已还清吗？",
                        "取消", "确认", (dialog, which) -> dialog.dismiss(), (dialog, which) -> mPresenter.confirmOrderPayment(leaseOrderId));
                break;

            case 3:

                // 收车确认
                SpannableStringBuilder builder = new SpannableStringBuilder();
                SpannableString ss1 = new SpannableString("您确定租赁机构已将");
                // vehicleNumberStr is filled by loadBaseOrderInfo, so before the first result has
                // been loaded it is empty and the dialog shows no plate.
                SpannableString ss2 = new SpannableString(this.vehicleNumberStr);
                SpannableString ss3 = new SpannableString("交付给您吗？");

                // Only the plate text is coloured red; the exclusive flags keep the colour from
                // spreading to text inserted at either edge of it.
                ss2.setSpan(new ForegroundColorSpan(ResourcesUtils.getColor(R.color.order_operate_red_color)), 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(ss1).append(ss2).append(ss3);

                // Cancel only dismisses the dialog; confirm passes leaseOrderId to the presenter,
                // and the screen closes in orderPickUpConfirmEnd.
                DialogUtils.showDialog(getActivity(), "收车确认", builder, "取消", "确认", (dialog, which) -> dialog.dismiss(), (dialog, which) -> mPresenter.confirmOrderPickUp(leaseOrderId));
                break;

            default:
                break;
        }
    }


    /**
     * 请求租赁订单详情
     */
    private void getLeaseOrderInfo() {
        // Shows the loading view, then starts the query for the id read in onComplete; the result
        // is delivered to setLeaseOrderInfo.
        showLoadingView();
        this.mPresenter.queryLeaseOrderInfo(this.leaseOrderId);
    }


    @Override
    public void setLeaseOrderInfo(LeaseOrderQueryInfoDataResult leaseOrderQueryInfoDataResult) {
        if (leaseOrderQueryInfoDataResult == null) {
            return;
        }

        // Pages are added in the same order as titleArray, because the tab at position n takes
        // titleArray[n]; a page added here without a matching title would index past the end of
        // the array.
        ArrayList<Fragment> fragments = new ArrayList<>();

        // 还款信息
        fragments.add(LeaseOrderRepaymentFragment.getInstance(leaseOrderQueryInfoDataResult));

        // 基本信息
        fragments.add(LeaseOrderBaseFragment.getInstance(leaseOrderQueryInfoDataResult));

        // 客户信息
        fragments.add(LeaseOrderCustomFragment.getInstance(leaseOrderQueryInfoDataResult));

        // 车辆信息
        fragments.add(LeaseOrderVehicleFragment.getInstance(leaseOrderQueryInfoDataResult));

        // 附加信息
        fragments.add(LeaseOrderAdditionalFragment.getInstance(leaseOrderQueryInfoDataResult));

        // 操作记录
        fragments.add(LeaseOrderRecordsFragment.getInstance(leaseOrderQueryInfoDataResult));

        LeaseOrderViewPagerAdapter adapter = new LeaseOrderViewPagerAdapter(getActivity(), fragments);

        // A new adapter with new fragments is set on every result, so each resume rebuilds all six
        // pages.
        viewPager2.setAdapter(adapter);


        // The tabs are rebuilt after the adapter is set so that the mediator works from the new
        // pages.
        loadViewPager();
        // The header is loaded before the one-time action below so that vehicleNumberStr already
        // holds the plates shown by the pickup dialog. At that moment operateIndex still holds the
        // action taken from the intent, because loadBottomButton runs afterwards and replaces it
        // with the action for the order status.
        loadBaseOrderInfo(leaseOrderQueryInfoDataResult);
        // Only the first answer opens the action chosen on the list; the queries made on later
        // resumes do not open it again.
        if (getmIntent().hasExtra("lease_order_operate")) {
            getmIntent().removeExtra("lease_order_operate");
            onClickedOperate();
        }


        // Without an order part, the bottom bar and operateIndex keep their previous state.
        if (leaseOrderQueryInfoDataResult.getOrder() != null) {
            loadBottomButton(leaseOrderQueryInfoDataResult.getOrder());
        }
    }


    /**
     * 加载页面基本信息
     *
     * @param info 租赁订单详情
     */
    private void loadBaseOrderInfo(@NonNull LeaseOrderQueryInfoDataResult info) {
        if (info.getOrder() != null) {
            tvOrderName.setText(info.getOrder().getOrdername());
            tvOrderTime.setText(DateTimeUtils.getDateByMillis(info.getOrder().getOrdertime()));
            tvOrderStatus.setText(LeaseUtil.getOrderStatusText(info.getOrder().getOrderstatus()));
            tvOrderPrice.setText(info.getOrder().getPrice());
            tvOrderMethod.setText(LeaseUtil.getPriceMethodText(info.getOrder().getPricingmethod()));
        }
        tvProductName.setText(info.getProductname());

        String url = ApiConst.getWlpBaseUrl() + info.getVehiclemaindiagram();

        IovImageUtils.bindImageView(getActivity(), tvProductIcon, url, R.drawable.car_img_k5000_780);

        // When there is no vehicle list, the plate string is not touched and keeps its last value.
        if (info.getVehicleinformation().getVehiclelist() == null) {
            return;
        }

        StringBuilder builder = new StringBuilder();

        // Each plate is followed by the separator. For example, plates A1 and B2 give "A1、B2、",
        // which the trim below turns into "A1、B2".
        for (LeaseOrderVehicleItemBean item : info.getVehicleinformation().getVehiclelist()) {
            builder.append(item.getCarnumber());
            builder.append("、");
        }

        this.vehicleNumberStr = builder.toString();

        // 去掉末尾的分隔符
        if (!TextUtils.isEmpty(this.vehicleNumberStr)) {
            this.vehicleNumberStr = vehicleNumberStr.substring(0, vehicleNumberStr.length() - 1);
        }
    }


    /**
     * 加载底部按钮
     *
     * @param info 订单信息
     */
    private void loadBottomButton(@NonNull LeaseOrderInfoBean info) {
        // operateIndex is overwritten here, so later clicks on the button use the action that fits
        // the current status, not the one from the intent.
        this.operateIndex = LeaseUtil.getOrderOperateByStatus(info.getOrderstatus());

        // -1 means there is no action for this status, so the whole bottom bar is hidden.
        if (-1 == operateIndex) {
            llOperateBg.setVisibility(View.GONE);
        } else {
            llOperateBg.setVisibility(View.VISIBLE);
            btOrderOperate.setBackgroundResource(LeaseUtil.getOrderOperateBackground(operateIndex));
            btOrderOperate.setText(LeaseUtil.getOrderOperateText(operateIndex));
            btOrderOperate.setTextColor(LeaseUtil.getOrderOperateTextColor(operateIndex));
        }
    }


    /**
     * 加载ViewPager
     */
    private void loadViewPager() {
        // setLeaseOrderInfo runs on every resume, so the previous mediator is detached and the
        // previous listener removed before new ones are made; otherwise listeners would pile up
        // and each one would restyle the tabs.
        if (tabMediator != null) {
            tabMediator.detach();
        }
        if (tabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        // A selected tab gets 16sp bold text in the app_text_hint_333 colour, and an unselected
        // tab goes back to 14sp normal text in app_text_hint_666.
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab's custom view is the TextView set by the mediator below; the type check
                // skips a tab that has no such view.
                View customView = tab.getCustomView();

                if (customView instanceof TextView) {
                    ((TextView) customView).setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
                    ((TextView) customView).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                    ((TextView) customView).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();

                if (customView instanceof TextView) {
                    ((TextView) customView).setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_666));
                    ((TextView) customView).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                    ((TextView) customView).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // Each new tab starts in the unselected style, and the listener added above switches the
        // style of whichever tab becomes selected.
        tabMediator = new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> {
            TextView tabView = new TextView(tabLayout.getContext());

            tabView.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_666));
            tabView.setText(titleArray[position]);
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            tabView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tab.setCustomView(tabView);
        });

        // attach fills the tab strip from the adapter and keeps tab selection and the current page
        // in step.
        tabMediator.attach();
    }

    @Override
    public void orderPaymentConfirmEnd() {
        // Closes the detail screen once payment confirmation has finished.
        finish();
    }


    @Override
    public void orderPickUpConfirmEnd() {
        finish();
    }
}
