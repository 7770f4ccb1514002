package ble.frame;

import com.lanrifen.vck.ble.bean.BleProtoAnno;

import vehicle.ble.proto.ProtoMessage;

/**
 * A message the vehicle sends on its own (heartbeat 0x10); its whole body is the data.
 */
@BleProtoAnno(msgId = 0x10, desc = "心跳")
public class DataPacket implements ProtoMessage {

    public byte[] data;

    @Override
    public void decode(byte[] body, int cursor, String encoding) {
        data = new byte[body.length - cursor];
        System.arraycopy(body, cursor, data, 0, data.length);
    }

    @Override
    public byte[] getPayload() {
        return data;
    }

    public byte[] getData() {
        return data;
    }
}
