/*
 * Collects the raw packets of one incoming logical message until BleProtoManager reassembles them
 * into a frame.
 */
package ble.proto2;

import vck.sdk.ByteUtils;
import vck.sdk.Logger;

import java.util.ArrayList;

public class BleRecvModel {
    public String deviceAddress = ""; //mac address
    public short msgSerialCode = 0;
    //收到报文需要过滤header
    public ArrayList<byte[]> datas = new ArrayList<>();
    /**
     * Total body length from the first packet's length field. As a short, values above 32767
     * become negative.
     */
    public short allLen = 0;

    /**
     * Concatenates the hex of every non-null packet, for logging.
     */
    public final String getDatasHex() {
        String tmpHex = "";
        try {
            for (byte[] bytes : datas) {
                if (bytes == null) continue;
                tmpHex += ByteUtils.toHexString(bytes);
            }
        } catch (Exception e) {
            Logger.exception("bleProto",e);
        }
        return tmpHex;
    }

    @Override
    public String toString() {
        return "BleRecvModel{" +
                ", msgSerialCode=" + msgSerialCode +
                ", datas=" + getDatasHex() +
                ", allLen=" + allLen +
                '}';
    }
}
