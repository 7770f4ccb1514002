package ble.response;

import com.lanrifen.vck.ble.bean.BleProtoAnno;

import response.BleCtrlResponse;

/**
 * Reply to the session request.
 */
@BleProtoAnno(msgId = (byte) 0x90, desc = "会话应答")
public class SessionResponse extends BleCtrlResponse {
}
