/*
 * Four searches, each taking an Activity, a page number and a category type; only the POI search
 * adds a page size, a centre point and a search point.
 */
package callbacks;

import android.app.Activity;
import com.amap.api.services.core.LatLonPoint;

/** What StationSearchPresenter offers its view. */
public interface StationSearchCallback {

    void searchDestination(Activity activity, int pageNo, String queryWord, int categoryType);

    void searchStation(Activity activity, int pageNo, String queryWord, int categoryType);

    void searchNearby(Activity activity, int pageNo, LatLonPoint mCenterPoint, int categoryType);

    void searchPoi(Activity activity, int pageNo, int pageSize, String queryWord, LatLonPoint mCenterPoint, int searchPoint, int categoryType);
}
