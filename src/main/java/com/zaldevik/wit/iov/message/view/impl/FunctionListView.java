/*
 * Shows a pull-to-refresh list of function entries filtered by a search string. A tap on an entry
 * becomes a navigation, a phone dial or a presenter call, chosen by the entry's title. The search
 * string comes from the bundle key discover_search or from setSearchStr. If the view is resumed,
 * the refresh runs at once; otherwise isNeedRefresh defers it to the next onResume. A refresh asks
 * the presenter to filter synchronously and gives the result straight to the adapter, so the
 * indicators stop in the same call.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.base.adapter.OnItemClickListener;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.bean.message.DiscoverItemBean;
import com.zaldevik.wit.iov.bean.message.FunctionItemBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.R2;
import com.zaldevik.wit.iov.message.adapter.FunctionListAdapter;
import com.zaldevik.wit.iov.message.view.BrandDataView;

import java.util.Hashtable;

import app.message.presenter.FunctionListPresenter;
import com.alibaba.android.arouter.launcher.ARouter;

@SuppressLint("NonConstantResourceId")
public class FunctionListView extends BaseIovView<FunctionListPresenter> implements BrandDataView, PullRefreshLayout.OnRefreshListener {

    @BindView(R2.id.rv_discover_news_list)
    protected RecyclerView mRvList;
    @BindView(R2.id.prl_pull_refresh_layout)
    protected PullRefreshLayout mPullRefreshLayout;
    /**
     * Passed unchanged to the presenter's filter on every refresh. It stays null until a search
     * string is supplied.
     */
    private String searchStr;
    private FunctionListAdapter functionListAdapter;
    /**
     * Starts true so the first onResume loads the list even when no search string was given.
     */
    private boolean isNeedRefresh = true;

    /**
     * The number that callPhone places in the dialer.
     */
    private static final String rescueTelephone = "4000000000";

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_function_list;
    }

    @Override
    public void onComplete() {
        // Only pull-down refresh is enabled. Load-more is off because each refresh sets the whole
        // filtered list at once.
        mPullRefreshLayout.setOnRefreshListener(this);
        mPullRefreshLayout.setRefreshEnable(true);
        mPullRefreshLayout.setLoadMoreEnable(false);
        mPullRefreshLayout.setTwinkEnable(true);

        // The adapter must exist before setSearchStr at the end of this method, because that call
        // can reach onRefresh, which writes to the adapter.
        functionListAdapter = new FunctionListAdapter(getActivity());
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.setAdapter(functionListAdapter);
        functionListAdapter.setOnItemClickListener(new OnItemClickListener<FunctionItemBean>() {
            @Override
            public void onItemClick(FunctionItemBean item, int p) {
                LogUtils.d("OnItemClickListener");
                // The title must match a case exactly. Any other title goes to default and the tap
                // does nothing.
                switch (item.getFunctionTitle()) {
                    case "指示灯说明":
                        RouterUtils.navigation("/account/path_dashboard");
                        break;

                    case "一键报修":
                        callPhone();
                        break;

                    case "服务小常识":
                        // Both video entries use one route and differ only in video_type, 1 or 2.
                        // The two document entries likewise differ only in service_doc_type, and
                        // one more entry opens that document route with no extra.
                        Hashtable<String, Object> varsVideo = new Hashtable<>();
                        varsVideo.put("video_type", 1);
                        RouterUtils.navigation("/message/service_video", varsVideo);
                        break;

                    case "小蓝讲车":
                        Hashtable<String, Object> varsVideo2 = new Hashtable<>();
                        varsVideo2.put("video_type", 2);
                        RouterUtils.navigation("/message/service_video", varsVideo2);
                        break;

                    case "使用说明":
                        Hashtable<String, Object> varsDoc = new Hashtable<>();
                        varsDoc.put("service_doc_type", 2);
                        RouterUtils.navigation("/message/discover_service", varsDoc);
                        break;

                    case "服务手册":
                        Hashtable<String, Object> varsman = new Hashtable<>();
                        varsman.put("service_doc_type", 1);
                        RouterUtils.navigation("/message/discover_service", varsman);
                        break;


                    case "车主学院":
                        RouterUtils.navigation("/message/car_owner_college");
                        break;

                    case "服务权益":
                        RouterUtils.navigation("/message/discover_service");
                        break;

                    case "附近网点":
                        doOpenDealer();
                        break;

                    case "金融计算器":
                        doOpenFinanceCount();
                        break;

                    case "预约试驾":
                        ARouter.getInstance().build("/common/com_path_web_view")// 跳转到WebView页面
                                .withString("url", "https://www.automaker.example/product/appointment-experience.htm")//h5 页面
                                .withBoolean("show_close_url", false)
                                .navigation();
                        break;

                    case "关于我们":
                        // This entry does not navigate directly. It shows the loading view and
                        // hands the tap to the presenter.
                        showLoadingView();
                        mPresenter.onDone();

                        break;


                    default:
                        break;
                }
            }
        });

        // With no arguments the search string stays null, and the list still loads on the first
        // onResume.
        if(getmBundle()==null)
            return;
        setSearchStr(getmBundle().getString("discover_search"));
    }
   /**
    * ACTION_DIAL opens the dialer with the number filled in rather than placing the call, so no
    * call permission is involved.
    */
   private void callPhone() {
        if (TextUtils.isEmpty(rescueTelephone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The number is prefixed with the tel: scheme, e.g. tel:4000000000, which is where
        // ACTION_DIAL reads it from.
        Uri data = Uri.parse("tel:" + rescueTelephone);
        intent.setData(data);
        getFragment().requireActivity().startActivity(intent);
    }

    @Override
    public Class<FunctionListPresenter> onCreatePresenter() {
        return FunctionListPresenter.class;
    }

    /**
     * Left empty: this list has nothing to load here, because its data comes from onRefresh.
     */
    @Override
    public void onLoading() {

    }

    /**
     * Completes both indicators even though load-more is disabled, so neither can stay spinning.
     */
    private void endRefresh() {
        mPullRefreshLayout.refreshComplete();
        mPullRefreshLayout.loadMoreComplete();
    }

    @Override
    public void setBrandData(DiscoverItemBean brandData) {
        ARouter.getInstance().build("/common/com_path_web_view")// 跳转到WebView页面
                .withString("url", ApiConst.getBaseUrl() + "/content/detail?id=" + brandData.getId())//h5 页面
                .withBoolean("show_close_url", false)
                .navigation();
    }

    /**
     * If the view is resumed, it refreshes now and clears the flag so onResume does not repeat the
     * refresh. Otherwise it marks the list stale for the next onResume. Two calls while paused
     * keep only the last string.
     */
    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
        if (isResumed()) {
            isNeedRefresh = false;
            onRefresh();
        } else {
            isNeedRefresh = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before refreshing, so a stale list is refreshed once and not on
        // every resume.
        if (isNeedRefresh) {
            isNeedRefresh = false;
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {

        // Each refresh rebuilds the whole list from the presenter's filter; nothing is appended.
        functionListAdapter.setData(mPresenter.filterFunctions(searchStr));
        endRefresh();
    }

    private void doOpenFinanceCount() {
        RouterUtils.navigation("/message/finance_count_entry");
    }

    /**
     * Opens the service outlets screen with outlets_type set to the string "2".
     */
    private void doOpenDealer() {
        RouterUtils.navigation("/car/service_outlets", "outlets_type", "2");
    }
}
