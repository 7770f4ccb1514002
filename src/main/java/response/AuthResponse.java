package response;

import com.lanrifen.vck.ble.bean.BleProtoAnno;

import ble.frame.AuthFrame;

/**
 * Reply to the auth request; its data opens the session.
 */
@BleProtoAnno(msgId = (byte) 0x90, desc = "认证应答")
public class AuthResponse extends AuthFrame {
}
