/*
 * Drives a search screen that looks up VINs or fault codes through the presenter, keeps a per-page
 * search history and routes a chosen result to a detail page. onComplete wires the adapters and
 * listeners. Typing goes through scheduleSearch, which debounces on searchHandler before calling
 * doSearch, while the search key or button calls doSearch directly. pageIndex selects the
 * presenter call, the history cache slot and the route, and switchFaultType can change it at run
 * time between 1 and 10. showingHistory and historyList together decide whether the history
 * section is visible, and setSearchVinList and setFaultDetails are the public entry points for
 * results.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.widget.edittext.SimpleTextWatcher;
import com.zaldevik.wit.iov.bean.insider.FaultCodeBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.R2;
import com.zaldevik.wit.iov.insider.adapter.SearchHistoryAdapter;
import com.zaldevik.wit.iov.insider.adapter.SearchListAdapter;

import app.vehicle.ui.VehicleFaultDetailsDialog;
import app.insider.presenter.InsiderSearchPresenter;
import app.insider.util.InsiderCacheKeys;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class InsiderSearchBaseView extends BaseIovView<InsiderSearchPresenter> {
    /**
     * Upper bound on stored history entries; saveSearchHistory trims the list so that, with the
     * new entry added, it holds at most this many.
     */
    private static final int HISTORY_MAX_SIZE = 10;
    /**
     * Delay before a typed keyword is searched; each new keystroke cancels the pending search and
     * restarts this wait.
     */
    private static final int SEARCH_DEBOUNCE_MS = 400;
    /**
     * Selects the route in openPage, the presenter call in doSearch and the history cache slot; 8
     * matches no case in openPage, so a result click on that page does nothing.
     */
    private int pageIndex = 8;
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.tv_search_title)
    TextView tvSearchTitle;
    @BindView(R2.id.tv_clear_history)
    TextView tvClearHistory;
    @BindView(R2.id.rv_history_list)
    RecyclerView rvHistoryList;
    @BindView(R2.id.rv_search_list)
    RecyclerView rvSearchList;
    @BindView(R2.id.tv_search)
    TextView tvSearch;
    @BindView(R2.id.ic_clear)
    ImageView ivClear;

    /**
     * Typed keywords must be longer than this to trigger the debounced search, e.g. with 4 a
     * five-character prefix is the first to search; switchFaultType sets it to 2 for fault codes
     * and 4 for VINs.
     */
    private int searchMaxLength = 4;
    private SearchHistoryAdapter searchHistoryAdapter;
    private SearchListAdapter searchListAdapter;
    /**
     * Passed to every routed page; switchDataType toggles it between 100 and 101.
     */
    private int energyType = 100;
    private List<String> historyList;
    private VehicleFaultDetailsDialog faultDetailsDialog;
    /**
     * Main-thread handler whose only queued work is the pending debounced search, so clearing all
     * its callbacks cancels that search.
     */
    private final Handler searchHandler = new Handler(Looper.getMainLooper());
    /**
     * Last keyword sent to the presenter; doSearch skips a repeat of it, and it is reset to null
     * when the text empties or the search type switches, so the same text can be searched again.
     */
    private String lastSearchKeyword;
    /**
     * True while history should be shown instead of results; updateHistorySectionVisibility
     * combines it with a non-empty history.
     */
    private boolean showingHistory = true;

    @Override
    public int getLayoutResId() {
        return R.layout.view_insider_search_base;
    }

    @Override
    public Class<InsiderSearchPresenter> onCreatePresenter() {
        return InsiderSearchPresenter.class;
    }

    @Override
    public void onComplete() {
        // Reads the page from the launching intent before anything that depends on it, such as the
        // history cache slot.
        if (getmIntent() != null) {
            pageIndex = getmIntent().getIntExtra("insider_index", 8);
        }
        searchHistoryAdapter = new SearchHistoryAdapter(getActivity());
        searchHistoryAdapter.setUseEmpty(false);
        searchListAdapter = new SearchListAdapter(getActivity());
        rvHistoryList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvSearchList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHistoryList.setAdapter(searchHistoryAdapter);
        rvSearchList.setAdapter(searchListAdapter);

        // Page 1 starts in fault-code mode through switchFaultType(true), which sets pageIndex to
        // 10 and loads that mode's history itself.
        if (pageIndex != 1) {
            loadHistory();
            searchHistoryAdapter.setData(historyList);
            setHistoryShow(true);
        } else {
            switchFaultType(true);
        }

        etSearch.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Empty text returns to history and cancels any pending search; non-empty text
                // hides history and schedules a debounced search of the trimmed text.
                boolean isEmpty = TextUtils.isEmpty(s);
                setHistoryShow(isEmpty);
                ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (isEmpty) {
                    lastSearchKeyword = null;
                    searchHandler.removeCallbacksAndMessages(null);
                } else {
                    scheduleSearch(s.toString().trim());
                }
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean isSearch = actionId == EditorInfo.IME_ACTION_SEARCH;
            // A hardware Enter counts only on ACTION_DOWN, so one key press triggers one search.
            boolean isEnter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (isSearch || isEnter) {
                doSearch(etSearch.getText().toString().trim());
                hideInputKeyboard(etSearch);
                // Returning true consumes the action so the default editor behaviour does not also
                // run.
                return true;
            }
            return false;
        });

        searchHistoryAdapter.setOnItemClickListener((s, position) -> {
            if (TextUtils.isEmpty(s)){
                return;
            }
            // Setting the text fires the watcher, which schedules a search if the entry is long
            // enough; the cursor is then moved to the end.
            etSearch.setText(s);
            etSearch.setSelection(etSearch.getText().length());
        });

        searchListAdapter.setOnItemClickListener((s, position) -> {
            // A chosen result is stored in history before navigating, so it appears first next
            // time.
            saveSearchHistory(s);
            hideInputKeyboard(etSearch);
            openPage(s);
        });

        // The click lambdas below are guarded against repeated clicks by SingleClickAspect at build time.
        tvSearch.setOnClickListener(v -> {
            doSearch(etSearch.getText().toString().trim());
            hideInputKeyboard(etSearch);
        });

        ivClear.setOnClickListener(v -> etSearch.setText(""));

        tvClearHistory.setOnClickListener(v -> clearSearchHistory());
    }

    @Override
    public void onDestroy() {
        // Drops the pending debounced search so it cannot run after the view is destroyed.
        searchHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Routes the chosen item to the page selected by pageIndex, always passing car_vin and
     * energy_type; cases 1 and 11 share the fault-alarm route and differ only in data_type.
     */
    public void openPage(String carVin) {
        Hashtable<String, Object> param = new Hashtable<>();
        param.put("car_vin", carVin);
        param.put("energy_type", energyType);
        switch (pageIndex) {
            case 0:
                RouterUtils.navigation("/insider/insider_archives_details", param);
                break;
            case 1:
                param.put("data_type", 1);
                RouterUtils.navigation("/insider/insider_fault_alarm", param);
                break;
            case 2:
                RouterUtils.navigation("/insider/insider_charging_record", param);
                break;
            case 3:
                RouterUtils.navigation("/insider/insider_vehicle_status_query", param);
                break;
            case 4:
                RouterUtils.navigation("/insider/insider_vehicle_travelled", param);
                break;
            case 5:
                RouterUtils.navigation("/insider/insider_equipment_manage", param);
                break;
            case 6:
                RouterUtils.navigation("/insider/insider_online_duration", param);
                break;
            // Here the item is split at its first dash, e.g. "P0300-misfire" yields fault_code
            // "P0300"; an item with no dash after index 0 comes back unchanged and navigation is
            // skipped.
            case 10:
                String faultCode = extractFaultCode(carVin);
                if (TextUtils.isEmpty(faultCode) || faultCode.equals(carVin)) {
                    return;
                }
                param.put("fault_code", faultCode);
                RouterUtils.navigation("/insider/insider_fault_details", param);
                break;
            case 11:
                param.put("data_type", 2);
                RouterUtils.navigation("/insider/insider_fault_alarm", param);
                break;

            default:
                break;

        }
    }

    public void switchDataType() {
        if (energyType == 100) {
            energyType = 101;
        } else {
            energyType = 100;
        }
    }

    /**
     * Null is shown as an empty list, and calls before onComplete has created the adapter are
     * ignored.
     */
    public void setSearchVinList(List<String> vinList) {
        if (searchListAdapter == null) {
            return;
        }
        if (vinList == null) {
            vinList = new ArrayList<>();
        }
        searchListAdapter.setData(vinList);
    }

    /**
     * Creates the details dialog once and reuses it for later results; a null result is ignored.
     */
    public void setFaultDetails(FaultCodeBean result) {
        if (result == null) {
            return;
        }
        if (faultDetailsDialog == null) {
            faultDetailsDialog = new VehicleFaultDetailsDialog(getActivity(), null);
        }
        faultDetailsDialog.showFaultDetails(result);
    }

    /**
     * Runs a search at once: cancels any pending debounced search, shows history for an empty
     * keyword, and otherwise shows the result list, skipping the presenter when the keyword equals
     * the last one sent. lastSearchKeyword is set before the presenter null check, so a search
     * dropped for lack of a presenter is not retried with the same text.
     */
    private void doSearch(String keyword) {
        searchHandler.removeCallbacksAndMessages(null);
        if (TextUtils.isEmpty(keyword)) {
            lastSearchKeyword = null;
            setHistoryShow(true);
            return;
        }
        setHistoryShow(false);
        if (keyword.equals(lastSearchKeyword)) {
            return;
        }
        lastSearchKeyword = keyword;
        if (mPresenter == null) {
            return;
        }
        LogUtils.d("InsiderSearchBaseView 开始搜索: pageIndex:" + pageIndex);
        // Page 10 searches fault codes; every other page searches VINs.
        if (pageIndex == 10) {
            mPresenter.searchFaultCodes(keyword);
        } else {
            mPresenter.searchVins(keyword);
        }
    }

    /**
     * Each call cancels the previous pending search, and keywords of searchMaxLength characters or
     * fewer are not searched at all.
     */
    private void scheduleSearch(String keyword) {
        searchHandler.removeCallbacksAndMessages(null);
        if (TextUtils.isEmpty(keyword) || keyword.length() <= searchMaxLength) {
            return;
        }
        searchHandler.postDelayed(() -> doSearch(keyword), SEARCH_DEBOUNCE_MS);
    }

    /**
     * Records the mode and toggles the result list; the history views follow through
     * updateHistorySectionVisibility.
     */
    private void setHistoryShow(boolean show) {
        showingHistory = show;
        rvSearchList.setVisibility(show ? View.GONE : View.VISIBLE);
        updateHistorySectionVisibility();
    }

    private void loadHistory() {
        // History is cached per pageIndex, so VIN and fault-code modes keep separate lists.
        historyList = InsiderCacheKeys.getCachedList(pageIndex);
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
    }

    /**
     * Moves the keyword to the front, removing an earlier copy and trimming from the end, then
     * persists the list; e.g. with 10 entries and a new keyword, the last entry is dropped and the
     * new one inserted at index 0. Ignored before loadHistory has run.
     */
    private void saveSearchHistory(String keyword) {
        if (TextUtils.isEmpty(keyword) || historyList == null) {
            return;
        }
        if (10 == pageIndex) {
            // Fault-code results are stored as just the code.
            String faultCode = extractFaultCode(keyword);
            if (!TextUtils.isEmpty(faultCode)) {
                keyword = faultCode;
            }
        }
        historyList.remove(keyword);
        while (historyList.size() >= HISTORY_MAX_SIZE) {
            historyList.remove(historyList.size() - 1);
        }
        historyList.add(0, keyword);
        InsiderCacheKeys.saveCachedList(pageIndex, historyList);
        if (searchHistoryAdapter != null) {
            searchHistoryAdapter.setData(historyList);
        }
        updateHistorySectionVisibility();
    }

    /**
     * Returns the text before the first dash, or the keyword unchanged when it is empty or has no
     * dash after position 0, e.g. "-abc" is returned whole.
     */
    private String extractFaultCode(String keyword) {
        if (TextUtils.isEmpty(keyword)){
            return keyword;
        }
        int separatorIndex = keyword.indexOf('-');
        return separatorIndex > 0 ? keyword.substring(0, separatorIndex) : keyword;
    }

    /**
     * Empties both the in-memory list and the cached copy for the current page, which hides the
     * history section.
     */
    private void clearSearchHistory() {
        if (historyList == null) {
            historyList = new ArrayList<>();
        } else {
            historyList.clear();
        }
        InsiderCacheKeys.clearCache(pageIndex);
        if (searchHistoryAdapter != null) {
            searchHistoryAdapter.setData(historyList);
        }
        updateHistorySectionVisibility();
    }

    private void updateHistorySectionVisibility() {
        // Title, list and clear button show only together, and only in history mode with at least
        // one entry.
        boolean showHistory = showingHistory && historyList != null && !historyList.isEmpty();
        rvHistoryList.setVisibility(showHistory ? View.VISIBLE : View.GONE);
        tvSearchTitle.setVisibility(showHistory ? View.VISIBLE : View.GONE);
        tvClearHistory.setVisibility(showHistory ? View.VISIBLE : View.GONE);
    }

    /**
     * Switches between fault-code search (true: page 10, minimum length 2) and VIN search (false:
     * page 1, minimum length 4), clearing results and loading that mode's history. Text already
     * entered is searched at once under the new rules when long enough, since lastSearchKeyword
     * was reset.
     */
    public void switchFaultType(boolean isInput) {
        lastSearchKeyword = null;
        if (searchListAdapter != null) {
            searchListAdapter.clear();
        }

        if (isInput) {
            tvSearchTitle.setText("故障码查询");
            etSearch.setHint("请输入故障码/故障现象");
            pageIndex = 10;
            searchMaxLength = 2;
        } else {
            tvSearchTitle.setText("车辆查询");
            etSearch.setHint("请输入您要搜索的VIN");
            pageIndex = 1;
            searchMaxLength = 4;
        }
        loadHistory();
        if (searchHistoryAdapter != null) {
            searchHistoryAdapter.setData(historyList);
        }

        // Guards against a null Editable before trimming.
        String currentKeyword = etSearch.getText() == null ? "" : etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(currentKeyword)) {
            setHistoryShow(true);
            return;
        }
        setHistoryShow(false);
        if (currentKeyword.length() > searchMaxLength) {
            doSearch(currentKeyword);
        }
    }
}
