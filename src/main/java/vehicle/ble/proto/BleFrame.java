/*
 * Builds and parses BLE packets made of a six-byte header (message id, marker byte, two-byte body
 * length, two-byte serial) followed by the body. Outgoing frames take their body and msgId from
 * setProto or setBody, then encode writes the header with a serial from the shared static counter.
 * Incoming bytes go through parse, which fills the header fields and lets a ProtoMessage decode
 * from offset 6; failures surface as BleException 302.
 */
package vehicle.ble.proto;

import com.lanrifen.vck.ble.bean.BleProtoAnno;

import vck.sdk.ByteUtils;
import vck.sdk.Logger;
import ble.exception.BleException;

public class BleFrame {
    public static final ByteUtils codec = new ByteUtils(true);
    /**
     * Shared by all frames; nextSerial advances it, while encode(false, ...) reuses its current
     * value.
     */
    public static short serialCounter;
    public static final int HEADER_LENGTH = 6;//包头　固定为6个字节
    public static final int DEFAULT_SERIAL = 0;
    public static final byte HEAD_MARK = (byte) 0xA1;
    public static final byte END_MARK = (byte) 0xF0;
    public ProtoMessage proto;
    public byte msgId;
    public byte msgUnicode;

    public short bodyLen;
    public short msgSerialCode;//从1开始 最大值32767,总是正数

    public byte[] body;

    static {
        serialCounter = 0;
    }

    /**
     * Yields 1..32767: at Short.MAX_VALUE or any negative value the counter restarts from 0 before
     * the increment, so 32767 is followed by 1.
     */
    public static short nextSerial() {
        if (Short.MAX_VALUE == serialCounter || serialCounter < 0) {
            serialCounter = 0;
        }
        serialCounter++;
        return serialCounter;
    }

    public static void reset() {
    }

    public BleFrame() {
        proto = null;
        msgId = 0x00;
        // New frames default to HEAD_MARK; parse overwrites it with byte 1 of the packet.
        msgUnicode = HEAD_MARK;
        bodyLen = 0x00;
        msgSerialCode = 0x00;
        body = null;
    }

    /**
     * Reads byte 0 as msgId, byte 1 as msgUnicode, bytes 2–3 as bodyLen and bytes 4–5 as the
     * serial; the body field is not set here.
     */
    public void parse(final byte[] wholePacket,
                                Class<? extends ProtoMessage> protoClz,
                                final String encoding) throws BleException {
        try {
            msgId = wholePacket[0];
            msgUnicode = wholePacket[1];

            bodyLen = codec.readShort(wholePacket, 2);
            msgSerialCode = codec.readShort(wholePacket, 4);
            final int start = HEADER_LENGTH;
            proto = protoClz.newInstance();
            proto.decode(wholePacket, start, encoding);
        } catch (BleException bex) {
            Logger.logException("bleProto", bex);
            BleException bexToUp = new BleException(302);
            bexToUp.setDetail(bex.getDetail());
            throw bexToUp;
        } catch (Exception e) {
            Logger.logException("bleProto", e);
            BleException bexToUp = new BleException(302);
            throw bexToUp;
        }
    }


    public byte[] getBody() {
        return body;
    }

    public short getBodyLen() {
        return bodyLen;
    }

    public byte getMsgId() {
        return msgId;
    }

    public short getMsgSerialCode() {
        return msgSerialCode;
    }

    public byte getMsgUnicode() {
        return msgUnicode;
    }

    public ProtoMessage getProto() {
        return proto;
    }

    public byte[] toBytes() {
        return encode(true, (short) -1);
    }

    /**
     * Precondition: body is non-null. A negative outTimes writes body.length as bodyLen, otherwise
     * outTimes is written even if it differs; the packet is always body.length + 6 bytes, e.g. a
     * 10-byte body gives 16 bytes with 10 in bytes 2–3.
     */
    public byte[] encode(boolean isServial, short outTimes) {
        if (outTimes < 0) {
            //未指定长度时使用报文体长度
            bodyLen = (short) body.length;
        } else {
            bodyLen = outTimes;
        }
        if (isServial) {
            msgSerialCode = nextSerial();
        } else {
            // Repeats the last issued serial without advancing the counter; this is 0 before any
            // serial has been issued.
            msgSerialCode = serialCounter;
        }
        byte[] wholePacket = new byte[body.length + HEADER_LENGTH];
        int cursor = 0;
        wholePacket[cursor++] = msgId;
        wholePacket[cursor++] = msgUnicode;
        codec.writeShort(wholePacket, bodyLen, cursor);
        cursor += 2;
        codec.writeShort(wholePacket, msgSerialCode, cursor);
        cursor += 2;
        System.arraycopy(body, 0, wholePacket, cursor, body.length);
        return wholePacket;
    }

    public void setBody(byte[] body) {
        this.body = ByteUtils.copy(body);
    }

    public void setBodyLen(short bodyLen) {
        this.bodyLen = bodyLen;
    }

    public void setMsgId(byte msgId) {
        this.msgId = msgId;
    }

    public void setMsgSerialCode(short msgSerialCode) {
        this.msgSerialCode = msgSerialCode;
    }

    public void setMsgUnicode(byte msgUnicode) {
        this.msgUnicode = msgUnicode;
    }

    /**
     * A null proto is logged and leaves body and msgId unchanged; a null payload becomes an empty
     * body so encode still works, and msgId comes from BleProtoAnno, staying unchanged when the
     * annotation is absent.
     */
    public void setProto(ProtoMessage proto) {
        this.proto = proto;
        if (null == proto) {
            Logger.error(BleFrame.class, "报文体为空");
            Logger.logException(BleFrame.class, new Exception());
        } else {
            body = proto.getPayload();
            if (null == body) {
                body = new byte[0];
            }
            BleProtoAnno ano = proto.getClass().getAnnotation(BleProtoAnno.class);
            if (null == ano) {
                Logger.error(BleFrame.class, "报文类型未定义");
                Logger.logException(BleFrame.class, new Exception());
            } else {
                msgId = ano.msgId();
            }
        }
    }

    @Override
    public String toString() {
        // bodyLen is masked so it prints unsigned, e.g. a stored -1 shows as 65535.
        return "BleWholeProto{" +
                "proto=" + proto +
                ", msgId=" + msgId +
                ", msgUnicode=" + msgUnicode +
                ", bodyLen=" + (bodyLen & 0xFFFF) +
                ", msgSerialCode=" + msgSerialCode +
                '}';
    }
}
