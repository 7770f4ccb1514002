/*
 * Builds the message-4 payload by packing the VIN into a 14-byte command and passing it with
 * sessionId to VckSecurityHelper.authenticateResource. On success the returned bytes are trimmed
 * and sent; on failure the payload is empty. decode does nothing, and toString shows no fields.
 */
package ble.proto;

import com.lanrifen.vck.ble.bean.BleProtoAnno;

import java.io.UnsupportedEncodingException;

import command.AnalyticsEvent;

import app.vehicle.model.ApiResult;

import response.BleCtrlResponse;

import vck.sdk.ByteUtils;
import vck.sdk.Logger;
import vck.security.VckSecurityHelper;

import vehicle.ble.proto.ProtoMessage;

/**
 * 4. 车辆绑定
 */
@BleProtoAnno(desc = "车辆绑定",
        msgId = 4,
        respCls = BleCtrlResponse.class
)
public class BleVehicleBindRequest implements ProtoMessage {
    public String vin = "";

    public String sessionId = "";

    @Override
    public void decode(byte[] payload, int offset, String cls) {
    }

    @Override
    public byte[] getPayload() {
        byte[] cmdData = new byte[14];

        try {
            byte[] src = vin.getBytes("utf-8");
            int srcL = src.length;
            // Only the first 11 encoded bytes fit in slots 3 to 13, so a longer VIN is cut and a
            // shorter one leaves trailing zeros.
            System.arraycopy(src, 0, cmdData, 3, srcL > 11 ? 11 : srcL);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        cmdData[0] = AnalyticsEvent.toBytes(355)[0];
        cmdData[1] = 12;
        cmdData[2] = 0x00;

        Logger.info("bleProto", "cmdData:" + ByteUtils.toHexString(cmdData));

        ApiResult result = VckSecurityHelper.getInstance()
                .authenticateResource(sessionId, cmdData);

        byte[] ret = new byte[0];
        if (result.isSuccess()) {
            byte[] retD = (byte[]) result.getResData();
            int tl = retD[1] & 0xff;
            // With tl read from byte 1, the two leading bytes go first, then the two bytes at
            // index tl. For example, [a, 4, p0, p1, p2, p3, x, y] becomes [p0, p1, p2, p3].
            ret = ByteUtils.removeByteAt(ByteUtils.removeByteAt(ByteUtils.removeByteAt(ByteUtils.removeByteAt(retD, 0), 0), tl), tl);
        }
        return ret;
    }

    public String getVin() {
        return vin;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String toString() {
        return "BleVehicleBind{" +
                '}';
    }
}
