/*
 * Wraps an admin object and a virtual-key object behind one shared singleton that checks device
 * state, then reads, uses and manages keys stored under an account id. initialize must run first:
 * through init it fills context, taAdmin and virtualkey, and it stores accountId and the callback
 * that notifyEnd answers later. Each key call builds a command key with buildCommand from an
 * account id and a key name. It passes that key with an operation code to Operation or ManageVCK
 * and reads the reply as an eight-character result code followed by a Base64 payload. Higher-level
 * methods turn these replies into ApiResult values, and others read fields at fixed offsets in the
 * key blob.
 */
package vck.security;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.gemalto.virtualkey.api.virtualkey.Virtualkey;
import com.gemalto.virtualkey.taadmin.IVirtualkeyAdminNotification;
import com.gemalto.virtualkey.taadmin.TaAdmin;
import com.gto.tee.agentlibrary.proxy.ProgressState;

import app.business.InitBusiness;

import app.callback2.ResultCallback;
import app.constant.ErrorCode;
import app.vehicle.model.ApiResult;

import vck.sdk.ByteUtils;
import vck.sdk.Logger;
import vck.sdk.SecureStorage;
import vck.sdk.StringUtils2;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import command.AnalyticsEvent;

import codec.Base64Decoder;

import util.ByteHexUtil;

/**
 * Implements the admin notification interface so that installTA can report back through
 * notifyProgress and notifyEnd on this same instance.
 */
public final class VckSecurityHelper implements IVirtualkeyAdminNotification {

    public static final String TAG = "VckSecurityHelper";

    /**
     * Status strings are compared with Integer.toHexString of a masked byte, which is lowercase
     * with no padding, so byte 0x02 gives "2" and byte 0x10 gives "10", which matches none of
     * these constants.
     */
    public static final String DEFAULT_STATUS = "0";
    public static final String STATUS_ZERO = "0";
    public static final String STATUS_ONE = "1";
    public static final String STATUS_TWO = "2";
    /**
     * Created eagerly and shared by every caller, so its fields hold state across the whole
     * process; it keeps a Context, which is why the lint warning is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    public static VckSecurityHelper INSTANCE = new VckSecurityHelper();

    /**
     * Shared mutable state: init fills the first three once, and initialize overwrites callback
     * and accountId on every call; every key method without an explicit account argument uses
     * accountId.
     */
    public Context context;
    public TaAdmin taAdmin;
    public Virtualkey virtualkey;
    public ResultCallback callback;
    public String accountId;

    /**
     * The payload is read with substring(8), which only lines up because this code is eight
     * characters long.
     */
    public String SUCCESS_CODE = "00000000";

    public static VckSecurityHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Each field is set only while still null, so a later call with a different Context keeps the
     * first one; virtualkey is built from the stored context, not the argument.
     */
    public void init(Context context) {
        if (this.context == null) {
            this.context = context;
        }
        if (taAdmin == null) {
            taAdmin = TaAdmin.getInstance(context);
        }
        if (virtualkey == null) {
            virtualkey = Virtualkey.getInstance(this.context);
        }
    }

    /**
     * The checks run in a fixed order: root status (1000), then TEE id change (1006), then
     * bootstrap. When bootstrap is not ready, installTA reports back later through notifyEnd, so
     * callback must be stored before that call. An exception is printed and reported to the
     * callback as failure -1.
     */
    public void initialize(Context context, String accountId, ResultCallback callback) {
        try {
            // init runs inside the try, so a failure while creating the admin objects is also
            // reported as -1.
            init(context);
            this.accountId = accountId;
            this.callback = callback;
            if (isRooted()) {
                this.callback.onFailure(1000);
                return;
            }
            if (hasTeeIdChanged()) {
                this.callback.onFailure(1006);
                return;
            }
            if (isBootstrapReady()) {
                this.callback.onSuccess();
            } else {
                // The callback stored above is used again when the result arrives in notifyEnd.
                taAdmin.installTA(null, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The parameter is checked, not the field, so a caller who passed a callback is told
            // about a failure even if it happened before the field was assigned.
            if (callback != null) {
                callback.onFailure(-1);
            }
        }
    }

    public boolean isBootstrapReady() {
        // Byte 0 of the device status is masked to 0..255 and turned into hex text; for example,
        // 0x02 gives "2" and true, while 0x12 gives "12" and false.
        String flag = Integer.toHexString(taAdmin.getDeviceStatus()[0] & 0xFF);
        Logger.debug(TAG, "Bootstrap状态：" + flag);
        return STATUS_TWO.equals(flag);
    }

    /**
     * Reads the same byte as isBootstrapReady and returns true only when it is zero.
     */
    public boolean isBootstrapClear() {
        String flag = Integer.toHexString(taAdmin.getDeviceStatus()[0] & 0xFF);
        Logger.debug(TAG, "Bootstrap状态：" + flag);
        return STATUS_ZERO.equals(flag);
    }

    public boolean isRooted() {
        // Reads byte 1 of the device status and returns true exactly when that byte is zero.
        String status = Integer.toHexString(taAdmin.getDeviceStatus()[1] & 0xFF);
        Logger.debug(TAG, "Root状态：" + status);
        return STATUS_ZERO.equals(status);
    }

    /**
     * Calls isTeeIdChanged by reflection. getDeclaredMethod only finds methods declared on the
     * runtime class itself, so an inherited method, a lookup or access error, or a non-Boolean
     * result all return false. A null taAdmin also returns false, so initialize goes on to the
     * bootstrap check.
     */
    public final boolean hasTeeIdChanged() {
        if (null == taAdmin) {
            return false;
        }
        try {
            Method declaredMethod = taAdmin.getClass().getDeclaredMethod("isTeeIdChanged");
            Object changed = declaredMethod.invoke(taAdmin);
            if (changed instanceof Boolean) {
                return (boolean) changed;
            }
        } catch (Exception e) {
            Logger.debug(TAG, "isTeeIdChanged reflect error !!!!" + e.toString());
        }
        return false;
    }

    public boolean keyExists(String key) {
        return keyExistsFor(accountId, key);
    }

    /**
     * A key counts as present only when the read succeeds and returns a non-empty payload;
     * keyExists is the same check using the stored accountId.
     */
    public boolean keyExistsFor(String accountId, String key) {
        byte[] blob = readKeyBlobFor(accountId, key);
        return (blob != null) && (blob.length > 0);
    }

    public final byte[] readKeyBlob(String key) {
        return readKeyBlobFor(accountId, key);
    }

    /**
     * Operation code 11 returns the key blob. A non-matching result code returns null. So does a
     * null reply or one shorter than eight characters, because substring throws inside the try.
     * For example, "00000000QUJD" passes the code check, and "QUJD" is handed to Base64Decoder.
     */
    public final byte[] readKeyBlobFor(String accountId, String key) {
        try {
            byte[] cmd = buildCommand(accountId, key);
            String strBase64Result = virtualkey.Operation((byte) 11, cmd, null);
            String resultCode = strBase64Result.substring(0, SUCCESS_CODE.length());
            if (!SUCCESS_CODE.equals(resultCode)) {
                return null;
            }
            return Base64Decoder.decode(strBase64Result.substring(8));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same reply handling as readKeyBlobFor, with operation code 12 and always the stored
     * accountId.
     */
    public final byte[] readKeyMeta(String key) {
        try {
            byte[] cmd = buildCommand(accountId, key);
            String resultKey = virtualkey.Operation((byte) 12, cmd, null);
            String resultCode = resultKey.substring(0, SUCCESS_CODE.length());
            if (SUCCESS_CODE.equals(resultCode)) {
                return Base64Decoder.decode(resultKey.substring(8, resultKey.length()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends the caller's bytes as payload with operation code 13 and logs only the result code; a
     * failure code or an exception returns null.
     */
    public final byte[] encryptData(String key, byte[] data) {
        try {
            byte[] cmd = buildCommand(accountId, key);
            String resultKey = virtualkey.Operation((byte) 13, cmd, data);
            String resultCode = resultKey.substring(0, SUCCESS_CODE.length());

            Logger.debug(TAG, "reqEncryptS responseCode:"+resultCode);
            if (SUCCESS_CODE.equals(resultCode)) {
                return Base64Decoder.decode(resultKey.substring(8, resultKey.length()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends the caller's bytes with operation code 18 and returns the decoded payload on success,
     * otherwise null.
     */
    public final byte[] executeOp18(String key, byte[] data) {
        try {
            byte[] cmd = buildCommand(accountId, key);
            String resultKey = virtualkey.Operation((byte) 18, cmd, data);
            String resultCode = resultKey.substring(0, SUCCESS_CODE.length());
            if (SUCCESS_CODE.equals(resultCode)) {
                return Base64Decoder.decode(resultKey.substring(8, resultKey.length()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only the result code of operation 14 is checked and any payload is ignored; exceptions,
     * including a reply shorter than eight characters, give false.
     */
    public final boolean verifyKeyCommand(String key, byte[] data) {
        try {
            byte[] cmd = buildCommand(accountId, key);
            String privateKey = virtualkey.Operation((byte) 14, cmd, data);
            String resultCode = privateKey.substring(0, SUCCESS_CODE.length());
            if (SUCCESS_CODE.equals(resultCode)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Operation code 17 without payload; the reply is discarded and exceptions are only printed,
     * so the caller gets no outcome.
     */
    public void executeOp17(String key) {
        try {
            byte[] cmd = buildCommand(accountId, key);
            virtualkey.Operation((byte) 17, cmd, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Command key layout: accountId bytes + segment bytes + a trailing space (all UTF-8)
    public final byte[] buildCommand(String accountId, String segment) {
        byte[] cmd = {' '};
        byte[] bKey = new byte[0];
        try {
            // Sizes are counted in UTF-8 bytes, not characters. For example, accountId "ab" and
            // segment "k1" give five bytes: a, b, k, 1 and a space. A null argument throws
            // NullPointerException, which this catch does not handle, so it reaches the caller's
            // own catch.
            int byteAccLen = accountId.getBytes("utf-8").length;
            int byteSegLen = segment.getBytes("utf-8").length;
            bKey = new byte[1 + byteAccLen + byteSegLen];
            System.arraycopy(accountId.getBytes("utf-8"), 0, bKey, 0, byteAccLen);
            System.arraycopy(segment.getBytes("utf-8"), 0, bKey, byteAccLen, byteSegLen);
            System.arraycopy(cmd, 0, bKey, byteAccLen + byteSegLen, 1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return bKey;
    }

    //============业务===========

    public void notifyEnd(int nErr) {
        Logger.info(TAG, "======notifyEnd========" + nErr);
        if (nErr == 0) {
            callback.onSuccess();
        } else {
            callback.onFailure(nErr);
        }
    }

    /**
     * Progress is only logged and is not forwarded to the callback.
     */
    public void notifyProgress(ProgressState prog) {
        Logger.info(TAG, "=======notifyProgress========:" + prog.toString());
    }

    /**
     * The command key puts userId after the stored accountId, and ManageVCK code 1 receives the
     * three byte arrays in order. On failure, the result holds the eight-character code, or the
     * exception message when the reply was too short or another error occurred.
     */
    public ApiResult activateKey(String userId, byte[] b1, byte[] b2, byte[] b3, String action) {
        try {
            byte[] cmd = buildCommand(accountId, userId);
            String resultCode = virtualkey.ManageVCK((byte) 1, cmd, b1, b2, b3);
            resultCode = resultCode.substring(0, SUCCESS_CODE.length());

            if (SUCCESS_CODE.equals(resultCode)) {
                return new ApiResult().markSuccess();
            } else {
                return new ApiResult().markFailure(resultCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResult().markFailure(e.getMessage());
        }
    }

    public ApiResult deleteKey(String key) {
        return deleteKeyFor(accountId, key);
    }

    /**
     * ManageVCK code 2 with no payloads; the results follow the same rules as activateKey.
     */
    public ApiResult deleteKeyFor(String accountId, String key) {
        Logger.debug(TAG, "deleteVirtualkey");
        try {
            byte[] cmd = buildCommand(accountId, key);
            String resultKey = virtualkey.ManageVCK((byte) 2, cmd, null, null, null);
            String resultCode = resultKey.substring(0, SUCCESS_CODE.length());
            Logger.debug(TAG, "deleteVirtualkeyResult" + resultCode);
            if (SUCCESS_CODE.equals(resultCode)) {
                return new ApiResult().markSuccess();
            } else {
                return new ApiResult().markFailure(resultCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResult().markFailure(e.getMessage());
        }
    }

    /**
     * Returns the unsigned byte at offset 130 of the blob, 0..255 after masking, so -1 can only
     * mean that no blob was read.
     */
    public int isVehicleOwner2(String keyId) {
        byte[] keyBlob = readKeyBlob(keyId);
        int index = 129 + 1;
        if (keyBlob != null && keyBlob.length > 0) {
            return keyBlob[index] & 0xFF;
        }
        Logger.warn(TAG, "isVehicleOwner() return -1 ");
        return -1;
    }

    /**
     * Copies bytes 131 to 146 and hex-encodes them; a missing blob, or one shorter than 147 bytes,
     * gives an empty string.
     */
    public String getKeyId2(String keyId) {
        byte[] keyBlob = readKeyBlob(keyId);
        Logger.debug(TAG, "getKeyId : " + ByteUtils.toHexString(keyBlob));
        int startIndex = 131;
        byte[] idBytes = new byte[16];
        if (keyBlob != null && keyBlob.length >= startIndex + idBytes.length) {
            System.arraycopy(keyBlob, startIndex, idBytes, 0, idBytes.length);
            return ByteUtils.toHexString(idBytes);
        }
        Logger.warn(TAG, "getKeyId() return -1 ");
        return "";
    }

    // The blob's owner hash must match the first half of SHA-256 of the stored user id
    public final boolean checkKeyBlob(byte[] blob) {
        // At least 119 bytes are needed to hold the 16-byte owner hash at offsets 103 to 118.
        if (blob != null && blob.length >= 118 + 1) {
            byte[] baOwnerId = new byte[16];
            System.arraycopy(blob, 102 + 1, baOwnerId, 0, 16);

            String strUserId = SecureStorage.getInstance(InitBusiness.getAppContext()).getUserId();
            if (TextUtils.isEmpty(strUserId)) {
                return false;
            }
            // getBytes uses the platform default charset, which is UTF-8 on Android. The
            // 64-character SHA-256 hex string is cut to its first 32 characters, which covers 16
            // bytes, and is compared with the blob's hex ignoring case.
            String result = sha256Hex(strUserId.getBytes());
            return result.substring(0, result.length() / 2).equalsIgnoreCase(ByteUtils.toHexString(baOwnerId));
        }
        return false;
    }

    /**
     * keyExists already reads the blob once, and then blob and meta are read again. The result is
     * meta followed by blob; for example, 20 meta bytes and 200 blob bytes give 220 bytes with the
     * blob starting at offset 20. A missing key gives UN_EXIST_KEY; a failed read or an owner
     * mismatch both give INPUT.
     */
    public ApiResult getKeyBlob(String key) {
        if (!keyExists(key)) {
            return new ApiResult().markError(ErrorCode.UN_EXIST_KEY.getCode());
        }
        byte[] keyBlob = readKeyBlob(key);
        byte[] keyMeta = readKeyMeta(key);
        if (keyBlob == null || keyMeta == null) {
            return new ApiResult().markError(ErrorCode.INPUT.getCode());
        }
        if (!checkKeyBlob(keyBlob)) {
            return new ApiResult().markError(ErrorCode.INPUT.getCode());
        }
        byte[] keyInfo = new byte[keyBlob.length + keyMeta.length];
        System.arraycopy(keyMeta, 0, keyInfo, 0, keyMeta.length);
        System.arraycopy(keyBlob, 0, keyInfo, keyMeta.length, keyBlob.length);
        return new ApiResult().markSuccessWithData(keyInfo);
    }

    /**
     * Checks that the key exists, then runs encryptData; a null result maps to INPUT, and
     * otherwise the decoded bytes are returned as data.
     */
    public ApiResult authenticateResource(String key, byte[] data) {
        if (!keyExists(key)) {
            Logger.debug(TAG, "res auth UN_EXIST_KEY");
            return new ApiResult().markError(ErrorCode.UN_EXIST_KEY.getCode());
        }
        byte[] result = encryptData(key, data);
        if (result == null) {
            return new ApiResult().markError(ErrorCode.INPUT.getCode());
        }
        return new ApiResult().markSuccessWithData(result);
    }

    /**
     * Same flow as authenticateResource, but through executeOp18.
     */
    public ApiResult verifyCommand(String key, byte[] data) {
        if (!keyExists(key)) {
            return new ApiResult().markError(ErrorCode.UN_EXIST_KEY.getCode());
        }
        byte[] result = executeOp18(key, data);
        if (result == null) {
            return new ApiResult().markError(ErrorCode.INPUT.getCode());
        }
        return new ApiResult().markSuccessWithData(result);
    }

    /**
     * The boolean from operation 14 becomes either plain success or a failure with a fixed
     * message.
     */
    public ApiResult verifyKey(String key, byte[] data) {
        if (!keyExists(key)) {
            return new ApiResult().markError(ErrorCode.UN_EXIST_KEY.getCode());
        }
        if (verifyKeyCommand(key, data)) {
            return new ApiResult().markSuccess();
        } else {
            return new ApiResult().markFailure("钥匙认证失败");
        }
    }

    /**
     * Operation code 15 is sent without payload. A failure code and an exception both lead to the
     * same fixed failure message.
     */
    public ApiResult checkOperation(String key, byte[] data) {
        try {
            byte[] cmd = buildCommand(accountId, key);
            String resultKey = virtualkey.Operation((byte) 15, cmd, null);
            String resultCode = resultKey.substring(0, SUCCESS_CODE.length());
            if (SUCCESS_CODE.equals(resultCode)) {
                return new ApiResult().markSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ApiResult().markFailure("操作异常");
    }

    /**
     * The int is converted to bytes by AnalyticsEvent.toBytes and sent with operation code 15. A
     * null or empty reply, or one of eight characters or fewer, fails with the raw reply before
     * substring runs, so a bare success code with no payload counts as a failure.
     */
    public ApiResult sendValueCommand(String key, int value, int reserved) {
        try {
            byte[] cmd = buildCommand(accountId, key);
            byte[] cmdData = AnalyticsEvent.toBytes(value);
            Logger.debug(TAG, "cmdData:" + ByteUtils.toHexString(cmdData));
            String resultKey = virtualkey.Operation((byte) 15, cmd, cmdData);
            if(TextUtils.isEmpty(resultKey)||resultKey.length()<=8){
                return new ApiResult().markFailure(resultKey);
            }
            String resultCode = resultKey.substring(0, SUCCESS_CODE.length());
            if (SUCCESS_CODE.equals(resultCode)) {
                return new ApiResult().markSuccessWithData(Base64Decoder.decode(resultKey.substring(8, resultKey.length())));
            } else {
                return new ApiResult().markFailure(resultCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResult().markFailure(e.getMessage());
        }
    }

    /**
     * Same reply rules as sendValueCommand, but the caller's bytes are sent as they are.
     */
    public ApiResult sendCommand(String key, byte[] data) {
        try {
            byte[] cmd = buildCommand(accountId, key);
            String resultKey = virtualkey.Operation((byte) 15, cmd, data);

            if(TextUtils.isEmpty(resultKey)||resultKey.length()<=8){
                return new ApiResult().markFailure(resultKey);
            }
            String resultCode = resultKey.substring(0, SUCCESS_CODE.length());
            if (SUCCESS_CODE.equals(resultCode)) {
                return new ApiResult().markSuccessWithData(Base64Decoder.decode(resultKey.substring(8, resultKey.length())));
            } else {
                return new ApiResult().markFailure(resultCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResult().markFailure(e.getMessage());
        }
    }

    /**
     * Runs the same steps as sendCommand: operation code 15, a length check, then code check and
     * decoding.
     */
    public ApiResult sendRawCommand(String key, byte[] data) {
        try {
            byte[] cmd = buildCommand(accountId, key);
            String resultKey = virtualkey.Operation((byte) 15, cmd, data);
            if(TextUtils.isEmpty(resultKey)||resultKey.length()<=8){
                return new ApiResult().markFailure(resultKey);
            }
            String resultCode = resultKey.substring(0, SUCCESS_CODE.length());
            if (SUCCESS_CODE.equals(resultCode)) {
                return new ApiResult().markSuccessWithData(Base64Decoder.decode(resultKey.substring(8, resultKey.length())));
            } else {
                return new ApiResult().markFailure(resultCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResult().markFailure(e.getMessage());
        }
    }

    // Formats byte 6 of the TA version as "0XX0"
    public String getVersionMajor() {
        String string;
        try {
            byte[] v = getTaAdmin().getVersion();
            // A null or short version is replaced by eight zero bytes, which gives "0000". With
            // %02X, a byte prints as two hex digits of its unsigned value, so 0x1A gives "01A0"
            // and 0xFF gives "0FF0".
            if (null == v || v.length < 8) {
                Logger.warn(TAG, "TA version is null");
                v = new byte[8];
            }
            string = String.format("0%02X0", v[6]);
        } catch (Exception exception) {
            Logger.error(TAG, exception);
            string = "0000";
        }

        return string;
    }

    // Formats byte 7 of the TA version as "0XX0"
    public String getVersionMinor() {
        String string;
        // Unlike getVersionMajor, getVersion is called before the try, so an exception from it
        // reaches the caller instead of producing "0000".
        byte[] v = getTaAdmin().getVersion();
        try {
            if (null == v || v.length < 8) {
                Logger.warn(TAG, "TA version is null");
                v = new byte[8];
            }
            string = String.format("0%02X0", v[7]);
        } catch (Exception e) {
            Logger.error(TAG, e);
            string = "0000";
        }
        return string;
    }

    /**
     * Each of these three getters Base64-encodes raw bytes from the admin object, so init must
     * have run first or getTaAdmin returns null.
     */
    public String getTeeId() {
        return Base64Decoder.encode(getTaAdmin().getTeeId());
    }

    /**
     * 获取设备ID
     */
    public String getDeviceId() {
        return Base64Decoder.encode(getTaAdmin().getDeviceID());
    }


    /**
     * TA Id
     */
    public String getTaId() {
        return Base64Decoder.encode(getTaAdmin().getTaId());
    }


    /**
     * Returns 64 hex characters. Java platforms must provide SHA-256, so the fallback in the catch
     * should not be reached.
     */
    @NonNull
    public final String sha256Hex(byte[] in) {
        String string;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(in);
            byte[] mdbytes = md.digest();
            string = ByteUtils.toHexString(mdbytes);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            string = "";
        }
        return string;
    }

    public TaAdmin getTaAdmin() {
        return this.taAdmin;
    }

    /**
     * 重置设备
     */
    public boolean isTeeReset() {
        // Calls resetTee by reflection. Unlike hasTeeIdChanged, a null admin object, any
        // reflection error or a non-Boolean result returns true.
        if (null == taAdmin) {
            return true;
        }
        try {
            Method declaredMethod = taAdmin.getClass().getDeclaredMethod("resetTee");
            Object safePermission = declaredMethod.invoke(taAdmin);
            if (safePermission instanceof Boolean) {
                return (boolean) safePermission;
            }
        } catch (Exception e) {
            Logger.debug(TAG, "isTeeIdChanged reflect error !!!!"+e.toString());
        }
        return true;
    }

    /**
     * 获取key钥匙开始使用时间
     *
     * @param keyId 钥匙ID
     */
    public long getKeyStartTime(@NonNull String keyId) {
        // A missing blob returns 0.
        long startTimeLong = 0;
        byte[] vckByte = readKeyBlob(keyId);
            if (vckByte == null) {
                return startTimeLong;
            }
            Logger.debug(TAG, "vckByte:" + ByteHexUtil.bytesToHex(vckByte));
            byte[] timeByte = new byte[16];
            int startIndex = 37;
            // Reads the 16 bytes at offsets 38 to 53 as text and trims them.
            System.arraycopy(vckByte, startIndex + 1, timeByte, 0, 16);
            String timeData = ByteHexUtil.bytesToString(timeByte).trim();
            Logger.debug(TAG, "钥匙开始时间timeData：>>>>>>：" + timeData+"==length:"+timeData.length());
            String timeStr = "";
            // Expects YYYYMMDD, one separator character at index 8, then hhmmss, with the last
            // character dropped by length() - 1; the text is rebuilt as "YYYY:MM:DD hh:mm:ss" and
            // passed to StringUtils2.toTimeMillis.
            timeStr = timeData.substring(0, 4).trim()+":"+timeData.substring(4, 6) + ":" + timeData.substring(6, 8) + " " + timeData.substring(9, 11) + ":" + timeData.substring(11, 13) + ":" + timeData.substring(13, timeData.length() - 1);
            Logger.debug(TAG, "starTime：>>>>>>：" + timeStr);
            startTimeLong = StringUtils2.toTimeMillis(timeStr);
            Logger.debug(TAG, "starTime：>>>>>>：" + startTimeLong);
        return startTimeLong;
    }

    public long getKeyEndTime(@NonNull String keyId) {
        // A missing blob returns 0.
        long endTimeLong = 0;
        byte[] vckByte = readKeyBlob(keyId);
        if (vckByte == null) {
            return endTimeLong;
        }
        byte[] timeByte = new byte[16];
        int startIndex = 54;
        // Unlike getKeyStartTime, the 16 bytes are read at offsets 54 to 69 with no shift, and the
        // year part is not trimmed.
        System.arraycopy(vckByte, startIndex, timeByte, 0, 16);
        String timeData = ByteHexUtil.bytesToString(timeByte).trim();
        Logger.debug(TAG, "钥匙结束时间timeData：>>>>>>：" + timeData);
        String timeStr = "";
            // Uses the same layout as the start time: YYYYMMDD, a separator, hhmmss and one
            // trailing character, which are rebuilt as "YYYY:MM:DD hh:mm:ss".
            timeStr = timeData.substring(0, 4) + ":" + timeData.substring(4, 6) + ":" + timeData.substring(6, 8) + " " + timeData.substring(9, 11) + ":" + timeData.substring(11, 13) + ":" + timeData.substring(13, timeData.length() - 1);
            Logger.debug(TAG, "时间timeStr：>>>>>>：" + timeStr);
            endTimeLong = StringUtils2.toTimeMillis(timeStr);
            Logger.debug(TAG, "时间endTimeLong：>>>>>>：" + endTimeLong);
        return endTimeLong;
    }

}
