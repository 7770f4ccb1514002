/*
 * Decodes the vehicle's reply to a control message from the frame body, starting at cursor: a
 * two-byte serial, then the result byte and the reason byte. payload keeps everything from the
 * result byte on, so getMessage drops its first two bytes to reach the data. getResult, getStatus
 * and getCode all return the same byte.
 */
package response;

import com.lanrifen.vck.ble.bean.BleProtoAnno;

import ble.exception.BleException;
import vck.sdk.ByteUtils;
import vehicle.ble.proto.BleFrame;
import vehicle.ble.proto.ProtoMessage;

/**
 * The vehicle's reply to a control message (0x90): the request's serial, a result code, a reason
 * byte and any data that follows.
 */
@BleProtoAnno(msgId = (byte) 0x90, desc = "车控应答")
public class BleCtrlResponse implements ProtoMessage {

    public short serialCode;
    public byte result;
    public byte reason;
    public byte[] payload;

    @Override
    public void decode(byte[] body, int cursor, String encoding) throws BleException {
        // Four bytes are the minimum: the two-byte serial, then result and reason. Anything
        // shorter throws BleException 302.
        if (body.length < cursor + 4) {
            throw new BleException(302);
        }
        serialCode = BleFrame.codec.readShort(body, cursor);
        result = body[cursor + 2];
        reason = body[cursor + 3];
        // Example: a 10-byte body with cursor 3 gives a 5-byte payload copied from index 5, where
        // the result and reason bytes come first.
        payload = new byte[body.length - cursor - 2];
        System.arraycopy(body, cursor + 2, payload, 0, payload.length);
    }

    @Override
    public byte[] getPayload() {
        return payload;
    }

    public short getSerialCode() {
        return serialCode;
    }

    public byte getResult() {
        return result;
    }

    /**
     * Same byte as getResult, under another name.
     */
    public byte getStatus() {
        return result;
    }

    public byte getCode() {
        return result;
    }

    public byte getReason() {
        return reason;
    }

    /**
     * The data after result and reason as hex text; empty when there is none.
     */
    public String getMessage() {
        // A payload of two bytes or fewer holds only result and reason, so there is no data to
        // show.
        if (payload == null || payload.length <= 2) {
            return "";
        }
        byte[] data = new byte[payload.length - 2];
        System.arraycopy(payload, 2, data, 0, data.length);
        return ByteUtils.toHexString(data);
    }

    @Override
    public String toString() {
        return "BleCtrlResponse{serialCode=" + serialCode + ", result=" + result + ", reason=" + reason
                + ", payload=" + ByteUtils.toHexString(payload) + '}';
    }
}
