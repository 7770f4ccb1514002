/*
 * Heartbeat message with a fixed six-byte payload built from its fields. The first two bytes hold
 * the answer serial code, followed by one byte each for answer id, stage, result and error code.
 * decode ignores incoming bytes, so only the setters change the fields.
 */
package ble.proto;

import com.lanrifen.vck.ble.bean.BleProtoAnno;

import vehicle.ble.proto.BleFrame;
import vehicle.ble.proto.ProtoMessage;

/**
 * -128 is the signed byte value of 0x80.
 */
@BleProtoAnno(msgId = -128)
public class BleHeartBeat implements ProtoMessage {
    public short answerSerialCode;
    public byte answerId;
    public byte stage;
    public byte res;
    public byte errCode;

    public BleHeartBeat()
    {
        this.answerSerialCode = 0;
        this.answerId = 0;
        // Stage defaults to -5, which is the byte 0xFB on the wire, and res defaults to 2 until
        // the setters change them.
        this.stage = -5;
        this.res = 2;
        this.errCode = 0;
    }

    @Override
    public void decode(byte[] payload, int offset, String tag) {

    }

    @Override
    public byte[] getPayload() {
        byte[] payload = new byte[6];
        // BleFrame.codec decides the byte order of the serial code at indices 0 and 1.
        BleFrame.codec.writeShort(payload, answerSerialCode, 0);
        payload[2] = this.answerId;
        payload[3] = this.stage;
        payload[4] = this.res;
        payload[5] = this.errCode;

        return payload;
    }

    public byte getAnswerId()
    {
        return answerId;
    }

    public short getAnswerSerialCode()
    {
        return answerSerialCode;
    }

    public byte getErrCode()
    {
        return errCode;
    }
    public byte getRes()
    {
        return res;
    }
    public byte getStage()
    {
        return stage;
    }

    public void setAnswerId(byte answerId)
    {
        this.answerId = answerId;
    }

    public void setAnswerSerialCode(short answerSerialCode)
    {
        this.answerSerialCode = answerSerialCode;
    }

    public void setErrCode(byte errCode)
    {
        this.errCode = errCode;
    }

    public void setRes(byte res)
    {
        this.res = res;
    }
    public void setStage(byte stage)
    {
        this.stage = stage;
    }
    @Override
    public String toString()
    {
        return "BleHeartBeatBean{" +
                "answerSerialCode=" + answerSerialCode +
                ", answerId=" + answerId +
                ", stage=" + stage +
                ", res=" + res +
                ", errCode=" + errCode +
                '}';
    }

}
