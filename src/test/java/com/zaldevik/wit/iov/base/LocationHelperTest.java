/*
 * Calls LocationHelper on a plain activity with both location permissions granted and GPS enabled.
 * The position it should report is set as a "lat,lng" string in the system property
 * AMapLocationClient.LOCATION_PROPERTY, and that property is cleared after every test. Both
 * listeners write into the shared result field, which each assertion reads after the main looper
 * has run the callbacks.
 */
package com.zaldevik.wit.iov.base;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zaldevik.wit.iov.AppTestBase;
import com.zaldevik.wit.iov.base.util.LocationHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * LocationHelper, through which screens ask for the phone's position and an address: the fix,
 * how failures are reported, and the reverse geocode's refusal of a zero coordinate.
 */
public class LocationHelperTest extends AppTestBase {

    private Activity activity;
    /**
     * Holds the last callback's outcome: "lat,lng" on a fix, "failure " plus the code on a
     * failure, or the address or error text from a reverse geocode.
     */
    private String result;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // With GPS reported as enabled, a missing fix comes from an unset property and not from a
        // disabled provider.
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        // failuresComeBackAsTheHelpersReasons expects no position at its start, so the property
        // must not carry over from another test.
        System.clearProperty(AMapLocationClient.LOCATION_PROPERTY);
    }

    @Test
    public void aSingleLocationReportsThePhonesPositionAndIsReusedFromTheCache() {
        System.setProperty(AMapLocationClient.LOCATION_PROPERTY, "22.543096,114.057865");
        LocationHelper.getInstance().startSingleLocation(activity, listener());
        ShadowLooper.idleMainLooper();
        assertEquals("22.543096,114.057865", result);
        // Asked again with userLast, the fix of a moment ago answers without a new request.
        System.clearProperty(AMapLocationClient.LOCATION_PROPERTY);
        // Resetting the result shows that the second answer comes from a new callback, not from
        // the first run's value.
        result = null;
        LocationHelper.getInstance().startSingleLocation(activity, listener(), true);
        ShadowLooper.idleMainLooper();
        assertEquals("22.543096,114.057865", result);
    }

    @Test
    public void failuresComeBackAsTheHelpersReasons() {
        // No fix to be had (the SDK's code 13) is reported as a network failure.
        LocationHelper.getInstance().startSingleLocation(activity, listener());
        ShadowLooper.idleMainLooper();
        assertEquals("failure " + LocationHelper.LOCATION_FAILURE_NETWORK, result);
        // Without the location permission nothing is asked of the SDK.
        Shadows.shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // A position is available here, so the failure can only come from the denied permission.
        System.setProperty(AMapLocationClient.LOCATION_PROPERTY, "22.543096,114.057865");
        LocationHelper.getInstance().startSingleLocation(activity, listener());
        ShadowLooper.idleMainLooper();
        assertEquals("failure " + LocationHelper.LOCATION_FAILURE_NO_PERM, result);
    }

    @Test
    public void reverseGeocodeRefusesAZeroCoordinate() {
        // A zero latitude is refused at once. The error is asserted without idling the looper, so
        // no search is started.
        LocationHelper.getInstance().locationSearch(activity, 0D, 114.057865, searchListener());
        assertEquals("经纬度无效", result);
        LocationHelper.getInstance().locationSearch(activity, 22.543096, 114.057865, searchListener());
        ShadowLooper.idleMainLooper();
        // A valid pair reaches the search, and here the address that comes back equals the
        // coordinate pair.
        assertEquals("22.543096,114.057865", result);
    }

    private LocationHelper.DefaultLocationListener listener() {
        return new LocationHelper.DefaultLocationListener() {
            @Override
            public void onLocationSuccessful(AMapLocation location) {
                // The default handling runs first, before the position is recorded.
                super.onLocationSuccessful(location);
                result = location.getLatitude() + "," + location.getLongitude();
            }

            @Override
            public void onLocationFailure(int errCode, String message) {
                // The message is ignored, and only the helper's failure code is compared.
                result = "failure " + errCode;
            }
        };
    }

    private LocationHelper.SimpleSearchListener searchListener() {
        return new LocationHelper.SimpleSearchListener() {
            @Override
            public void onSearchedSuccess(RegeocodeResult regeocodeResult) {
                result = regeocodeResult.getRegeocodeAddress().getFormatAddress();
            }

            @Override
            public void onSearchedFailure(String err) {
                result = err;
            }
        };
    }
}
