/*
 * Shows the recommended-news screen: a stretchable banner carousel above a paged news list inside
 * a pull-to-refresh layout, plus three entry items for dealers, service stations and a finance
 * page. onComplete sizes the banner, wires the refresh header, the list and the banner, then calls
 * onRefresh. getData asks the presenter for a news page and the banner list, and the presenter
 * answers through setRecommendNewsList, setBannerList, onDetail or onRequestError. mIsResRequest,
 * mRefreshPending and mPageNum keep one request in flight and replay a refresh asked for
 * meanwhile. The entry items need location service and permission first, and resume through
 * onActivityResult and onPermissionsGranted.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.zaldevik.wit.iov.message.presenter.impl.DiscoverRecommendPresenter;
import com.zaldevik.wit.iov.message.contract.DiscoverRecommendContract;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.base.adapter.OnItemClickListener;
import com.tencent.cloud.iov.click.SingleClick;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.utils.ScreenUtil;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.AppConfigUtils;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.base.util.LocationHelper;
import com.zaldevik.wit.iov.base.util.PermissionUtils;
import com.zaldevik.wit.iov.bean.message.BannerBean;
import com.zaldevik.wit.iov.bean.message.DiscoverItemBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.R2;
import com.zaldevik.wit.iov.message.adapter.DiscoverNewsItemAdapter;
import com.zaldevik.wit.iov.message.fragment.DiscoverRecommendFragment;
import com.zaldevik.wit.iov.message.widget.DiscoverRecommendFooter;
import com.zaldevik.wit.iov.message.widget.DiscoverRecommendHeader;
import com.zaldevik.wit.iov.message.widget.banner.MyBannerImageAdapter;
import com.zaldevik.wit.iov.message.widget.banner.MyBannerImageHolder;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯推荐
 */
@SuppressLint("NonConstantResourceId")
public class DiscoverRecommendView extends BaseIovView<DiscoverRecommendPresenter> implements DiscoverRecommendContract, PullRefreshLayout.OnRefreshListener {

    /**
     * Request codes for the location-service check. onActivityResult matches them to re-run the
     * same entry attempt, so each must be distinct.
     */
    public static final int REQUEST_CODE_OPEN_GPS_FOR_DEALER = 1000;
    public static final int REQUEST_CODE_OPEN_GPS_FOR_SERVICE_STATION = 2000;
    public static final int REQUEST_CODE_OPEN_GPS_FOR_FINANCE = 3000;

    /**
     * Permission request codes that onPermissionsGranted maps back to the entry to open. They must
     * differ from each other.
     */
    public static final int PERMISSION_DEALER_REQUEST_CODE = 1;
    public static final int PERMISSION_SERVICE_STATION_REQUEST_CODE = 2;
    public static final int PERMISSION_FINANCE_REQUEST_CODE = 3;

    /**
     * Next page to request. onRefresh resets it to 1, and each news-list result advances it by
     * one, even an empty one.
     */
    public int mPageNum;

    /**
     * True from getData until endRefresh runs on a news result or an error. While it is set,
     * getData does nothing and onRefresh is deferred.
     */
    public boolean mIsResRequest;

    /**
     * Set when a refresh arrives during a request, so that runPendingRefresh can replay it once
     * that request ends.
     */
    private boolean mRefreshPending;

    /**
     * The same list instance is given to the banner adapter and to setDatas, so setBannerList
     * refills it in place.
     */
    public final List<BannerBean> mBannerList = new ArrayList<>();

    @BindView(R2.id.banner)
    public Banner<BannerBean, MyBannerImageAdapter<BannerBean>> mBanner;

    @BindView(R2.id.rv_discover_news_list)
    public RecyclerView mRvNewsList;

    @BindView(R2.id.scroll_view)
    public NestedScrollView mNestedScrollView;

    @BindView(R2.id.prl_pull_refresh_layout)
    public PullRefreshLayout mPullRefreshLayout;

    public DiscoverNewsItemAdapter mNewsItemAdapter;

    /**
     * 最大拉动高度
     */
    public int mMaxPullHeight;

    /**
     * 轮播图原始宽度
     */
    public int mBannerWidth;

    /**
     * 轮播图原始高度
     */
    public int mBannerHeight;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_discover_recommend_view;
    }

    @Override
    public Class<DiscoverRecommendPresenter> onCreatePresenter() {
        return DiscoverRecommendPresenter.class;
    }

    @Override
    public void onComplete() {
        // Height is screen width times 17/15 in integer arithmetic. For example, a 1080-wide
        // screen gives 1224.
        mBanner.getLayoutParams().height = ScreenUtil.getScreenWidth(getActivity()) * 17 / 15;
        mBanner.requestLayout();
        // Measured sizes exist only after the layout pass, so they are read in a posted task.
        // handlePull and handleReset treat them as the banner's resting size.
        mBanner.post(() -> {
            // Caps how far the pulled banner may grow: half the screen height, for example 1170 on
            // a 2340-high screen.
            mMaxPullHeight = (int) (ScreenUtil.getScreenHeight(getActivity()) * 0.5);
            mBannerWidth = mBanner.getMeasuredWidth();
            mBannerHeight = mBanner.getMeasuredHeight();
        });
        initPullRefreshLayout();
        initNewsList();
        initBanner();
        // Loads the first page right away. It runs after the refresh layout is set up, so
        // onRefresh finds the layout non-null.
        onRefresh();

        // Tells the parent fragment whether the banner is still in view. The value is true while
        // the scroll offset is at most the banner height.
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (getFragment() instanceof DiscoverRecommendFragment) {
                ((DiscoverRecommendFragment) getFragment()).mBannerVisibilityListener.onRecommendBannerVisibilityChanged(
                        mNestedScrollView.getScrollY() <= mBanner.getHeight()
                );
            }
        });
    }


    /**
     * 初始化广告轮播图
     */
    private void initBanner() {
        mBanner.setIndicator(new RectangleIndicator(getActivity()));
        mBanner.isAutoLoop(false);
        MyBannerImageAdapter<BannerBean> adapter = new MyBannerImageAdapter<BannerBean>(mBannerList) {

            @Override
            public int provideTouchZoneMarginTop() {
                // The touch zone sits 20 below the top, plus the fragment's child padding when
                // this view is hosted by that fragment.
                int defaultTouchZoneMarginTop = 20;
                if (DiscoverRecommendView.this.getFragment() instanceof DiscoverRecommendFragment) {
                    DiscoverRecommendFragment fragment = (DiscoverRecommendFragment) DiscoverRecommendView.this.getFragment();
                    defaultTouchZoneMarginTop += fragment.mChildPaddingProvider.providePadding();
                }
                return defaultTouchZoneMarginTop;
            }

            @Override
            public void onBindView(MyBannerImageHolder holder, BannerBean bannerBean, int position, int size) {
                if (bannerBean == null) {
                    return;
                }
                Glide.with(holder.itemView)
                        .load(bannerBean.getBannerUrl())
                        .into(holder.imageView);
                // Clicks are routed by banner type. Type 0 and unlisted types do nothing, type 1
                // opens its jump URL, and types 2 to 4 fetch detail by jump id.
                holder.toucheZone.setOnClickListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View v) {
                        if (bannerBean.getBannerType() == 0) {
                            return;
                        }
                        switch (bannerBean.getBannerType()) {
                            case 1:
                                if (!TextUtils.isEmpty(bannerBean.getJumpUrl())) {
                                    // URLs containing this path open the purchase-activity details
                                    // page with the purchase button shown. Any other URL opens the
                                    // generic web view without a title or close button.
                                    if (bannerBean.getJumpUrl().contains("/activity/detail")) {
                                        ARouter.getInstance().build("/order/purchase_activity_details")
                                                .withString("url", bannerBean.getJumpUrl())
                                                .withString("title", bannerBean.getTitle())
                                                .withString("preferentialId", bannerBean.getId())
                                                .withBoolean("show_purchase_button", true)
                                                .navigation();
                                    } else {
                                        ARouter.getInstance()
                                                .build("/common/com_path_web_view")
                                                .withString("url", bannerBean.getJumpUrl())
                                                .withBoolean("show_close_url", false)
                                                .withBoolean("show_title", false)
                                                .navigation();
                                    }
                                }
                                break;
                            case 2:
                            case 3:
                            case 4:
                                if (bannerBean.getJumpId() != 0) {
                                    // The presenter answers in onDetail, which opens the news
                                    // details page. A zero jump id is skipped.
                                    mPresenter.getDiscoverDetail("" + bannerBean.getJumpId());
                                }
                                break;
                        }
                    }
                });
            }
        };
        mBanner.setAdapter(adapter);
    }

    /**
     * 初始化资讯列表
     */
    private void initNewsList() {
        mNewsItemAdapter = new DiscoverNewsItemAdapter(getActivity());
        mNewsItemAdapter.setShowTag(true);
        mRvNewsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvNewsList.setAdapter(mNewsItemAdapter);

        // This click and onDetail build the same details URL from the base URL and item id. A
        // change to the route or its extras belongs in both places.
        mNewsItemAdapter.setOnItemClickListener(new OnItemClickListener<DiscoverItemBean>() {

            @SingleClick
            @Override
            public void onItemClick(DiscoverItemBean item, int position) {
                ARouter.getInstance()
                        .build("/message/news_details")
                        .withString("url", ApiConst.getBaseUrl() + "/content/detail?id=" + item.getId())
                        .withSerializable("discover_info", item)
                        .navigation();
            }
        });
    }


    /**
     * 下拉刷新布局初始化
     */
    private void initPullRefreshLayout() {
        // Top padding for the loading view comes from the fragment's padding provider. It stays 0
        // when the host is another fragment or has no provider.
        int paddingTop = 0;
        if (getFragment() instanceof DiscoverRecommendFragment) {
            DiscoverRecommendFragment fragment = (DiscoverRecommendFragment) getFragment();
            if (fragment.mChildPaddingProvider != null) {
                paddingTop = fragment.mChildPaddingProvider.providePadding();
            }
        }
        // The header reports the pull distance to handlePull while dragging and calls handleReset
        // when the pull ends. Together these give the banner its stretch-and-snap-back effect.
        DiscoverRecommendHeader headerView = new DiscoverRecommendHeader(getActivity(), mPullRefreshLayout, new DiscoverRecommendHeader.HeaderPullCallback() {
            @Override
            public void onMoveDistanceChanged(int distance) {
                DiscoverRecommendView.this.handlePull(distance);
            }

            @Override
            public void onPullEnded() {
                DiscoverRecommendView.this.handleReset();
            }


        });
        headerView.setLoadingViewPaddingTop(paddingTop);
        mPullRefreshLayout.setHeaderView(headerView);
        DiscoverRecommendFooter footerView = new DiscoverRecommendFooter(getActivity(), mPullRefreshLayout);
        mPullRefreshLayout.setFooterView(footerView);
        mPullRefreshLayout.setOnRefreshListener(this);
        mPullRefreshLayout.setRefreshEnable(true);
        mPullRefreshLayout.setLoadMoreEnable(true);
        mPullRefreshLayout.setTwinkEnable(true);
        // header在 content之上
        mPullRefreshLayout.setHeaderFront(true);
        mPullRefreshLayout.setHeaderShowGravity(3);
        mPullRefreshLayout.setFooterFront(false);
        mPullRefreshLayout.setMoveWithContent(false);
    }

    /**
     * 根据拉动高度做出不同反馈
     *
     * @param distance 拉动高度
     */
    private void handlePull(int distance) {
        // Pauses the carousel for the duration of the pull. handleReset restarts it.
        mBanner.stop();
        int topPadding = mBannerHeight;
        // The new height is the resting height plus 80% of the pull, capped at the resting height
        // plus mMaxPullHeight. With a resting height of 1224, a pull of 500 gives 1624, and a pull
        // of 2000 caps at 1224 + 1170 = 2394.
        int dis = Math.min(
                mMaxPullHeight + topPadding,
                (int) (distance * 0.8) + topPadding);
        mBanner.getLayoutParams().height = dis;
        // Width scales by the same factor to keep the aspect ratio. For example, 1624 / 1224 ×
        // 1080 ≈ 1432.
        mBanner.getLayoutParams().width = (int) ((float) dis / mBannerHeight * mBannerWidth);
        mBanner.requestLayout();
    }

    /**
     * 反弹回原位
     */
    private void handleReset() {
        mBanner.start();
        // Animates from whatever size the pull left back to the measured resting size. Height and
        // width run together over 100 ms.
        ValueAnimator heightAnimation = ValueAnimator.ofInt(mBanner.getLayoutParams().height, mBannerHeight);
        heightAnimation.addUpdateListener(animation -> {
            mBanner.getLayoutParams().height = (Integer) animation.getAnimatedValue();
            mBanner.requestLayout();
        });
        ValueAnimator widthAnimation = ValueAnimator.ofInt(mBanner.getLayoutParams().width, mBannerWidth);
        widthAnimation.addUpdateListener(animation -> {
            mBanner.getLayoutParams().width = (Integer) animation.getAnimatedValue();
            mBanner.requestLayout();
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.setDuration(100L);
        animatorSet.play(heightAnimation).with(widthAnimation);
        animatorSet.start();
    }

    @OnClick(R2.id.item_dealer)
    @SingleClick
    public void onClickItemDealer() {
        tryOpenDealer();
    }

    @OnClick(R2.id.item_service_station)
    @SingleClick
    public void onClickItemServiceStation() {
        tryOpenServiceStation();
    }

    @OnClick(R2.id.item_finance_count)
    @SingleClick
    public void onClickItemFinanceCount() {
        tryOpenFinanceCount();
    }

    @Override
    public void onRefresh() {
        // The layout is null before views are bound, and then nothing is fetched.
        if (mPullRefreshLayout != null) {
            // A refresh during a running request is only recorded here. runPendingRefresh replays
            // it when that request ends.
            if (mIsResRequest) {
                mRefreshPending = true;
                return;
            }
            mPageNum = 1;
            // Re-enables loading more, which an earlier empty page may have switched off.
            mPullRefreshLayout.setLoadMoreEnable(true);
            LogUtils.i("onRefresh time:" + DateTimeUtils.getCurDateTime());
            getData();
        }
    }

    @Override
    public void onLoading() {
        // Fetches mPageNum, which the previous result has already advanced. The call is ignored
        // while a request is running.
        getData();
    }

    public void getData() {
        if (mIsResRequest) {
            return;
        }
        mIsResRequest = true;
        // Every call, including load-more, also reloads the banner list. Only the news result or
        // an error clears mIsResRequest; the banner result does not.
        mPresenter.getRecommendNewsList(mPageNum);
        mPresenter.getBannerList();
    }

    @Override
    public void onRequestError(String code) {
        endRefresh();
        runPendingRefresh();
    }

    @Override
    public void setRecommendNewsList(List<DiscoverItemBean> list) {
        endRefresh();
        // A null or empty page means there is no more data, so load-more stays off until the next
        // refresh.
        if (list == null || list.isEmpty()) {
            //没有更多了
            mPullRefreshLayout.setLoadMoreEnable(false);
        }

        // Page 1 replaces the list, and later pages are appended.
        if (mPageNum == 1) {
            mNewsItemAdapter.setData(list);
        } else {
            mNewsItemAdapter.appendList(list);
        }
        mPageNum++;
        runPendingRefresh();
    }

    /**
     * This runs after the request flag has been cleared, so the replayed onRefresh starts a new
     * page-1 request instead of being deferred again.
     */
    private void runPendingRefresh() {
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
        }
    }

    @Override
    public void setBannerList(List<BannerBean> list) {
        // A null result keeps the current banners, while an empty list clears them.
        if (list != null) {
            mBannerList.clear();
            mBannerList.addAll(list);
            mBanner.setDatas(mBannerList);
        }
    }

    private void endRefresh() {
        LogUtils.i("endRefresh time:" + DateTimeUtils.getCurDateTime());
        mIsResRequest = false;
        // Ends both the refresh and the load-more indicator, because the same result handler
        // serves both paths.
        mPullRefreshLayout.refreshComplete();
        mPullRefreshLayout.loadMoreComplete();
    }

    @Override
    public void onDetail(DiscoverItemBean item) {
        ARouter.getInstance()
                .build("/message/news_details")
                .withString("url", ApiConst.getBaseUrl() + "/content/detail?id=" + item.getId())
                .withSerializable("discover_info", item)
                .navigation();
    }

    //------------- DealerNet/ServiceStation/Finance ---------------
    private void tryOpenDealer() {
        // When this check fails the method stops. onActivityResult with the same code calls this
        // method again, which re-runs both checks.
        if (!LocationHelper.getInstance().checkLocService(getFragment(), REQUEST_CODE_OPEN_GPS_FOR_DEALER)) {
            return;
        }

        // Without permission, the request code lets onPermissionsGranted open the dealer page once
        // permission is granted.
        if (!PermissionUtils.getInstance().hasLocationPermissions(getActivity())) {
            requestLocationPermissions(PERMISSION_DEALER_REQUEST_CODE);
        } else {
            doOpenDealer();
        }
    }

    private void tryOpenServiceStation() {
        if (!LocationHelper.getInstance().checkLocService(getFragment(), REQUEST_CODE_OPEN_GPS_FOR_SERVICE_STATION)) {
            return;
        }

        if (!PermissionUtils.getInstance().hasLocationPermissions(getActivity())) {
            requestLocationPermissions(PERMISSION_SERVICE_STATION_REQUEST_CODE);
        } else {
            doOpenServiceStation();
        }
    }

    private void tryOpenFinanceCount() {
        if (!LocationHelper.getInstance().checkLocService(getFragment(), REQUEST_CODE_OPEN_GPS_FOR_FINANCE)) {
            return;
        }

        if (!PermissionUtils.getInstance().hasLocationPermissions(getActivity())) {
            requestLocationPermissions(PERMISSION_FINANCE_REQUEST_CODE);
        } else {
            doOpenFinanceCount();
        }
    }

    private void requestLocationPermissions(int permissionRequestCode) {
        // Brand index 1 shows the PermissionUtils explanation dialog and requests permission at
        // once. Other brands show an AlertDialog and request only when its positive button is
        // pressed.
        if (AppConfigUtils.getInstance().getDefaultBrandIndex() == 1) {
            PermissionUtils.getInstance().showPermissionDeniedDialog(getActivity(), "为您匹配附近的网点，APP需申请位置权限，点击确定进行授权，如您拒绝授权，则相关功能无法使用。");
            PermissionUtils.getInstance().requestLocationPermissions(getActivity(), permissionRequestCode);
        } else {
            new AlertDialog.Builder(getActivity(), R.style.dialog_permission_style)
                    .setTitle("权限申请提示")
                    .setMessage("为您匹配附近的网点，APP需申请位置权限，点击确定进行授权，如您拒绝授权，则相关功能无法使用。")
                    .setPositiveButton("确定", (dialog, which) -> {
                        PermissionUtils.getInstance().requestLocationPermissions(getActivity(), permissionRequestCode);
                    })
                    .setNegativeButton("取消", (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .create()
                    .show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The explanation dialog is hidden on both outcomes. A denial opens nothing.
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        if (requestCode == PERMISSION_DEALER_REQUEST_CODE) {
            doOpenDealer();
        } else if (requestCode == PERMISSION_SERVICE_STATION_REQUEST_CODE) {
            doOpenServiceStation();
        } else if (requestCode == PERMISSION_FINANCE_REQUEST_CODE) {
            doOpenFinanceCount();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_OPEN_GPS_FOR_DEALER) {
            tryOpenDealer();
        } else if (requestCode == REQUEST_CODE_OPEN_GPS_FOR_SERVICE_STATION) {
            tryOpenServiceStation();
        } else if (requestCode == REQUEST_CODE_OPEN_GPS_FOR_FINANCE) {
            tryOpenFinanceCount();
        }
    }

    private void doOpenDealer() {
        // Dealers and service stations share one route and differ only by outlets_type, 2 versus
        // 1.
        RouterUtils.navigation("/car/service_outlets", "outlets_type", "2");
    }

    private void doOpenServiceStation() {
        RouterUtils.navigation("/car/service_outlets", "outlets_type", "1");
    }

    private void doOpenFinanceCount() {
        RouterUtils.navigation("/message/finance_count_entry");
    }
    //--------------------------End-----------------------------------
}
