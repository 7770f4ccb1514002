/*
 * Runs a foreground Android service that takes high-accuracy AMap location fixes every 10 seconds,
 * queues each fix as a track point tagged with terminal and track ids from shared preferences, and
 * uploads queued points through TrackRepository. The queue lives in memory under queueLock and is
 * rewritten to a JSON file in the app's files directory whenever points are added or a batch is
 * taken or removed, so onCreate can reload it after a restart. Uploads are driven from a
 * main-looper handler by a repeating 30-second timer, by a trigger once six points are queued, and
 * by a flush on start and on stop. The uploading flag allows only one request at a time, and a
 * batch leaves the queue only when the server answers with the success code.
 */
package com.zaldevik.wit.iov.base.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.GsonHelper;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.tencent.cloud.iov.util.storage.TXSharedPreferencesUtils;
import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.base.track.TrackRepository;
import com.zaldevik.wit.iov.bean.base.BaseTrackResponse;
import com.zaldevik.wit.iov.bean.track.TracePointBean;
import com.dortatra.android.kernel.base.rx.TransformerHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationForegroundService extends Service {

    private static final String CHANNEL_ID = "location_channel";

    private static final int NOTIFICATION_ID = 1001;

    /**
     * With fixes every 10 s and a timed flush every 30 s, roughly three points arrive between
     * timed uploads, so the six-point trigger fires only when earlier points were not removed.
     */
    private static final long LOCATION_INTERVAL = 10000L;

    private static final long UPLOAD_INTERVAL = 30000L;

    private static final int UPLOAD_BATCH_SIZE = 6;

    /**
     * Any other errcode, a null response or an error leaves the batch queued for a later flush.
     */
    private static final int TRACK_SUCCESS_CODE = 10000;

    private static final String QUEUE_FILE_NAME = "location_point_queue.json";

    private AMapLocationClient locationClient;

    private PowerManager.WakeLock wakeLock;

    private NotificationManager notificationManager;

    private Handler handler;

    /**
     * Makes a repeated START a no-op, and stops scheduleUpload from re-arming the timer after a
     * stop.
     */
    private boolean isRunning = false;

    /**
     * Set only in onDestroy, so stopForegroundService skips stopSelf during teardown and
     * removeUploaded can still chain a flush.
     */
    private boolean destroying = false;

    /**
     * Read and written only under queueLock; while a request is in flight, flushQueue returns
     * early instead of sending the same points twice.
     */
    private boolean uploading = false;

    /**
     * Guards pendingPoints and uploading; methods ending in Locked expect the caller to already
     * hold it.
     */
    private final Object queueLock = new Object();

    private final List<PendingTrackPoint> pendingPoints = new ArrayList<>();

    /**
     * Because it re-arms the timer after flushing, a six-point trigger also pushes the next timed
     * upload 30 s further out.
     */
    private final Runnable uploadRunnable = () -> {
        flushQueue();
        scheduleUpload();
    };

    @Override
    public void onCreate() {
        super.onCreate();
        createNotificationChannel();
        initLocation();
        initWakeLock();
        // Fixes only start in startForegroundService, so the handler exists before
        // saveLocationData can post to it.
        handler = new Handler(Looper.getMainLooper());
        // Restored points are sent by the first flush after START.
        loadQueue();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent occurs when the system recreates this sticky service; that empty action
        // restarts tracking only if the saved "location_service_state" flag is true, and any other
        // action is ignored.
        String action = intent == null ? null : intent.getAction();
        if ("STOP".equals(action)) {
            stopForegroundService();
        } else if ("START".equals(action) || (TextUtils.isEmpty(action) && TXSharedPreferencesUtils.getBoolean("location_service_state"))) {
            startForegroundService();
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void initLocation() {
        try {
            // The privacy flags are set before the client is constructed, as the AMap SDK expects.
            AMapLocationClient.updatePrivacyShow(this, true, true);
            AMapLocationClient.updatePrivacyAgree(this, true);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setInterval(LOCATION_INTERVAL);
            option.setNeedAddress(false);
            option.setOnceLocation(false);
            option.setWifiScan(true);
            option.setLocationCacheEnable(false);
            locationClient = new AMapLocationClient(this);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(location -> {
                if (location == null) {
                    LogUtils.e("LocationForegroundService location is null");
                    return;
                }
                // Only error code 0 queues a point and refreshes the notification; failed fixes
                // are just logged.
                if (location.getErrorCode() == 0) {
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    saveLocationData(location);
                    updateNotification(latitude, longitude);

                } else {
                    LogUtils.d("LocationForegroundService ErrorCode:" + location.getErrorCode());
                }
            });
        } catch (Exception e) {
            // If setup throws, locationClient stays null; start and stop check for that, so the
            // service runs without fixes.
            LogUtils.d("LocationForegroundService", e.toString());
        }
    }

    private void createNotificationChannel() {
        // Creating a channel whose id already exists does not duplicate it, which lets
        // createNotification call this again.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "位置服务", NotificationManager.IMPORTANCE_LOW);
        channel.setDescription("后台位置服务运行中");
        notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }

    private Notification createNotification() {
        createNotificationChannel();
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launchIntent != null) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            launchIntent = new Intent("com.zaldevik.wit.iov.ACTION_OPEN_MAIN");
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse and refresh the same
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new Notification.Builder(this, CHANNEL_ID).setContentTitle("后台定位服务运行中").setContentText("正在持续定位").setSmallIcon(R.mipmap.ic_icon_lqzx_logo).setContentIntent(pendingIntent).setOngoing(true).setPriority(Notification.PRIORITY_LOW).build();
    }

    private void updateNotification(double latitude, double longitude) {
        String locationText = String.format(Locale.getDefault(), "位置: %.6f, %.6f", latitude, longitude);
        // Reusing NOTIFICATION_ID replaces the foreground notification, so its text becomes e.g.
        // "位置: 31.230416, 121.473701"; the tap intent is taken from a freshly built notification.
        Notification notification = new Notification.Builder(this, CHANNEL_ID).setContentTitle("后台定位服务运行中").setContentText(locationText).setSmallIcon(R.mipmap.ic_icon_lqzx_logo).setContentIntent(createNotification().contentIntent).setOngoing(true).build();
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    private void initWakeLock() {
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "LocationService::WakeLock");
        // Not reference counted, so one release drops the lock however often acquire ran; acquire
        // has no timeout and holds until released.
        wakeLock.setReferenceCounted(false);
    }

    private void startForegroundService() {
        if (isRunning) {
            return;
        }
        startForeground(NOTIFICATION_ID, createNotification());
        acquireWakeLock();
        if (locationClient != null) {
            locationClient.startLocation();
        }
        isRunning = true;
        // Posting the flush sends points restored from file or left from before without waiting 30
        // s.
        handler.post(() -> flushQueue());
        scheduleUpload();
    }

    private void stopForegroundService() {
        if (!isRunning) {
            // Stopping while not running just ends the service, unless onDestroy is already
            // tearing it down.
            if (!destroying) {
                stopSelf();
            }
            return;
        }
        isRunning = false;
        // Clears the timer and any posted flush before the final flush below.
        handler.removeCallbacksAndMessages(null);
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        releaseWakeLock();
        // The response may arrive after stop; removeUploaded then chains no more flushes unless
        // isRunning or destroying is set.
        flushQueue();
        stopForeground(true);
        if (!destroying) {
            stopSelf();
        }
    }

    private void scheduleUpload() {
        // Removing first keeps at most one pending timer, however often this is called.
        handler.removeCallbacks(uploadRunnable);
        if (isRunning) {
            handler.postDelayed(uploadRunnable, UPLOAD_INTERVAL);
        }
    }

    private void acquireWakeLock() {
        if (wakeLock != null && !wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public void onDestroy() {
        destroying = true;
        stopForegroundService();
        // Clears callbacks even when the service was not running and stopForegroundService
        // returned early.
        handler.removeCallbacksAndMessages(null);
        releaseWakeLock();
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    private void saveLocationData(AMapLocation location) {
        PendingTrackPoint pendingPoint = new PendingTrackPoint();
        // Ids may still be empty when the fix arrives; flushQueue fills them in later.
        pendingPoint.tid = TXSharedPreferencesUtils.getValue("ts_terminal_id_key");
        pendingPoint.trid = TXSharedPreferencesUtils.getValue("ts_track_id_key");

        TracePointBean point = new TracePointBean();
        // Longitude comes first, e.g. "121.4737,31.2304".
        point.setLocation(location.getLongitude() + "," + location.getLatitude());
        point.setDirection(location.getBearing());

        long locationTime = location.getTime();
        // A missing fix time falls back to the current time so the point still has a timestamp.
        if (locationTime <= 0) {
            locationTime = DateTimeUtils.getCurDateTimeMillis();
        }
        point.setLocatetime(locationTime);
        point.setSpeed(location.getSpeed());
        point.setAccuracy(location.getAccuracy());

        pendingPoint.point = point;
        int queueSize;
        synchronized (queueLock) {
            pendingPoints.add(pendingPoint);
            queueSize = pendingPoints.size();
            persistQueueLocked();
        }
        // Posting uploadRunnable flushes soon and restarts the 30-second timer.
        if (queueSize >= UPLOAD_BATCH_SIZE) {
            handler.post(uploadRunnable);
        }

    }

    private void flushQueue() {
        final List<PendingTrackPoint> batch = new ArrayList<>();
        String tid;
        String trid;
        synchronized (queueLock) {
            // Points queued meanwhile wait for the next timer, trigger or chained flush.
            if (uploading) {
                return;
            }
            String terminalId = TXSharedPreferencesUtils.getValue("ts_terminal_id_key");
            String trackId = TXSharedPreferencesUtils.getValue("ts_track_id_key");
            for (PendingTrackPoint pendingPoint : pendingPoints) {
                // Only empty ids are filled, so points that already had ids keep the track they
                // were recorded under.
                if (TextUtils.isEmpty(pendingPoint.tid)) {
                    pendingPoint.tid = terminalId;
                }
                if (TextUtils.isEmpty(pendingPoint.trid)) {
                    pendingPoint.trid = trackId;
                }
            }
            // The batch holds the ready points sharing the first ready point's terminal and track
            tid = null;
            trid = null;
            for (PendingTrackPoint pendingPoint : pendingPoints) {
                // Example: queue A(t1,r1), B(no tid), C(t1,r2), D(t1,r1) gives batch A and D; B
                // waits for ids and C for a later flush.
                if (TextUtils.isEmpty(pendingPoint.tid) || TextUtils.isEmpty(pendingPoint.trid) || pendingPoint.point == null) {
                    continue;
                }
                if (tid == null) {
                    tid = pendingPoint.tid;
                    trid = pendingPoint.trid;
                }
                if (tid.equals(pendingPoint.tid) && trid.equals(pendingPoint.trid)) {
                    batch.add(pendingPoint);
                }
            }
            if (batch.isEmpty()) {
                return;
            }
            // The batch stays in the list during the upload; persisting here also saves the ids
            // just filled in.
            uploading = true;
            persistQueueLocked();
        }
        List<TracePointBean> points = new ArrayList<>();
        for (PendingTrackPoint pendingPoint : batch) {
            points.add(pendingPoint.point);
        }
        // tid and trid were captured under the lock, so the request matches the batch even if
        // preferences change.
        TrackRepository.getInstance().uploadPoint(tid, trid, points).compose(TransformerHelper.applySchedulers()).subscribe(new SimpleObserver<BaseTrackResponse<Object>>() {
            @Override
            public void onNext(BaseTrackResponse<Object> resp) {
                super.onNext(resp);
                if (resp != null && resp.getErrcode() == TRACK_SUCCESS_CODE) {
                    // removeUploaded only posts any follow-up flush, so that flush does not run
                    // inside this call while uploading is still true.
                    removeUploaded(batch);
                } else {
                    LogUtils.e("LocationForegroundService upload errcode:" + (resp == null ? "null" : resp.getErrcode()));
                }
                // Cleared on both paths so a rejected batch does not block later uploads.
                finishUpload();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // The batch stays queued and is retried on the next flush.
                finishUpload();
            }
        });
    }

    private void finishUpload() {
        synchronized (queueLock) {
            uploading = false;
        }
    }

    private boolean hasReadyPointLocked() {
        for (PendingTrackPoint pendingPoint : pendingPoints) {
            if (!TextUtils.isEmpty(pendingPoint.tid) && !TextUtils.isEmpty(pendingPoint.trid) && pendingPoint.point != null) {
                return true;
            }
        }
        return false;
    }

    private void removeUploaded(List<PendingTrackPoint> batch) {
        final boolean hasReadyPoint;
        synchronized (queueLock) {
            // PendingTrackPoint does not override equals, so this removes exactly the sent objects
            // and keeps points added during the upload.
            pendingPoints.removeAll(batch);
            persistQueueLocked();
            hasReadyPoint = hasReadyPointLocked();
        }
        // Each batch covers one terminal and track, so this chaining drains the other groups; e.g.
        // points for r1 and r2 go out as two requests.
        if (hasReadyPoint && (isRunning || destroying)) {
            handler.post(() -> flushQueue());
        }
    }

    private void loadQueue() {
        File queueFile = new File(getFilesDir(), QUEUE_FILE_NAME);
        if (!queueFile.exists()) {
            return;
        }
        try (FileInputStream inputStream = new FileInputStream(queueFile)) {
            byte[] bytes = new byte[(int) queueFile.length()];
            int length = inputStream.read(bytes);
            // An empty file leaves the queue empty.
            if (length <= 0) {
                return;
            }
            String json = new String(bytes, 0, length, StandardCharsets.UTF_8);
            // On a read or parse error the queue stays empty, and the next persist overwrites the
            // file with the current list.
            List<PendingTrackPoint> saved = GsonHelper.jsonArrayToList(json, PendingTrackPoint.class);
            synchronized (queueLock) {
                pendingPoints.clear();
                pendingPoints.addAll(saved);
            }
        } catch (Exception e) {
            LogUtils.e("LocationForegroundService loadQueue: " + e);
        }
    }

    /**
     * Overwrites the whole file with the current list rather than appending; write failures are
     * only logged, leaving the in-memory queue authoritative.
     */
    private void persistQueueLocked() {
        File queueFile = new File(getFilesDir(), QUEUE_FILE_NAME);
        try (FileOutputStream outputStream = new FileOutputStream(queueFile, false)) {
            outputStream.write(GsonHelper.jsonString(pendingPoints).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            LogUtils.e("LocationForegroundService persistQueue: " + e);
        }
    }

    /**
     * A queue entry serialized by Gson; tid and trid may be empty until flushQueue fills them.
     */
    public static class PendingTrackPoint {

        String tid;

        String trid;

        TracePointBean point;

        private PendingTrackPoint() {
        }
    }
}
