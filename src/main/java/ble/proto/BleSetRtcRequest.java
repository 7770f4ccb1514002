/*
 * Builds the message-5 request whose payload is the sign bytes set from a hex string, and lazily
 * supplies one cached retry callback. Any RtcWriteResponse reply sets the callback's active field
 * to 0, with no serial-code check; other reply types leave it unchanged.
 */
package ble.proto;

import com.lanrifen.vck.ble.bean.BleProtoAnno;

import java.util.Arrays;

import ble.response.RtcWriteResponse;

import vck.sdk.ByteUtils;
import vck.sdk.Logger;

import vehicle.ble.proto.BleFrame;
import vehicle.ble.proto.ProtoMessage;
import vehicle.ble.proto.ResultProvider;
import vehicle.ble.proto.RetryBackoff;

/**
 * 5. 系统时钟校准
 */
@BleProtoAnno(msgId = 5, respCls = RtcWriteResponse.class)
public class BleSetRtcRequest implements ResultProvider, ProtoMessage {
    public byte[] sign = null;
    public RetryBackoff callback = null;

    @Override
    public RetryBackoff getResult() {
        if (callback != null) {
            return callback;
        }
        return callback = new RetryBackoff() {
            @Override
            public void onRetry(BleFrame request, BleFrame response) {
                try {
                    if (response.getProto() instanceof RtcWriteResponse) {
                        active = 0;
                    }
                } catch (Exception e) {
                    Logger.logException(BleCtrlVehicle.class, e);
                }
            }
        };
    }

    @Override
    public void decode(byte[] payload, int offset, String cls) {
    }

    @Override
    public byte[] getPayload() {
        // A sign that was never set becomes an empty array, so the payload is zero bytes rather
        // than null, and the field keeps that empty array afterwards.
        if (sign == null) sign = new byte[0];
        byte[] _ret = new byte[sign.length];
        System.arraycopy(sign, 0, _ret, 0, sign.length);
        return _ret;
    }

    public void setSign(String sign) {
        // Decoded from hex on each call; getPayload later hands out a copy, not this array.
        this.sign = ByteUtils.hexToBytes(sign);
    }

    @Override
    public String toString() {
        return "BleSetRTC{" +
                "sign=" + Arrays.toString(sign) +
                '}';
    }
}
