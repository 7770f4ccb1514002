/*
 * Splits outgoing protocol messages into BLE write packets, writes them one at a time to a fixed
 * service and characteristic, and rebuilds incoming packets into whole frames. Reply frames are
 * matched back to their queued request by serial code. Each request lives in sendQueue as a
 * BleSendModel whose state moves from none to sending to received or failed. A ManagerThread wakes
 * every second to drop finished, failed or timed-out requests and to resend those whose retry
 * backoff has elapsed; it runs only after startManagerThread, which restart calls. Heartbeat
 * frames go straight to BleProtoHandler, and every write passes through writeBytes, which spaces
 * writes by at least 200 ms.
 */
package ble.proto2;

import android.os.SystemClock;

import com.lanrifen.vck.ble.bean.BleProtoAnno;
import com.lanrifen.vck.fastble.data.BleDevice;

import app.bleconnect.BleCommandBusiness;
import ble.callback.WriteCallback;
import ble.exception.BleException;
import ble.frame.AuthFrame;
import ble.frame.DataPacket;
import com.lanrifen.vck.fastble.BleManager;
import vck.sdk.ByteUtils;
import vck.sdk.Logger;
import vehicle.ble.proto.BleFrame;
import vehicle.ble.proto.ProtoMessage;
import vehicle.ble.proto.ResultProvider;
import vehicle.ble.proto.RetryBackoff;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class BleProtoManager {

    public String logTag = "bleProto";
    public static int maxPacketSize = 200;
    //需要减去前面的6位头
    public static int maxChunkSize = BleProtoManager.maxPacketSize - 6;
    public ManagerThread managerThread = null;
    /**
     * A Vector because it is used both by the synchronized send and receive methods and by the
     * manager thread.
     */
    public Vector<BleSendModel> sendQueue;
    public ArrayList<byte[]> pendingPackets;
    /**
     * Partial reassemblies, keyed by the serial code read from bytes 4-5 of each incoming packet.
     */
    public HashMap<Short,BleRecvModel> recvModels;
    public final long sendIntervalMs = 200;
    /**
     * Compared with byte 0 of a rebuilt frame: heartbeat frames are delivered directly, and reply
     * frames are matched against sendQueue.
     */
    public byte heartbeatCmd = 0x10;
    public byte replyCmd = (byte) 0x90;
    public byte msgType = 0x04;
    /**
     * A request whose own message id is in this list stays queued as STATE_RECV after its reply.
     * Any other request becomes STATE_RECV_OVER and is removed.
     */
    public byte[] ackMsgIds = new byte[]{0x04};
    //超过1秒重发检测，超过60秒无响应取消发送
    public long lastSendTime = 0;
    public final Object lock = new Object();

    /**
     * The holder class is initialised on the first getInstance call, so the singleton is created
     * lazily on that call.
     */
    public static class InstanceHolder {
        public static final BleProtoManager instance = new BleProtoManager();

        public static BleProtoManager getInstance() {
            return instance;
        }
    }

    public static BleProtoManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public BleProtoManager() {
        sendQueue = new Vector<>();
        pendingPackets = new ArrayList<>();
        recvModels = new HashMap<>();
    }

    /**
     * Queued requests are dropped without their callbacks being told. The thread is stopped after
     * the collections are emptied.
     */
    public void destroy() {
        Logger.info(logTag, "BleProtoManager will destroy");
        sendQueue.clear();
        pendingPackets.clear();
        recvModels.clear();
        stopManagerThread();
    }

    /**
     *   接收单个包的数据，合成BleRecvModel
     */
    public final void assembleFrame(byte[] buffer, String addr) throws IllegalAccessException, InstantiationException, Exception {
        if (buffer.length > 3000) {
            Logger.error(logTag, "数据异常"+buffer.length);
            return;
        }
        short msgSerialCode = BleFrame.codec.readShort(buffer, 4);
        BleRecvModel recvModel = recvModels.get(msgSerialCode);
        // If the same serial code arrives from a different device address, a fresh model replaces
        // the stored one and the other device's partial data is lost.
        if (recvModel == null || !recvModel.deviceAddress.equals(addr)) {
            recvModel = new BleRecvModel();
            recvModel.deviceAddress = addr;
            recvModels.put(msgSerialCode, recvModel);
        }
        // Signal values: 0xA1 is a single complete packet, anything above 0xF0 is the first of
        // several, 1 is the final packet, and any other value is a middle packet.
        int logicPkgSigal = buffer[1] & 0xFF;
        short lenFromPack = BleFrame.codec.readShort(buffer, 2);
        short lenCurrent = (short) (buffer.length - 6);
        short lenCache = 0;
        if (0xA1 ==logicPkgSigal){
            // For a single packet the length field must equal the body length; a 20-byte buffer
            // must carry 14.
            if (lenFromPack != lenCurrent) {
                Logger.info(logTag, "报文长度有误");
                return;
            }
            lenCache = lenFromPack;
            recvModel.allLen = lenCache;
            recvModel.datas.clear();
            recvModel.datas.add(buffer);
            processRecvModel(recvModel);
        } else {
            //逻辑包id
            if (logicPkgSigal > 0xf0) {
                //首包 0xf1 0xf2 ...
                lenCache = lenFromPack;
                // The first packet's length field holds the total body length of the whole
                // message, so it is not checked against this packet's size. Clearing drops
                // leftovers from an earlier incomplete message with the same serial code.
                recvModel.allLen = lenCache;
                recvModel.datas.clear();
                recvModel.datas.add(buffer);
                Logger.info(logTag, "----等待下一逻辑包-----" + logicPkgSigal);
            } else {
                // Middle and final packets carry only their own body length.
                if (lenFromPack != lenCurrent) {
                    Logger.info(logTag, "报文长度有误");
                    return;
                }
                recvModel.datas.add(buffer);
                //终包
                if (1 == logicPkgSigal) {
                    // Only the final packet triggers assembly; processRecvModel then checks that
                    // the collected bodies add up to allLen.
                    processRecvModel(recvModel);
                } else {
                    Logger.info(logTag, "----等待下一逻辑包-----" + logicPkgSigal);
                }
            }
        }
    }

    /**
     * 完成报文重启;
     */
    public synchronized void restart() {
        // destroy stops the old thread and empties the queue before the counters are reset and the
        // new thread starts. The new thread therefore never sees requests from before the restart.
        destroy();
        AuthFrame.currentValue = AuthFrame.initialValue;
        BleFrame.reset();
        startManagerThread();
        BleCommandBusiness.clearTimers();
    }

    /**
     * @param sendModel : 整体报文
     * @description : 拆分发送数据项
     */
    public final void splitSendItems(BleSendModel sendModel) {
        BleFrame bleFrame = new BleFrame();
        bleFrame.setProto(sendModel.proto);
        byte[] propertyBodyBytes = bleFrame.getBody();
        Logger.info(logTag, "需要发送报文体： " + ByteUtils.toHexString(propertyBodyBytes));
        // The body comes from a frame built from the whole proto. A body of up to 194 bytes is
        // sent as that one frame's toBytes.
        if (propertyBodyBytes.length <= maxChunkSize) {
            byte[] bytes = bleFrame.toBytes();
            BleSendModel.SendItem sendItem = new BleSendModel.SendItem(bleFrame, bytes);
            sendModel.sendItems.add(sendItem);
        } else {
            int chunkCount;
            int mySize = propertyBodyBytes.length;
            // Chunk count is a ceiling division. A 500-byte body gives 500 / 194 = 2 with
            // remainder 112, so 3 chunks of 194, 194 and 112 bytes.
            if (mySize % maxChunkSize == 0) {    // 整除
                chunkCount = mySize / maxChunkSize;
            } else {
                chunkCount = mySize / maxChunkSize + 1;
            }
            for (int i = 0; i < chunkCount; i++) {
                int chunkSize = 0;
                if (i == chunkCount - 1) {
                    chunkSize = mySize - maxChunkSize * i;
                } else {
                    chunkSize = maxChunkSize;
                }
                byte[] childBody = new byte[chunkSize];
                System.arraycopy(propertyBodyBytes, maxChunkSize * i, childBody, 0, chunkSize);
                BleFrame childFrame = new BleFrame();
                childFrame.setMsgId(bleFrame.getMsgId());
                // The first chunk gets chunkCount - 0x10 as a byte, and later chunks count down to
                // 1. With 3 chunks this gives 0xF3, 2, 1, the same values assembleFrame treats as
                // first, middle and final.
                if (i == 0) {
                    childFrame.setMsgUnicode((byte) (chunkCount - 0x10));
                } else {
                    childFrame.setMsgUnicode((byte) (chunkCount - i));
                }
                childFrame.setProto(sendModel.proto);
                childFrame.setBody(childBody);
                byte[] bytes;
                //根据这个判断 第一个包
                if (i == 0) {
                    // Only the first chunk's encoding carries the total body length (500 in the
                    // example above); the other chunks pass -1.
                    bytes = childFrame.encode(true, (short) propertyBodyBytes.length);
                } else {
                    bytes = childFrame.encode(false, (short) -1);
                }

                BleSendModel.SendItem sendItem = new BleSendModel.SendItem(childFrame, bytes);
                sendModel.sendItems.add(sendItem);
            }
        }
    }



    /**
     * @param buffer : 接收的数据-整体报文
     * @param addr : 设备地址
     * @description : 直接调用逻辑业务处理
     */
    public synchronized void onRecvData(byte[] buffer, String addr)  {
        // Every parse error is logged here, so none reaches the caller that delivered the data.
        // Being synchronized, only one receive at a time touches recvModels, which is a plain
        // HashMap.
        try {
            Logger.info(logTag, "recv_data : " + ByteUtils.toHexString(buffer));
            assembleFrame(buffer, addr);
        } catch (Exception ex) {
            Logger.exception(logTag, ex);
        }
    }


    /**
     * 非应答与心跳报文
     */
    public final void deliverResponse(byte[] buffer, String addr) {
        BleFrame tmpFrame = new BleFrame();
        try {
            // Heartbeats are always parsed as DataPacket and dispatched without a send model.
            tmpFrame.parse(buffer, DataPacket.class, addr);
            BleProtoHandler.getInstance().dispatchPacket(tmpFrame,null);
        } catch (BleException e) {
            Logger.exception(logTag, e);
        }
    }

    /**
     * 解析逻辑数据包
     */
    public final void processRecvModel(BleRecvModel recvModel) {
        // allLen is negative when the short length field in the first packet exceeds 32767.
        if (recvModel.allLen < 0 || recvModel.datas.isEmpty()) {
            Logger.error(logTag, "报文长度有误 " + recvModel);
            return;
        }
        // The rebuilt frame is a 6-byte header followed by every packet's body in arrival order.
        byte[] binary = new byte[recvModel.allLen + 6];
        byte[] tmp;
        byte[] tmpHeader;

        int startIdx = 0;
        int startIdxData = 6;
        for (int i = 0; i < recvModel.datas.size(); i++) {
            tmp = recvModel.datas.get(i);
            // Each packet must have a full header, and its body must fit in the space left, so the
            // copy below cannot overrun.
            if (tmp == null || tmp.length < 6 || tmp.length - 6 > binary.length - startIdxData) {
                Logger.error(logTag, "报文长度有误 " + recvModel);
                return;
            }
            System.arraycopy(tmp, 6, binary, startIdxData, tmp.length - 6);
            startIdxData += tmp.length - 6;
        }
        // Fewer bytes than allLen means packets are missing.
        if (startIdxData != binary.length) {
            Logger.error(logTag, "报文长度有误 " + recvModel);
            return;
        }
        tmpHeader = recvModel.datas.get(0);
        // The first packet's header is used; for a multi-packet message it holds the total length.
        System.arraycopy(tmpHeader, startIdx, binary, 0, 6);
        if (heartbeatCmd == binary[0]) {
            deliverResponse(binary, recvModel.deviceAddress);
            return;
        } else if (replyCmd == binary[0]) {
            // 应答报文，继续按发送队列匹配
        } else {
            Logger.error(logTag, "---非应答与心跳报文----" + recvModel);
            return;
        }
        BleFrame sendFrame = new BleFrame();
        BleSendModel backSendModel = null;
        boolean parseFailed = false;
        try {
            // The short at offset 6, the first two body bytes, is compared with the serial code of
            // each queued request's first send item, and the first match wins.
            short msgSerialCode = BleFrame.codec.readShort(binary, 6);
            for (int i = 0; i < sendQueue.size(); i++) {
                BleSendModel curSendModel = sendQueue.get(i);
                if (curSendModel.sendItems.get(0).proto.getMsgSerialCode() == msgSerialCode) {
                    backSendModel = curSendModel;
                    sendFrame.parse(binary, curSendModel.respCls, recvModel.deviceAddress);
                    break;
                }
            }
            if (backSendModel == null) {
                Logger.error(logTag, "未找到发送结构体 -----");
                return;
            }
        } catch (BleException e) {
            parseFailed = true;
            Logger.exception(logTag, e);
            // On a parse failure the request's listener gets the error. The finally block still
            // sets the received state, so the request is not resent.
            if (backSendModel != null && backSendModel.exceptionListener != null) {
                backSendModel.exceptionListener.onError(e);
            }
        } finally {
            if (backSendModel != null) {
                // The message id comes from the sent proto's annotation. With ackMsgIds holding
                // 0x04, id 0x04 gives STATE_RECV, kept until the 60 s timeout; any other id gives
                // STATE_RECV_OVER, removed on the next check. Both states stop retries, since only
                // STATE_SENDING is retried.
                byte tempID = backSendModel.proto.getClass().getAnnotation(BleProtoAnno.class).msgId();
                boolean sendFinish = false;
                for (byte id: ackMsgIds) {
                    if (tempID == id) {
                        sendFinish = true;
                        break;
                    }
                }
                if (sendFinish) {
                    backSendModel.state = BleSendModel.SendState.STATE_RECV;
                } else {
                    backSendModel.state = BleSendModel.SendState.STATE_RECV_OVER;
                }
                Logger.info(logTag, "已收到 : " + backSendModel + "\n" + sendFrame);
                if (parseFailed) {
                    Logger.error(logTag, "解析失败，不处理 " + recvModel);
                } else {
                    BleProtoHandler.getInstance().dispatchPacket(sendFrame, backSendModel);
                }
            } else {
                Logger.error(logTag, "找不到发送结构体 ： " + sendFrame);
            }
        }

    }

    public final void resetAndSend(BleSendModel sendModel) {
        // Every sended flag is cleared, so sendItems starts again from the first chunk.
        Iterator<BleSendModel.SendItem> iter = sendModel.sendItems.iterator();
        while (iter.hasNext()) {
            BleSendModel.SendItem sendItem = iter.next();
            sendItem.sended = false;
        }
        sendItems(sendModel);
    }

    // ======================================================== send

    public final void sendQueued(ProtoMessage command) {
        if (command == null) {
            Logger.error(logTag, "send : proto is null");
            return;
        }
        BleSendModel sendModel = null;
        // Matching is by identity, not equals. The loop does not stop, so the last matching model
        // in the queue wins.
        for (int i = 0; i < sendQueue.size(); i++) {
            BleSendModel curSendModel = sendQueue.get(i);
            if (command == curSendModel.proto) {
                sendModel = curSendModel;
            }
        }
        if (sendModel == null) {
            Logger.info(logTag, "发送队列无相应结构体 : " + command + "\n" + sendQueue);
            return;
        }
        Logger.info(logTag, "need2send : ------ " + sendModel);
        // Nothing is written for a model with no send items.
        if(sendModel.sendItems.size()>0){
            sendItems(sendModel);
        }
    }


    // 发送透传 logicCallback为空
    public synchronized boolean sendProto(BleDevice device, ProtoMessage proto, WriteCallback logicCallback) {
        return sendProtoFull(device, proto, logicCallback, null);
    }

    /**
     * The response class and its message id come from BleProtoAnno on the proto's class and on the
     * response class. A missing annotation makes getAnnotation return null, and the resulting
     * exception is reported as BleException(202). The return value is false only for a null proto
     * and true on every other path.
     */
    public synchronized boolean sendProtoFull(BleDevice device, ProtoMessage proto, WriteCallback bleCallback, PacketCallback logicCallback) {
        Logger.info(logTag, "----------------------------");
        Logger.info(logTag, "send ble proto : " + proto);
        if (proto == null) {
            Logger.error(logTag, "send proto is null");
            return false;
        }
        try {
            Class<?> clsRecv = proto.getClass().getAnnotation(BleProtoAnno.class).respCls();
            byte annoRecvMsgId = clsRecv.getAnnotation(BleProtoAnno.class).msgId();
            BleSendModel sendModel = new BleSendModel();
            sendModel.respCls = (Class<? extends ProtoMessage>) clsRecv;
            sendModel.device = device;
            sendModel.exceptionListener = logicCallback;

            sendModel.callback = bleCallback;
            sendModel.proto = proto;
            sendModel.recvMsgId = annoRecvMsgId;
            sendModel.state = BleSendModel.SendState.STATE_NONE;

            splitSendItems(sendModel);
            // The model must be queued before sendQueued, which looks it up in sendQueue.
            sendQueue.add(sendModel);
            sendQueued(proto);
        } catch (Exception ex) {
            Logger.exception(logTag, ex);
            if (bleCallback != null) {
                bleCallback.onWriteFailure(new BleException(202));
            }
        }
        return true;
    }

    public final synchronized void sendItems(BleSendModel sendModel) {
        // Counts the unsent items and picks the data of the first one. Each call writes one chunk;
        // the rest are sent from the success callback.
        int sendItemCount = 0;
        byte[] sendBytes = null;
        Iterator<BleSendModel.SendItem> iter = sendModel.sendItems.iterator();
        while (iter.hasNext()) {
            BleSendModel.SendItem sendItem = iter.next();
            if (sendItem.sended) { //每次发送，需要发送状态sended，当前包未发
                continue;
            }
            if (sendBytes == null) {
                sendBytes = sendItem.data;
            }
            sendItemCount++;
        }
        if (sendBytes == null) { //应该不存在此情况
            Logger.error(logTag, "sendBytes : 无数据");
            return;
        }
        // Only a new model moves to sending; a resend leaves any later state unchanged.
        if (BleSendModel.SendState.STATE_NONE == sendModel.state) {
            sendModel.state = BleSendModel.SendState.STATE_SENDING;
        }
        final byte[] sentBytes = sendBytes;
        final int remaining = sendItemCount;
        WriteCallback writeCallback = new WriteCallback() {
            @Override
            public void onWriteSuccess(String deviceTag, int current, int total, byte[] justWrite) {
                Logger.info(logTag, "onWriteSuccess : " + ByteUtils.toHexString(justWrite));
                //发送成功 sended = true
                Iterator<BleSendModel.SendItem> iter = sendModel.sendItems.iterator();
                while (iter.hasNext()) {
                    BleSendModel.SendItem sendItem = iter.next();
                    // The item is found by array reference, so the written data must be the same
                    // array stored in its SendItem.
                    if (sentBytes != sendItem.data) { //简单判断成功发送的段，指向同一地址
                        continue;
                    }
                    sendItem.sended = true;
                    break;
                }
                // remaining was counted before this write, so a value above 1 means at least one
                // chunk is still unsent. With 3 chunks, calls see 3, then 2, then 1, and only the
                // last reaches the caller's callback.
                if (remaining > 1) {//若还有包数据，继续发送下一包
                    Logger.info(logTag, "发送下一包");
                    sendItems(sendModel);
                    return;
                }
                // Success is reported only while the request is still queued, not after the
                // manager thread removed it.
                if (!sendQueue.contains(sendModel)) {
                    Logger.error(logTag, "recv before fail : " + sendModel);
                    return;
                }
                // 进来应该是整包断发送成功的
                if (sendModel.callback != null) {
                    sendModel.callback.onWriteSuccess(deviceTag, current, total, justWrite);
                }
            }

            @Override
            public void onWriteFailure(BleException exception) {
                Logger.error(logTag, "onWriteFailure " + ByteUtils.toHexString(sentBytes));
                if (!sendQueue.contains(sendModel)) {
                    sendModel.state = BleSendModel.SendState.STATE_SEND_FAIL;
                    Logger.error(logTag, "recv before fail : " + sendModel);
                    return;
                }
                // No failure is reported once a reply has marked the request STATE_RECV.
                if (sendModel.callback != null && sendModel.state != BleSendModel.SendState.STATE_RECV) {
                    sendModel.callback.onWriteFailure(exception);
                }
            }
        };
        // Retry timing starts at this write. checkSendQueue compares elapsedRealtime with this
        // value.
        if (ResultProvider.class.isAssignableFrom(sendModel.proto.getClass())) {
            ResultProvider proto = (ResultProvider) sendModel.proto;
            proto.getResult().setLastTime(SystemClock.elapsedRealtime());
        }

        // Every write goes to this fixed service and characteristic pair with library-side
        // splitting off, since each packet is already at most 200 bytes.
        writeBytes(sendModel.device, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb", sendBytes, false, writeCallback);
    }


    // ========================================================  manager thread

    public final void startManagerThread() {
        // Only one thread is kept; a call while one exists does nothing.
        if (managerThread == null) {
            managerThread = new ManagerThread();
            managerThread.start();
        }
    }

    public final void stopManagerThread() {
        if (managerThread != null) {
            managerThread.requestStop();
            try {
                // requestStop interrupts the thread's 1 s sleep, so it ends within this short wait.
                managerThread.join(100);
            } catch (InterruptedException e) {
                Logger.exception(logTag, e);
            }
        }
        // Cleared so that a later startManagerThread creates a new thread.
        managerThread = null;
    }


    public class ManagerThread extends Thread {

        /**
         * The 60 s limit is measured from each BleSendModel's sendTime.
         */
        public long timeoutMs = 1000 * 60;
        public volatile boolean running = true;

        public ManagerThread() {
            this.setName("ManagerThread");
            running = true;
        }

        public void requestStop() {
            running = false;
            // Wakes the loop from its sleep, so it ends within the caller's short join.
            interrupt();
        }

        @Override
        public void run() {
            while (running) {
                try {
                    // An interrupt during the sleep lands in the catch below, and the loop then
                    // rechecks running.
                    Thread.sleep(1000);
                    long now = SystemClock.elapsedRealtime();
                    checkSendQueue(now);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (Exception ex) {
                    Logger.exception(logTag, ex);
                }
            }
        }


        // 检查发送队列：移除已完成、失败或超时的项，并按需重发
        public final void checkSendQueue(long now) {
            if(sendQueue!=null && sendQueue.size()>0){
                Logger.info(logTag, "managerSendModels : " + sendQueue.toString());
            }
            int i = 0;
            while (i < sendQueue.size()) {
                BleSendModel sendModel = sendQueue.get(i);
                ProtoMessage proto = sendModel.proto;
                if (proto == null) {
                    sendQueue.remove(sendModel);
                    i++;
                    continue;
                }

                // No i++ after a removal, because the later elements shift down one place.
                if (BleSendModel.SendState.STATE_RECV_OVER == sendModel.state) {
                    Logger.info(logTag, "-----RECV_OVER------" + sendModel);
                    sendQueue.remove(sendModel);
                    continue;
                }
                if (BleSendModel.SendState.STATE_SEND_FAIL == sendModel.state) {
                    Logger.info(logTag, "-----SEND_FAIL------" + sendModel);
                    sendQueue.remove(sendModel);
                    continue;
                }
                // sendTime is set when the model is created, so the timeout also counts time spent
                // waiting in STATE_RECV.
                if ((now - sendModel.sendTime) > timeoutMs) {
                    Logger.error(logTag, "-----等待超时------" + sendModel);
                    sendQueue.remove(sendModel);
                    continue;
                }

                // Only requests still in STATE_SENDING whose proto is a ResultProvider are
                // retried.
                if (BleSendModel.SendState.STATE_SENDING == sendModel.state && ResultProvider.class.isAssignableFrom(proto.getClass())) {
                    ResultProvider resultProvider = (ResultProvider) sendModel.proto;
                    RetryBackoff backoff = resultProvider.getResult();
                    // A retry is due once more than the backoff interval has passed since the last
                    // write and the backoff is active.
                    if ((now - backoff.getLastTime() > backoff.getInterval())) {
                        if (backoff.getActive() > 0) {
                            // After the retry limit, the failure is reported once and the
                            // request is marked failed so the next check removes it.
                            if (backoff.getCount() >= backoff.getMaxCount()) {
                                Logger.error(logTag, "----超过重发次数---" + sendModel);
                                if (sendModel.callback != null) {
                                    sendModel.callback.onWriteFailure(new BleException(100));
                                }
                                sendModel.state = BleSendModel.SendState.STATE_SEND_FAIL;
                            } else {
                                Logger.error(logTag, "重发: " +now + " , " + backoff.getLastTime() + " level : "  + backoff.getActive() + " data : " + sendModel);
                                // Resends from the first chunk, then advances the backoff so the
                                // next attempt uses its next step.
                                resetAndSend(sendModel);
                                backoff.advance();
                            }
                        }
                    }
                }
                i++;
            }
        }
    }

    synchronized public void writeBytes(BleDevice device, String serviceUuid, String characterUuid, byte[] data,
                           boolean split, WriteCallback callback) {
        // Wall-clock time, separate from the elapsedRealtime used for retries.
        long now = System.currentTimeMillis();
        // The sleep is a full 200 ms, not the remainder. The method is synchronized, so the
        // manager's monitor stays held while it sleeps, which also blocks sendItems and the
        // receive path.
        if ((now - lastSendTime) < sendIntervalMs) {
            try {
                Logger.error(logTag, "------发送延迟-----");
                Thread.sleep(sendIntervalMs);
            } catch (InterruptedException e) {
                Logger.exception(logTag, e);
            }
        }
        Logger.info(logTag, "send_real : " + ByteUtils.toHexString(data));
        BleManager.getInstance().write(device, serviceUuid, characterUuid,data,split,callback);
        // The time recorded is read after any sleep.
        lastSendTime = System.currentTimeMillis();
    }
}
