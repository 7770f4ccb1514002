/*
 * Finishes a reverse-geocode lookup for a location that came back without an address. On success
 * it writes the found address into the held AMapLocation and processes the photos with it. On
 * failure it either schedules a fresh location attempt through the detail view or, once
 * detailView.locationCount has used up its retries, processes the photos with the location that
 * still has no address.
 */
package com.zaldevik.wit.iov.insider.view;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.base.util.LocationHelper;
import com.zaldevik.wit.iov.bean.insider.PdiPhotoTypeBean;

import java.util.List;

public class ReverseGeocodeListener extends LocationHelper.SimpleSearchListener {

    public final PhotoLocationListener listener;
    public final AMapLocation location;

    public ReverseGeocodeListener(PhotoLocationListener listener, AMapLocation location) {
        super();
        this.listener = listener;
        this.location = location;
    }

    @Override
    public void onSearchedFailure(String errorCode) {
        super.onSearchedFailure(errorCode);
        LogUtils.e("WorkOrderDetailView reverse geo fail:" + errorCode);
        // locationCount lives on the detail view and is shared across attempts. Starting from 0,
        // the first two failures raise it to 1 and then 2, and each schedules a retry; the third
        // failure sees 2 and falls through to processing without an address.
        if (listener.detailView.locationCount < 2) {
            listener.detailView.locationCount++;
            listener.detailView.scheduleLocationRetry(() -> this.retryProcessPhoto(listener.photos, listener.photoType));
        } else {
            listener.detailView.processPhoto(listener.photos, listener.photoType, this.location);
        }
    }

    /**
     * Restarts from the location step, not only the geocode, so the retry passes through
     * PhotoLocationListener again.
     */
    public final void retryProcessPhoto(List photos, PdiPhotoTypeBean photoType) {
        listener.detailView.processPhotoLocation(photos, photoType);
    }

    @Override
    public void onSearchedSuccess(RegeocodeResult regeocodeResult) {
        super.onSearchedSuccess(regeocodeResult);
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        // This changes the same location object that processPhoto receives, so the found address
        // travels with it.
        location.setAddress(regeocodeAddress.getFormatAddress());
        listener.detailView.processPhoto(listener.photos, listener.photoType, this.location);
    }
}
