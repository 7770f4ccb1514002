/*
 * Keeps peripherals in a list that scans walk, and per MAC address the connect callback, the GATT
 * handle and the notify callback; connect, disconnect, notify and write read and change these
 * maps. Each callback is posted to the main thread, so it runs after the calling method has
 * returned. Bytes flow out to a peripheral's onWrite and come back through notifyData to the
 * notify callback opened on that MAC.
 */
package com.lanrifen.vck.fastble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lanrifen.vck.fastble.callback.ConnectCallback;
import com.lanrifen.vck.fastble.callback.MtuCallback;
import com.lanrifen.vck.fastble.callback.NotifyCallback;
import com.lanrifen.vck.fastble.callback.ScanCallback;
import com.lanrifen.vck.fastble.data.BleDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import ble.callback.WriteCallback;
import ble.exception.BleException;

/**
 * Stand-in for the BLE library's manager (the library is served by no registry). The radio is not
 * driven: the "devices in range" are the Peripheral objects added here, which stand for vehicles.
 * Scans report their advertisements, writes hand them the bytes, and what they send back arrives
 * through notify. Bluetooth on/off and the BluetoothDevice objects are Android's own. Callbacks
 * arrive on the main thread, as the library delivers them.
 */
public class BleManager {

    /** Error code of a write or connect to a device that is not connected or not in range. */
    public static final int ERROR_NOT_CONNECTED = 102;

    /** A BLE device in range: what it advertises and how it takes written bytes. */
    public interface Peripheral {
        String getMac();

        String getName();

        byte[] getScanRecord();

        void onWrite(String characteristicUuid, byte[] data);
    }

    private static final BleManager INSTANCE = new BleManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Peripheral> inRange = new CopyOnWriteArrayList<>();
    private final Map<String, ConnectCallback> connected = new HashMap<>();
    private final Map<String, BluetoothGatt> gatts = new HashMap<>();
    private final Map<String, NotifyCallback> notifying = new HashMap<>();
    private Context context;
    private boolean scanning;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, int maxConnectCount, int operateTimeout, long scanTimeout) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    /** Whether Bluetooth is switched on. */
    public boolean isConnected() {
        BluetoothAdapter adapter = context == null ? null : getBluetoothAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void addPeripheral(Peripheral peripheral) {
        inRange.add(peripheral);
    }

    public void removePeripheral(Peripheral peripheral) {
        inRange.remove(peripheral);
    }

    public void setReConnectCount(int count, long intervalMillis) {
    }

    public void scan(final ScanCallback callback) {
        scanning = true;
        main.post(() -> {
            callback.onScanStarted(true);
            List<BleDevice> found = new ArrayList<>();
            for (Peripheral p : inRange) {
                if (!scanning) {
                    break;
                }
                BleDevice device = toDevice(p);
                found.add(device);
                callback.onScanning(device);
            }
            scanning = false;
            callback.onScanFinished(found);
        });
    }

    public void cancelScan() {
        scanning = false;
    }

    public void connect(final BleDevice device, final ConnectCallback callback) {
        main.post(() -> {
            callback.onStartConnect();
            if (find(device) == null) {
                callback.onConnectFail(device, new BleException(ERROR_NOT_CONNECTED));
                return;
            }
            // The connection is not waited for: success is reported at once and the empty callback
            // ignores the connection state, whereas Android reports a GATT connection later
            // through onConnectionStateChange.
            BluetoothGatt gatt = device.getDevice().connectGatt(context, false, new BluetoothGattCallback() {
            });
            connected.put(device.getMac(), callback);
            gatts.put(device.getMac(), gatt);
            callback.onConnectSuccess(device, gatt, BluetoothGatt.GATT_SUCCESS);
        });
    }

    public boolean isDeviceConnected(BleDevice device) {
        return device != null && connected.containsKey(device.getMac());
    }

    public void disconnect(final BleDevice device, final boolean isActiveDisConnected) {
        if (device == null) {
            return;
        }
        final ConnectCallback callback = connected.remove(device.getMac());
        final BluetoothGatt gatt = gatts.remove(device.getMac());
        notifying.remove(device.getMac());
        if (callback != null) {
            main.post(() -> callback.onDisConnected(isActiveDisConnected, device, gatt, 0));
        }
    }

    public void setMtu(BleDevice device, final int mtu, final MtuCallback callback) {
        main.post(() -> {
            if (isDeviceConnected(device)) {
                // No MTU exchange takes place and the requested value is reported as granted,
                // whereas Android's requestMtu reports the negotiated MTU, which can be smaller.
                callback.onMtuChanged(mtu);
            } else {
                callback.onSetMTUFailure(new BleException(ERROR_NOT_CONNECTED));
            }
        });
    }

    public void notify(BleDevice device, String serviceUuid, String characteristicUuid, final NotifyCallback callback) {
        main.post(() -> {
            if (isDeviceConnected(device)) {
                notifying.put(device.getMac(), callback);
                callback.onNotifySuccess();
            } else {
                callback.onNotifyFailure(new BleException(ERROR_NOT_CONNECTED));
            }
        });
    }

    public boolean stopNotify(BleDevice device, String serviceUuid, String characteristicUuid) {
        return device != null && notifying.remove(device.getMac()) != null;
    }

    public void write(final BleDevice device, String serviceUuid, final String characteristicUuid, final byte[] data,
                      boolean split, final WriteCallback callback) {
        final Peripheral peripheral = isDeviceConnected(device) ? find(device) : null;
        main.post(() -> {
            if (peripheral == null) {
                callback.onWriteFailure(new BleException(ERROR_NOT_CONNECTED));
                return;
            }
            callback.onWriteSuccess(device.getMac(), 1, 1, data);
            peripheral.onWrite(characteristicUuid, data);
        });
    }

    /** What a peripheral sends: delivered to the notify callback opened on it, if any. */
    public void notifyData(final String mac, final String characteristicUuid, final byte[] data) {
        main.post(() -> {
            NotifyCallback callback = notifying.get(mac);
            if (callback != null) {
                callback.onCharacteristicChanged(characteristicUuid, data);
            }
        });
    }

    private Peripheral find(BleDevice device) {
        for (Peripheral p : inRange) {
            if (p.getMac().equals(device.getMac())) {
                return p;
            }
        }
        return null;
    }

    private BleDevice toDevice(Peripheral p) {
        return new BleDevice(getBluetoothAdapter().getRemoteDevice(p.getMac()), p.getName(), p.getScanRecord());
    }
}
