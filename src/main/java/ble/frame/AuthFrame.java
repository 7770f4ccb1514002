package ble.frame;

import ble.exception.BleException;
import vehicle.ble.proto.BleFrame;
import vehicle.ble.proto.ProtoMessage;

/**
 * An auth-channel frame: the request's serial, then the auth sequence number, the message id and
 * type it answers, then data. The static fields track the sequence across frames.
 */
public class AuthFrame implements ProtoMessage {

    public static byte initialValue = 0;
    public static byte currentValue = initialValue;
    public static byte authSeq = 0;
    public static byte lastAuthSeq = 0;

    public short serialCode;
    public byte seq;
    public byte msgId;
    public byte msgType;
    public byte[] data = new byte[0];

    @Override
    public void decode(byte[] body, int cursor, String encoding) throws BleException {
        if (body.length < cursor + 5) {
            throw new BleException(302);
        }
        serialCode = BleFrame.codec.readShort(body, cursor);
        seq = body[cursor + 2];
        msgId = body[cursor + 3];
        msgType = body[cursor + 4];
        data = new byte[body.length - cursor - 5];
        System.arraycopy(body, cursor + 5, data, 0, data.length);
    }

    @Override
    public byte[] getPayload() {
        return data;
    }

    public short getSerialCode() {
        return serialCode;
    }

    public byte getSeq() {
        return seq;
    }

    public byte getMsgId() {
        return msgId;
    }

    public byte getMsgType() {
        return msgType;
    }

    public byte[] getData() {
        return data;
    }
}
