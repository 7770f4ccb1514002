/*
 * Handles complete BLE frames. dispatchPacket reports each parsed message to the context's
 * listener, then routes it by type: data packets get a heartbeat reply, auth frames get a sequence
 * check that can restart the link and rewrite auth, and control responses set the send state. The
 * heartbeat reply is written to the bound device at once, while the payload is verified on a
 * background thread that may notify the vehicle listener. Auth handling keeps sequence state in
 * static fields on AuthFrame across calls, so the order in which frames arrive changes the
 * outcome.
 */
package ble.proto2;

import ble.proto.BleAuthRequest;

import ble.proto.BleHeartBeat;

import ble.frame.AuthFrame;

import response.BleCtrlResponse;

import ble.frame.DataPacket;

import com.lanrifen.vck.ble.bean.BleProtoAnno;

import app.bleconnect.BleConnectBusiness;

import app.vehicle.model.ApiResult;

import vck.sdk.ByteUtils;

import vck.sdk.Logger;

import vck.security.VckSecurityHelper;

import vehicle.ble.proto.BleFrame;

import vehicle.ble.proto.ProtoMessage;

import app.business.VehicleConnectBusiness;

import ble.callback.WriteCallback;

import ble.exception.BleException;

/**
 * Shared handler for complete BLE frames; dispatchPacket routes each parsed message to the
 * method for its type.
 */
public class BleProtoHandler {
    public static BleProtoHandler instance = new BleProtoHandler();
    public String tag = "bleProto";
    /**
     * Passed to every heartbeat write; both methods have empty bodies, so write results are not
     * acted on here.
     */
    public WriteCallback callback=new WriteCallback() {
        @Override
        public void onWriteFailure(BleException exception) {

        }

        @Override
        public void onWriteSuccess(String requestType,int current, int total, byte[] justWrite) {

        }
    };
    public static BleProtoHandler getInstance() {
        // The field is public and not final, so it can be set to null elsewhere; a new instance is
        // then created here on demand.
        if (instance==null){
            instance=new BleProtoHandler();
        }
        return instance;
    }
    /**
     * 决定解析状态
     *
     * @param context 解析上下文
     */
    public final void decideState(BleCtrlResponse ctrlResponse,BleFrame bleFrame,BleSendModel context) {
        // Only codes 0x04 and 0x06 (receive) and 0x5A (receive, returning early) leave the context
        // in STATE_RECV. Every other code, listed or not, sets STATE_SEND_FAIL, e.g. 0x02 or 0x7E.
        switch (ctrlResponse.getCode()) {
            case 0x3F:
            case (byte) 0xF3: {
                context.state = BleSendModel.SendState.STATE_SEND_FAIL;
                break;
            }
            case 0x5A:
                context.state = BleSendModel.SendState.STATE_RECV;
                return;
            case 0x00:
            case 0x01:
            case 0x02:
            case 0x03:
            case 0x05: {
                context.state = BleSendModel.SendState.STATE_SEND_FAIL;
                break;
            }
            case 0x06:
            case 0x04: {
                context.state = BleSendModel.SendState.STATE_RECV;
                break;
            }
            default: {
                context.state = BleSendModel.SendState.STATE_SEND_FAIL;
                break;
            }
        }
    }
    public final void sendHeartbeat(DataPacket dataPacket, BleFrame bleFrame, BleSendModel context){
        if(dataPacket.getData()==null||dataPacket.getData().length<=0){
            Logger.e(tag, new Exception());
            return;
        }

        // The data is copied so the background thread below works on its own array.
        final byte [] payload = new byte[dataPacket.getData().length];
        System.arraycopy(dataPacket.getData(),0,payload,0,payload.length);
        final BleHeartBeat heartBeat=new BleHeartBeat();
        heartBeat.setAnswerSerialCode(bleFrame.getMsgSerialCode());//加密的答案序列号怎么获取？？？
        heartBeat.setAnswerId(bleFrame.getMsgId());
        // The reply echoes the received frame's serial code and message id, and it is written
        // before the payload is verified.
        final BleFrame frame=new BleFrame();
        frame.setProto(heartBeat);
        byte[] bytes = frame.toBytes();

        BleProtoManager.getInstance().writeBytes(BleConnectBusiness.getBoundDevice(),"0000fff0-0000-1000-8000-00805f9b34fb","0000fff1-0000-1000-8000-00805f9b34fb",bytes,false,callback);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Verification runs off the caller's thread against the last auth message, and its
                // result only drives logging and listener calls.
                ApiResult apiResult=VckSecurityHelper.getInstance().verifyCommand(BleAuthRequest.lastMessage,payload);
                if(apiResult.isSuccess()) {
                    byte[] heartResult = (byte[]) apiResult.getResData();
                    Logger.d(tag,"hb :"+ByteUtils.toHexString(heartResult));
                    // Reads the third result byte as unsigned, e.g. byte -1 becomes 0xFF, which
                    // forwards the payload to the vehicle listener's onHeartbeat; 0x16 only logs.
                    int result = (heartResult[2]&0x00FF);
                    if(0x16==result) {
                        Logger.d(tag,"---长时间未操作---");
                        if (VehicleConnectBusiness.vehicleWarnListener != null) {
                            Logger.w(tag,"长时间未操作回调");
                        }
                    }else if(0xFF==result){
                        BleConnectBusiness.getVehicleListener().onHeartbeat(payload);
                    }
                }else{
                    Logger.w(tag,"Parse heartBeat error");
                }

            }
        }).start();

    }
    /**
     * Auth回复处理
     *
     * @param message 报文对象
     * @param bleFrame 分包对象
     * @param context 处理上下文
     */
    public void handleAuth(ProtoMessage message, BleFrame bleFrame, BleSendModel context) {
        if(message == null) {
            Logger.e(tag, new Exception());
            return;
        }
        if(!AuthFrame.class.isAssignableFrom(message.getClass())){
            return;
        }
        AuthFrame authFrame=(AuthFrame)message;
        byte authSeq=authFrame.getSeq();
        // Bytes compare as signed values. Example: lastAuthSeq 5, incoming seq 3,
        // AuthFrame.authSeq 3, msgType 0x0A gives restart and rewrite; seq 6 skips the whole
        // check.
        if(AuthFrame.lastAuthSeq>authSeq) {
            if (AuthFrame.authSeq == authSeq) {
                BleProtoAnno authRequestAnno = BleAuthRequest.class.getAnnotation(BleProtoAnno.class);
                int msgId=authRequestAnno.msgId();
                // A frame counts as the expected auth response only if both its message id matches
                // BleAuthRequest's annotation and its type is 0x0B; otherwise the link restarts
                // and auth is written again.
                if (authRequestAnno.msgId() != authFrame.getMsgId() || 0x0B != authFrame.getMsgType()) {
                    BleProtoManager.getInstance().restart();
                    Logger.w(tag,"----------重新写AUTH----------");
                    AuthFrame.lastAuthSeq = AuthFrame.authSeq;
                    BleConnectBusiness.writeAuth2(BleConnectBusiness.getBoundDevice(), BleAuthRequest.lastMessage);
                }
            }
        }
        // Runs on every auth frame, replacing the value set during a rewrite.
        AuthFrame.lastAuthSeq = authSeq;



    }
    /**
     * 整包处理
     *
     * @param bleFrame 分包对象
     * @param context 处理上下文
     */
    public void dispatchPacket(BleFrame bleFrame, BleSendModel context) {
        Logger.d(tag, "整包 : "+bleFrame);
        ProtoMessage message = bleFrame.getProto();
        // A frame without a parsed message is reported as error 301 and goes no further.
        if(message == null) {
            Logger.w(tag, "PROTO IS NULL : "+bleFrame);
            if(context != null && context.exceptionListener != null) {
                context.exceptionListener.onError(new BleException(301));
            }
            return;
        }
        if(context != null && context.exceptionListener != null) {
            context.exceptionListener.onPacket(message, bleFrame);
        }
        //获取解析完成的对象，并调用对应的处理函数
        if (message instanceof DataPacket) {
            sendHeartbeat((DataPacket) message, bleFrame, context);
        } else if (message instanceof AuthFrame) {
            handleAuth(message, bleFrame, context);
        } else if (message instanceof BleCtrlResponse && context != null) {
            decideState((BleCtrlResponse) message, bleFrame, context);
        }
    }

}
