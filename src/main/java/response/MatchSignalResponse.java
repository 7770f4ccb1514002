package response;

import com.lanrifen.vck.ble.bean.BleProtoAnno;

/**
 * Reply to the signal-match random.
 */
@BleProtoAnno(msgId = (byte) 0x90, desc = "标定随机数应答")
public class MatchSignalResponse extends BleCtrlResponse {
}
