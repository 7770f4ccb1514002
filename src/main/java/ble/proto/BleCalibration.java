/*
 * Builds and sends a 74-byte calibration command. getPayload places device name, flags, key id,
 * VIN, hardware info, password and version bytes at fixed offsets, then writes a command byte and
 * length header. It sends the buffer through the security helper for deviceAddress and returns a
 * slice of the reply. Any exception while placing fields returns an empty array before anything is
 * sent. decode ignores incoming data, and the setters only store values that the next getPayload
 * reads.
 */
package ble.proto;

import com.lanrifen.vck.ble.bean.BleProtoAnno;

import vehicle.ble.proto.ProtoMessage;
import command.AnalyticsEvent;
import ble.exception.BleException;
import app.vehicle.model.ApiResult;
import response.BleCtrlResponse;
import vck.sdk.ByteUtils;
import vck.sdk.HexUtils;
import vck.sdk.Logger;
import vck.security.VckSecurityHelper;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * 标定信息
 */
@BleProtoAnno(msgId = 0X04,desc = "标定指令",respCls = BleCtrlResponse.class)
public class BleCalibration implements ProtoMessage {
    /**
     * Replaced by a fresh 74-byte buffer on every getPayload, so the 65-byte array from the
     * constructor is never sent.
     */
    public byte[] cmdData;
    public String deviceName;
    public String deviceAddress;
    public String taSdkVersion;
    public String taVersion;
    public String appSafeSdkVersion;
    // 指令结构（按偏移）：0:cmd 1:长度 2:设备名称 13:flagHigh(高4位)|flagLow(低4位) 14:keyId 30:vinCode
    // 54:hardwareInfo(10) 64:password(最多4字节) 68:taSdkVersion(2) 70:taVersion(2) 72:appSafeSdkVersion(2)
    public byte[] hardwareInfo;    //硬件信息
    public byte flagLow;
    public byte flagHigh;
    public String keyId;
    public String vinCode;
    /**
     * Static and shared by every instance: it gives each new instance its initial password.
     */
    public static String defaultCode = "0000";
    public String password = defaultCode;

    public BleCalibration()
    {
        cmdData = new byte[65];
        deviceName = "";
        deviceAddress = "";
        flagHigh = 0x00;
        flagLow = 0x00;
        keyId = "";
        vinCode = "";
        hardwareInfo = new byte[10];
        taSdkVersion = "";
        taVersion = "";
        appSafeSdkVersion = "";
    }
    @Override
    public void decode(byte[] bytes, int offset, String s) throws BleException {

    }
    @Override
    public byte[] getPayload() {
        // Only the first byte of the bytes for code 403 is used as the command byte.
        byte cmd = AnalyticsEvent.cmdBytes(403)[0];
        cmdData = new byte[74];
        try {
            //设备信息
            byte[] deviceNames = deviceName.getBytes("utf-8");
            // Field lengths are not limited here. Name bytes past index 12 are overwritten by the
            // later fields, and a copy that runs past the 74-byte buffer throws, which makes
            // getPayload return an empty array.
            System.arraycopy(deviceNames, 0, cmdData, 2, deviceNames.length);
            //flagLow | flagHigh
            cmdData[13] = (byte) ((flagHigh << 4) | flagLow);
            //keyId
            byte[] keyArray = keyId.getBytes("utf-8");
            System.arraycopy(keyArray, 0, cmdData, 14, keyArray.length);
            //拼接vin码
            byte[] vinArray = vinCode.getBytes("utf-8");
            System.arraycopy(vinArray, 0, cmdData, 30, vinArray.length);
            //硬件并拼接
            System.arraycopy(hardwareInfo, 0, cmdData, 54, hardwareInfo.length);
            //鉴权密码
            byte[] passwordArray = password.getBytes("utf-8");
            //拼接密码
            int copyLen = 4;
            // The password is cut to its first 4 UTF-8 bytes. A shorter password leaves the rest
            // of 64..67 at zero, and an empty one writes nothing.
            if (passwordArray.length < 4) {
                copyLen = passwordArray.length;
            }
            System.arraycopy(passwordArray, 0, cmdData, 64, copyLen);
            //TASDK版本号覆盖索引
            taSdkVersion = VckSecurityHelper.getInstance().getVersionMajor();
            byte[] bytes1 = HexUtils.toBytes(taSdkVersion, 2);
            System.arraycopy(bytes1, 0, cmdData, 68, bytes1.length);
            //minor
            taVersion = VckSecurityHelper.getInstance().getVersionMinor();
            byte[] bytes2 = HexUtils.toBytes(taVersion, 2);
            System.arraycopy(bytes2, 0, cmdData, 70, bytes2.length);
            //获取安全库版本
            byte[] appSafeArray = new byte[2];
            try {
                // Only the first two dot-separated parts are used, one byte each: 2.0.2 gives
                // bytes 2 and 0, and the third part is dropped.
                String versionStr = "2.0.2";
                String[] split = versionStr.split("\\.");
                for (int i = 0; i < 2; i++) {
                    short index = Short.parseShort(split[i]);
                    appSafeArray[i] = (byte) index;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If parsing fails, both version bytes become zero and the rest of the payload is
                // still built.
                Arrays.fill(appSafeArray, (byte) 0x00);
            }
            System.arraycopy(appSafeArray, 0, cmdData, 72, 2);
        } catch (UnsupportedEncodingException e) {
            Logger.error(BleCalibration.class, e);
            return new byte[0];
        } catch (Exception e) {
            Logger.error(BleCalibration.class, e);
            return new byte[0];
        }
        // The header is written after the try block; nothing is sent when a field copy
        // throws and is logged.
        cmdData[0] = (byte) cmd;
        // The length byte counts everything after the two header bytes: 74 - 2 = 72.
        cmdData[1] = (byte) ((cmdData.length - 2) & 0xFF);
        //日志中不输出密码字节
        byte[] logData = Arrays.copyOf(cmdData, cmdData.length);
        // Zeroes indices 64 to 67 only in the copy; cmdData itself is sent with the password bytes
        // intact.
        Arrays.fill(logData, 64, 68, (byte) 0x00);
        Logger.debug("bleProto", "cmdData : " + ByteUtils.toHex(logData));
        ApiResult apiResult = VckSecurityHelper.getInstance().sendCommand(deviceAddress, cmdData);
        // Stays empty when the send does not succeed.
        byte[] bak = new byte[0];
        if (apiResult.isSuccess()) {
            byte[] data = (byte[]) apiResult.getResData();
            // The length at index 1 is read as unsigned, so 0xC8 gives 200, and it is read before
            // any slicing. A reply shorter than 2 bytes throws ArrayIndexOutOfBoundsException out
            // of getPayload.
            int a = data[1] & 0xFF;
            data = ByteUtils.slice(data, 0);
            data = ByteUtils.slice(data, 0);
            data = ByteUtils.slice(data, a);
            data = ByteUtils.slice(data, a);
            bak = data;
        }
        return bak;
    }

    public String getKeyId() {
        return keyId;
    }
    /**
     * Returns the live buffer from the last getPayload, not a copy.
     */
    public byte[] getCmdData() {
        return cmdData;
    }
    public String getVinCode() {
        return vinCode;
    }
    public byte[] getHardwareInfo() {
        return hardwareInfo;
    }
    public String getDeviceName() {
        return deviceName;
    }
    public String getTaSdkVersion() {
        return taSdkVersion;
    }
    public String getPassword() {
        return password;
    }
    public byte getFlagLow() {
        return flagLow;
    }
    public byte getFlagHigh() {
        return flagHigh;
    }
    public String getDeviceAddress() {
        return deviceAddress;
    }
    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }
    public void setCmdData(byte[] cmdData) {
        this.cmdData = cmdData;
    }
    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }
    public void setHardwareInfo(byte[] hardwareInfo) {
        this.hardwareInfo = hardwareInfo;
    }
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
    public void setTaSdkVersion(String taSdkVersion) {
        this.taSdkVersion = taSdkVersion;
    }
    public void setPassword(String password) {
        this.password = password;
    }
    public void setFlagLow(byte flagLow) {
        this.flagLow = flagLow;
    }
    public void setFlagHigh(byte flagHigh) {
        this.flagHigh = flagHigh;
    }
    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }
    @Override
    public String toString() {
        return "BleCalibration{" +
                "cmd=" + ByteUtils.toHex(cmdData) +
                ", taSdkVersion='" + taSdkVersion + '\'' +
                ", taVersion='" + taVersion + '\'' +
                ", appSafeSdkVersion='" + appSafeSdkVersion + '\'' +
                '}';
    }

}
