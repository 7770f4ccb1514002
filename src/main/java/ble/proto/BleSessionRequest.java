/*
 * Builds the message-3 request whose payload is a copy of the data bytes, and lazily supplies a
 * cached retry callback that checks replies. When a SessionResponse arrives, the callback compares
 * its serial code with the request frame's serial. Only on a match does it set the inherited
 * active field to 0; a mismatch is logged and ignored. decode does nothing, and sessionToken is
 * stored but goes into neither the payload nor toString.
 */
package ble.proto;

import com.lanrifen.vck.ble.bean.BleProtoAnno;

import ble.response.SessionResponse;

import vck.sdk.ByteUtils;
import vck.sdk.Logger;

import vehicle.ble.proto.BleFrame;
import vehicle.ble.proto.ProtoMessage;
import vehicle.ble.proto.ResultProvider;
import vehicle.ble.proto.RetryBackoff;

/**
 * 3. 请求蓝牙会话信息
 */
@BleProtoAnno(msgId = 3, respCls = SessionResponse.class)
public class BleSessionRequest implements ProtoMessage, ResultProvider {
    public byte[] data = null;
    public String sessionToken = "";

    public RetryBackoff callback = null;

    @Override
    public RetryBackoff getResult() {
        // Returns the cached callback, so every call after the first yields the same instance.
        if (callback != null) {
            return callback;
        }
        return callback = new RetryBackoff() {
            @Override
            public void onRetry(BleFrame request, BleFrame response) {
                try {
                    if (response.getProto() instanceof SessionResponse) {
                        SessionResponse response1 = (SessionResponse) response.getProto();
                        // A reply whose serial differs from the request's belongs to another
                        // exchange, so active stays unchanged.
                        if (response1.getSerialCode() != request.getMsgSerialCode()) {
                            Logger.warn(BleSessionRequest.class, "收到序号不对");
                            return;
                        }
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
        return ByteUtils.copy(data);
    }

    public byte[] getData() {
        return ByteUtils.copy(data);
    }

    public void setData(byte[] data) {
        this.data = ByteUtils.copy(data);
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    @Override
    public String toString() {
        return "BleSessionRequest{" +
                "data=" + ByteUtils.toHexString(data) +
                '}';
    }
}
