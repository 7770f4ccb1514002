/*
 * Shows a paged list of products under a banner header, with pull-to-refresh and load-more. The
 * presenter is asked for a product page and for banners; results come back through setDatas,
 * setBanner or onNetError. A single in-flight flag keeps list requests to one at a time. A refresh
 * that arrives while a request is outstanding is recorded; the late response is then discarded and
 * page 1 is fetched again. Clicking an item or detail entry routes to a detail web page, passing
 * the bean along.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.base.adapter.OnItemClickListener;
import com.tencent.cloud.iov.recycler.decoration.SpaceItemDecoration;
import com.tencent.cloud.iov.util.DensityUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.bean.message.BannerBean;
import com.zaldevik.wit.iov.bean.message.DiscoverItemBean;
import com.zaldevik.wit.iov.bean.message.DiscoverProductBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.R2;
import com.zaldevik.wit.iov.message.adapter.ProductAdapter;
import com.zaldevik.wit.iov.message.presenter.impl.AllProductPresenter;
import com.zaldevik.wit.iov.message.view.ProductView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.List;

public class AllProductView extends BaseIovView<AllProductPresenter> implements ProductView, PullRefreshLayout.OnRefreshListener {
    @BindView(R2.id.rv_content_list)
    public RecyclerView mRvContentList;
    @BindView(R2.id.prl_pull_refresh_layout)
    public PullRefreshLayout mRefreshLayout;

    public Banner<BannerBean, BannerImageAdapter<BannerBean>> mHeadBanner;

    public ProductAdapter mProductAdapter;
    /**
     * True from the moment a page request is sent until its response or error is handled; while it
     * is set, further list requests are ignored.
     */
    public boolean isResRequest;
    /**
     * Next page to request; it is reset to 1 on refresh and advanced after each successful page.
     */
    public int mPageNum;
    /**
     * True when a refresh arrived while a page request was in flight; that response is dropped and
     * page 1 is requested instead.
     */
    private boolean mRefreshPending;
    public int mBannerType;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_all_product;
    }

    @Override
    public Class<AllProductPresenter> onCreatePresenter() {
        return AllProductPresenter.class;
    }

    /**
     * Setup order matters: initBanner attaches the header to the adapter, so the adapter must
     * already exist.
     */
    @Override
    public void onComplete() {
        mProductAdapter = new ProductAdapter(getActivity());
        mRvContentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContentList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dip2px(getActivity(), 10)));
        mRvContentList.setAdapter(mProductAdapter);

        mProductAdapter.setOnItemClickListener(new OnItemClickListener<DiscoverProductBean>() {
            @Override
            public void onItemClick(DiscoverProductBean itemBean, int position) {
                ARouter.getInstance().build("/message/news_details")
                        .withString("url", ApiConst.getH5Url() + "/product/detail?id=" + itemBean.getId())
                        .withSerializable("product_info", itemBean)
                        .navigation();
            }
        });

        // Inflates the header without a parent, so it is given RecyclerView layout params
        // explicitly before it becomes the adapter header.
        initBanner();

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setRefreshEnable(true);
        mRefreshLayout.setLoadMoreEnable(false);
        mRefreshLayout.setTwinkEnable(true);

        // Triggers the first load of page 1 and the banners as soon as the view is ready.
        onRefresh();
    }

    private void initBanner() {
        View bannerHead = LayoutInflater.from(getActivity()).inflate(R.layout.layout_all_product_head, null);
        bannerHead.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        mHeadBanner = bannerHead.findViewById(R.id.view_product_head_banner);

        mProductAdapter.setHeaderView(bannerHead);
    }

    /**
     * Drops the call while another page request is outstanding; onRefresh relies on this, marking
     * a refresh pending instead.
     */
    private void getDiscoverList() {
        if (isResRequest) {
            return;
        }

        isResRequest = true;
        mPresenter.loadProductList(mPageNum);
    }

    /**
     * Returns true when the response just received belongs to a superseded request. It clears the
     * flags and re-sends the list request with mPageNum, which onRefresh has already set to 1, so
     * the caller skips processing.
     */
    private boolean resendPendingRefresh() {
        if (!mRefreshPending) {
            return false;
        }
        mRefreshPending = false;
        isResRequest = false;
        getDiscoverList();
        return true;
    }

    /**
     * Clears the in-flight flag and stops both the refresh and the load-more indicators, whichever
     * of them was showing.
     */
    private void endRefresh() {
        isResRequest = false;
        mRefreshLayout.refreshComplete();
        mRefreshLayout.loadMoreComplete();
    }


    @Override
    public void onRefresh() {
        if (mRefreshLayout != null) {
            // If a page request is still in flight, its response is dropped and page 1 is
            // requested once it returns.
            mPageNum = 1;
            mRefreshLayout.setLoadMoreEnable(true);
            mRefreshPending = isResRequest;
            getDiscoverList();
            // Banners are reloaded on every refresh and are not guarded by the in-flight flag.
            mPresenter.loadBannerList();
        }
    }

    @Override
    public void onLoading() {
        // Load-more requests the page in mPageNum, which is the page after the last one shown.
        getDiscoverList();
    }

    @Override
    public void onNetError(String msg) {
        if (resendPendingRefresh()) {
            return;
        }
        endRefresh();
    }

    @Override
    public void setDatas(List<DiscoverProductBean> records) {
        if (resendPendingRefresh()) {
            return;
        }
        endRefresh();

        // An empty or null page means there is nothing further, so load-more is turned off until
        // the next refresh enables it again.
        if (records == null || records.isEmpty()) {
            mRefreshLayout.setLoadMoreEnable(false);
        }

        // Page 1 replaces the list contents; later pages are appended to it.
        if (mPageNum == 1) {
            mProductAdapter.setData(records);
        } else {
            mProductAdapter.appendList(records);
        }

        // Worked example: after page 1 arrives mPageNum becomes 2, so the next onLoading asks for
        // page 2.
        mPageNum++;
    }

    @Override
    public void setBanner(List<BannerBean> banners) {
        // Each banner image is loaded with 16-pixel rounded corners; a new adapter is set on every
        // banner response.
        mHeadBanner.setAdapter(new BannerImageAdapter<BannerBean>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                Glide.with(holder.itemView).load(data.getBannerUrl())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(16)))
                        .into(holder.imageView);
            }
        }).setIndicator(new RectangleIndicator(getActivity()));

        mHeadBanner.setOnBannerListener(new BannerClickListener(this));
    }

    /**
     * Opens the content detail page for a discovered item and passes the bean under
     * "discover_info".
     */
    @Override
    public void onDetail(DiscoverItemBean itemBean) {
        ARouter.getInstance().build("/message/news_details")
                .withString("url", ApiConst.getH5Url() + "/content/detail?id=" + itemBean.getId())
                .withSerializable("discover_info", itemBean)
                .navigation();
    }
}
