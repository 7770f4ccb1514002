/*
 * Shows a paged, searchable list of work orders with pull-to-refresh and load-more, filtered by a
 * work status picked from a popup menu. onComplete reads the list type from the intent and wires
 * up search, clear and item clicks. onRefresh and onLoading reach getWorkOrderList, which asks the
 * presenter for page mPageNum, and the presenter answers through setWorkOrderList. isResRequest
 * keeps one request in flight at a time; a refresh made in the meantime is stored in
 * mRefreshPending and replayed when the answer arrives.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.base.adapter.OnItemClickListener;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.widget.edittext.SimpleTextWatcher;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.widget.SimpleListPopupWindow;
import com.zaldevik.wit.iov.bean.insider.WorkOrderItemBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.adapter.WorkOrderListAdapter;

import app.insider.presenter.WorkOrderListPresenter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class WorkOrderListView extends BaseIovView<WorkOrderListPresenter> implements PullRefreshLayout.OnRefreshListener {

    private WorkOrderListAdapter listAdapter;
    private SimpleListPopupWindow slSelectMenu;

    private final List<String> menuStrList = new ArrayList<>();
    /**
     * Indexed by the menu position passed to setWorkStatus. Its ten entries line up one-to-one
     * with the ten labels added in showSimpleListPopupWindow, so the two lists must change
     * together.
     */
    private final String[] menuStatusArray = {"", "302201", "302202", "302203", "302204", "302205", "302206", "302207", "302208", "302209"};
    private String workStatus;
    private String searchKey;
    private boolean isResRequest;
    private boolean mRefreshPending;
    /**
     * Keeps 12 only when there is no intent; with an intent the extra defaults to 10. The value is
     * passed to the adapter and forwarded to the detail screen.
     */
    private int status = 12;
    /**
     * The page to request next. A refresh sets it to 1 and each non-empty page advances it by one.
     */
    private int mPageNum;

    @BindView(R.id.pull_refresh_layout)
    PullRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_work_order)
    RecyclerView rvWorkOrder;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;
    /**
     * 弹窗依附的view，主要用来定位
     */
    @BindView(R.id.vw_popup_show)
    View vwPopupShow;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_work_order_list;
    }

    @Override
    public void onComplete() {
        // Only list types 10 and 11 preset a status and a search key. Any other type leaves both
        // null until a status is picked from the menu.
        if (null != getmIntent()) {
            status = getmIntent().getIntExtra("work_order_list_type", 10);
            if (10 == status) {
                workStatus = "302201";
                searchKey = "2";
            }
            if (11 == status) {
                workStatus = "302202";
                searchKey = "2";
            }
        }
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);

        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (TextUtils.isEmpty(s.toString())) {
                    ivClearSearch.setVisibility(View.GONE);
                } else {
                    ivClearSearch.setVisibility(View.VISIBLE);
                }
            }
        });
        ivClearSearch.setOnClickListener(view -> etSearch.setText(""));

        listAdapter = new WorkOrderListAdapter(getActivity());
        listAdapter.setStatus(status);
        rvWorkOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvWorkOrder.setAdapter(listAdapter);
        // Repeated clicks are filtered by SingleClickAspect, woven around this lambda
        tvSearch.setOnClickListener(view -> onRefresh());
        // Passes the tapped item's id, a terminate flag of 0 and the list type this screen was
        // opened with.
        listAdapter.setOnItemClickListener(((data, pos) -> {
            Hashtable<String, Object> params = new Hashtable<>();
            params.put("work_order_id", data.getWorkId());
            params.put("work_order_is_terminate", 0);
            params.put("work_order_list_type", status);
            RouterUtils.navigation("/insider/insider_work_order_detail", params);
        }));
    }

    @Override
    public Class<WorkOrderListPresenter> onCreatePresenter() {
        return WorkOrderListPresenter.class;
    }

    @Override
    public void onLoading() {
        getWorkOrderList();
    }

    @Override
    public void onRefresh() {
        if (refreshLayout != null) {
            // A request is still running: reload page 1 once its result arrives.
            if (isResRequest) {
                mRefreshPending = true;
                return;
            }
            // Load-more is switched back on here because an earlier empty page may have turned it
            // off.
            mPageNum = 1;
            refreshLayout.setLoadMoreEnable(true);
            getWorkOrderList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    private void getWorkOrderList() {
        // Returns early while a request is outstanding. Only onRefresh records a call for later,
        // so a load-more made during a request is not replayed.
        if (isResRequest) return;
        isResRequest = true;
        // The search text is read on every request, so a load-more uses whatever is typed at that
        // moment.
        String key = etSearch.getText().toString().trim();
        showLoadingView();
        mPresenter.loadWorkOrders(mPageNum, workStatus, key, searchKey);
    }

    public void setWorkOrderList(List<WorkOrderItemBean> list) {
        // Only this method clears isResRequest, so the presenter must answer each loadWorkOrders
        // call with it; otherwise every later refresh only sets mRefreshPending.
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        // A refresh made during the request takes priority: this result is dropped and page 1 is
        // fetched again with the current filters.
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        // A null or empty page ends paging. On page 1 it also empties the adapter, so rows from an
        // earlier filter do not remain.
        if (list == null || list.isEmpty()) {
            refreshLayout.setLoadMoreEnable(false);
            if (mPageNum == 1) {
                listAdapter.clear();
            }
            return;
        }
        // Example: a refresh sets mPageNum to 1, 20 rows arrive and replace the list, and mPageNum
        // becomes 2; the next pull-up asks for page 2 and appends it.
        if (mPageNum == 1) {
            listAdapter.setData(list);
        } else {
            listAdapter.appendList(list);
        }
        mPageNum++;
    }

    public void setWorkStatus(int position) {
        // position must be from 0 to 9, the index of a menu label; any other value throws
        // ArrayIndexOutOfBoundsException.
        workStatus = menuStatusArray[position];
        if (slSelectMenu != null && slSelectMenu.isShowing()) {
            slSelectMenu.dismiss();
        }
        onRefresh();
    }

    public void showSimpleListPopupWindow(OnItemClickListener<String> itemClickListener) {
        // The popup and its labels are built only once, so the listener from the first call is the
        // one kept, and later calls just show the popup again.
        if (slSelectMenu == null) {
            menuStrList.add("全部");
            menuStrList.add("未派工");
            menuStrList.add("已派工");
            menuStrList.add("工单完成");
            menuStrList.add("已转索赔单");
            menuStrList.add("放弃派工");
            menuStrList.add("超时作废");
            menuStrList.add("已终止");
            menuStrList.add("完工超时");
            menuStrList.add("撤单");
            slSelectMenu = new SimpleListPopupWindow(getActivity());
            slSelectMenu.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_com_grey_round_8_bg));
            slSelectMenu.setOnItemClickListener(itemClickListener);
            slSelectMenu.setData(menuStrList);
        }

        LogUtils.d("WorkOrderListView showSimpleListPopupWindow");

        // Opens below vwPopupShow, aligned to its end side, with no offset.
        slSelectMenu.showAsDropDown(vwPopupShow, 0, 0, Gravity.END);
    }

}
