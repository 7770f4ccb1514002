/*
 * Runs AMap POI searches for the station screen and delivers the results to one of three view
 * lists. searchDestination, searchStation and searchNearby each fix a page size and a search type,
 * then delegate to searchPoi. searchPoi picks the category code string from the search type and
 * category type, builds a paged query, optionally bounds it around a center point and starts an
 * asynchronous search. The listener routes the result by the search type captured when that search
 * started, so each result reaches the list for its own kind of search.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.app.Activity;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.amap.api.services.poisearch.VisualSearchResult;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.car.view.impl.StationMainView;

import callbacks.StationSearchCallback;

public class StationSearchPresenter extends WitIovPresenter<StationMainView> implements StationSearchCallback {
    /**
     * 类型 0:附近找桩 1:查找目的地
     */
    public static final int NEARBY_TYPE = 0;
    /**
     * searchPoint takes NEARBY_TYPE, DESTINATION_TYPE or SEARCH_TYPE. The two category types
     * choose between the category code strings; NEARBY_TYPE and DEFAULT_CATEGORY_TYPE share the
     * value 0 but belong to different parameters.
     */
    public static final int DESTINATION_TYPE = 1;
    public static final int DEFAULT_CATEGORY_TYPE = 0;
    public static final int SPECIFIC_CATEGORY_TYPE = 1;
    public static final int SEARCH_TYPE = 2;
    /**
     * Each code string joins several POI type codes with "|" so one query covers all of them.
     */
    public static final String SPECIFIC_CATEGORY_CODES = "011100|011102|011103";
    public static final String DEFAULT_CATEGORY_CODES = "010100|010101|010102|010103|010104|010105"
            + "|010107|010108|010109|010110|010111|010112";
    public static final String REGION_CODES = "010000|020000|030000|040000|050000|060000|070000|080000|"
            + "090000|100000|110000|120000|130000|140000|150000";

    /**
     * description : 搜索目的地列表
     * param : [activity, pageNo, queryWord, categoryType]
     * return : void
     */
    @Override
    public void searchDestination(Activity activity, int pageNo, String queryWord, final int categoryType) {
        // Destination searches take 3 results per page with no center point, and they use
        // REGION_CODES, so categoryType has no effect here.
        searchPoi(activity, pageNo, 3, queryWord, null, DESTINATION_TYPE, categoryType);
    }

    /**
     * description : 搜索站点列表
     * param : [activity, pageNo, queryWord, categoryType]
     * return : void
     */
    @Override
    public void searchStation(Activity activity, int pageNo, String queryWord, final int categoryType) {
        // Station keyword searches take 50 results per page with no location bound.
        searchPoi(activity, pageNo, 50, queryWord, null, SEARCH_TYPE, categoryType);
    }

    /**
     * description : 搜索附近站点列表
     * param : [activity, pageNo, mCenterPoint, categoryType]
     * return : void
     */
    @Override
    public void searchNearby(Activity activity, int pageNo, LatLonPoint mCenterPoint, int categoryType) {
        // Nearby searches send an empty keyword and 20 results per page, bounded around
        // mCenterPoint.
        searchPoi(activity, pageNo, 20, "", mCenterPoint, NEARBY_TYPE, categoryType);
    }

    /**
     * description : 根据类型进行搜索对应的数据列表
     * param : [activity, pageNo, pageSize, queryWord, mCenterPoint, searchPoint, categoryType]
     * return : void
     */
    @Override
    public void searchPoi(Activity activity, int pageNo, int pageSize, String queryWord, LatLonPoint mCenterPoint, final int searchPoint, final int categoryType) {
        String queryWordCode = "";
        // For example, searchStation with SPECIFIC_CATEGORY_TYPE uses SPECIFIC_CATEGORY_CODES, and
        // any other categoryType falls back to DEFAULT_CATEGORY_CODES; destination searches always
        // get REGION_CODES.
        if (SEARCH_TYPE == searchPoint || searchPoint == NEARBY_TYPE) {
            queryWordCode = SPECIFIC_CATEGORY_TYPE == categoryType ? SPECIFIC_CATEGORY_CODES : DEFAULT_CATEGORY_CODES;
        } else {
            queryWordCode = REGION_CODES;
        }
        PoiSearchV2.Query query = new PoiSearchV2.Query(queryWord, queryWordCode);
        query.setPageSize(pageSize);
        query.setPageNum(pageNo);
        try {
            PoiSearchV2 poiSearch = new PoiSearchV2(activity, query);
            if (mCenterPoint != null) {
                // A null center leaves the query unbounded; otherwise results are limited to a
                // radius of 200000 around the point.
                poiSearch.setBound(new PoiSearchV2.SearchBound(mCenterPoint, 200000));
            }
            poiSearch.setOnPoiSearchListener(new PoiSearchV2.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResultV2 poiResultV2, int resultCode) {
                    // A null result or a null POI list ends the callback without telling the view,
                    // so it keeps its previous list.
                    if (poiResultV2 == null) {
                        return;
                    }
                    LogUtils.i("poiResultV2.getCount():" + poiResultV2.getCount(), "i:" + resultCode);
                    if (poiResultV2.getPois() == null) {
                        return;
                    }
                    // Only one of these checks can match because searchPoint holds a single value;
                    // a value outside the three types delivers nothing.
                    if (searchPoint == NEARBY_TYPE) {
                        mBaselovView.setNearbyStationList(poiResultV2.getPois());
                    }
                    if (DESTINATION_TYPE == searchPoint) {
                        mBaselovView.setSearchDestinationList(poiResultV2.getPois());
                    }
                    if (SEARCH_TYPE == searchPoint) {
                        mBaselovView.setSearchStationList(poiResultV2.getPois());
                    }
                }

                // The single-item and visual search callbacks are left empty because only POI list
                // searches are started here.
                @Override
                public void onPoiItemSearched(PoiItemV2 poiItemV2, int i) {

                }

                @Override
                public void onVisualSearched(VisualSearchResult visualSearchResult, int i) {

                }
            });
            // Returns at once; results arrive later through onPoiSearched.
            poiSearch.searchPOIAsyn();

        } catch (AMapException e) {
            // An AMapException from creating the search is rethrown as an unchecked exception to
            // the caller.
            throw new RuntimeException(e);
        }
    }
}
