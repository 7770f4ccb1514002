/*
 * Shows a searchable vehicle tree as two lists: fleets on the left, and the groups and vehicles of
 * the selected fleet on the right. onComplete sets up both lists and asks the presenter for the
 * tree; the result comes back through showVehicleTreePopup, which flattens the top-level nodes
 * into treeFleetList. Selection, expansion and paging are held in fields that every refresh path
 * reads and writes, so treeSelectedFleetPosition and treeExpandedGroupIds must agree with the
 * fleet list the left adapter currently shows. Outside search the right list is shown ten rows at
 * a time with pull-to-load-more; in search mode, fleets and vehicles are filtered by plate or VIN
 * substring and shown without paging.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.base.weight.empty.EmptyType;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.uikit.widget.edittext.SimpleTextWatcher;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.adapter.VehicleTreeExpandableAdapter;
import com.zaldevik.wit.iov.base.adapter.VehicleTreeGroupAdapter;
import com.zaldevik.wit.iov.bean.manager.VehicleTreeInfoBean;
import com.zaldevik.wit.iov.bean.manager.VehicleTreeResponse;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;

import app.presenter.VehicleTreePresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

/**
 * 车辆搜索页面
 */
@SuppressLint("NonConstantResourceId")
public class VehicleSearchView extends BaseIovView<VehicleTreePresenter> {

    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.tv_search)
    TextView tvSearch;
    @BindView(R2.id.rv_group_list)
    RecyclerView rvGroupList;
    @BindView(R2.id.tree_rv_vehicle_list)
    RecyclerView treeRvVehicleList;
    @BindView(R2.id.tree_prl_pull_refresh)
    PullRefreshLayout treePrlPullRefresh;
    @BindView(R2.id.tree_pb_loading)
    ProgressBar treePbLoading;
    @BindView(R2.id.ll_bottom)
    View llBottom;

    /**
     * Number of right-list rows per page; group header rows and vehicle rows both count toward it.
     */
    private static final int TREE_PAGE_SIZE = 10;

    /**
     * Adapter for the left fleet list; it holds either treeFleetList or
     * treeSearchFilteredFleetList, depending on search mode.
     */
    private VehicleTreeGroupAdapter treeGroupAdapter;
    /**
     * Adapter for the right list; it receives the flattened rows built for the selected fleet.
     */
    private VehicleTreeExpandableAdapter treeExpandableAdapter;

    // 数据管理
    private final List<VehicleTreeInfoBean> treeFleetList = new ArrayList<>();
    /**
     * Ids of the group rows currently open in the right list. The id is a group's uniqueValue, or
     * its numeric value as a string when uniqueValue is null. Selecting a different fleet or
     * searching a new keyword clears it.
     */
    private final Set<String> treeExpandedGroupIds = new HashSet<>();
    /**
     * Index into whichever fleet list the left adapter currently holds: treeFleetList outside
     * search, treeSearchFilteredFleetList in search mode.
     */
    private int treeSelectedFleetPosition = 0;

    /**
     * Passed to every setSelectedVehicles call; nothing in this class ever adds to it.
     */
    private final List<VehicleTreeInfoBean> treeEmptySelection = new ArrayList<>();
    /**
     * Switches every refresh path between the paged full tree and the unpaged filtered view.
     */
    private boolean treeInSearchMode = false;
    /**
     * The raw keyword as typed, not trimmed. A repeated identical keyword keeps the current
     * expansion and selection.
     */
    private String treeCurrentSearchKeyword = "";
    /**
     * Copies of the fleets that have at least one matching vehicle; each copy's totalCount holds
     * the match count.
     */
    private final List<VehicleTreeInfoBean> treeSearchFilteredFleetList = new ArrayList<>();
    /**
     * One-based page index. Rows (page-1)*10 up to page*10 are shown for the page.
     */
    private int treeCurrentPage = 1;
    /**
     * False once the last row of the full right list has been shown, so later load-more gestures
     * just end the spinner.
     */
    private boolean treeHasMoreData = true;
    /**
     * Guards against a second load-more starting while one is still running.
     */
    private boolean treeLoadingMore = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vehicle_search;
    }

    @Override
    public Class<VehicleTreePresenter> onCreatePresenter() {
        return VehicleTreePresenter.class;
    }

    /**
     * The views and adapters must exist before the tree request is made, because the response
     * writes straight into the adapters.
     */
    @Override
    public void onComplete() {
        initVehicleTreeView();
        showLoadingView();
        // The result comes back through showVehicleTreePopup.
        mPresenter.loadVehicleTree();
    }

    @OnClick(R2.id.iv_left)
    public void onClickBack() {
        finish();
    }

    /**
     * Only stops the pull-to-refresh and load-more indicators. No list state is changed.
     */
    public void onError(Throwable throwable) {
        treePrlPullRefresh.refreshComplete();
        treePrlPullRefresh.loadMoreComplete();
    }

    /**
     * Receives the presenter's tree. If the response or its tree is null, the page shows a toast
     * and closes instead of showing an empty screen.
     */
    public void showVehicleTreePopup(VehicleTreeResponse vehicleTreeResponse) {
        hideLoadingView();
        if (vehicleTreeResponse != null && vehicleTreeResponse.getVehicleTree() != null) {
            treeApplyVehicleTreeData(vehicleTreeResponse.getVehicleTree());
        } else {
            showToast("暂无车辆数据");
            finish();
        }
    }

    /**
     * Hides the bottom bar and the progress bar at start. The empty-state view is disabled on the
     * left list and set to NO_DATA on the right list. The listeners are registered last, so they
     * only ever see adapters that already exist.
     */
    private void initVehicleTreeView() {
        rvGroupList.setLayoutManager(new LinearLayoutManager(getActivity()));
        treeGroupAdapter = new VehicleTreeGroupAdapter(getActivity());
        treeGroupAdapter.setUseEmpty(false);
        rvGroupList.setAdapter(treeGroupAdapter);

        treeRvVehicleList.setLayoutManager(new LinearLayoutManager(getActivity()));
        treeExpandableAdapter = new VehicleTreeExpandableAdapter(getActivity());
        treeExpandableAdapter.setEmptyType(EmptyType.NO_DATA);
        treeRvVehicleList.setAdapter(treeExpandableAdapter);

        if (llBottom != null) {
            llBottom.setVisibility(View.GONE);
        }
        if (treePbLoading != null) {
            treePbLoading.setVisibility(View.GONE);
        }

        treeExpandableAdapter.setSelectedVehicles(treeEmptySelection);
        initTreePullRefresh();
        initTreeListeners();
    }

    private void initTreeListeners() {
        // A search runs on every text change. Clearing the field therefore leaves search mode at
        // once through the blank-keyword branch.
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                treeDoSearch(s.toString());
            }
        });

        // Tapping the search button with unchanged text counts as the same keyword. The current
        // expansion and fleet selection are kept, and matching groups are not expanded again.
        tvSearch.setOnClickListener(v -> treeDoSearch(etSearch.getText().toString()));

        // position indexes the list the adapter currently shows. Expansion is reset so that groups
        // from the previous fleet do not stay open under the new one.
        treeGroupAdapter.setOnGroupSelectListener((info, position) -> {
            treeSelectedFleetPosition = position;
            treeExpandedGroupIds.clear();
            if (treeInSearchMode) {
                // true expands every group with a match in the newly selected filtered fleet.
                treeRefreshSearchRightList(treeCurrentSearchKeyword.toLowerCase(), true);
            } else {
                treeAutoExpandFirstGroup();
                treeRefreshRightList();
            }
        });

        treeExpandableAdapter.setOnItemClickListener(new VehicleTreeExpandableAdapter.OnItemClickListener() {
            @Override
            public void onGroupClick(VehicleTreeInfoBean info, int position, boolean isExpanded) {
                String groupId = info.getUniqueValue();
                if (groupId == null && info.getValue() != null) {
                    groupId = String.valueOf(info.getValue());
                }
                if (isExpanded) {
                    treeExpandedGroupIds.add(groupId);
                } else {
                    treeExpandedGroupIds.remove(groupId);
                }
                treeRefreshCurrentView();
            }

            @Override
            public void onGroupCheckClick(VehicleTreeInfoBean info, int position) {
            }

            // Opens the vehicle detail route and hands over the clicked bean under the key
            // manage_car_info.
            @Override
            public void onVehicleClick(VehicleTreeInfoBean info, int position) {
                if (info == null) {
                    return;
                }
                Hashtable<String, Object> params = new Hashtable<>();
                params.put("manage_car_info", info);
                RouterUtils.navigation("/car/car_details", params);
            }
        });
    }

    /**
     * Load-more and refresh both act on the right vehicle list, the layout's target view.
     */
    private void initTreePullRefresh() {
        if (treePrlPullRefresh == null) {
            return;
        }
        treePrlPullRefresh.setTargetView(treeRvVehicleList);
        treePrlPullRefresh.setRefreshEnable(true);
        treePrlPullRefresh.setLoadMoreEnable(true);
        treePrlPullRefresh.setTwinkEnable(true);
        treePrlPullRefresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoading() {
                if (treeInSearchMode) {
                    treePrlPullRefresh.loadMoreComplete();
                    return;
                }
                if (!treeLoadingMore && treeHasMoreData) {
                    treeLoadingMore = true;
                    treeCurrentPage++;
                    treeLoadMoreData();
                } else {
                    treePrlPullRefresh.loadMoreComplete();
                }
            }

            @Override
            public void onRefresh() {
                treeCurrentPage = 1;
                treeHasMoreData = true;
                if (treeInSearchMode) {
                    treeRefreshSearchRightList(treeCurrentSearchKeyword.toLowerCase(), false);
                } else {
                    treeRefreshRightListWithPagination();
                }
                treePrlPullRefresh.refreshComplete();
            }
        });
    }

    /**
     * Rebuilds the fleet list from the raw tree and selects the first fleet. With no usable nodes,
     * the left list is emptied and the right list is left as it was.
     */
    private void treeApplyVehicleTreeData(List<VehicleTreeInfoBean> vehicleTreeList) {
        if (treePbLoading != null) {
            treePbLoading.setVisibility(View.VISIBLE);
        }
        treeFleetList.clear();
        treeExpandedGroupIds.clear();

        if (vehicleTreeList != null) {
            for (VehicleTreeInfoBean topNode : vehicleTreeList) {
                // Only top-level nodes of type 0 or -1 are used. Type 0 nodes become fleets. A
                // type -1 node contributes its type 0 children as fleets, and its type 1 and type 2
                // children are gathered into one synthetic no-fleet entry placed after the real fleets.
                if (topNode.getType() != null && topNode.getType() == 0) {
                    treeFleetList.add(topNode);
                } else if (topNode.getType() != null && topNode.getType() == -1) {
                    if (topNode.getChildren() != null) {
                        List<VehicleTreeInfoBean> realFleets = new ArrayList<>();
                        List<VehicleTreeInfoBean> noFleetInfos = new ArrayList<>();
                        for (VehicleTreeInfoBean child : topNode.getChildren()) {
                            if (child.getType() != null && child.getType() == 0) {
                                realFleets.add(child);
                            } else if (child.getType() != null && (child.getType() == 1 || child.getType() == 2)) {
                                noFleetInfos.add(child);
                            }
                        }
                        treeFleetList.addAll(realFleets);
                        // Example: a type -1 node with children [type 0 A, type 1 G, type 2 V1,
                        // type 2 V2]. This gives fleets [A, no-fleet], and the no-fleet node holds
                        // G plus a no-group node with V1 and V2.
                        if (!noFleetInfos.isEmpty()) {
                            VehicleTreeInfoBean noFleetNode = treeCreateNoFleetNode(noFleetInfos);
                            treeFleetList.add(noFleetNode);
                        }
                    }
                }
            }
        }

        treeGroupAdapter.setData(treeFleetList);
        if (!treeFleetList.isEmpty()) {
            treeSelectedFleetPosition = 0;
            treeGroupAdapter.setSelectedPosition(0);
            treeAutoExpandFirstGroup();
            treeRefreshRightList();
        }
        if (treePbLoading != null) {
            treePbLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses at most one group of the selected fleet to open, in three passes. First, the first
     * type 1 child with children. Failing that, a type 1 child whose uniqueValue is no_group or
     * no_group_no_fleet. Failing that, the id no_group when any type 2 child exists. Only the
     * first hit counts.
     */
    private void treeAutoExpandFirstGroup() {
        if (treeFleetList.isEmpty() || treeSelectedFleetPosition >= treeFleetList.size()) {
            return;
        }
        VehicleTreeInfoBean selectedFleet = treeFleetList.get(treeSelectedFleetPosition);
        if (selectedFleet.getChildren() == null) {
            return;
        }
        for (VehicleTreeInfoBean child : selectedFleet.getChildren()) {
            if (child.getType() != null && child.getType() == 1 && child.getChildren() != null && !child.getChildren().isEmpty()) {
                String groupId = child.getUniqueValue();
                if (groupId == null && child.getValue() != null) {
                    groupId = String.valueOf(child.getValue());
                }
                // The first pass returns even when the group has no usable id, so in that case
                // nothing opens and the later passes are skipped.
                if (groupId != null) {
                    treeExpandedGroupIds.add(groupId);
                }
                return;
            }
        }
        for (VehicleTreeInfoBean child : selectedFleet.getChildren()) {
            if (child.getType() != null && child.getType() == 1) {
                String uniqueValue = child.getUniqueValue();
                if ("no_group".equals(uniqueValue) || "no_group_no_fleet".equals(uniqueValue)) {
                    treeExpandedGroupIds.add(uniqueValue);
                    return;
                }
            }
        }
        // This id only takes effect if the adapter's row builder uses no_group for a fleet's
        // direct type 2 children.
        for (VehicleTreeInfoBean child : selectedFleet.getChildren()) {
            if (child.getType() != null && child.getType() == 2) {
                treeExpandedGroupIds.add("no_group");
                return;
            }
        }
    }

    // region search
    private void treeDoSearch(String keyword) {
        // Input that arrives before the tree has loaded is ignored.
        if (treeFleetList.isEmpty()) {
            return;
        }
        // A blank or whitespace-only keyword leaves search mode. It restores the full fleet list,
        // selects the first fleet and expands its default group, as the initial load does.
        if (keyword == null || keyword.trim().isEmpty()) {
            treeInSearchMode = false;
            treeCurrentSearchKeyword = "";
            treeSearchFilteredFleetList.clear();
            treeGroupAdapter.setData(treeFleetList);
            treeSelectedFleetPosition = 0;
            treeGroupAdapter.setSelectedPosition(0);
            treeExpandedGroupIds.clear();
            treeAutoExpandFirstGroup();
            treeRefreshRightList();
            return;
        }

        // Both the text watcher and the search button can submit the same text. Comparing with the
        // last keyword keeps a repeat from resetting the user's expansion and selection.
        boolean isSameKeyword = treeInSearchMode && keyword.equals(treeCurrentSearchKeyword);
        treeInSearchMode = true;
        treeCurrentSearchKeyword = keyword;
        if (!isSameKeyword) {
            treeExpandedGroupIds.clear();
        }

        // Keyword and fields are lowercased with the default locale, so matching ignores case.
        // Surrounding spaces stay part of the substring.
        String lowerKeyword = keyword.toLowerCase();
        treeSearchFilteredFleetList.clear();
        for (VehicleTreeInfoBean fleet : treeFleetList) {
            if (fleet == null || fleet.getChildren() == null) {
                continue;
            }
            // Counts leaf nodes at any depth under the fleet, so vehicles nested under groups
            // count too.
            int matchCount = treeCountMatchingVehicles(fleet, lowerKeyword);
            if (matchCount > 0) {
                VehicleTreeInfoBean filtered = new VehicleTreeInfoBean();
                filtered.setType(fleet.getType());
                filtered.setLabel(fleet.getLabel());
                filtered.setName(fleet.getName());
                filtered.setValue(fleet.getValue());
                filtered.setUniqueValue(fleet.getUniqueValue());
                // The copy keeps the original children, so the right list is filtered again from
                // the full subtree each time.
                filtered.setChildren(fleet.getChildren());
                filtered.setTotalCount(matchCount);
                treeSearchFilteredFleetList.add(filtered);
            }
        }

        treeGroupAdapter.setData(treeSearchFilteredFleetList);
        if (!treeSearchFilteredFleetList.isEmpty()) {
            // A new keyword returns the selection to the first matching fleet. A repeat keeps it
            // unless the filtered list shrank below the old index; for example, index 3 with 2
            // results becomes 0.
            if (!isSameKeyword || treeSelectedFleetPosition >= treeSearchFilteredFleetList.size()) {
                treeSelectedFleetPosition = 0;
            }
            treeGroupAdapter.setSelectedPosition(treeSelectedFleetPosition);
        }
        treeRefreshSearchRightList(lowerKeyword, !isSameKeyword);
    }
    // endregion

    // region pagination
    private void treeRefreshRightListWithPagination() {
        if (treeFleetList.isEmpty() || treeSelectedFleetPosition >= treeFleetList.size()) {
            return;
        }
        VehicleTreeInfoBean selectedFleet = treeFleetList.get(treeSelectedFleetPosition);
        List<VehicleTreeExpandableAdapter.RightListItem> fullList =
                VehicleTreeExpandableAdapter.buildRightList(selectedFleet, new ArrayList<>(treeExpandedGroupIds));
        if (fullList.size() <= TREE_PAGE_SIZE) {
            treeHasMoreData = false;
            treeExpandableAdapter.setData(fullList);
        } else {
            List<VehicleTreeExpandableAdapter.RightListItem> firstPage = fullList.subList(0, TREE_PAGE_SIZE);
            treeHasMoreData = true;
            treeExpandableAdapter.setData(firstPage);
        }
        treeExpandableAdapter.setSelectedVehicles(treeEmptySelection);
    }

    /**
     * Appends the rows of treeCurrentPage. The full row list is rebuilt from the current expansion
     * state and sliced. Example: 25 rows at page 2 gives rows 10 to 20, with more data left; page
     * 3 gives rows 20 to 25, with none left.
     */
    private void treeLoadMoreData() {
        if (treeFleetList.isEmpty() || treeSelectedFleetPosition >= treeFleetList.size()) {
            treePrlPullRefresh.loadMoreComplete();
            treeLoadingMore = false;
            return;
        }
        VehicleTreeInfoBean selectedFleet = treeFleetList.get(treeSelectedFleetPosition);
        List<VehicleTreeExpandableAdapter.RightListItem> fullList =
                VehicleTreeExpandableAdapter.buildRightList(selectedFleet, new ArrayList<>(treeExpandedGroupIds));

        int startIndex = (treeCurrentPage - 1) * TREE_PAGE_SIZE;
        int endIndex = Math.min(treeCurrentPage * TREE_PAGE_SIZE, fullList.size());
        // Reached when the page number has run past the rows, for example page 3 when only 20 rows
        // remain. The loading flag is cleared so that a later gesture is not blocked.
        if (startIndex >= fullList.size()) {
            treeHasMoreData = false;
            treePrlPullRefresh.loadMoreComplete();
            treeLoadingMore = false;
            return;
        }
        List<VehicleTreeExpandableAdapter.RightListItem> newPageData = fullList.subList(startIndex, endIndex);
        treeExpandableAdapter.appendList(newPageData);
        treeExpandableAdapter.setSelectedVehicles(treeEmptySelection);

        // The loading flag is cleared only after the indicator stops, which ends this load cycle.
        treeHasMoreData = endIndex < fullList.size();
        treePrlPullRefresh.loadMoreComplete();
        treeLoadingMore = false;
    }
    // endregion

    private void treeRefreshCurrentView() {
        if (treeInSearchMode) {
            treeRefreshSearchRightList(treeCurrentSearchKeyword.toLowerCase(), false);
        } else {
            treeRefreshRightList();
        }
    }

    /**
     * Rebuilds the selected fleet's rows and shows the first page, restarting paging at page 1.
     * Example: 14 rows shows 10 and sets treeHasMoreData; 8 rows shows all 8 and clears it.
     */
    private void treeRefreshRightList() {
        if (treeFleetList.isEmpty() || treeSelectedFleetPosition >= treeFleetList.size()) {
            return;
        }
        VehicleTreeInfoBean selectedFleet = treeFleetList.get(treeSelectedFleetPosition);
        List<VehicleTreeExpandableAdapter.RightListItem> fullList =
                VehicleTreeExpandableAdapter.buildRightList(selectedFleet, new ArrayList<>(treeExpandedGroupIds));
        treeCurrentPage = 1;
        if (fullList.size() <= TREE_PAGE_SIZE) {
            treeHasMoreData = false;
            treeExpandableAdapter.setData(fullList);
        } else {
            List<VehicleTreeExpandableAdapter.RightListItem> firstPage = fullList.subList(0, TREE_PAGE_SIZE);
            treeHasMoreData = true;
            treeExpandableAdapter.setData(firstPage);
        }
        treeExpandableAdapter.setSelectedVehicles(treeEmptySelection);
    }

    /**
     * Builds the search-mode rows by hand instead of using the adapter's builder. Each type 1
     * group with matching leaves gets a header, followed by its matching vehicles when expanded.
     * Matching type 2 children are collected under a virtual no-group header with the id
     * no_group_search. Groups with no matches are left out.
     */
    private void treeRefreshSearchRightList(String keyword, boolean expandMatchingGroups) {
        if (treeSearchFilteredFleetList.isEmpty() || treeSelectedFleetPosition >= treeSearchFilteredFleetList.size()) {
            // An empty filtered list or an out-of-range index clears the right list rather than
            // leaving stale rows.
            treeExpandableAdapter.setData(new ArrayList<>());
            return;
        }
        VehicleTreeInfoBean selectedFleet = treeSearchFilteredFleetList.get(treeSelectedFleetPosition);
        List<VehicleTreeExpandableAdapter.RightListItem> data = new ArrayList<>();
        if (selectedFleet.getChildren() == null) {
            treeExpandableAdapter.setData(data);
            return;
        }

        List<VehicleTreeInfoBean> groups = new ArrayList<>();
        List<VehicleTreeInfoBean> noGroupItems = new ArrayList<>();
        for (VehicleTreeInfoBean child : selectedFleet.getChildren()) {
            if (child.getType() != null && child.getType() == 1) {
                groups.add(child);
            } else if (child.getType() != null && child.getType() == 2) {
                noGroupItems.add(child);
            }
        }

        for (VehicleTreeInfoBean group : groups) {
            List<VehicleTreeInfoBean> matching = new ArrayList<>();
            // Vehicles are gathered recursively, so a match inside a nested subgroup still shows
            // under its top group.
            for (VehicleTreeInfoBean vehicle : treeGetAllVehicles(group)) {
                String plate = (vehicle.getPlate() != null) ? vehicle.getPlate().toLowerCase() : "";
                String vin = (vehicle.getVin() != null) ? vehicle.getVin().toLowerCase() : "";
                if (plate.contains(keyword) || vin.contains(keyword)) {
                    matching.add(vehicle);
                }
            }
            if (!matching.isEmpty()) {
                String groupId = group.getUniqueValue();
                if (groupId == null && group.getValue() != null) {
                    groupId = String.valueOf(group.getValue());
                }
                // Expansion is only added here, never removed, so groups the user opened stay open
                // on a repeat search.
                if (expandMatchingGroups && groupId != null) {
                    treeExpandedGroupIds.add(groupId);
                }
                boolean isExpanded = (groupId != null) && treeExpandedGroupIds.contains(groupId);
                data.add(new VehicleTreeExpandableAdapter.RightListItem(group, isExpanded));
                if (isExpanded) {
                    for (VehicleTreeInfoBean vehicle : matching) {
                        data.add(new VehicleTreeExpandableAdapter.RightListItem(vehicle));
                    }
                }
            }
        }

        List<VehicleTreeInfoBean> matchingNoGroup = new ArrayList<>();
        for (VehicleTreeInfoBean vehicle : noGroupItems) {
            String plate = (vehicle.getPlate() != null) ? vehicle.getPlate().toLowerCase() : "";
            String vin = (vehicle.getVin() != null) ? vehicle.getVin().toLowerCase() : "";
            if (plate.contains(keyword) || vin.contains(keyword)) {
                matchingNoGroup.add(vehicle);
            }
        }
        if (!matchingNoGroup.isEmpty()) {
            // Built again on every refresh. Its children are just the matching vehicles, so its
            // count can be smaller than the fleet's total ungrouped vehicles.
            VehicleTreeInfoBean virtualGroup = new VehicleTreeInfoBean();
            virtualGroup.setType(1);
            virtualGroup.setLabel("无车组");
            virtualGroup.setName("无车组");
            virtualGroup.setValue(-2L);
            virtualGroup.setUniqueValue("no_group_search");
            virtualGroup.setTotalCount(matchingNoGroup.size());
            virtualGroup.setChildren(matchingNoGroup);
            String groupId = "no_group_search";
            if (expandMatchingGroups) {
                treeExpandedGroupIds.add(groupId);
            }
            boolean isExpanded = treeExpandedGroupIds.contains(groupId);
            data.add(new VehicleTreeExpandableAdapter.RightListItem(virtualGroup, isExpanded));
            if (isExpanded) {
                for (VehicleTreeInfoBean vehicle : matchingNoGroup) {
                    data.add(new VehicleTreeExpandableAdapter.RightListItem(vehicle));
                }
            }
        }

        treeExpandableAdapter.setData(data);
        treeExpandableAdapter.setSelectedVehicles(treeEmptySelection);
    }

    // region data helpers
    private List<VehicleTreeInfoBean> treeGetAllVehicles(VehicleTreeInfoBean parent) {
        List<VehicleTreeInfoBean> vehicles = new ArrayList<>();
        if (parent == null || parent.getChildren() == null) {
            return vehicles;
        }
        for (VehicleTreeInfoBean child : parent.getChildren()) {
            if (child.getChildren() != null && !child.getChildren().isEmpty()) {
                vehicles.addAll(treeGetAllVehicles(child));
            } else {
                vehicles.add(child);
            }
        }
        return vehicles;
    }

    /**
     * Counts the leaves whose lowercased plate or VIN contains the keyword. A null field is
     * treated as an empty string, which never contains a non-blank keyword.
     */
    private int treeCountMatchingVehicles(VehicleTreeInfoBean fleet, String keyword) {
        int count = 0;
        List<VehicleTreeInfoBean> allVehicles = treeGetAllVehicles(fleet);
        for (VehicleTreeInfoBean vehicle : allVehicles) {
            String plate = (vehicle.getPlate() != null) ? vehicle.getPlate().toLowerCase() : "";
            String vin = (vehicle.getVin() != null) ? vehicle.getVin().toLowerCase() : "";
            if (plate.contains(keyword) || vin.contains(keyword)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Builds the synthetic fleet for items found directly under a type -1 node. Its children are
     * the type 1 entries in their original order, followed by one no-group node holding the type 2
     * entries when there are any.
     */
    private VehicleTreeInfoBean treeCreateNoFleetNode(List<VehicleTreeInfoBean> noFleetInfos) {
        List<VehicleTreeInfoBean> noGroupNodes = new ArrayList<>();
        List<VehicleTreeInfoBean> noGroupVehicles = new ArrayList<>();
        for (VehicleTreeInfoBean info : noFleetInfos) {
            if (info.getType() != null && info.getType() == 1) {
                noGroupNodes.add(info);
            } else if (info.getType() != null && info.getType() == 2) {
                noGroupVehicles.add(info);
            }
        }
        List<VehicleTreeInfoBean> children = new ArrayList<>(noGroupNodes);
        if (!noGroupVehicles.isEmpty()) {
            VehicleTreeInfoBean noGroupNode = treeCreateNoGroupNodeForFleet(noGroupVehicles);
            children.add(noGroupNode);
        }
        VehicleTreeInfoBean noFleetNode = new VehicleTreeInfoBean();
        noFleetNode.setType(0);
        noFleetNode.setLabel("无车队");
        noFleetNode.setName("无车队");
        noFleetNode.setValue(-1L);
        noFleetNode.setUniqueValue("no_fleet");
        // totalCount is the number of type 1 and type 2 entries found under the type -1 node, not
        // the number of child nodes.
        noFleetNode.setTotalCount(noFleetInfos.size());
        noFleetNode.setChildren(children);
        return noFleetNode;
    }

    /**
     * Wraps the ungrouped vehicles of the no-fleet node in a type 1 node with the id
     * no_group_no_fleet. treeAutoExpandFirstGroup looks for this id in its second pass.
     */
    private VehicleTreeInfoBean treeCreateNoGroupNodeForFleet(List<VehicleTreeInfoBean> vehicles) {
        VehicleTreeInfoBean noGroupNode = new VehicleTreeInfoBean();
        noGroupNode.setType(1);
        noGroupNode.setLabel("无车组");
        noGroupNode.setName("无车组");
        noGroupNode.setValue(-2L);
        noGroupNode.setUniqueValue("no_group_no_fleet");
        noGroupNode.setTotalCount(vehicles.size());
        noGroupNode.setChildren(vehicles);
        return noGroupNode;
    }
    // endregion
}
