/*
 * Sends a short function command chosen by cmdCode. getPayload builds a three-byte buffer holding
 * the command byte, the value 1 and a zero, sends it with sendCommand for deviceAddress, and
 * returns a slice of the reply. decode ignores incoming bytes. The 65-byte array from the
 * constructor is replaced on every send.
 */
package ble.proto;

import com.lanrifen.vck.ble.bean.BleProtoAnno;

import vehicle.ble.proto.ProtoMessage;
import command.AnalyticsEvent;
import ble.exception.BleException;
import app.vehicle.model.ApiResult;
import response.BleCtrlResponse;
import vck.sdk.ByteUtils;
import vck.sdk.Logger;
import vck.security.VckSecurityHelper;

import java.util.Arrays;

/**
 * 标定信息
 */
@BleProtoAnno(msgId = 0X04,desc = "标定指令",respCls = BleCtrlResponse.class)
public class BleFuncs implements ProtoMessage {
    public byte[] payload;
    public int cmdCode;
    public String deviceAddress;

    public BleFuncs()
    {
        payload = new byte[65];
        cmdCode = 0;
        deviceAddress = "";
    }
    @Override
    public void decode(byte[] bytes, int offset, String s) throws BleException {

    }
    @Override
    public byte[] getPayload() {
        // Only the first byte of the bytes for cmdCode is used.
        byte cmd = AnalyticsEvent.cmdBytes(cmdCode)[0];
        payload = new byte[  3];

        payload[0] = cmd;
        // Index 2 keeps its default of zero, and 1 is its length after the two header bytes: 3 - 2
        // = 1.
        payload[1] = (byte) 1;
        Logger.debug("bleProto", "cmdData : " + ByteUtils.toHex(payload));
        ApiResult apiResult = VckSecurityHelper.getInstance().sendCommand(deviceAddress, payload);
        byte[] bak = new byte[0];
        if (apiResult.isSuccess()) {
            byte[] data = (byte[]) apiResult.getResData();
            // Trims the reply like BleCalibration: unsigned length from index 1, slices at 0, 0
            // and twice at that length. A reply shorter than 2 bytes throws.
            int a = data[1] & 0xFF;
            data = ByteUtils.slice(data, 0);
            data = ByteUtils.slice(data, 0);
            data = ByteUtils.slice(data, a);
            data = ByteUtils.slice(data, a);
            bak = data;
        }
        return bak;
    }

    public int getCmdCode()
    {
        return cmdCode;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }


    public void setCmdCode(int cmdCode)
    {
        this.cmdCode = cmdCode;
    }


    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }


    @Override
    public String toString() {
        return "BleFuncs{" +
                "cmd=" + Arrays.toString(payload) +
                ", cmdCode=" + cmdCode +
                '}';
    }

}
