/*
 * Drives the discover home screen: a banner whose size follows the pull-to-refresh header, a grid
 * of navigation entries, a hot product card and a recommended news list. Once onComplete has wired
 * the views, each refresh goes through getData, which makes a run of presenter calls, while the
 * DiscoverView setters such as setBannerList, setHotProduct and setRecommendNewsList fill the
 * screen. The mIsResRequest flag ties these together: getData sets it, and only endRefresh clears
 * it, reached from setRecommendNewsList or onRequestError. Most click handlers just route to
 * another page, one of them after a login check.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.click.SingleClick;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.DensityUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.utils.ScreenUtil;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.base.kernel.util.CookieUtils;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.bean.car.DirectServiceManagerBean;
import com.zaldevik.wit.iov.bean.message.BannerBean;
import com.zaldevik.wit.iov.bean.message.DiscoverItemBean;
import com.zaldevik.wit.iov.bean.message.ProductItemBean;
import com.zaldevik.wit.iov.bean.message.ServiceRightsItemBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.R2;
import com.zaldevik.wit.iov.message.adapter.DiscoverNewsItemAdapter;
import com.zaldevik.wit.iov.message.view.DiscoverView;
import com.zaldevik.wit.iov.message.widget.DiscoverRecommendHeader;
import com.zaldevik.wit.iov.message.widget.DragFloatActionButton;
import com.zaldevik.wit.iov.message.widget.RepairServiceDialog;
import com.zaldevik.wit.iov.message.widget.banner.MyBannerImageAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import tracker.PageTracker;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import config.MsgTypeConfig;

import app.message.presenter.DiscoverHomePresenter;

/**
 * 发现
 */
@SuppressLint("NonConstantResourceId")
public class DiscoverHomeView extends BaseIovView<DiscoverHomePresenter> implements DiscoverView,
    PullRefreshLayout.OnRefreshListener {

    @BindView(R2.id.banner_discover_home)
    Banner<BannerBean, MyBannerImageAdapter<BannerBean>> mBanner;
    /**
     * Shared with the BannerImageAdapter built in initBanner, so setBannerList refills this list
     * in place rather than replacing it.
     */
    private final List<BannerBean> mBannerList = new ArrayList<>();
    @BindView(R2.id.pull_refresh_layout_discover_home)
    PullRefreshLayout mPullRefreshLayout;
    @BindView(R2.id.rv_common_home_consult)
    protected RecyclerView mRvConsultList;
    @BindView(R2.id.et_discover_home_search)
    EditText etSearch;
    @BindView(R2.id.cl_discover_home_function)
    ConstraintLayout mClFunction;
    @BindView(R2.id.act_discover_home_float_btn)
    DragFloatActionButton floatActionButton;
    @BindView(R2.id.iv_product_icon)
    ImageView ivProductIcon;
    @BindView(R2.id.tv_product_name)
    TextView tvProductName;
    @BindView(R2.id.tv_product_power)
    TextView tvProductPower;
    @BindView(R2.id.tv_product_mileage)
    TextView tvProductMileage;
    @BindView(R2.id.ll_product_label)
    LinearLayout llProductLabel;
    @BindView(R2.id.cl_discover_home_hot_product)
    ConstraintLayout mClHotProduct;

    /**
     * Furthest extra height the banner may grow while pulling, set to half the screen height once
     * the banner is laid out, e.g. 1170 on a 2340-pixel-high screen.
     */
    private int mMaxPullHeight;
    /**
     * Banner size at rest, measured after onComplete sets the height; handlePull scales from it
     * and handleReset animates back to it.
     */
    private int mBannerHeight;
    private int mBannerWidth;

    private DiscoverNewsItemAdapter mNewsItemAdapter;

    /**
     * True while a getData round is in flight; it makes further getData calls return until
     * endRefresh clears it.
     */
    private boolean mIsResRequest;
    /**
     * Last product shown in the hot product card, read when the card is tapped.
     */
    private ProductItemBean product;
    /**
     * Number used by the repair dialog until setRescueTelephone replaces it.
     */
    private String rescueTelephone = "4000000000";
    private DiscoverItemBean brandData;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_discover_home;
    }

    @Override
    public Class<DiscoverHomePresenter> onCreatePresenter() {
        return DiscoverHomePresenter.class;
    }

    @Override
    public void onRequestError(String error) {
        endRefresh();
    }

    @Override
    public void onComplete() {
        PageTracker.track("首页");
        // Banner height is screen width times 17 over 15, with the division last: a
        // 1080-pixel-wide screen gives 1080 * 17 / 15 = 1224.
        mBanner.getLayoutParams().height = (ScreenUtil.getScreenWidth(getActivity())) * 17 / 15;
        mBanner.requestLayout();
        // Posting defers these reads so that the measured sizes are taken after the layout pass
        // requested above.
        mBanner.post(() -> {
            mMaxPullHeight = (int) (ScreenUtil.getScreenHeight(getActivity()) * 0.5);
            mBannerWidth = mBanner.getMeasuredWidth();
            mBannerHeight = mBanner.getMeasuredHeight();
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mClFunction.getLayoutParams();
            // The panel's top margin follows the measured banner height minus 30, e.g. 1194 for a
            // 1224-pixel banner.
            params.topMargin = mBannerHeight - 30;
            mClFunction.setLayoutParams(params);
        });
        floatActionButton.setOnClickListener(view -> {
            LogUtils.d("点击了联系我们");
            PageTracker.track("联系我们");
            openRepairServiceDialog();
        });

        // The keyboard's search action runs the same search as the search icon; other actions
        // return false so their default handling still applies.
        etSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                onClickDiscoverSearch();
                return true;
            }
            return false;
        });

        // The refresh layout, news adapter and banner adapter are set up before onRefresh starts
        // loading, since the setters that receive results write into them.
        initPullRefreshLayout();
        initNewsList();
        initBanner();
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initPullRefreshLayout() {
        DiscoverRecommendHeader header = getDiscoverRecommendHeader(0);
        mPullRefreshLayout.setHeaderView(header);
        mPullRefreshLayout.setOnRefreshListener(this);
        mPullRefreshLayout.setRefreshEnable(true);
        mPullRefreshLayout.setLoadMoreEnable(false);
        mPullRefreshLayout.setTwinkEnable(true);
        mPullRefreshLayout.setHeaderFront(true);
        mPullRefreshLayout.setHeaderShowGravity(Gravity.LEFT);
        mPullRefreshLayout.setFooterFront(false);
        mPullRefreshLayout.setMoveWithContent(false);
    }

    @NonNull
    private DiscoverRecommendHeader getDiscoverRecommendHeader(int viewMarginTop) {
        DiscoverRecommendHeader header =
            new DiscoverRecommendHeader(getActivity(), mPullRefreshLayout,
                new DiscoverRecommendHeader.HeaderPullCallback() {

                    @Override
                    public void onMoveDistanceChanged(int distance) {
                        handlePull(distance);
                    }

                    @Override
                    public void onPullEnded() {
                        handleReset();
                    }
                });
        header.setLoadingViewPaddingTop(viewMarginTop);
        return header;
    }

    /**
     * Stops the banner while it grows by 80 percent of the pull distance, capped at mMaxPullHeight
     * above the rest height; width scales by the same ratio to keep the aspect. For a 1080 by 1224
     * banner and delta 100, height becomes 1224 + 80 = 1304 and width 1304 / 1224 * 1080,
     * truncated to 1150.
     */
    private void handlePull(int delta) {
        mBanner.stop();
        int width = mBannerWidth;
        int height = mBannerHeight;
        height = Math.min(mMaxPullHeight + height, height + (int) (0.8 * delta));
        mBanner.getLayoutParams().height = height;
        mBanner.getLayoutParams().width = (int) (1.0f * height / mBannerHeight * width);
        mBanner.requestLayout();
    }

    /**
     * Restarts the banner and animates height and width together from their pulled values back to
     * the rest size over 100 ms, on a fast-out-slow-in curve.
     */
    private void handleReset() {
        mBanner.start();
        ValueAnimator heightAnimator = ValueAnimator.ofInt(mBanner.getLayoutParams().height, mBannerHeight);
        heightAnimator.addUpdateListener(
            valueAnimator -> {
                mBanner.getLayoutParams().height = (int) valueAnimator.getAnimatedValue();
                mBanner.requestLayout();
            });
        ValueAnimator widthAnimator = ValueAnimator.ofInt(mBanner.getLayoutParams().width, mBannerWidth);
        widthAnimator.addUpdateListener(
            valueAnimator -> {
                mBanner.getLayoutParams().width = (int) valueAnimator.getAnimatedValue();
                mBanner.requestLayout();
            });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.setDuration(100);
        animatorSet.play(heightAnimator).with(widthAnimator);
        animatorSet.start();
    }

    private void initNewsList() {
        mNewsItemAdapter = new DiscoverNewsItemAdapter(getActivity());
        mNewsItemAdapter.setShowTag(true);
        mRvConsultList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvConsultList.setAdapter(mNewsItemAdapter);
        mNewsItemAdapter.setOnItemClickListener(new NewsItemClickListener(this));
    }

    private void initBanner() {
        LogUtils.d("main time:" + DateTimeUtils.getCurDateTime());
        mBanner.setIndicator(new RectangleIndicator(getActivity()));
        mBanner.isAutoLoop(false);
        // The adapter holds mBannerList itself, so later slide updates go through that list.
        BannerImageAdapter adapter = new BannerImageAdapter(this, mBannerList);
        mBanner.setAdapter(adapter);
    }


    /**
     * Opens the same detail page as a news item tap, built from the item id.
     */
    @Override
    public void onDetail(DiscoverItemBean itemBean) {
        ARouter.getInstance().build("/message/news_details")
            .withString("url", ApiConst.getBaseUrl() + "/content/detail?id=" + itemBean.getId())
            .withSerializable("discover_info", itemBean)
            .navigation();
    }

    /**
     * Also goes through getData, so it is ignored while a round is in flight.
     */
    @Override
    public void onLoading() {
        getData();
    }

    @Override
    public void onRefresh() {
        // The null check covers calls before the bound views exist. Load-more is switched back on
        // at each refresh after an empty news list turned it off.
        if (mPullRefreshLayout != null) {
            mPullRefreshLayout.setLoadMoreEnable(true);
            LogUtils.i("DiscoverHomeView onRefresh main time:" + DateTimeUtils.getCurDateTime());
            getData();
        }
    }

    public void getData() {
        // A call while a round is in flight returns at once; the flag is cleared only in
        // endRefresh, when a news list or an error arrives.
        if (mIsResRequest) {
            return;
        }

        mIsResRequest = true;
        mPresenter.onConnected();
        mPresenter.getRecommendNewsList();
        mPresenter.onComplete();
        mPresenter.showLoading();
    }


    private void doOpenDealer() {
        RouterUtils.navigation("/car/service_outlets", "outlets_type", "1");
    }

    @Override
    public void setHotProduct(ProductItemBean productItem) {
        // A null product hides the whole card but keeps the previously stored product.
        if (productItem == null) {
            mClHotProduct.setVisibility(View.GONE);
            return;
        }
        this.product = productItem;
        mClHotProduct.setVisibility(View.VISIBLE);

        IovImageUtils.bindImageView(getActivity(), ivProductIcon, productItem.getImage(),
            R.drawable.car_img_lq_main, R.drawable.car_img_lq_main);
        tvProductName.setText(productItem.getName());
        // powertype indexes MsgTypeConfig.POWER_TYPES, so it must lie within that array. Type 3
        // picks the ic_icon_product_power_oil icon and any other type the ic_icon_product_power_ev
        // icon.
        tvProductPower.setText(MsgTypeConfig.POWER_TYPES[productItem.getPowertype()]);
        Drawable drawable = 3 == productItem.getPowertype() ? ResourcesUtils.getDrawable(R.mipmap.ic_icon_product_power_oil) :
            ResourcesUtils.getDrawable(R.mipmap.ic_icon_product_power_ev);
        tvProductPower.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvProductMileage.setText(productItem.getEndurance());

        // Labels from an earlier product are removed first, then up to four non-empty selling
        // points are added in order.
        llProductLabel.removeAllViews();
        if (!TextUtils.isEmpty(productItem.getSellPointOne())) {
            addLabelView(productItem.getSellPointOne());
        }
        if (!TextUtils.isEmpty(productItem.getSellPointTwo())) {
            addLabelView(productItem.getSellPointTwo());
        }
        if (!TextUtils.isEmpty(productItem.getSellPointThree())) {
            addLabelView(productItem.getSellPointThree());
        }
        if (!TextUtils.isEmpty(productItem.getSellPointFour())) {
            addLabelView(productItem.getSellPointFour());
        }
    }

    @Override
    public void setBannerList(List<BannerBean> bannerList) {
        LogUtils.d("DiscoverHomeView setBannerList main time:" + DateTimeUtils.getCurDateTime());
        // A null list leaves the current slides in place; otherwise the shared list is refilled
        // and handed back to the banner.
        if (bannerList != null) {
            mBannerList.clear();
            mBannerList.addAll(bannerList);
            mBanner.setDatas(mBannerList);
        }
    }

    @Override
    public void setRecommendNewsList(List<DiscoverItemBean> newsList) {
        // Ends the refresh first so the in-flight flag is cleared even when the list is empty.
        endRefresh();

        // A null or empty list turns load-more off; the list still goes to the adapter unchanged,
        // null included.
        if (newsList == null || newsList.isEmpty()) {
            mPullRefreshLayout.setLoadMoreEnable(false);
        }
        mNewsItemAdapter.setData(newsList);
    }

    @Override
    public void setRescueTelephone(String rescueTelephone) {
        this.rescueTelephone = rescueTelephone;
    }

    @Override
    public void setServiceRights(ServiceRightsItemBean serviceRights) {
        // serviceRights must be non-null. When both fields are set, the image wins over the url
        // because it is checked second; with neither, nothing opens.
        String url = "";
        if (!TextUtils.isEmpty(serviceRights.getUrl())) {
            url = serviceRights.getUrl();
        }
        if (!TextUtils.isEmpty(serviceRights.getImage())) {
            url = serviceRights.getImage();
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        PageTracker.track("服务权益");
        ARouter.getInstance().build("/common/com_path_web_view")
            .withString("title", "服务权益")
            .withString("url", url)
            .withBoolean("show_close_url", false)
            .navigation();
    }

    @Override
    public void setBrandData(DiscoverItemBean entry) {
        this.brandData = entry;
    }

    @Override
    public void showRepairDialog(List<DirectServiceManagerBean> managerList) {
        // Skips the dialog when the fragment has no activity or that activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        RepairServiceDialog dialog = new RepairServiceDialog(getActivity());
        dialog.setCustomerPhone(rescueTelephone);
        // managerList may be null, as when openRepairServiceDialog runs without a login.
        dialog.setManagers(managerList);
        dialog.setOnPhoneClickListener(this::callPhone);
        dialog.setOnOnlineServiceClickListener(this::openOnlineService);
        dialog.show();
    }

    /**
     * 添加标签视图
     */
    private void addLabelView(String label) {
        TextView textView = new TextView(llProductLabel.getContext());
        textView.setText(label);
        // Padding is 5 dp left and right and 1 dp top and bottom, converted to pixels for the
        // label's context.
        textView.setPadding(DensityUtils.dp2PxInt(llProductLabel.getContext(), 5),
            DensityUtils.dp2PxInt(llProductLabel.getContext(), 1), DensityUtils.dp2PxInt(llProductLabel.getContext
                (), 5), DensityUtils.dp2PxInt(llProductLabel.getContext(), 1));
        textView.setTextSize(9);
        textView.setTextColor(ResourcesUtils.getColor(R.color.app_com_blue_8fd));
        textView.setBackgroundResource(R.drawable.shape_com_blue_ffc_round_4_bg);
        llProductLabel.addView(textView);
        // The layout params exist only after addView, which fills in default LinearLayout params,
        // so the 5 dp end margin is set afterwards.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
        params.setMarginEnd(DensityUtils.dp2PxInt(llProductLabel.getContext(), 5));
        textView.setLayoutParams(params);

    }

    @OnClick(R2.id.cl_discover_home_hot_product_item)
    @SingleClick
    public void onClickProductItem() {
        // Nothing happens until setHotProduct has stored a product.
        if (product == null) {
            return;
        }
        RouterUtils.navigation("/message/product_info", "product_id", product.getId());
    }

    @OnClick(R2.id.tv_fragment_discover_home_item_dealer)
    @SingleClick
    public void onClickItemDealer() {
        doOpenDealer();
    }

    @OnClick(R2.id.tv_fragment_discover_home_item_finance_count)
    @SingleClick
    public void onClickItemFinanceCount() {
        doOpenFinanceCount();
    }


    private void doOpenFinanceCount() {
        RouterUtils.navigation("/message/finance_count_entry");
    }

    @OnClick(R2.id.tv_fragment_discover_home_item_policy_services)
    @SingleClick
    public void onClickItemPolicyServices() {
        // Shows this view's loading indicator and calls the presenter's hideLoading; no page is
        // opened here.
        showLoadingView();
        mPresenter.hideLoading();
    }


    @OnClick(R2.id.tv_fragment_discover_home_item_car_repair)
    @SingleClick
    public void onClickItemCarRepair() {
        PageTracker.track("一键报修");
        openRepairServiceDialog();
    }

    @OnClick(R2.id.tv_fragment_discover_home_item_about_us)
    @SingleClick
    public void onClickItemAboutUs() {
        PageTracker.track("关于我们");
        ARouter.getInstance().build("/common/com_path_web_view")
            .withString("url", ApiConst.getBaseUrl() + "/content/detail?id=28")
            .withBoolean("show_close_url", false)
            .navigation();
    }

    @OnClick(R2.id.tv_fragment_discover_home_car_insurance)
    @SingleClick
    public void onClickCarInsurance() {
        // Without a login, checkAndStartLogin is called and the tap ends there, so the page opens
        // only on a later tap.
        if (!LoginManager.getInstance().isLogin()) {
            LoginManager.getInstance().checkAndStartLogin();
            return;
        }
        PageTracker.track("车险服务");
        Hashtable<String, Object> params = new Hashtable<>();
        // The access token goes into the page URL as a query parameter.
        params.put("url", (ApiConst.getBaseUrl() + "/app-h5-insurance-service?token="
            + CookieUtils.getAccessToken()));
        params.put("title", "车险服务");
        params.put("show_title", false);
        RouterUtils.navigation("/common/com_path_web_view", params);
    }

    @OnClick(R2.id.tv_fragment_discover_home_item_online_mall)
    @SingleClick
    public void onClickOnlineMall() {
        RouterUtils.navigation("/message/online_mall_page");
    }

    @OnClick(R2.id.tv_fragment_discover_home_product_more)
    @SingleClick
    public void onClickProductMore() {
        RouterUtils.navigation("/message/product_hot");
    }

    @OnClick(R2.id.tv_fragment_discover_home_consult_more)
    @SingleClick
    public void onClickConsultMore() {
        RouterUtils.navigation("/message/discover_consult");
    }

    @OnClick(R2.id.iv_discover_home_search)
    @SingleClick
    public void onClickDiscoverSearch() {
        // The raw field text is passed on, empty text included.
        String searchText = etSearch.getText().toString();
        RouterUtils.navigation("/message/discover_search", "discover_search", searchText);
    }

    @OnClick(R2.id.tv_fragment_discover_talk_car_item)
    @SingleClick
    public void onClickTalkCar() {
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("video_type", 2);
        RouterUtils.navigation("/message/service_video", params);
    }

    @OnClick(R2.id.tv_fragment_discover_car_owner_college_item)
    @SingleClick
    public void onClickCarOwnerCollege() {
        RouterUtils.navigation("/message/car_owner_college");
    }

    @OnClick(R2.id.tv_fragment_discover_test_drive_item)
    @SingleClick
    public void onClickTestDrive() {
        PageTracker.track("预约试驾");
        ARouter.getInstance().build("/common/com_path_web_view")
            .withString("url", "https://www.vehicle-maker.example/product/appointment-experience.htm")
            .withBoolean("show_close_url", false)
            .navigation();
    }

    private void openRepairServiceDialog() {
        // Without a login the dialog opens at once with no managers; with one, the presenter's
        // onRetry is called instead.
        if (!LoginManager.getInstance().isLogin()) {
            showRepairDialog(null);
            return;
        }
        mPresenter.onRetry();
    }

    private void openOnlineService() {
        // Opens the online service page in the shared web view with media capture enabled.
        ARouter.getInstance().build("/common/com_path_web_view")
            .withString("title", "在线客服")
            .withString("url",
                "https://visitor.vehicle-maker.example/visitor/?channelKey=YOUR_CHANNEL_KEY&init=1#/")
            .withBoolean("show_close_url", false)
            .withBoolean("enable_media_capture", true)
            .navigation();
    }

    private void callPhone(String phone) {
        // Empty numbers are ignored. ACTION_DIAL fills the dialer with the number rather than
        // placing the call.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        // requireActivity throws if the fragment is no longer attached to an activity.
        getFragment().requireActivity().startActivity(intent);
    }

    /**
     * 结束刷新
     */
    private void endRefresh() {
        // Clears the in-flight flag so getData works again, and closes both the refresh and the
        // load-more indicators.
        LogUtils.i("endRefresh time:" + DateTimeUtils.getCurDateTime());
        mIsResRequest = false;
        mPullRefreshLayout.refreshComplete();
        mPullRefreshLayout.loadMoreComplete();
    }

}
