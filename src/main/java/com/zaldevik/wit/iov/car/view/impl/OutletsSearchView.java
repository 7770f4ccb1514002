/*
 * Runs a keyword search for service outlets around a start point passed in the intent, showing
 * results sorted by distance on a paged pull-to-refresh list and, when the field is empty, the
 * saved search history in the same list. A search goes through doSearch, which hands the key to
 * the presenter through searchData; the presenter's answer comes back to updateData, which sorts,
 * binds and advances mPageNum. isResRequest and mRefreshPending keep one request in flight at a
 * time, and mPageNum, read by isRefresh, decides whether a result replaces or extends the list.
 * Clicking a result stores its coordinates in latLng and opens a navigation dialog once the
 * package-list permission is held.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.KeyboardUtils;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.base.adapter.BaseIovAdapter;
import com.tencent.cloud.iov.base.weight.empty.EmptyViewLayout;
import com.tencent.cloud.iov.util.DensityUtils;
import com.tencent.cloud.iov.util.GsonHelper;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.ui.widget.IovDividerItemDecoration;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.kernel.util.CacheUtils;
import com.zaldevik.wit.iov.base.util.PermissionUtils;
import com.zaldevik.wit.iov.base.util.WitDialogUtils;
import com.zaldevik.wit.iov.base.widget.NavigationDialog;
import com.zaldevik.wit.iov.bean.car.OutletsBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.adapter.OutletsSearchAdapter;
import com.zaldevik.wit.iov.car.adapter.SearchHistoryAdapter;
import com.zaldevik.wit.iov.car.presenter.impl.OutletsSearchPresenter;
import com.zaldevik.wit.iov.car.view.BaseCarMarkerView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class OutletsSearchView extends BaseIovView<OutletsSearchPresenter> implements BaseCarMarkerView, PullRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_base_list_content)
    protected RecyclerView mRvPageContent;
    @BindView(R.id.prl_pull_refresh_layout)
    protected PullRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    EmptyViewLayout mEmptyLayout;
    @BindView(R.id.view_outlets_map)
    MapView mViewMap;
    @BindView(R.id.et_outlets_search)
    EditText mEditSearchText;
    /**
     * Result list adapter, created once in onComplete and attached to the list only when a first
     * page of results arrives.
     */
    OutletsSearchAdapter outletsSearchAdapter;
    /**
     * Created by setEmpty the first time there is history to show, so it can stay null;
     * saveHistory checks for that.
     */
    SearchHistoryAdapter searchHistoryAdapter;
    /**
     * Same colour as spaceItemContent but a separate instance, so history mode and result mode can
     * each remove the other's decoration before adding their own.
     */
    protected IovDividerItemDecoration spaceItemDec;
    protected IovDividerItemDecoration spaceItemContent;
    /**
     * Page number the next request asks for; 1 means a fresh search, and updateData raises it
     * after each non-empty page.
     */
    public int mPageNum = 1;
    /**
     * Start point from the intent, used to centre the map and as the origin for distance sorting.
     */
    private LatLng mLatLng;
    /**
     * Outlet type read from the intent, 0 if absent, and passed unchanged to each presenter
     * search.
     */
    private int mType;
    /**
     * Search keys with the newest first, loaded from the cache and rewritten by saveHistory.
     */
    private List<String> mHistoryList;
    /**
     * Set while a request is in flight, so a second first-page search waits for it and a
     * load-more is dropped. It is cleared only by loadComplete().
     */
    public boolean isResRequest;
    /**
     * Set when a first-page search arrives while another request is in flight; updateData then
     * drops the stale result and searches again.
     */
    private boolean mRefreshPending;

    /**
     * Runs the delayed check scheduled by textChanged; onDestroy removes the pending runnable so
     * it cannot fire on a destroyed view.
     */
    private final Handler handler = new Handler();
    private final Runnable runnable = () -> doSearch(false);

    @Override
    public int getLayoutResId() {
        return R.layout.activity_service_outlets_search;
    }

    @OnClick({R.id.iv_search_back})
    public void onClickBack() {
        finish();
    }

    @OnClick({R.id.tv_outlets_search_btn})
    public void onClickSearch() {
        // An explicit search restarts at page 1 and records the key in the history.
        mPageNum = 1;
        doSearch(true);
    }

    @OnClick({R.id.ivDel})
    public void onDelSearch() {
        mEditSearchText.setText("");
    }

    @Override
    public void onComplete() {
        // The map SDK's privacy consent calls are made before the map is first touched below.
        MapsInitializer.updatePrivacyShow(getActivity(), true, true);
        MapsInitializer.updatePrivacyAgree(getActivity(), true);
        // mLatLng is read first because the camera move here and every later distance sort use it.
        mLatLng = getmIntent().getParcelableExtra("LatLng");
        mType = getmIntent().getIntExtra("car_outlets_info", 0);
        mViewMap.getMap().moveCamera(CameraUpdateFactory.changeLatLng(mLatLng));
        spaceItemDec = new IovDividerItemDecoration(ResourcesUtils.getColor(R.color.app_com_blank_14));
        spaceItemContent = new IovDividerItemDecoration(ResourcesUtils.getColor(R.color.app_com_blank_14));
        // History is loaded before setEmpty so the first screen can list it instead of the
        // no-history prompt.
        initToolBar();
        initHistory();
        outletsSearchAdapter = new OutletsSearchAdapter(getActivity());
        mRvPageContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setRefreshEnable(true);
        mRefreshLayout.setLoadMoreEnable(true);
        mRefreshLayout.setTwinkEnable(true);
        setEmpty();
        // Posting defers the keyboard until the field is attached and laid out.
        mEditSearchText.post(() -> KeyboardUtils.showSoftInput(mEditSearchText));
    }

    @Override
    public Class<OutletsSearchPresenter> onCreatePresenter() {
        return OutletsSearchPresenter.class;
    }

    @Override
    public void onDestroy() {
        KeyboardUtils.hideSoftInput(getActivity());
        // Cancels a pending delayed search; the null check below skips the map if its field has
        // been cleared.
        handler.removeCallbacks(runnable);
        if (mViewMap != null) {
            mViewMap.onDestroy();
        }
        super.onDestroy();

    }

    @Override
    public void onLoading() {
        // Pull-up load more requests mPageNum as it stands, e.g. page 2 after updateData handled
        // the first page.
        doSearch(false);
    }

    public void onMapCreate(Bundle savedInstanceState) {
        mViewMap.getMap().getUiSettings().setZoomControlsEnabled(false);
        // Zoom 11 is set before the map view receives onCreate.
        mViewMap.getMap().moveCamera(CameraUpdateFactory.zoomTo(11f));
        mViewMap.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mViewMap != null) {
            mViewMap.onPause();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        LogUtils.d("second view onPermissionsGranted: " + requestCode);
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        // Retries the navigation for the outlet still held in latLng.
        tryExecuteInstructions(requestCode);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        showToast("请到设置中心同意定位权限");
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
    }

    @Override
    public void onRefresh() {
        // Pull-down refresh reloads page 1 without touching the history.
        mPageNum = 1;
        doSearch(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mViewMap != null) {
            mViewMap.onResume();
        }
    }

    /**
     * isAdd is true only for explicit searches, so history clicks, refresh, load more and the
     * delayed clear never add to the history.
     */
    final void doSearch(boolean isAdd) {
        String key = mEditSearchText.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            // An empty key switches the list back to history mode rather than searching.
            setEmpty();
        } else {
            KeyboardUtils.hideSoftInput(getActivity());
            // setEmpty disabled both pull gestures and zeroed their distances, so a first-page
            // search turns them back on with 80dp limits.
            if (isRefresh()) {
                mRefreshLayout.setLoadMoreEnable(true);
                mRefreshLayout.setRefreshEnable(true);
                mRefreshLayout.setPullDownMaxDistance(DensityUtils.dip2px(getActivity(), 80));
                mRefreshLayout.setPullUpMaxDistance(DensityUtils.dip2px(getActivity(), 80));
            }
            searchData(key);
            if (isAdd) {
                if (mHistoryList == null) {
                    mHistoryList = new ArrayList<>();
                }
                // Prepending can leave a duplicate; saveHistory keeps only the first copy, so
                // history [a, b] plus key b becomes [b, a].
                mHistoryList.add(0, key);
                saveHistory();
            }
        }
    }

    private String getSearchIndexKey() {
        return "search_index_key_outlets";
    }

    private void initHistory() {
        // Same cache key that saveHistory writes, holding a JSON array of strings.
        final String history = CacheUtils.getInstance().getStringCache(getSearchIndexKey());
        if (!TextUtils.isEmpty(history)) {
            mHistoryList = GsonHelper.jsonArrayToList(history, String.class);
        }
        // Also covers a null result from parsing, so mHistoryList is never null after this.
        if (mHistoryList == null) {
            mHistoryList = new ArrayList<>();
        }
    }

    private void initToolBar() {
        // Search and done IME actions and keyboard key events start a search with the loading view
        // shown; returning true consumes the event.
        mEditSearchText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getAction() == KeyEvent.ACTION_DOWN)
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                showLoadingView();
                onClickSearch();
                return true;
            }
            return false;
        });
    }

    @OnTextChanged(value = R.id.et_outlets_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void textChanged(Editable s) {
        String key = mEditSearchText.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 500);
        }
    }

    private void requestPermissions(int requestCode) {
        PermissionUtils.getInstance().showPermissionDeniedDialog(getActivity(),
                "\u4e3a\u60a8\u63d0\u4f9b\u5bfc\u822a\u529f\u80fd\uff0cAPP\u9700\u7533\u8bf7\u67e5\u8be2\u5df2\u5b89\u88c5\u5e94\u7528\u5217\u8868\u6743\u9650\uff0c\u70b9\u51fb\u786e\u5b9a\u8fdb\u884c\u6388\u6743\uff0c\u5982\u60a8\u62d2\u7edd\u6388\u6743\uff0c\u5219\u76f8\u5173\u529f\u80fd\u65e0\u6cd5\u4f7f\u7528\u3002");
        // The request code is passed on so a grant can retry the navigation through
        // tryExecuteInstructions.
        PermissionUtils.getInstance().requestAllPackagePermissions(getActivity(), requestCode);
    }

    public void searchData(String key) {
        if (isResRequest) {
            // A first-page search waits for that request and runs once its result arrives.
            if (isRefresh()) {
                mRefreshPending = true;
            }
            return;
        }
        // Cleared again in loadComplete, which updateData and showEmpty call.
        isResRequest = true;
        mPresenter.searchOutlets(mType, key, mPageNum);
    }

    private void saveHistory() {
        // Removing first means an emptied history leaves no cache entry behind.
        CacheUtils.getInstance().removeFromCache(getSearchIndexKey());
        if (mHistoryList == null || mHistoryList.isEmpty()) {
            return;
        }
        List<String> list = new ArrayList<>();
        for (String item : mHistoryList) {
            // Blank keys and repeats are dropped, keeping the first and therefore newest copy, and
            // the size check caps how many entries are kept.
            if (!TextUtils.isEmpty(item) && !list.contains(item) && list.size() <= 10) {
                list.add(item);
            }
        }
        if (list.isEmpty()) {
            return;
        }
        CacheUtils.getInstance().put(getSearchIndexKey(), GsonHelper.jsonString(list));
        if (searchHistoryAdapter != null) {
            searchHistoryAdapter.setData(list);
        }
        // The deduplicated list replaces mHistoryList so later prepends work on the cleaned list.
        mHistoryList = list;
    }

    private void setEmpty() {
        hideLoadingView();
        // In history mode both pull gestures are off and their distances zeroed, so the history
        // list cannot trigger a refresh or load more.
        mRefreshLayout.setLoadMoreEnable(false);
        mRefreshLayout.setRefreshEnable(false);
        mRefreshLayout.setPullDownMaxDistance(0);
        mRefreshLayout.setPullUpMaxDistance(0);
        if (mHistoryList == null || mHistoryList.isEmpty()) {
            // showEmpty also calls loadComplete, which clears isResRequest and ends any pull
            // animation.
            showEmpty("暂无搜索记录", "", R.mipmap.ic_default_empty_img_no_history);
            return;
        }
        if (searchHistoryAdapter == null) {
            // The delete callback removes the row from the adapter and the list and resaves; when
            // one row is left, the row the click listener treats as clear-all, it empties the
            // history and redraws this screen.
            searchHistoryAdapter = new SearchHistoryAdapter(getActivity(), position -> {
                searchHistoryAdapter.remove(position);
                if (mHistoryList != null && position < mHistoryList.size()) {
                    mHistoryList.remove(position);
                }
                saveHistory();
                BaseIovAdapter iovAdapter = searchHistoryAdapter;
                if (iovAdapter != null && iovAdapter.getItemCount() == 1) {
                    mHistoryList.clear();
                    setEmpty();
                }
            });
            searchHistoryAdapter.setOnItemClickListener(new SearchHistoryClickListener(this));
        }
        hideEmpty();
        // The recycler is shared with the result list, so it is reset and both decorations removed
        // before the history one is added, keeping them from stacking.
        mRvPageContent.removeAllViews();
        mRvPageContent.removeItemDecoration(spaceItemDec);
        mRvPageContent.removeItemDecoration(spaceItemContent);
        mRvPageContent.addItemDecoration(spaceItemDec);
        mRvPageContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchHistoryAdapter.setData(mHistoryList);
        mRvPageContent.setAdapter(searchHistoryAdapter);
    }

    final void showClearTip() {
        // On confirm the adapter and mHistoryList are emptied; saveHistory then only removes the
        // cache key, and setEmpty shows the no-history prompt.
        WitDialogUtils.showTipDialog(getActivity(), "尊敬的车主，请确认是否清空全部历史记录？",
                (dialog, which) -> {
                    searchHistoryAdapter.clear();
                    mHistoryList.clear();
                    saveHistory();
                    setEmpty();
                });
    }

    private void sort(List<OutletsBean> list) {
        if (list != null && !list.isEmpty()) {
            // Nearest first from mLatLng. Items without coordinates go last.
            list.sort((o1, o2) -> Float.compare(distanceOf(o1), distanceOf(o2)));
        }
    }

    private float distanceOf(OutletsBean o) {
        // Returns straight-line metres from mLatLng; a missing latitude or longitude gives
        // Float.MAX_VALUE so that outlet sorts after every located one.
        if (TextUtils.isEmpty(o.getLatitude()) || TextUtils.isEmpty(o.getLongitude())) {
            return Float.MAX_VALUE;
        }
        LatLng point = new LatLng(Double.parseDouble(o.getLatitude()), Double.parseDouble(o.getLongitude()));
        return AMapUtils.calculateLineDistance(mLatLng, point);
    }

    public void updateData(List<OutletsBean> mList) {
        sort(mList);
        // loadComplete runs before anything else so isResRequest is free and a pending refresh can
        // start a new request at once.
        loadComplete();
        if (mRefreshPending) {
            // This result belongs to a search replaced while it ran, so it is dropped and the
            // current text searched again.
            mRefreshPending = false;
            doSearch(false);
            return;
        }
        if (mList == null || mList.isEmpty()) {
            // An empty first page shows the no-result view; an empty later page means there is no
            // more, and either way load more is turned off and mPageNum stays put.
            if (isRefresh()) {
                showEmpty("查询无结果", "换个关键字试试", R.mipmap.ic_default_empty_img_no_data);
            }
            mRefreshLayout.setLoadMoreEnable(false);
            return;
        }
        hideEmpty();
        // A first page switches the list from history to results: result decoration, result
        // adapter, and the origin handed to the adapter.
        if (isRefresh()) {
            mRvPageContent.removeAllViews();
            mRvPageContent.removeItemDecoration(spaceItemDec);
            mRvPageContent.removeItemDecoration(spaceItemContent);
            mRvPageContent.addItemDecoration(spaceItemContent);
            mRvPageContent.setAdapter(outletsSearchAdapter);
            outletsSearchAdapter.setNowLatLng(mLatLng);
            outletsSearchAdapter.setOnItemClickListener((itemData, position) -> {
                // The clicked outlet's coordinates are kept in latLng so a later permission grant
                // can retry the navigation.
                latLng = new LatLng(Double.parseDouble(itemData.getLatitude()), Double.parseDouble(itemData.getLongitude()));
                tryExecuteInstructions(102);
            });
        }
        if (isRefresh()) {
            outletsSearchAdapter.setData(mList);
        } else {
            // Later pages are merged into the shown list and the whole list re-sorted, so items of
            // different pages interleave by distance.
            List<OutletsBean> list = outletsSearchAdapter.getData();
            list.addAll(mList);
            sort(list);
            outletsSearchAdapter.setData(list);
        }
        // Advances only after a non-empty page, e.g. 1 to 2 after the first results, so the next
        // load more asks for page 2.
        mPageNum++;
    }

    private void tryExecuteInstructions(int requestCode) {
        if (latLng == null) {
            return;
        }
        // With the permission held the navigation dialog opens on the clicked outlet; otherwise
        // the explanation and request flow starts.
        if (!PermissionUtils.getInstance().noHasAllPackagePermissions(getActivity())) {
            NavigationDialog navigationDialog = new NavigationDialog(getActivity());
            navigationDialog.show(latLng.latitude, latLng.longitude);
        } else {
            requestPermissions(requestCode);
        }
    }

    public void showEmpty(String emptyMsg, String emptyNote, int emptyImg) {
        loadComplete();
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setEmptyMsg(emptyMsg);
        mEmptyLayout.setEmptyNote(emptyNote);
        mEmptyLayout.setEmptyView(emptyImg);
    }

    public void hideEmpty() {
        mEmptyLayout.setVisibility(View.GONE);
        mRvPageContent.setVisibility(View.VISIBLE);
    }

    public void loadComplete() {
        // Single place that ends a request: loading view hidden, isResRequest cleared and both
        // pull animations stopped.
        hideLoadingView();
        isResRequest = false;
        mRefreshLayout.refreshComplete();
        mRefreshLayout.loadMoreComplete();
    }

    public boolean isRefresh() {
        // True when the next request is for the first page, which decides whether results replace
        // or extend the list.
        return mPageNum == 1;
    }

    /**
     * Destination chosen from the results; null until an outlet is clicked, which makes
     * tryExecuteInstructions do nothing.
     */
    private LatLng latLng;
}
