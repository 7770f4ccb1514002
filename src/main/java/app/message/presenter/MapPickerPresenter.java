/*
 * Wraps the AMap search SDK to give MapPickerView keyword POI results and a reverse-geocoded
 * address for a coordinate. Each call builds a fresh search object, registers an anonymous
 * listener and starts an asynchronous query. When the SDK calls the listener back, only
 * successful, non-null results are forwarded, and only if a view is attached. Failed or empty
 * searches produce no view callback, and an AMapException thrown during setup is printed and
 * swallowed.
 */
package app.message.presenter;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.amap.api.services.poisearch.VisualSearchResult;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.message.view.impl.MapPickerView;

import java.util.ArrayList;

public class MapPickerPresenter extends WitIovPresenter<MapPickerView> {

    public void searchPoi(Context context, String seach, String environment) {
        // A null context or a null or empty keyword returns at once with no callback.
        if (context != null && seach != null && !seach.isEmpty()) {
            try {
                // The category argument is empty, and environment is passed as the third Query
                // argument.
                PoiSearchV2.Query query = new PoiSearchV2.Query(seach, "", environment);
                // Only page 0 of up to 20 results is requested, and no further pages are fetched.
                query.setPageSize(20);
                query.setPageNum(0);
                PoiSearchV2 poiSearch = new PoiSearchV2(context, query);
                poiSearch.setOnPoiSearchListener(new PoiSearchV2.OnPoiSearchListener() {
                    // The single-item and visual search callbacks are required by the listener
                    // interface but do nothing here.
                    public void onPoiItemSearched(PoiItemV2 poiItemV2, int i) {
                    }

                    public void onPoiSearched(PoiResultV2 poiResultV2, int resultCode) {
                        // Success is CODE_AMAP_SUCCESS with a non-null result and POI list. Any
                        // other case is dropped.
                        if (resultCode == AMapException.CODE_AMAP_SUCCESS && poiResultV2 != null && poiResultV2.getPois() != null) {
                            ArrayList<PoiItemV2> poiList = poiResultV2.getPois();
                            if (mBaselovView != null) {
                                mBaselovView.onPoiSearchResult(poiList);
                            }
                        }
                    }

                    public void onVisualSearched(VisualSearchResult visualSearchResult, int i) {
                    }
                });
                poiSearch.searchPOIAsyn();
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }
    }

    public void reverseGeocode(Context context, double latitude, double longitude) {
        // A coordinate of exactly 0.0 on either axis skips the lookup. For example, latitude 0.0
        // with longitude 116.4 is never resolved.
        if (context != null && latitude != (double)0.0F && longitude != (double)0.0F) {
            try {
                GeocodeSearch geocodeSearch = new GeocodeSearch(context);
                geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                    }

                    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int resultCode) {
                        if (resultCode == AMapException.CODE_AMAP_SUCCESS && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                            RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                            if (mBaselovView != null) {
                                // The requested latitude and longitude are passed back with the
                                // address, so the view gets the point it asked about rather than a
                                // point derived from the address.
                                mBaselovView.onGeocodeResult(regeocodeAddress, latitude, longitude);
                            }
                        }
                    }
                });
                LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
                // Searches within 200 metres of the point and declares the input to be in AMap's
                // "autonavi" coordinate type.
                float radius = 200.0F;
                String latLonType = "autonavi";
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, radius, latLonType);
                geocodeSearch.getFromLocationAsyn(query);
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }

    }
}
