/*
 * Holds one outgoing request as it moves through BleProtoManager. It carries the chunks to write,
 * the callbacks, the expected response class and a state number. The write callbacks, reply
 * processing and manager thread all update that state. sendTime is fixed when the model is created
 * and bounds the request's lifetime.
 */
package ble.proto2;

import android.os.SystemClock;

import com.lanrifen.vck.fastble.data.BleDevice;

import java.util.ArrayList;

import ble.callback.WriteCallback;
import vck.sdk.ByteUtils;
import vehicle.ble.proto.BleFrame;
import vehicle.ble.proto.ProtoMessage;

public class BleSendModel {

    /**
     * 实际发送项，可能一整包需要拆分多次发送
     */
    public static class SendItem {
        /**
         * The chunk frame and its encoded bytes. sended becomes true only when a write callback
         * reports this exact data array.
         */
        public BleFrame proto;
        public byte[] data;
        public boolean sended = false;
        public SendItem(BleFrame proto, byte[] data) {
            this.proto = proto;
            this.data = data;
        }

        @Override
        public String toString() {
            return "SendItem{" +
                    "wholeProto=" + proto +
                    ", data=" + ByteUtils.toHexString(data) +
                    ", isSended=" + sended +
                    '}';
        }
    }

    /**
     * Only SENDING models are resent. RECV_OVER and SEND_FAIL models are removed on the next
     * manager check, while RECV stays until the 60 s timeout.
     */
    public static class SendState {
        public static int STATE_NONE = 0;
        public static int STATE_SENDING = 10;
        public static int STATE_RECV = 30;
        public static int STATE_RECV_OVER = 40;
        public static final int STATE_SEND_FAIL = 50;
    }

    public ArrayList<SendItem> sendItems = new ArrayList<>();
    public BleDevice device = null;
    public ProtoMessage proto = null;
    public WriteCallback callback = null;
    public PacketCallback exceptionListener = null;
    /**
     * processRecvModel parses the reply with this class.
     */
    public Class<? extends ProtoMessage> respCls = null;
    public byte recvMsgId = 0;
    public int state = SendState.STATE_NONE;
    /**
     * elapsedRealtime at construction; the manager thread's timeout is measured from it.
     */
    public long sendTime = SystemClock.elapsedRealtime();
    public BleRecvModel recvModel = null;

    @Override
    public String toString() {
        return "BleSendModel{" +
                "proto=" + proto +
                ", state=" + state +
                ", sendItems=" + sendItems +
                ", clsRecv=" + respCls +
                ", recvMsgId=" + recvMsgId +
                ", sendTime=" + sendTime +
                ", recvModel=" + recvModel +
                '}';
    }
}
