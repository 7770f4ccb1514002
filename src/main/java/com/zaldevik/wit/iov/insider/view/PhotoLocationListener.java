/*
 * Takes the result of one location request made for a batch of photos and decides how the photos
 * get their position. A failure or a null location goes to the detail view's failure handler. A
 * location with an address goes straight to processPhoto. One whose address is empty or blank goes
 * to ReverseGeocodeListener, which reads the photos, photo type and detail view back from this
 * object's fields.
 */
package com.zaldevik.wit.iov.insider.view;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.base.util.LocationHelper;
import com.zaldevik.wit.iov.bean.insider.PdiPhotoTypeBean;

import java.util.List;

public class PhotoLocationListener extends LocationHelper.DefaultLocationListener {

    /**
     * Public so that ReverseGeocodeListener can reach the detail view, its retry counter and the
     * photo data through this object.
     */
    public final WorkOrderDetailView detailView;
    public final List photos;
    public final PdiPhotoTypeBean photoType;

    public PhotoLocationListener(
            WorkOrderDetailView detailView,
            List photos,
            PdiPhotoTypeBean photoType
    ) {
        super();
        this.detailView = detailView;
        this.photos = photos;
        this.photoType = photoType;
    }

    @Override
    public void onLocationFailure(int errorCode, String errorInfo) {
        super.onLocationFailure(errorCode, errorInfo);
        detailView.onPhotoLocationFailed(errorCode, errorInfo, photos, photoType);
    }

    @Override
    public void onLocationSuccessful(AMapLocation amapLocation) {
        super.onLocationSuccessful(amapLocation);
        LogUtils.d("WorkOrderDetailView processPhoto locationCount:" + detailView.locationCount);
        // A null result is reported like a failure, with error code 1, so the detail view handles
        // both cases in one place.
        if (amapLocation == null) {
            detailView.onPhotoLocationFailed(1, "location is null", photos, photoType);
            return;
        }
        // A blank address counts as no address: for "  " the first check passes but trim() leaves
        // it empty, so the coordinates are reverse-geocoded before the photos are processed.
        if (TextUtils.isEmpty(amapLocation.getAddress()) || TextUtils.isEmpty(amapLocation.getAddress().trim())) {
            LocationHelper.getInstance().locationSearch(detailView.getActivity(), amapLocation.getLatitude(), amapLocation.getLongitude(), new ReverseGeocodeListener(this, amapLocation));
        } else {
            detailView.processPhoto(photos, photoType, amapLocation);
        }
    }
}
