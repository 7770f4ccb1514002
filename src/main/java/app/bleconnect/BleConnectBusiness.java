/*
 * Runs the phone side of a Bluetooth LE link to a vehicle: it finds a device by scan, or reuses an
 * already bonded one, bonds it with a PIN taken from the advertisement, connects, and then runs
 * the notify, MTU, RTC, auth and session steps. Every result goes to the single static
 * connectListener, so a null listener drops results silently. All state is in static fields shared
 * by every call: currentDevice, secretKey, connected, the pairing receiver, the RTC retry counter
 * and the once-only disconnect flag. The intended order is connect, then notify (from
 * onConnectSuccess when already bonded, else from paireSuccess), then setMTU into
 * checkDeviceInfo2, then writeRtc if the clock is not synced. After that writeAuth2 feeds its
 * response into writeSession2, which ends in onSessionEstablished.
 */
package app.bleconnect;

import response.AuthResponse;
import ble.response.RtcWriteResponse;
import ble.response.SessionResponse;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import ble.proto.BleAuthRequest;
import ble.proto.BleSessionRequest;
import ble.proto.BleSetRtcRequest;

import ble.proto2.BleProtoManager;
import ble.proto2.PacketCallback;

import com.lanrifen.vck.business.blebusiness.receiver.BlePairReceiver;
import com.lanrifen.vck.fastble.data.BleDevice;

import app.bleconnect.callback.BleConnectListener;
import g3.BleSecretUtils;
import app.business.VehicleConnectBusiness;

import java.util.List;

import util.ByteHexUtil;
import vck.sdk.BleExecutor;
import vck.sdk.ByteUtils;
import vck.sdk.Logger;
import com.lanrifen.vck.fastble.BleManager;
import com.lanrifen.vck.fastble.callback.ConnectCallback;
import com.lanrifen.vck.fastble.callback.MtuCallback;
import com.lanrifen.vck.fastble.callback.ScanCallback;
import ble.callback.WriteCallback;
import ble.exception.BleException;
import vehicle.ble.proto.BleFrame;

public class BleConnectBusiness {

    public static final String logTag = "BleConnectBusiness";
    public static final int retryLimit = 3;
    public static final int syncCommand = 0x33;
    /**
     * Position in the bit string built by checkDeviceInfo2. The character "0" here aborts the
     * connection with error 5114.
     */
    public static final int rtcStatusIndex = 6;
    /**
     * Position in the same bit string. Exactly "1" here leads to onRtcReady; any other character
     * leads to onRtcNotSynced.
     */
    public static final int rtcTimeBitIndex = 7;
    public static final String rtcNotSetValue = "0";
    public static final String rtcSetValue = "1";

    /**
     * Cleared to null on a connect failure and on an active disconnect, and replaced when a scan
     * finds a match. paireSuccess swaps its BluetoothDevice. writeRtc and disConnect2 act on this
     * field, not on a parameter.
     */
    public static BleDevice currentDevice; // 当前需要连接的设备对象
    /**
     * Single receiver of all results. Each call site checks it for null, so nothing is reported
     * while it is unset.
     */
    public static BleConnectListener connectListener;
    /**
     * Non-null only while registered. initBleReceiver registers only when it is null and
     * unregisterPairReceiver nulls it, so at most one receiver is active.
     */
    public static BlePairReceiver pairReceiver;

    // 连接成功时记录的密钥
    public static String secretKey;
    /**
     * Set false when a connect starts or the link drops, and true in onConnectSuccess. paireSuccess reads it to
     * decide whether notify can be opened now or must wait for the connection.
     */
    public static boolean connected = false;

    /**
     * Reset to 0 in every onConnectSuccess. writeAuth2 asks for a new RTC only while it is 0 or
     * less, so that retry happens once per connection.
     */
    public static int rtcRetryCount = 0; // 时间写入重试计数
    /**
     * Cleared in onConnectSuccess and set before onVehicleDisconnected is called, both in
     * onDisConnected and in bluetoothClose2. The listener therefore hears about a dropped link
     * once per connection.
     */
    public static boolean calledVehicleDisconnected = false; // 是否已经调用车辆断开回调

    /**
     * Reads BleManager's own state, not the connected field that this class keeps from its
     * callbacks.
     */
    public static boolean isConnected() {
        return BleManager.getInstance().isConnected();
    }

    public static void bleInit2(Context context) {
        Logger.debug(logTag, "bleInit()");
        // Must run before any scan or connect, because those calls and the receiver registration
        // use BleManager.getInstance(). The numeric arguments are passed through unchanged.
        BleManager.getInstance().init(context, 1, 30000, 20000L);
    }

    /**
     * Starts a connection attempt. A bonded currentDevice is connected at once. Otherwise a scan
     * looks for an advertisement that matches secretKey, bonds it if needed and connects. A scan
     * that ends with no match reports error 4010.
     */
    public static void scanAndConnect(final String secretKey) {

        Logger.debug(logTag, "bleConnect() ");
        // Cancels whatever BleExecutor still has pending before the new attempt begins.
        BleExecutor.getInstance().cancel();

        // 12 == BluetoothDevice.BOND_BONDED
        if ((null != currentDevice) && (12 == currentDevice.getDevice().getBondState())) {
            Logger.debug(logTag, "bleConnect() will connect...");
            // The bonded shortcut skips the scan, the PIN and the pairing receiver entirely.
            BleConnectBusiness.connect(currentDevice, secretKey);
        } else {
            Logger.debug(logTag, "bleConnect() will scan...");
            BleManager.getInstance().scan(new ScanCallback() {
                // Per-scan flag, set on the first match. onScanFinished reads it to tell a scan
                // that matched from one that timed out empty.
                public boolean isFoundDevice = false;

                @Override
                public void onScanStarted(boolean success) {
                    Logger.info(logTag, "onScanStarted() success:" + success);
                }

                @Override
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                public void onScanning(BleDevice bleDevice) {
                    Logger.info(logTag, "onScanning() ble name:" + bleDevice.getName());
                    // TextUtils.isEmpty also covers a null name, so contains() below never sees
                    // null.
                    if (!TextUtils.isEmpty(bleDevice.getName())) {
                        if (bleDevice.getName().contains("GAC")) {
                            Logger.debug(logTag,
                                    "BleDevice : " + bleDevice.getMac() + " , "
                                            + ByteUtils.toHexString(bleDevice.getScanRecord()));
                            // The first advertisement that matches the key wins, because the scan
                            // is cancelled right after it.
                            if (BleSecretUtils.matchDevice(secretKey, bleDevice)) {
                                BleConnectBusiness.updateCurrentDevice(bleDevice);
                                isFoundDevice = true;
                                Logger.info(logTag,
                                        "onScanning() found device will connect");
                                BleManager.getInstance().cancelScan();

                                // Not yet bonded: the PIN comes from the scan record. The receiver
                                // is registered before createBond so it is already listening when
                                // the bonding broadcasts arrive.
                                if (12 != bleDevice.getDevice().getBondState()) {
                                    int pairedSecretKey = BleSecretUtils.getPairingPin(bleDevice, bleDevice.getScanRecord());
                                    Logger.debug(logTag, "pairedSecretKey:***");
                                    // Only when pinConnAgain is set does the listener get the key
                                    // and the derived PIN through onPairPin.
                                    if (BlePairReceiver.pinConnAgain && (null != getConnectListener())) {
                                        getConnectListener().onPairPin(secretKey, String.valueOf(pairedSecretKey));
                                    }
                                    BleConnectBusiness.initPairReceiver(pairedSecretKey);
                                    // createBond() is called inside this log message, so deleting
                                    // or disabling this log line would also stop the bond request.
                                    Logger.debug(
                                            logTag,
                                            "blefindDev() createBond:"
                                                    + bleDevice.getDevice().createBond()
                                                    + "----pinConnAgain:" + BlePairReceiver.pinConnAgain);
                                }

                                // Connects whatever the bond state. For an unbonded device,
                                // onConnectSuccess skips notify and paireSuccess opens it later.
                                BleConnectBusiness.startConnect(bleDevice, secretKey);
                            }
                        }
                    }
                }

                @Override
                public void onScanFinished(List<BleDevice> scanResultList) {
                    Logger.info(logTag, "onScanFinished() isFoundDevice:" + isFoundDevice
                            + ",null == mBleConnectListener:" + (null == getConnectListener()));
                    // Reports 4010 only when nothing matched and a listener is set. A matched scan
                    // stays silent here.
                    if (!this.isFoundDevice && (null != getConnectListener())) {
                        getConnectListener().onError(4010);
                    }
                }
            });
        }
    }


    /**
     * Connects with a reconnect count of 3 and a 1000 ms interval. The callbacks update the shared
     * static state and report back through connectListener.
     */
    public static void connect(BleDevice bleDevice, final String secretKey) {
        // Cleared first, so a paireSuccess that arrives before onConnectSuccess does not open
        // notify on a link that is not up yet.
        connected = false;
        BleManager.getInstance().setReConnectCount(3, 1000L);
        BleManager.getInstance().connect(bleDevice, new ConnectCallback() {
            @Override
            public void onStartConnect() {
                Logger.info(logTag, "onStartConnect:");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                Logger.debug(logTag, "onConnectFail:" + exception);
                // Both the device reset and the 4009 report happen only inside this listener
                // check.
                if (null != getConnectListener()) {
                    updateCurrentDevice(null);
                    getConnectListener().onError(4009);
                    Logger.info(logTag, "连接失败");
                }
            }

            @Override
            @RequiresApi(api = 21)
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                Logger.debug(logTag, "onConnectSuccess() status:" + status);
                // Marks the link up and clears the once-only disconnect flag, so the next drop of
                // this connection is reported again.
                setConnected(true);
                setCalledVehicleDisconnected(false);
                gatt.requestConnectionPriority(0);
                // A successful connect ends any reconnect loop that is running in
                // BleReConBusiness.
                BleReConBusiness.getInstance().stopReConnect2();

                // Stores the key for paireSuccess and for a later rescan, resets the RTC retry
                // budget to one, and restarts BleProtoManager. The restart is paired with
                // destroy() in onDisConnected.
                setSecretKey(secretKey);
                setRtcRetryCount(0);
                BleProtoManager.getInstance().restart();

                // 只有系统配对成功时才调用开通道
                int bondState = bleDevice.getDevice().getBondState();
                Logger.debug(logTag, "bleConnectSuc(),bondState:" + bondState
                        + "-----pinConnAgain:" + BlePairReceiver.pinConnAgain);

                // The bond state is checked on the device given to this callback. When it is not
                // 12, notify waits for paireSuccess, which sees connected == true.
                if (12 == bondState) {
                    BleNotifyBusiness.openNotify2(bleDevice, secretKey);
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice,
                          BluetoothGatt gatt, int status) {
                // The GATT handle is disconnected and closed here whenever the callback supplies
                // one.
                if (null != gatt) {
                    Logger.debug(logTag, "onDisConnected() gatt:" + gatt.toString());
                    gatt.disconnect();
                    gatt.close();
                }
                Logger.debug(logTag, "onDisConnected() isActiveDisConnected:"
                        + isActiveDisConnected + " status:" + status
                        + ",isCalledVehicleDisConnected:"
                        + isCalledVehicleDisconnected());
                // Only an active disconnect forgets the device. A passive drop keeps
                // currentDevice, so a later scanAndConnect can take the bonded shortcut.
                if (isActiveDisConnected) {
                    updateCurrentDevice(null);
                }
                setConnected(false);
                // Protocol state is destroyed on every disconnect and rebuilt by restart() on the
                // next success.
                BleProtoManager.getInstance().destroy();
                // 配对失败时,再次重连
                if (BlePairReceiver.pinConnAgain && !isActiveDisConnected) {
                    // A passive drop while pinConnAgain is set starts a new scan with the stored
                    // key. The early return skips onVehicleDisconnected and leaves the once-only
                    // flag unchanged.
                    Logger.debug(logTag, "自动配对失败的蓝牙断开，准备手动配对");
                    BleConnectBusiness.scanAndConnect(BleConnectBusiness
                            .getSecretKey());
                    return;
                }
                // Reports the drop once. A second disconnect callback, or a later bluetoothClose2,
                // finds the flag already set.
                if ((null != getConnectListener())
                        && (!isCalledVehicleDisconnected())) {
                    setCalledVehicleDisconnected(true);
                    getConnectListener().onVehicleDisconnected(isActiveDisConnected, status);
                }
            }
        });
    }

    /**
     * Asks for an MTU of 203. On success the negotiated value is not used and checkDeviceInfo2
     * runs with the same device and key. On failure it reports 4009 and then disconnects actively.
     */
    public static void setMTU(final BleDevice bleDevice, final String secretKey) {
        Logger.debug(logTag, "setMTU()");
        BleManager.getInstance().setMtu(bleDevice, 203, new MtuCallback() {
            @Override
            public void onMtuChanged(int mtu) {
                Logger.info(logTag, "MTU协商完成 mtu:");
                checkDeviceInfo2(bleDevice, secretKey);
            }

            @Override
            public void onSetMTUFailure(BleException exception) {
                Logger.debug(logTag, "onSetMTUFailure,exception:" + exception);
                if (null != getConnectListener()) {
                    getConnectListener().onError(4009);
                }
                disConnect2(true);
            }
        });
    }

    /**
     * Full teardown. disConnect2 must run before setCurrentDevice(null) because it reads
     * currentDevice to find what to disconnect.
     */
    public static void bluetoothClose2() {
        disConnect2(false);
        BleReConBusiness.getInstance().stopReConnect2();
        setCurrentDevice(null);
        BleProtoManager.getInstance().destroy();

        // Shares the once-only flag with onDisConnected, so whichever runs first reports the drop,
        // with (false, 0) here.
        if ((null != connectListener) && (!calledVehicleDisconnected)) {
            Logger.debug(logTag, "bluetoothClose() will called vehicleDisConnected()....");
            calledVehicleDisconnected = true;
            connectListener.onVehicleDisconnected(false, 0);
        }
    }

    /**
     * Calls onDisconnect, which is separate from onVehicleDisconnected and is not gated by the
     * once-only flag.
     */
    public static void callDisconnectListener() {
        if (null != connectListener)
            connectListener.onDisconnect();
    }

    /**
     * Reads the device-info bytes from the scan record as a bit string and checks two positions in
     * it. The string must be at least 8 characters long, or charAt throws.
     */
    public static void checkDeviceInfo2(BleDevice bleDevice, String secretKey) {
        String deviceInfoStr = ByteUtils.toBitString(BleSecretUtils.getDeviceInfo(bleDevice, bleDevice.getScanRecord()));
        Logger.debug(logTag, "checkDeviceInfo() deviceInfoStr:" + deviceInfoStr);
        // Example: for "10110010", position 6 is "1" and position 7 is "0". The status passes and
        // onRtcNotSynced is reported.
        String rtcStatus = "" + deviceInfoStr.charAt(rtcStatusIndex);
        String rtcTimeBit = "" + deviceInfoStr.charAt(rtcTimeBitIndex);
        Logger.debug(logTag, "checkDeviceInfo() rtcStatus:" + rtcStatus + "==rtcTimeBit:" + rtcTimeBit);
        // Only "0" counts as not set. The listener gets 5114 before the active disconnect.
        if (rtcNotSetValue.equals(rtcStatus)) {
            if (null != connectListener) {
                connectListener.onError(5114);
            }
            disConnect2(true);
        } else {
            if (rtcSetValue.equals(rtcTimeBit)) {
                if (null != connectListener) {
                    // bleTime is the phone's clock from nowMillis, not a value read from the
                    // device.
                    long bleTime = nowMillis(bleDevice);
                    connectListener.onRtcReady(bleDevice, secretKey, bleTime);
                }
            } else {
                if (null != connectListener) {
                    connectListener.onRtcNotSynced(secretKey);
                }
            }
        }
    }

    /**
     * Ignores its argument and returns System.currentTimeMillis(). getTimeMillis and both
     * onRtcReady paths therefore report phone time.
     */
    public static long nowMillis(BleDevice bleDevice) {
        return System.currentTimeMillis();
    }

    public static void disConnect2(boolean isActiveDisConnected) {
        Logger.debug(logTag, "disConnect() isActiveDisConnected:" + isActiveDisConnected);
        // Does nothing unless BleManager reports currentDevice as connected. Notify is stopped
        // before the link is dropped, and the flag is passed to disconnect unchanged.
        if (BleManager.getInstance().isDeviceConnected(currentDevice)) {
            Logger.debug(logTag, "disConnect() will stopNotify and disconnect");
            BleNotifyBusiness.stopNotify2(currentDevice);
            BleManager.getInstance().disconnect(currentDevice, isActiveDisConnected);
        }
    }

    /**
     * The listener is told before the active disconnect starts.
     */
    public static void openNotifyFailure(int errorCode) {
        Logger.debug(logTag, "openNotifyFailure() errorCode:" + errorCode);
        if (null != connectListener) {
            connectListener.onError(errorCode);
        }
        disConnect2(true);
    }

    public static void setConnectListener(BleConnectListener bleConnectListener) {
        connectListener = bleConnectListener;
    }

    public static void setCurrentDevice(BleDevice bleDevice) {
        currentDevice = bleDevice;
    }

    public static void unregisterPairReceiver() {
        if (null != pairReceiver) {
            // Unregisters with the BleManager context and nulls the field, so initBleReceiver can
            // register a new receiver later.
            BleManager.getInstance().getContext().unregisterReceiver(pairReceiver);
            pairReceiver = null;
        }
        Logger.debug(logTag, "unPaireReceiver");
    }

    /**
     * Called when bonding succeeds. It drops the receiver, puts the bonded BluetoothDevice into
     * currentDevice, and opens notify only if the link is already up. If the link is not up yet,
     * onConnectSuccess checks the bond state itself.
     */
    public static void paireSuccess(BluetoothDevice bluetoothDevice) {
        Logger.debug(logTag, "paireSuccess() device:" + bluetoothDevice + "====bondstatus:"
                + bluetoothDevice.getBondState());
        // 销毁当前广播
        unregisterPairReceiver();
        pairReceiver = null;
        if (null == currentDevice) {
            // With no currentDevice, the pairing result is logged and not applied.
            Logger.error(logTag, "-----------BluetoothDevice is NULL !!!!!!!!!!!!!!!");
        } else {
            // 将配对后的BluetoothDevice更新到currentDevice，已连接时开通道
            currentDevice.setDevice(bluetoothDevice);
            Logger.debug(logTag, "paireSuccess,is bleConnected:" + connected);
            if (connected) {
                BleNotifyBusiness.openNotify2(currentDevice, secretKey);
            }
        }
    }

    /**
     * Called when bonding fails. While pinConnAgain is set it stays silent and leaves recovery to
     * the rescan in onDisConnected. Otherwise it reports 4009.
     */
    public static void paireFail() {
        unregisterPairReceiver();
        pairReceiver = null;
        Logger.debug(logTag, "paireFail()，pinConnAgain：" + BlePairReceiver.pinConnAgain);
        if (BlePairReceiver.pinConnAgain) {
            return;
        }
        if (null != connectListener) {
            connectListener.onError(4009);
        }
    }

    /**
     * Sends the session token and data from the auth step. Either failure path reports 5002 and
     * disconnects actively. Any response counts as success and calls onSessionEstablished with the
     * key.
     */
    public static void writeSession2(final BleDevice bleDevice, final String secretKey, final byte[] datas) {
        Logger.debug(logTag, "writeSession() start...");
        // Null or empty data returns here without telling the listener, so the handshake stops
        // silently.
        if ((null == datas) || (datas.length <= 0)) {
            Logger.error(logTag, "writeSession(): ((null == datas) || (datas.length <= 0)),return...");
            return;
        }

        BleSessionRequest sessionRequest = new BleSessionRequest();
        sessionRequest.setSessionToken(secretKey);
        sessionRequest.setData(datas);

        BleProtoManager.getInstance()
                .sendProtoFull(bleDevice, sessionRequest, new WriteCallback() {
                    @Override
                    public void onWriteFailure(BleException exception) {
                        Logger.debug(logTag, "writeSession onWriteFailure(),bleException:"
                                + exception);
                        if (null != getConnectListener()) {
                            getConnectListener().onError(5002);
                        }
                        disConnect2(true);
                    }

                    @Override
                    public void onWriteSuccess(String hexData, int dataIndex, int max, byte[] justWrite) {
                        Logger.debug(logTag, "writeSession onWriteSuccess(),justWrite:"
                                + ByteUtils.toHexString(justWrite));
                    }
                }, new PacketCallback<SessionResponse>() {
                    @Override
                    public void onPacket(SessionResponse data, BleFrame recv) {
                        Logger.debug(logTag, "writeSession onRecv() data:" + data + ",recv:"
                                + recv);
                        // The content of SessionResponse is not checked. Its arrival alone counts
                        // as success.
                        if (null != getConnectListener()) {
                            getConnectListener().onSessionEstablished(secretKey);
                        }
                    }

                    @Override
                    public void onError(BleException exception) {
                        Logger.debug(logTag, "writeSession onFail() bleException:" + exception);
                        if (null != getConnectListener()) {
                            getConnectListener().onError(5002);
                        }
                        disConnect2(true);
                    }
                });
    }

    /**
     * Sends the auth request. The data from its response goes straight to writeSession2, so the
     * session step always follows a successful auth.
     */
    public static void writeAuth2(final BleDevice bleDevice, final String secretKey) {

        Logger.info(logTag, "writeAuth()---------");

        BleAuthRequest authRequest = new BleAuthRequest();
        authRequest.setDeviceAddress(secretKey);

        BleProtoManager.getInstance()
                .sendProtoFull(bleDevice, authRequest, new WriteCallback() {

                    @Override
                    public void onWriteSuccess(String hexData, int current, int max, byte[] justWrite) {
                        Logger.debug(logTag, "writerAuth onWriteSuccess() current:" + current
                                + ",total:" + max + ",justWrite:"
                                + ByteHexUtil.bytesToHex(justWrite));

                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Logger.debug(logTag, "writerAuth onWriteFailure() exception:"
                                + exception);
                        if (null != getConnectListener()) {
                            getConnectListener().onError(5002);
                        }
                        disConnect2(true);
                    }
                }, new PacketCallback<AuthResponse>() {

                    @Override
                    public void onPacket(AuthResponse data, BleFrame recv) {
                        Logger.info(logTag, "writeAuth onWriteSuccess:onRecv:" + ByteUtils.toHexString(data.getData()));

                        // The session payload is exactly the byte array returned in the auth
                        // response.
                        sendSession(bleDevice, secretKey, data.getData());

                    }

                    @Override
                    public void onError(BleException exception) {
                        Logger.error(
                                logTag,
                                "writeAuth onFail:" + exception + "-----resetRtcNum:"
                                        + getRtcRetryCount());
                        // An error whose detail parses to 11 while the retry count is 0 or less
                        // requests a new RTC and returns without disconnecting. Example: a first
                        // 11 at count 0 makes the count 1 and asks for RTC. A second 11 on the
                        // same connection sees 1 and fails with 5002. A detail that is not numeric
                        // throws in parseInt, is logged, and falls through to the failure path.
                        try {
                            // 错误码11时重新写一次RTC
                            if (null != exception.getDetail()
                                    && 11 == Integer.parseInt(exception.getDetail()
                                    .toString())
                                    && (getRtcRetryCount() <= 0)) {
                                Logger.error(logTag, "-----------重新写RTC----------");
                                // Post-increment; the old value it returns is ignored.
                                incrementRtcRetryCount();
                                VehicleConnectBusiness.requestRtcTime(secretKey);
                                return;
                            }
                        } catch (Exception e) {
                            Logger.logException(logTag, e);
                        }

                        if (null != getConnectListener()) {
                            getConnectListener().onError(5002);
                        }
                        disConnect2(true);
                    }

                });
    }

    /**
     * Sends rtcTime as the sign of a set-RTC request to currentDevice. A response calls onRtcReady
     * with phone time. A failure reports 4009. In onError the disconnect starts before the
     * listener is told, the reverse of the other handlers.
     */
    public static void writeRtc(final String rtcTime, final String secretKey) {
        Logger.info(logTag, "writeRTC() rtcTime:" + rtcTime);

        BleSetRtcRequest rtcRequest = new BleSetRtcRequest();
        rtcRequest.setSign(rtcTime);
        BleProtoManager.getInstance()
                .sendProtoFull(currentDevice, rtcRequest,
                        new WriteCallback() {
                            @Override
                            public void onWriteFailure(BleException exception) {
                                Logger.info(logTag, "writeRTC onWriteFailure() exception:"
                                        + exception);
                                if (null != getConnectListener()) {
                                    getConnectListener().onError(4009);
                                }
                                disConnect2(true);
                            }

                            @Override
                            public void onWriteSuccess(String hexData, int current, int max, byte[] justWrite) {
                                Logger.info(logTag, "writeRTC onWriteSuccess() justWrite:"
                                        + ByteHexUtil.bytesToHex(justWrite));
                            }
                        }, new PacketCallback<RtcWriteResponse>() {
                            @Override
                            public void onPacket(RtcWriteResponse data, BleFrame recv) {
                                Logger.info(logTag, "writeRTC onRecv() data:" + data + ",recv:"
                                        + recv);
                                if (null != getConnectListener()) {
                                    // getTimeMillis goes through nowMillis, so this is the phone
                                    // clock at the moment the response arrives.
                                    long bleTime = getTimeMillis(getCurrentDevice());
                                    getConnectListener().onRtcReady(getCurrentDevice(), secretKey, bleTime);
                                }
                            }

                            @Override
                            public void onError(BleException exception) {
                                Logger.info(logTag, "writeRTC  onFail() exception:" + exception);
                                disConnect2(true);
                                if (null != getConnectListener()) {
                                    getConnectListener().onError(4009);
                                }
                            }
                        });
    }

    public static BleDevice getCurrentDevice() {
        return currentDevice;
    }

    /**
     * Returns the value it stores, so a caller can assign and use it in one expression.
     */
    public static BleDevice updateCurrentDevice(BleDevice currentDevice) {
        BleConnectBusiness.currentDevice = currentDevice;
        return currentDevice;
    }

    public static BleConnectListener getConnectListener() {
        return connectListener;
    }

    public static void initPairReceiver(int secret)
    {
        initBleReceiver(secret);
    }

    public static void startConnect(BleDevice bleDevice, String secretKey) {
        connect(bleDevice, secretKey);
    }

    /**
     * Returns its argument unchanged.
     */
    public static boolean setConnected(boolean isConnected) {
        BleConnectBusiness.connected = isConnected;
        return isConnected;
    }

    public static boolean isCalledVehicleDisconnected() {
        return calledVehicleDisconnected;
    }

    public static boolean setCalledVehicleDisconnected(boolean calledDisconnected) {
        BleConnectBusiness.calledVehicleDisconnected = calledDisconnected;
        return calledDisconnected;
    }

    public static String getSecretKey() {
        return secretKey;
    }

    public static String setSecretKey(String secretKey) {
        BleConnectBusiness.secretKey = secretKey;
        return secretKey;
    }

    public static int getRtcRetryCount() {
        return rtcRetryCount;
    }

    public static int setRtcRetryCount(int rtcRetryCount) {
        BleConnectBusiness.rtcRetryCount = rtcRetryCount;
        return rtcRetryCount;
    }

    /**
     * Returns the count as it was before the increment.
     */
    public static int incrementRtcRetryCount() {
        return BleConnectBusiness.rtcRetryCount++;
    }

    public static long getTimeMillis(BleDevice bleDevice) {
        return nowMillis(bleDevice);
    }

    public static void sendSession(BleDevice currentDevice, String secretKey, byte[] bytes) {
        writeSession2(currentDevice, secretKey, bytes);
    }

    /**
     * Same field as getConnectListener.
     */
    public static BleConnectListener getVehicleListener() {
        return connectListener;
    }

    /**
     * Returns currentDevice whatever its bond state.
     */
    public static BleDevice getBoundDevice() {
        return currentDevice;
    }

    /**
     * Registers once for bond-state changes and pairing requests at IntentFilter priority 1000,
     * which puts it ahead of lower-priority receivers of ordered broadcasts. If a receiver is
     * already registered, the new PIN is ignored and the old receiver keeps its PIN.
     */
    public static void initBleReceiver(int pin) {
        if (null == pairReceiver) {
            pairReceiver = new BlePairReceiver(pin);
            IntentFilter localIntentFilter = new IntentFilter();
            localIntentFilter
                    .addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            localIntentFilter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
            localIntentFilter.setPriority(1000);
            BleManager.getInstance().getContext().registerReceiver(pairReceiver, localIntentFilter);
            Logger.debug(logTag, "initBleReceiver");
        }
    }

}
