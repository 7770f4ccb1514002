/*
 * Looks for the bound device again by repeating BLE scans on a background thread, starting a new
 * scan every 21 seconds until a scan result has the bound device's name. On a match it stores that
 * device as the current one, cancels scanning and notifies the registered callback. A single
 * shared instance holds the thread and the callback, and starting again always stops the previous
 * thread first.
 */
package app.bleconnect;

import com.lanrifen.vck.fastble.data.BleDevice;

import java.util.List;

import vck.sdk.Logger;
import vck.sdk.StringUtils2;

import com.lanrifen.vck.fastble.BleManager;
import com.lanrifen.vck.fastble.callback.ScanCallback;

public class BleReConBusiness {
    public String LOG_TAG = "BleReConBusiness";

    public static BleReConBusiness instance;

    /**
     * Double-checked locking so concurrent first calls create only one instance.
     */
    public static BleReConBusiness getInstance() {
        if (null == instance) {
            synchronized (BleReConBusiness.class) {
                if (null == instance) {
                    instance = new BleReConBusiness();
                }
            }
        }
        return instance;
    }

    public ReConnectThread reConnectThread;

    public ReConnectCallback callback;

    public interface ReConnectCallback {
        void onDeviceFound();
    }

    public void startReConnect2(ReConnectCallback callback2) {
        Logger.debug(LOG_TAG, "startReConnect()");

        // The previous thread is stopped and the callback cleared before the new ones are stored,
        // so there is one active thread per start call.
        stopReConnect2();
        this.callback = callback2;

        reConnectThread = new ReConnectThread();
        reConnectThread.start();
    }

    public void stopReConnect2() {
        Logger.debug(LOG_TAG, "stopReConnect()");

        if (null != reConnectThread) {
            reConnectThread.stopScan();
            reConnectThread = null;
        }

        // Clearing the callback means a scan still in flight calls nothing after a stop.
        callback = null;
    }

    public class ReConnectThread extends Thread {
        /**
         * Volatile so the flag set by stopScan or by a match on another thread is seen by the
         * loop.
         */
        public volatile boolean openScan = true;

        @Override
        public void run() {
            startScan();
        }

        /**
         * 扫描执行
         */
        public final void startScan() {
            long threadId = Thread.currentThread().getId();
            Logger.debug(LOG_TAG, "$ReConnectThread.startScan(),start...,threadId:" + threadId);
            // Each pass starts a scan and then sleeps; the loop ends only after openScan turns
            // false, which can take up to the remaining sleep time.
            while (openScan) {
                Logger.debug(LOG_TAG, "$ReConnectThread.startScan() will scan...,threadId:" + threadId);

                BleManager.getInstance().scan(new ScanCallback() {

                    @Override
                    public void onScanFinished(List<BleDevice> scanResultList) {
                        Logger.debug(LOG_TAG, "reConnect onScanFinished(),size:" + (null == scanResultList ? 0 : scanResultList.size()));
                    }

                    @Override
                    public void onScanStarted(boolean success) {
                        Logger.info(LOG_TAG, "onScanStarted() success:" + success);
                    }

                    @Override
                    public void onScanning(BleDevice scanResult) {
                        // Results without a name are skipped, because matching is by name only.
                        if (null == scanResult || StringUtils2.isEmpty(scanResult.getName())) {
                            return;
                        }

                        // No bound device means nothing can match, so all results are ignored.
                        if (null != BleConnectBusiness.getBoundDevice()) {
                            if (scanResult.getName().contains("ACME")) {
                                if (BleConnectBusiness.getBoundDevice().getName().equals(scanResult.getName())) {
                                    // The flag is cleared before the scan is cancelled so the loop
                                    // does not start another pass after waking.
                                    openScan = false;
                                    BleConnectBusiness.setCurrentDevice(scanResult);

                                    BleManager.getInstance().cancelScan();

                                    Logger.debug(LOG_TAG, "onScanning() find Device,deviceName:" + scanResult.getName()
                                            + "---scandevice bond status:" + scanResult.getDevice().getBondState());
                                    if (null != callback) {
                                        callback.onDeviceFound();
                                    }
                                }
                            }
                        }
                    }
                });

                try {
                    // 21 seconds between scan starts; this is also the longest delay before a stop
                    // takes effect.
                    Thread.sleep(1000 * 21);
                } catch (InterruptedException e) {
                    // An interrupt only cuts the sleep short; the loop continues while openScan is
                    // still true.
                    Logger.error(LOG_TAG, "$ReConnectThread.startScan() InterruptedException,openScan:" + openScan + ",threadId:" + threadId);
                }
            }
        }

        public final void stopScan() {
            Logger.debug(LOG_TAG, "$ReConnectThread.stopScan()");
            // Sets the flag only; the thread is not interrupted, so it finishes its current sleep
            // before leaving the loop.
            openScan = false;
        }
    }
}
