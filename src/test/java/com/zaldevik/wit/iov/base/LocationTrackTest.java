package com.zaldevik.wit.iov.base;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.amap.api.location.AMapLocationClient;
import com.tencent.cloud.iov.util.storage.TXSharedPreferencesUtils;
import com.zaldevik.wit.iov.AppTestBase;
import com.zaldevik.wit.iov.base.service.LocationForegroundService;
import com.zaldevik.wit.iov.base.util.GpsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Background tracking: LocationForegroundService queues each fix and uploads the queue to the
 * track service once six points wait or every 30 s; and the BD-09 conversion used for navigation.
 */
public class LocationTrackTest extends AppTestBase {

    private static final String UPLOAD = "/v1/track/point/upload";

    private ServiceController<LocationForegroundService> service;
    /** Requests the shared server received before this test. */
    private static int before;

    @Before
    public void setUp() {
        System.setProperty(AMapLocationClient.LOCATION_PROPERTY, "31.230416,121.473701");
        server().seed(UPLOAD, 200, "{\"errcode\":10000,\"errmsg\":\"OK\"}");
        before = server().received().size();
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        System.clearProperty(AMapLocationClient.LOCATION_PROPERTY);
        server().seed(UPLOAD, 200, null);
        TXSharedPreferencesUtils.remove("ts_terminal_id_key");
        TXSharedPreferencesUtils.remove("ts_track_id_key");
    }

    @Test
    public void sixQueuedPointsUploadWithoutWaitingForTheTimer() {
        // No terminal or track yet: fixes at 0, 10, 20, 30 and 40 s stay queued.
        start();
        ShadowLooper.idleMainLooper(45, TimeUnit.SECONDS);
        assertEquals(0, uploads().size());
        TXSharedPreferencesUtils.setValue("ts_terminal_id_key", "t1");
        TXSharedPreferencesUtils.setValue("ts_track_id_key", "tr1");
        // The sixth fix at 50 s sends all six, before the next timer run at 60 s.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        waitFor(() -> uploads().size() == 1);
        assertEquals(6, count(uploads().get(0), "121.473701,31.230416"));
    }

    @Test
    public void aRefusedBatchStaysQueuedAndGoesAgainWithTheThirtySecondTimer() {
        TXSharedPreferencesUtils.setValue("ts_terminal_id_key", "t1");
        TXSharedPreferencesUtils.setValue("ts_track_id_key", "tr1");
        server().seed(UPLOAD, 200, "{\"errcode\":20000,\"errmsg\":\"INVALID_PARAMS\"}");
        start();
        // The first fix goes out on start and is refused, so it stays queued.
        waitFor(() -> uploads().size() == 1);
        ShadowLooper.idleMainLooper(25, TimeUnit.SECONDS);
        assertEquals(1, uploads().size());
        server().seed(UPLOAD, 200, "{\"errcode\":10000,\"errmsg\":\"OK\"}");
        // At 30 s the timer resends the refused point with the fixes of 10 and 20 s.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        waitFor(() -> uploads().size() == 2);
        assertEquals(3, count(uploads().get(1), "121.473701,31.230416"));
    }

    @Test
    public void gcj02ToBd09ShiftsByTheBaiduOffsetAndRoundTrips() {
        double lat = 39.908692;
        double lng = 116.397477;
        double[] bd = GpsUtils.gcj02ToBd09(lat, lng);
        // Latitude first; the BD-09 point lies about 0.006 north and 0.0065 east.
        assertEquals(lat + 0.006, bd[0], 0.002);
        assertEquals(lng + 0.0065, bd[1], 0.002);
        // The inverse of the BD-09 formula brings the point back.
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = bd[1] - 0.0065;
        double y = bd[0] - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        assertEquals(lat, z * Math.sin(theta), 1e-5);
        assertEquals(lng, z * Math.cos(theta), 1e-5);
    }

    private void start() {
        service = Robolectric.buildService(LocationForegroundService.class,
                new Intent(app(), LocationForegroundService.class).setAction("START"));
        service.create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
    }

    private static List<String> uploads() {
        List<String> received = server().received();
        return received.subList(before, received.size()).stream().filter(r -> r.contains(UPLOAD)).collect(Collectors.toList());
    }

    private static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }
}
