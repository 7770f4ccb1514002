/*
 * Message carrying a data array, four zero bytes by default, that is sent unchanged as its
 * payload; decode ignores incoming bytes.
 */
package ble.proto;

import com.lanrifen.vck.ble.bean.BleProtoAnno;

import vehicle.ble.proto.ProtoMessage;
import ble.exception.BleException;
import response.MatchSignalResponse;
import vck.sdk.ByteUtils;

import java.util.Arrays;

@BleProtoAnno(msgId = 0X40, respCls = MatchSignalResponse.class)
public class BleMatchSignalRandom implements ProtoMessage {

    public byte data[];

    public BleMatchSignalRandom()
    {
        data = new byte[4];
    }

    @Override
    public void decode(byte[] bytes, int offset, String s) throws BleException {

    }

    @Override
    public byte[] getPayload() {
        // Returns the stored array itself, so a caller that changes it also changes later
        // payloads.
        return data;
    }

    public byte[] getData()
    {
        return ByteUtils.copy(this.data);
    }

    public void setData(byte[] data)
    {
        this.data = ByteUtils.copy(data);
    }

    @Override
    public String toString()
    {
        return "BleMatchSignalRandom{" + "data=" + Arrays.toString(data) +
                '}';
    }

}
