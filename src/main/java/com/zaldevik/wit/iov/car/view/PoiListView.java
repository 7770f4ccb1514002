/*
 * A view contract that receives POI result lists for three separate purposes: a station search,
 * nearby stations and a destination search.
 */
package com.zaldevik.wit.iov.car.view;

import com.amap.api.services.core.PoiItemV2;

import java.util.List;

public interface PoiListView {

    void setSearchStationList(List<PoiItemV2> poiItemV2ArrayList);

    void setNearbyStationList(List<PoiItemV2> poiItemV2ArrayList);

    void setSearchDestinationList(List<PoiItemV2> poiItemV2ArrayList);
}
