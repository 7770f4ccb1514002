/*
 * Drives a two-tab screen of vehicle authorizations. Tab 0 shows one list plus an add button, and
 * tab 1 shows an authorized list; each list sits in its own pull-to-refresh layout with its own
 * adapter. onComplete wires the lists, tabs and search, selects tab 0 and requests its first page.
 * The presenter then pushes results back through setAuthorizationList or setAuthorizedList, the
 * matching no-more setters, or onLoadError. currentTab decides which list onResume and the search
 * button reload, and searchKeyword, captured only when search is pressed, feeds every request
 * through buildFilter.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.manager.AuthFilterBean;
import com.zaldevik.wit.iov.bean.manager.VehicleAuthBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.adapter.AuthorizationListAdapter;
import com.zaldevik.wit.iov.manager.adapter.AuthorizedListAdapter;

import app.presenter.VehicleAuthMainPresenter;
import org.aspectj.runtime.reflect.Factory;

import java.util.Hashtable;
import java.util.List;

import org.aspectj.lang.JoinPoint;

@SuppressLint("NonConstantResourceId")
public class VehicleAuthMainView extends BaseIovView<VehicleAuthMainPresenter> implements PullRefreshLayout.OnRefreshListener {
    // Join-point metadata used by the single-click aspect
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    @BindView(R.id.btn_add_auth)
    View btnAddAuth;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.container_auth_list)
    PullRefreshLayout containerAuthList;
    @BindView(R.id.container_authorized_list)
    PullRefreshLayout containerAuthorizedList;
    @BindView(R.id.et_search_plate)
    EditText etSearchPlate;
    /**
     * Both adapters are created in initListViews, and the list setters dereference them, so a
     * presenter callback arriving before onComplete would throw NullPointerException.
     */
    private AuthorizationListAdapter authAdapter;
    private AuthorizedListAdapter authorizedAdapter;
    /**
     * 0 selects the authorization tab and any other value the authorized tab; onResume and the
     * search handler branch on it.
     */
    private int currentTab = 0;
    /**
     * These are aliases of containerAuthList and containerAuthorizedList set in initListViews, so
     * both names refer to the same layout objects.
     */
    private PullRefreshLayout prlAuthList;
    private PullRefreshLayout prlAuthorizedList;
    /**
     * Holds the trimmed search text, captured only on a search click, so typing in the field does
     * not affect refreshes until then; empty means no plate filter.
     */
    private String searchKeyword = "";
    @BindView(R.id.tv_tab_auth)
    TextView tvTabAuth;
    @BindView(R.id.tv_tab_authorized)
    TextView tvTabAuthorized;
    @BindView(R.id.view_tab_indicator)
    View viewTabIndicator;

    @Override
    public Class<VehicleAuthMainPresenter> onCreatePresenter() {
        return VehicleAuthMainPresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vehicle_auth_main;
    }

    @Override
    public void onComplete() {
        initListViews();
        initTabListeners();
        initSearchListener();
        this.btnAddAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VehicleAuthMainView._lambda$onComplete$0(view);
            }
        });
        // switchTab(0) loads nothing itself, so tab 0's first page is requested explicitly; the
        // filter here is null, while every later request passes buildFilter().
        switchTab(0);
        this.mPresenter.loadAuthList(false, null);
    }

    /**
     * Reloads the first page of whichever tab is showing, with the current keyword, each time the
     * view resumes; only this method checks mPresenter for null.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.mPresenter != null) {
            if (this.currentTab == 0) {
                this.mPresenter.loadAuthList(false, buildFilter());
            } else {
                this.mPresenter.loadAuthorizedList(false, buildFilter());
            }
        }
    }

    /**
     * Only prlAuthList reports to these two callbacks, because the authorized layout has its own
     * anonymous listener. onRefresh passes false and onLoading passes true, matching a fresh load
     * and a load-more.
     */
    @Override
    public void onRefresh() {
        this.mPresenter.loadAuthList(false, buildFilter());
    }

    @Override
    public void onLoading() {
        this.mPresenter.loadAuthList(true, buildFilter());
    }

    /**
     * Stops both spinners first so neither keeps running whatever the outcome. A non-empty list
     * replaces the adapter data, or is added after it when append is true, and leaves load-more to
     * setAuthNoMore. A null or empty list clears the adapter only on a fresh load and then
     * disables load-more. For example, an empty second page keeps page one shown and stops paging.
     */
    public void setAuthorizationList(List<VehicleAuthBean> list, boolean append) {
        this.prlAuthList.refreshComplete();
        this.prlAuthList.loadMoreComplete();
        if (list != null && !list.isEmpty()) {
            if (append) {
                this.authAdapter.appendList(list);
                return;
            } else {
                this.authAdapter.setData(list);
                return;
            }
        }
        if (!append) {
            this.authAdapter.clear();
        }
        this.prlAuthList.setLoadMoreEnable(false);
    }

    /**
     * true disables load-more on the authorization list and false re-enables it, which
     * setAuthorizationList never does on its own.
     */
    public void setAuthNoMore(boolean noMore) {
        this.prlAuthList.setLoadMoreEnable(!noMore);
    }

    /**
     * Follows the same rules as setAuthorizationList, applied to the authorized layout and
     * adapter.
     */
    public void setAuthorizedList(List<VehicleAuthBean> list, boolean append) {
        this.prlAuthorizedList.refreshComplete();
        this.prlAuthorizedList.loadMoreComplete();
        if (list != null && !list.isEmpty()) {
            if (append) {
                this.authorizedAdapter.appendList(list);
                return;
            } else {
                this.authorizedAdapter.setData(list);
                return;
            }
        }
        if (!append) {
            this.authorizedAdapter.clear();
        }
        this.prlAuthorizedList.setLoadMoreEnable(false);
    }

    public void setAuthorizedNoMore(boolean noMore) {
        this.prlAuthorizedList.setLoadMoreEnable(!noMore);
    }

    /**
     * Both tabs' spinners are stopped, because the failed request may belong to a tab that is no
     * longer visible.
     */
    public void onLoadError() {
        this.prlAuthList.refreshComplete();
        this.prlAuthList.loadMoreComplete();
        this.prlAuthorizedList.refreshComplete();
        this.prlAuthorizedList.loadMoreComplete();
        showToast("加载失败，请稍后重试");
    }

    /**
     * Both lists get the same setup: the RecyclerView is found inside its pull layout, given a
     * vertical LinearLayoutManager and its adapter, and set as the layout's target before refresh,
     * load-more and twink are enabled. The first layout reports to this view, the second to an
     * anonymous listener calling loadAuthorizedList, which keeps the two paging streams apart.
     */
    private void initListViews() {
        this.prlAuthList = this.containerAuthList;
        RecyclerView recyclerView = this.prlAuthList.findViewById(R.id.rv_auth_list);
        this.authAdapter = new AuthorizationListAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(this.authAdapter);
        this.prlAuthList.setTargetView(recyclerView);
        this.prlAuthList.setOnRefreshListener(this);
        this.prlAuthList.setRefreshEnable(true);
        this.prlAuthList.setLoadMoreEnable(true);
        this.prlAuthList.setTwinkEnable(true);
        this.authAdapter.setOnItemClickListener((vehicleAuthBean, i) -> VehicleAuthMainView._lambda$initListViews$1(vehicleAuthBean, i));
        this.prlAuthorizedList = this.containerAuthorizedList;
        RecyclerView authorizedRecyclerView = this.prlAuthorizedList.findViewById(R.id.rv_authorized_list);
        this.authorizedAdapter = new AuthorizedListAdapter(getActivity());
        authorizedRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        authorizedRecyclerView.setAdapter(this.authorizedAdapter);
        this.prlAuthorizedList.setTargetView(authorizedRecyclerView);
        this.prlAuthorizedList.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                VehicleAuthMainView.this.mPresenter.loadAuthorizedList(false, VehicleAuthMainView.this.buildFilter());
            }

            @Override
            public void onLoading() {
                VehicleAuthMainView.this.mPresenter.loadAuthorizedList(true, VehicleAuthMainView.this.buildFilter());
            }
        });
        this.prlAuthorizedList.setRefreshEnable(true);
        this.prlAuthorizedList.setLoadMoreEnable(true);
        this.prlAuthorizedList.setTwinkEnable(true);
        this.authorizedAdapter.setOnItemClickListener((vehicleAuthBean, i) -> VehicleAuthMainView._lambda$initListViews$2(vehicleAuthBean, i));
    }

    /**
     * Routes to the authorization detail screen, passing the tapped item's id as authId.
     */
    private static void _lambda$initListViews$1(VehicleAuthBean vehicleAuthBean, int t) {
        Hashtable<String, Object> hashtable = new Hashtable<>();
        hashtable.put("authId", vehicleAuthBean.getId());
        RouterUtils.navigation("/manager/auth_vehicle_detail", hashtable);
    }

    /**
     * Sends the authorized detail screen the id and status as returned, plus the authorizer's
     * name, phone and date range, with each null string replaced by an empty one.
     */
    private static void _lambda$initListViews$2(VehicleAuthBean vehicleAuthBean, int t) {
        Hashtable<String, Object> hashtable = new Hashtable<>();
        hashtable.put("authId", vehicleAuthBean.getId());
        hashtable.put("authorizerName", vehicleAuthBean.getAuthorizerName() != null ? vehicleAuthBean.getAuthorizerName() : "");
        hashtable.put("authorizerPhone", vehicleAuthBean.getAuthorizerPhone() != null ? vehicleAuthBean.getAuthorizerPhone() : "");
        hashtable.put("authStartDate", vehicleAuthBean.getAuthStartDate() != null ? vehicleAuthBean.getAuthStartDate() : "");
        hashtable.put("authEndDate", vehicleAuthBean.getAuthEndDate() != null ? vehicleAuthBean.getAuthEndDate() : "");
        hashtable.put("authStatus", vehicleAuthBean.getAuthStatus());
        RouterUtils.navigation("/manager/authorized_vehicle_detail", hashtable);
    }

    /**
     * Each tab click goes to a private handler that wraps the real work in the single-click
     * aspect.
     */
    private void initTabListeners() {
        this.tvTabAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VehicleAuthMainView.this._lambda$initTabListeners$3(view);
            }
        });
        this.tvTabAuthorized.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VehicleAuthMainView.this._lambda$initTabListeners$4(view);
            }
        });
    }

    /**
     * Builds a join point from ajc$tjp_2 and hands SingleClickAspect a closure holding this view,
     * the clicked view and that join point; the tab switch itself is in
     * _lambda$initTabListeners$3_aroundBody4. Any throwable from the aspect, checked or not,
     * escapes unchanged through rethrow.
     */
    private void _lambda$initTabListeners$3(View view) {
        try {
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new VehicleAuthMainInitTabListenersInvokerOne(new Object[]{this, view, Factory.makeJP(ajc$tjp_2, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Tab 0 must request its list here because switchTab(0), unlike switchTab(1), loads nothing.
     */
    public static final void _lambda$initTabListeners$3_aroundBody4(VehicleAuthMainView vehicleAuthMainView, View view, JoinPoint joinPoint) {
        vehicleAuthMainView.switchTab(0);
        vehicleAuthMainView.mPresenter.loadAuthList(false, vehicleAuthMainView.buildFilter());
    }

    /**
     * Uses the same wrapping as the tab-0 handler, with ajc$tjp_1 and the body
     * _lambda$initTabListeners$4_aroundBody2.
     */
    private void _lambda$initTabListeners$4(View view) {
        try {
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new VehicleAuthMainInitTabListenersInvokerTwo(new Object[]{this, view, Factory.makeJP(ajc$tjp_1, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * There is no load call here because switchTab(1) itself requests the authorized list.
     */
    public static final void _lambda$initTabListeners$4_aroundBody2(VehicleAuthMainView vehicleAuthMainView, View view, JoinPoint joinPoint) {
        vehicleAuthMainView.switchTab(1);
    }

    private void initSearchListener() {
        this.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VehicleAuthMainView.this._lambda$initSearchListener$5(view);
            }
        });
    }

    /**
     * Uses the same wrapping as the tab handlers, with ajc$tjp_0 and the body
     * _lambda$initSearchListener$5_aroundBody0.
     */
    private void _lambda$initSearchListener$5(View view) {
        try {
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new VehicleAuthMainInitSearchListenerInvoker(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Stores the trimmed text as the keyword before building the filter, so this request and every
     * later refresh, page or resume use it; the current tab decides which list reloads from page
     * one. For example, entering "  AB12 " stores "AB12" as the plate, and an all-blank entry
     * clears the plate filter.
     */
    public static final void _lambda$initSearchListener$5_aroundBody0(VehicleAuthMainView vehicleAuthMainView, View view, JoinPoint joinPoint) {
        vehicleAuthMainView.searchKeyword = vehicleAuthMainView.etSearchPlate.getText().toString().trim();
        AuthFilterBean filter = vehicleAuthMainView.buildFilter();
        if (vehicleAuthMainView.currentTab == 0) {
            vehicleAuthMainView.mPresenter.loadAuthList(false, filter);
        } else {
            vehicleAuthMainView.mPresenter.loadAuthorizedList(false, filter);
        }
    }

    /**
     * Sets currentTab, makes the chosen label bold and dark and the other normal and light, shows
     * only the chosen container and slides the indicator. The add button is visible only on tab 0.
     * Only the tab-1 branch loads data, so callers selecting tab 0 must request the list
     * themselves.
     */
    private void switchTab(int tab) {
        this.currentTab = tab;
        if (tab == 0) {
            this.tvTabAuth.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
            this.tvTabAuth.setTypeface(null, Typeface.BOLD);
            this.tvTabAuthorized.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_999));
            this.tvTabAuthorized.setTypeface(null, Typeface.NORMAL);
            this.containerAuthList.setVisibility(View.VISIBLE);
            this.containerAuthorizedList.setVisibility(View.GONE);
            this.btnAddAuth.setVisibility(View.VISIBLE);
            moveIndicator(0);
            return;
        }
        this.tvTabAuthorized.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
        this.tvTabAuthorized.setTypeface(null, Typeface.BOLD);
        this.tvTabAuth.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_999));
        this.tvTabAuth.setTypeface(null, Typeface.NORMAL);
        this.containerAuthList.setVisibility(View.GONE);
        this.containerAuthorizedList.setVisibility(View.VISIBLE);
        this.btnAddAuth.setVisibility(View.GONE);
        moveIndicator(1);
        this.mPresenter.loadAuthorizedList(false, buildFilter());
    }

    /**
     * Posting defers the measurement to a later run of the UI thread's queue instead of reading
     * widths at once; tab is final so the Runnable can capture it.
     */
    private void moveIndicator(final int tab) {
        this.viewTabIndicator.post(new Runnable() {
            @Override
            public final void run() {
                VehicleAuthMainView.this._lambda$moveIndicator$6(tab);
            }
        });
    }

    // Centers the indicator under the first or second quarter of its parent
    private void _lambda$moveIndicator$6(int tab) {
        int width = ((View) this.viewTabIndicator.getParent()).getWidth();
        // Example: a parent 400 wide and an indicator 40 wide give 400/4 - 20 = 80 for tab 0 and
        // 1200/4 - 20 = 280 for tab 1. Translation is relative to the laid-out left edge, so
        // subtracting getLeft turns the target into an offset, animated over 200 ms.
        float target = (tab == 0 ? width : width * 3.0f) / 4.0f - (this.viewTabIndicator.getWidth() / 2.0f);
        this.viewTabIndicator.animate().translationX(target - this.viewTabIndicator.getLeft()).setDuration(200L).start();
    }

    /**
     * Builds a fresh filter on each call, with a plate only when a keyword exists and both status
     * filters set to null, so neither tab's requests filter by status.
     */
    private AuthFilterBean buildFilter() {
        AuthFilterBean authFilterBean = new AuthFilterBean();
        if (this.searchKeyword != null && !this.searchKeyword.isEmpty()) {
            authFilterBean.setPlate(this.searchKeyword);
        }
        authFilterBean.setAuthStatus(null);
        authFilterBean.setTaskStatus(null);
        return authFilterBean;
    }

    /**
     * Being static, this handler builds its join point with no this or target; the navigation body
     * is _lambda$onComplete$0_aroundBody6.
     */
    private static void _lambda$onComplete$0(View view) {
        try {
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new VehicleAuthMainOnCompleteInvoker(new Object[]{view, Factory.makeJP(ajc$tjp_3, null, null, view)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static final void _lambda$onComplete$0_aroundBody6(View view, JoinPoint joinPoint) {
        RouterUtils.navigation("/manager/auth_edit");
    }

    static {
        // Runs at class load, so the four join-point parts are set before any click handler passes
        // them to Factory.makeJP.
        initJoinPoints();
    }

    /**
     * Each static part describes one wrapped handler by name, declaring class, parameter and
     * return type. tjp_0 pairs with search, tjp_1 and tjp_2 with the two tabs, and tjp_3 with the
     * add button.
     */
    private static void initJoinPoints() {
        Factory jpFactory = new Factory("VehicleAuthMainView.java", VehicleAuthMainView.class);
        ajc$tjp_0 = jpFactory.makeSJP("method-execution", jpFactory.makeMethodSig("1002", "lambda$initSearchListener$5", "com.zaldevik.wit.iov.manager.view.VehicleAuthMainView", "android.view.View", "v", "", "void"), 160);
        ajc$tjp_1 = jpFactory.makeSJP("method-execution", jpFactory.makeMethodSig("1002", "lambda$initTabListeners$4", "com.zaldevik.wit.iov.manager.view.VehicleAuthMainView", "android.view.View", "v", "", "void"), 155);
        ajc$tjp_2 = jpFactory.makeSJP("method-execution", jpFactory.makeMethodSig("1002", "lambda$initTabListeners$3", "com.zaldevik.wit.iov.manager.view.VehicleAuthMainView", "android.view.View", "v", "", "void"), 154);
        ajc$tjp_3 = jpFactory.makeSJP("method-execution", jpFactory.makeMethodSig("100a", "lambda$onComplete$0", "com.zaldevik.wit.iov.manager.view.VehicleAuthMainView", "android.view.View", "v", "", "void"), 75);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw rethrow(...) so their catch block
        // ends in a throw.
        throw (T) thrown;
    }
}
