package ble.response;

import com.lanrifen.vck.ble.bean.BleProtoAnno;

import response.BleCtrlResponse;

/**
 * Reply to the clock write.
 */
@BleProtoAnno(msgId = (byte) 0x90, desc = "时钟校准应答")
public class RtcWriteResponse extends BleCtrlResponse {
}
