package app.business;

import static com.zaldevik.wit.iov.AppTestBase.awaitAnswers;
import static com.zaldevik.wit.iov.AppTestBase.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;

import com.google.gson.JsonObject;
import com.lanrifen.vck.business.bean.InitParams;
import com.lanrifen.vck.business.bean.RawVehicleStatus;
import com.lanrifen.vck.business.bean.ShareKeyParams;
import com.lanrifen.vck.business.bean.TextValueBean;
import com.lanrifen.vck.business.bean.VckSetupBean;
import com.lanrifen.vck.business.bean.VehicleCommand;
import com.lanrifen.vck.business.bean.VehicleWarnBean;
import com.lanrifen.vck.fastble.BleManager;
import com.lanrifen.vck.fastble.StandInVehicle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import app.bleconnect.BleCommandBusiness;
import app.bleconnect.BleConnectBusiness;
import app.bleconnect.BleMatchSignalBusiness;
import ble.exception.BleException;
import ble.frame.AuthFrame;
import ble.proto.BleAuthRequest;
import ble.proto.BleCtrlVehicle;
import ble.proto.BleMatchSignalRandom;
import ble.proto2.BleProtoManager;
import ble.proto2.BleSendModel;
import ble.proto2.PacketCallback;
import app.evreza.storage.BorrowKeyUtils;
import app.evreza.storage.DatabaseManager;
import app.evreza.storage.EvreZaDbHelper;
import callbacks.ValueListener;
import callbacks.VehicleListener;
import command.AnalyticsEvent;
import sdk.callback.ActivateCallback;
import sdk.callback.BleMatchCallback;
import sdkcallback.SetPersonalProfileCallback;
import sdkcallback.SubmitAuthCodeCallback;
import response.BleCtrlResponse;
import server.PlatformServer;
import vck.callback.InitCallback;
import vck.callback.KeyRevokeCallback;
import vck.callback.KeyShareCallback;
import vck.error.ActivationError;
import vck.sdk.ByteUtils;
import vck.security.VckSecurityHelper;
import vehicle.ble.proto.BleFrame;

/**
 * The digital key through the SDK's own entry calls, against the server stand-in, the TEE
 * stand-in and the stand-in vehicle. The SDK is its own island: a plain Application hosts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VckKeyTest {

    private static final String VCK_PATH = "/v3/vendor/business_operation";
    private static final String VIRTUAL_CODE_PATH = "/v2/account/sense_login/virtual_key_code";
    private static final String USER = "user-1";

    private PlatformServer server;
    private Application app;
    private StandInVehicle vehicle;
    private final List<Integer> connectErrors = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = PlatformServer.shared();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // a test signer: not in the SDK's key table, so its AES key stays empty
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("30820001")};
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        DatabaseManager.instance = null;
        DatabaseManager.databaseHelper = null;
        EvreZaDbHelper.instance = null;
        VckSecurityHelper.INSTANCE = new VckSecurityHelper();
        InitBusiness.initializing = false;
        VehicleConnectBusiness.vehicleConnected = false;
        VehicleConnectBusiness.isConnecting = false;
        BleConnectBusiness.currentDevice = null;
        BleConnectBusiness.pairReceiver = null;
        VehicleConnectBusiness.bleSwitchReceiver = null;
        BleMatchSignalBusiness.advertising = false;
        BleMatchSignalBusiness.advertiser = null;
        VehicleConnectBusiness.setConnectionListener(new ValueListener() {
            public void saveValue(String key, String value) { }
            public void requestValue(String key, ActivationError error) { connectErrors.add(error.getErrorCode()); }
            public void clearValue(String key) { }
            public void removeKey(String key) { }
        });
    }

    @After
    public void tearDown() throws InterruptedException {
        awaitAnswers();
        server.seed(VCK_PATH, 200, null);
        server.seed(VIRTUAL_CODE_PATH, 200, null);
        if (vehicle != null) {
            BleManager.getInstance().removePeripheral(vehicle);
        }
    }

    @Test
    public void initVerifiesOnlineAndRejectsMissingInput() {
        List<Object> results = init(params());
        assertEquals("[ok]", results.toString());
        assertTrue(InitBusiness.isTokenValid());
        String request = last(server.received());
        assertTrue(request, request.startsWith("POST " + VCK_PATH) && request.contains("\"operation\":\"00\""));

        List<Object> missing = init(params().setMobileNo(""));
        assertEquals(3000, ((ActivationError) missing.get(0)).getErrorCode());
    }

    @Test
    public void anAuthCodeSubmittedBeforeTheSdkIsSetUpIsAnsweredWith1010() {
        AtomicReference<Object> result = new AtomicReference<>();
        RepDevBusiness.submitAuthCode("123456", new SubmitAuthCodeCallback() {
            public void onSuccess() { result.set("ok"); }
            public void onError(ActivationError error) { result.set(error.getErrorCode()); }
        });
        assertEquals(1010, result.get());
    }

    @Test
    public void offlineUseEndsThirtyDaysAfterTheLastOnlineCheck() {
        init(params());
        offline();
        List<Object> results = init(params());
        // online success stored the token time but no login token, so offline use is refused
        assertEquals(1001, ((ActivationError) results.get(0)).getErrorCode());
    }

    @Test
    public void connectsToTheVehicleAndSendsALockCommand() {
        init(params());
        String vin = "LVIN0000000000101";
        connect(vin, 0b11, 1);
        assertEquals(vin, VehicleConnectBusiness.connectedVin);
        // auth (the key blob from the TA), then session
        assertTrue(ids().startsWith("2,3"));

        AtomicReference<String> outcome = new AtomicReference<>();
        VehicleConnectBusiness.setCommandListener(new VehicleListener() {
            public void onVehicleIdsLoaded(VehicleCommand c, ArrayList<Integer> ids) { outcome.set("done " + c.getCmdCode()); }
            public void uploadPhoto(VehicleCommand c, ActivationError e) { outcome.set("failed " + e.getErrorCode()); }
            public void downloadPhoto(VehicleCommand c, ActivationError e) { outcome.set("refused " + e.getErrorCode()); }
            public void onVehicleBound(VehicleCommand c) { }
            public void onVehicleUnbound(VehicleCommand c) { }
        });
        VehicleConnectBusiness.sendCommand2(new VehicleCommand(vin, AnalyticsEvent.LOCK));
        waitFor(() -> outcome.get() != null);
        assertEquals("done " + AnalyticsEvent.LOCK, outcome.get());
        assertTrue(ids(), received((byte) 4, AnalyticsEvent.cmdBytes(AnalyticsEvent.LOCK)));
        VehicleConnectBusiness.disconnect(vin);
    }

    @Test
    public void activatesAKeyWithTheVehicleAndTheServer() throws Exception {
        init(params());
        String vin = "LVIN0000000000111";
        // the server's answers: the temporary key (type 3), the signature of the vehicle's
        // challenge, then the owner key (type 1); the vehicle was bound with both
        byte[] temporary = keyBlob(USER, 3, 1);
        byte[] owner = keyBlob(USER, 1, 365);
        vehicle = new StandInVehicle("00:11:22:33:44:11", vin, 0b11, 111111, temporary, owner);
        BleManager.getInstance().addPeripheral(vehicle);
        JsonObject temp = new JsonObject();
        temp.addProperty("color", b64(temporary));
        temp.addProperty("year", "CQ==");
        temp.addProperty("price", "CA==");
        temp.addProperty("model", "01");
        JsonObject signedAndKey = new JsonObject();
        signedAndKey.addProperty("name", "5349474E4544");
        signedAndKey.addProperty("genre", vin);
        signedAndKey.addProperty("country", b64(owner));
        signedAndKey.addProperty("language", "CQ==");
        signedAndKey.addProperty("summary", "CA==");
        signedAndKey.addProperty("director", "01");
        JsonObject data = new JsonObject();
        data.addProperty("name", temp.toString());
        data.addProperty("title", signedAndKey.toString());
        server.seed(VCK_PATH, 200, answer(data));

        AtomicReference<Object> result = new AtomicReference<>();
        ActivationBusiness.activate(vin, "ven-1", new ActivateCallback() {
            public void onSuccess(String v) { result.set(v); }
            public void onFailure(ActivationError error) { result.set(error.getErrorCode()); }
        });
        bond(vin);
        // advertising restarts 200 ms after the vehicle answers the random code
        waitFor(() -> {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            return find((byte) 4, (byte) 0x35) != null;
        });
        waitFor(() -> result.get() != null);
        assertEquals(vin, result.get());
        // auth and session with the temporary key, the binding challenge, then the signed challenge
        assertTrue(ids(), ids().startsWith("2,3,64,4,4"));
        assertTrue(received((byte) 4, ByteUtils.hexToBytes("5007015349474E4544")));
        String operations = server.received().toString();
        assertTrue(operations, operations.contains("\"operation\":\"01\"") && operations.contains("\"operation\":\"02\"")
                && operations.contains("\"operation\":\"03\""));
        assertEquals(1, VckSecurityHelper.getInstance().isVehicleOwner2(vin));
    }

    @Test
    public void afterConnectingTheKeyCalibratesAndMatchesTheBleUser() {
        init(params());
        server.seed(VIRTUAL_CODE_PATH, 200, "{\"ecode\":0,\"data\":{\"code\":\"5678\"}}");
        String vin = "LVIN0000000000121";
        connect(vin, 0b11, 1);
        // the calibration carries the server's virtual key code at offset 64
        waitFor(() -> find((byte) 4, (byte) 0x43) != null);
        byte[] calibration = find((byte) 4, (byte) 0x43);
        assertEquals("5678", new String(calibration, 65, 4, StandardCharsets.US_ASCII));

        // advertising restarts 200 ms after the vehicle answers the random code
        waitFor(() -> {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            return BleMatchSignalBusiness.isAdvertising();
        });
        AtomicReference<Object> match = new AtomicReference<>();
        ActivationBusiness.matchBleUser(vin, new BleMatchCallback() {
            public void onSuccess() { match.set("matched"); }
            public void onFailure(ActivationError error) { match.set(error.getErrorCode()); }
        });
        waitFor(() -> match.get() != null);
        assertEquals("matched", match.get());
        VehicleConnectBusiness.disconnect(vin);
    }

    @Test
    public void anUnsyncedVehicleClockIsSetFromTheServerBeforeAuth() {
        init(params());
        JsonObject rtc = new JsonObject();
        rtc.addProperty("value", "0A0B0C0D");
        JsonObject data = new JsonObject();
        data.addProperty("name", rtc.toString());
        server.seed(VCK_PATH, 200, answer(data));
        String vin = "LVIN0000000000131";
        // clock set, not synced
        connect(vin, 0b10, 1);
        assertTrue(ids(), ids().startsWith("5,2,3"));
        assertTrue(received((byte) 5, new byte[]{0x0A, 0x0B, 0x0C, 0x0D}));
        assertTrue(server.received().toString().contains("\"operation\":\"80\""));
        VehicleConnectBusiness.disconnect(vin);
    }

    @Test
    public void heartbeatsAreAcknowledgedAndTheirStatusIsReadOnlyThroughTheKey() {
        init(params());
        String vin = "LVIN0000000000141";
        connect(vin, 0b11, 1);
        byte[] status = new byte[25];
        status[0] = 100;
        vehicle.sendHeartbeat(status);
        waitFor(() -> VehicleConnectBusiness.getAuthData() != null);
        assertEquals(100, VehicleConnectBusiness.queryVehicleStatus(vin).getTotalMileage());
        // the acknowledgement answers the heartbeat's serial and message id
        waitFor(() -> received((byte) 0x80, new byte[]{0, 1, 0x10, (byte) 0xFB, 2, 0}));
        // without the key the TA verifies nothing, so the status is not read
        VckSecurityHelper.getInstance().deleteKey(vin);
        assertNull(VehicleConnectBusiness.queryVehicleStatus(vin));
        VehicleConnectBusiness.disconnect(vin);
    }

    @Test
    public void aBorrowedKeyConnectsOfflineOnlyWhileItsUsesLast() {
        init(params());
        String vin = "LVIN0000000000151";
        BorrowKeyUtils.initBorrowKeyUsage(vin, USER);
        connect(vin, 0b11, 2);
        assertEquals(49, BorrowKeyUtils.getBorrowKeyUsage(vin, USER));
        VehicleConnectBusiness.disconnect(vin);

        while (BorrowKeyUtils.getBorrowKeyUsage(vin, USER) > 0) {
            BorrowKeyUtils.consumeBorrowKeyUsage(vin, USER);
        }
        VehicleConnectBusiness.startConnect(vin);
        assertEquals("[4000]", connectErrors.toString());
    }

    @Test
    public void aVehicleWarningKeepsItsItemsWhenTheNextOneIsBuilt() {
        VehicleWarnBean first = MsgParseUtils.buildVehicleWarn(new RawVehicleStatus());
        MsgParseUtils.buildVehicleWarn(new RawVehicleStatus().setDrivingDoorLock(true));
        assertEquals("[2, 3]", String.valueOf(first.getExceptionItem()));
    }

    @Test
    public void anExpiredBorrowedKeyIsRefusedWith2012() throws Exception {
        init(params());
        String vin = "LVIN0000000000202";
        BorrowKeyUtils.initBorrowKeyUsage(vin, USER);
        startConnect(vin, 0b11, keyBlob(USER, 2, -1));
        waitFor(() -> !connectErrors.isEmpty());
        assertEquals("[2012]", connectErrors.toString());
        assertFalse(VehicleConnectBusiness.isVehicleConnected());
        assertFalse(ids().contains("2"));
    }

    @Test
    public void aKeyIssuedToAnotherUserIsNotSentAndTheVehicleRefusesTheAuth() throws Exception {
        init(params());
        String vin = "LVIN0000000000171";
        // the vehicle was bound with this key, but it is not the signed-in user's
        startConnect(vin, 0b11, keyBlob("user-2", 1, 365));
        waitFor(() -> !connectErrors.isEmpty());
        assertEquals("[5002]", connectErrors.toString());
        assertFalse(VehicleConnectBusiness.isVehicleConnected());
        assertEquals("2", ids());
    }

    @Test
    public void bothReloadPathsStoreTheReloadedKeyThatTheConnectThenUses() throws Exception {
        init(params());
        String vin = "LVIN0000000000181";
        byte[] key = keyBlob(USER, 1, 365);
        // one answer: the key status (rank 2, online) and the reloaded key
        JsonObject reloaded = new JsonObject();
        reloaded.addProperty("keyData", b64(key));
        reloaded.addProperty("keyCert", "CQ==");
        reloaded.addProperty("keySign", "CA==");
        reloaded.addProperty("keyType", "01");
        JsonObject data = new JsonObject();
        data.addProperty("title", "{\"rank\":2}");
        data.addProperty("name", reloaded.toString());
        server.seed(VCK_PATH, 200, answer(data));
        vehicle = new StandInVehicle("00:11:22:33:44:81", vin, 0b11, 181818, key);
        BleManager.getInstance().addPeripheral(vehicle);

        // no key stored: reloaded before the connect
        VehicleConnectBusiness.startConnect(vin);
        bond(vin);
        waitFor(VehicleConnectBusiness::isVehicleConnected);
        VehicleConnectBusiness.disconnect(vin);
        // an expired owner key: reloaded before the auth
        storeKey(vin, keyBlob(USER, 1, -1));
        VehicleConnectBusiness.startConnect(vin);
        waitFor(VehicleConnectBusiness::isVehicleConnected);
        assertEquals("[]", connectErrors.toString());
        VehicleConnectBusiness.disconnect(vin);
    }

    @Test
    public void sharesAKeyAndRevokesIt() {
        init(params());
        String vin = "LVIN0000000000303";
        JsonObject sharedKey = new JsonObject();
        sharedKey.addProperty("valueA", "key-9");
        sharedKey.addProperty("valueB", "13800000000");
        JsonObject data = new JsonObject();
        data.addProperty("title", sharedKey.toString());
        server.seed(VCK_PATH, 200, answer(data));
        AtomicReference<Object> shared = new AtomicReference<>();
        KeyShareBusiness.shareKey(new ShareKeyParams(vin, "13800000000", System.currentTimeMillis() + 86400000L), "session-1",
                new KeyShareCallback() {
                    public void onSuccess(TextValueBean key) { shared.set(key); }
                    public void onFailure(ActivationError error) { shared.set(error); }
                });
        waitFor(() -> shared.get() != null);
        assertTrue(String.valueOf(shared.get()), shared.get() instanceof TextValueBean);
        String keyId = ((TextValueBean) shared.get()).getValueA();
        assertEquals("key-9", keyId);
        assertTrue(server.lastHeaders().get("Cookie").toString().contains("IOV_ACCESS_SESSIONID=session-1"));

        server.seed(VCK_PATH, 200, "{\"ecode\":0,\"data\":{\"code\":\"{\\\"valid\\\":true}\"}}");
        AtomicReference<Object> revoked = new AtomicReference<>();
        KeyShareBusiness.keyRevoke2(keyId, vin, new KeyRevokeCallback() {
            public void onSuccess() { revoked.set("revoked"); }
            public void onFailure(ActivationError error) { revoked.set(error.getErrorCode()); }
        });
        waitFor(() -> revoked.get() != null);
        assertEquals("revoked", revoked.get());

        server.seed(VCK_PATH, 200, "{\"ecode\":2005,\"emsg\":\"key cancelled\"}");
        AtomicReference<Object> refused = new AtomicReference<>();
        KeyShareBusiness.keyRevoke2("key-9", vin, new KeyRevokeCallback() {
            public void onSuccess() { refused.set("revoked"); }
            public void onFailure(ActivationError error) { refused.set(error.getErrorCode()); }
        });
        waitFor(() -> refused.get() != null);
        assertEquals(2005, refused.get());
    }

    @Test
    public void personalSettingsAreKeptPerVehicle() {
        init(params());
        String vin = "LVIN0000000000404";
        assertTrue(PersonalBusiness.isVehicleWarnOpen2(vin));
        server.seed(VCK_PATH, 200, "{\"ecode\":0,\"data\":{\"content\":\"[{\\\"vin\\\":\\\"" + vin
                + "\\\",\\\"type\\\":2,\\\"open\\\":false}]\"}}");
        AtomicReference<Object> result = new AtomicReference<>();
        PersonalBusiness.setPersonalProfile2(new VckSetupBean(vin, 2, false), new SetPersonalProfileCallback() {
            public void onSuccess() { result.set("ok"); }
            public void onError(ActivationError error) { result.set(error.getErrorCode()); }
        });
        waitFor(() -> result.get() != null);
        assertEquals("ok", result.get());
        assertFalse(PersonalBusiness.isVehicleWarnOpen2(vin));
        assertTrue(PersonalBusiness.isVehicleWarnOpen2("LVIN0000000000405"));
    }

    @Test
    public void repliesReachTheirHandlers() {
        BleProtoManager manager = BleProtoManager.getInstance();
        manager.destroy();
        // control replies: 0x04 (accepted, result to follow) keeps the command waiting, 0x00 ends it
        manager.sendProtoFull(null, new BleCtrlVehicle(), null, null);
        manager.sendProtoFull(null, new BleCtrlVehicle(), null, null);
        manager.onRecvData(single(serialAt(manager, 0), (byte) 0x04, (byte) 0), "car");
        manager.onRecvData(single(serialAt(manager, 1), (byte) 0x00, (byte) 0), "car");
        assertEquals(BleSendModel.SendState.STATE_RECV, manager.sendQueue.get(0).state);
        assertEquals(BleSendModel.SendState.STATE_SEND_FAIL, manager.sendQueue.get(1).state);

        // an auth frame out of sequence (seq back to 0, not the auth answer) makes the SDK write auth again
        manager.destroy();
        AuthFrame.lastAuthSeq = 0;
        BleAuthRequest auth = new BleAuthRequest();
        auth.setDeviceAddress("LVIN0000000000161");
        manager.sendProtoFull(null, auth, null, null);
        short serial = serialAt(manager, 0);
        manager.onRecvData(single(serial, (byte) 5, (byte) 0x02, (byte) 0x0B), "car");
        assertSame(auth, manager.sendQueue.get(0).proto);
        manager.onRecvData(single(serial, (byte) 0, (byte) 0x02, (byte) 0x0C), "car");
        assertEquals(1, manager.sendQueue.size());
        assertTrue(manager.sendQueue.get(0).proto instanceof BleAuthRequest);
        assertNotSame(auth, manager.sendQueue.get(0).proto);
        manager.destroy();
    }

    @Test
    public void aFunctionCommandWhoseReplyCannotBeReadIsReportedAsFailed() {
        BleProtoManager manager = BleProtoManager.getInstance();
        manager.destroy();
        AtomicReference<String> outcome = new AtomicReference<>();
        BleCommandBusiness.sendFunctionCommand(new VehicleCommand("LVIN0000000000211", AnalyticsEvent.LOCK), new VehicleListener() {
            public void onVehicleIdsLoaded(VehicleCommand c, ArrayList<Integer> ids) { outcome.set("done"); }
            public void uploadPhoto(VehicleCommand c, ActivationError e) { outcome.set("failed " + e.getErrorCode()); }
            public void downloadPhoto(VehicleCommand c, ActivationError e) { outcome.set("refused " + e.getErrorCode()); }
            public void onVehicleBound(VehicleCommand c) { }
            public void onVehicleUnbound(VehicleCommand c) { }
        });
        // a reply that carries the serial but no result
        manager.onRecvData(single(serialAt(manager, 0)), "car");
        assertEquals("refused 9999", outcome.get());
        manager.destroy();
    }

    private static short serialAt(BleProtoManager manager, int index) {
        return manager.sendQueue.get(index).sendItems.get(0).proto.getMsgSerialCode();
    }

    /** A one-packet 0x90 reply: the request's serial, then the given bytes. */
    private static byte[] single(short serial, byte... rest) {
        byte[] body = new byte[2 + rest.length];
        body[0] = (byte) (serial >> 8);
        body[1] = (byte) serial;
        System.arraycopy(rest, 0, body, 2, rest.length);
        return chunk(0xA1, body.length, serial, body, 0, body.length);
    }

    @Test
    public void longMessagesAreSplitAndTheirRepliesReassembled() {
        BleMatchSignalRandom request = new BleMatchSignalRandom();
        request.setData(new byte[400]);
        BleProtoManager manager = BleProtoManager.getInstance();
        manager.destroy();
        AtomicReference<BleCtrlResponse> reply = new AtomicReference<>();
        manager.sendProtoFull(null, request, null, new PacketCallback<BleCtrlResponse>() {
            public void onPacket(BleCtrlResponse response, BleFrame frame) { reply.set(response); }
            public void onError(BleException e) { }
        });
        List<BleSendModel.SendItem> items = manager.sendQueue.get(0).sendItems;
        assertEquals(3, items.size());
        assertEquals((byte) 0xF3, items.get(0).data[1]);
        assertEquals(400, ((items.get(0).data[2] & 0xFF) << 8) | (items.get(0).data[3] & 0xFF));
        assertEquals(2, items.get(1).data[1]);
        assertEquals(12 + 6, items.get(2).data.length);

        short serial = items.get(0).proto.getMsgSerialCode();
        byte[] body = new byte[300];
        body[0] = (byte) (serial >> 8);
        body[1] = (byte) serial;
        body[299] = 7;
        manager.onRecvData(chunk(0xF2, 300, serial, body, 0, 194), "car");
        manager.onRecvData(chunk(1, 106, serial, body, 194, 106), "car");
        assertNotNull(reply.get());
        assertEquals(298, reply.get().getPayload().length);
        assertEquals(7, reply.get().getPayload()[297]);
        manager.destroy();
    }

    private static byte[] chunk(int mark, int len, short serial, byte[] body, int from, int size) {
        byte[] out = new byte[size + 6];
        out[0] = (byte) 0x90;
        out[1] = (byte) mark;
        out[2] = (byte) (len >> 8);
        out[3] = (byte) len;
        out[4] = (byte) (serial >> 8);
        out[5] = (byte) serial;
        System.arraycopy(body, from, out, 6, size);
        return out;
    }

    // ---------------------------------------------------------------- helpers

    private InitParams params() {
        return new InitParams().setAppContext(app).setUserid(USER).setMobileNo("13900000000")
                .setCompanyID("c1").setUsersig("sig").setUrl(server.getUrl());
    }

    private List<Object> init(InitParams params) {
        server.seed(VCK_PATH, 200, "{\"ecode\":0,\"data\":{}}");
        List<Object> results = new ArrayList<>();
        InitBusiness.init2(params, new InitCallback() {
            public void onSuccess() { results.add("ok"); }
            public void onFailure(ActivationError error) { results.add(error); }
        });
        waitFor(() -> !results.isEmpty());
        server.seed(VCK_PATH, 200, null);
        return results;
    }

    private void offline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** A key blob as the server issues it to the owner: validity, owner hash, key type and id. */
    private static byte[] keyBlob(String ownerId, int type, int validDays) throws Exception {
        byte[] blob = new byte[160];
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        long now = System.currentTimeMillis();
        put(blob, 38, f.format(new Date(now - 86400000L)));
        put(blob, 54, f.format(new Date(now + validDays * 86400000L)));
        byte[] owner = MessageDigest.getInstance("SHA-256").digest(ownerId.getBytes(StandardCharsets.UTF_8));
        System.arraycopy(owner, 0, blob, 103, 16);
        blob[130] = (byte) type;
        return blob;
    }

    private void storeKey(String vin, byte[] blob) {
        assertTrue(VckSecurityHelper.getInstance().activateKey(vin, blob, new byte[]{9}, new byte[]{8}, "01").isSuccess());
    }

    /** A key stored, then an offline connect to a stand-in vehicle through session. */
    private void connect(String vin, int deviceInfo, int keyType) {
        try {
            startConnect(vin, deviceInfo, keyBlob(USER, keyType, 365));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        waitFor(VehicleConnectBusiness::isVehicleConnected);
    }

    /** The key stored, then an offline connect started to a stand-in vehicle bound with that key. */
    private void startConnect(String vin, int deviceInfo, byte[] key) {
        storeKey(vin, key);
        offline();
        vehicle = new StandInVehicle("00:11:22:33:45:" + vin.substring(15), vin, deviceInfo, 123456, key);
        BleManager.getInstance().addPeripheral(vehicle);
        VehicleConnectBusiness.startConnect(vin);
        bond(vin);
    }

    private static String b64(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    private static String answer(JsonObject data) {
        return "{\"ecode\":0,\"data\":" + data + "}";
    }

    private static void put(byte[] blob, int at, String text) {
        byte[] b = text.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(b, 0, blob, at, b.length);
    }

    /** The phone and the car finish pairing. */
    private void bond(String vin) {
        waitFor(() -> BleConnectBusiness.pairReceiver != null);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(vehicle.getMac());
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED));
    }

    private String ids() {
        StringBuilder sb = new StringBuilder();
        for (byte[] m : vehicle.received()) {
            sb.append(sb.length() == 0 ? "" : ",").append(m[0]);
        }
        return sb.toString();
    }

    private boolean received(byte msgId, byte[] body) {
        for (byte[] m : vehicle.received()) {
            if (m[0] == msgId && java.util.Arrays.equals(body, java.util.Arrays.copyOfRange(m, 1, m.length))) {
                return true;
            }
        }
        return false;
    }

    /** The first message with this id whose body starts with the given command byte, or null. */
    private byte[] find(byte msgId, byte command) {
        for (byte[] m : vehicle.received()) {
            if (m[0] == msgId && m.length > 1 && m[1] == command) {
                return m;
            }
        }
        return null;
    }

    private static String last(List<String> list) {
        return list.get(list.size() - 1);
    }

    @Test
    public void aMatchForAnotherVehicleThanTheConnectedOneIsRefusedWith4006() {
        init(params());
        String vin = "LVIN0000000000191";
        connect(vin, 0b11, 1);
        AtomicReference<Object> match = new AtomicReference<>();
        ActivationBusiness.matchBleUser("LVIN0000000000192", new BleMatchCallback() {
            public void onSuccess() { match.set("matched"); }
            public void onFailure(ActivationError error) { match.set(error.getErrorCode()); }
        });
        assertEquals(4006, match.get());
        VehicleConnectBusiness.disconnect(vin);
    }
}
