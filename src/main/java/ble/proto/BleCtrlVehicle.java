/*
 * Vehicle-control command chosen by cmdCode, which defaults to 0. getPayload asks the security
 * helper to build and send a value command for deviceAddress and returns a slice of the reply.
 * decode keeps the bytes after offset. getResult supplies one cached retry listener whose
 * behaviour depends on cmdCode. For code 355, active is set to 2 at init and cleared on the next
 * frame of any kind. For any other code, active starts at 0 and is cleared again only by a
 * BleCtrlResponse whose serial code matches.
 */
package ble.proto;

import com.lanrifen.vck.ble.bean.BleProtoAnno;

import vehicle.ble.proto.BleFrame;
import vehicle.ble.proto.ProtoMessage;
import vehicle.ble.proto.ResultProvider;
import vehicle.ble.proto.RetryBackoff;
import command.AnalyticsEvent;
import app.vehicle.model.ApiResult;
import response.BleCtrlResponse;
import vck.sdk.ByteUtils;
import vck.sdk.Logger;
import vck.security.VckSecurityHelper;

import java.util.Arrays;

@BleProtoAnno(msgId = 0X04,desc = "车控指令",respCls = BleCtrlResponse.class)
public class BleCtrlVehicle implements ProtoMessage, ResultProvider {

    public byte[] payload;
    public int cmdCode;
    public String deviceAddress;
    public RetryBackoff listener;

    public BleCtrlVehicle()
    {
        payload = null;
        cmdCode = 0;
        deviceAddress = "";

        listener = null;
    }

    /**
     * Lets the anonymous listener read the enclosing instance's current cmdCode each time it runs.
     */
    public static int cmdCodeOf(BleCtrlVehicle proto)
    {
        return proto.cmdCode;
    }

    @Override
    public void decode(byte[] payload, int offset, String tag) {
        int len = payload.length - offset;
        // Copies from offset to the end. An offset equal to the length gives an empty array, and a
        // larger offset throws NegativeArraySizeException.
        this.payload = new byte[len];System.arraycopy(payload,offset,this.payload,0,this.payload.length);
    }

    @Override
    public byte[] getPayload() {
        // Only cmdCode and a fixed value of 0 are passed; the payload field is not sent.
        ApiResult apiResult = VckSecurityHelper.getInstance().sendValueCommand(deviceAddress,cmdCode,0);
        //解析车控指令数据，并重新打包
        byte[] bak = new byte[0];
        if(apiResult.isSuccess()){
            byte[] data = (byte[]) apiResult.getResData();
            // Trims the reply like the other commands: unsigned length from index 1, slices at 0,
            // 0, a and a. A reply shorter than 2 bytes throws.
            int a = data[1] & 0xFF;
            data = ByteUtils.slice(data,0);
            data = ByteUtils.slice(data,0);
            data = ByteUtils.slice(data,a);
            data = ByteUtils.slice(data,a);
            bak = data;
        }
        return bak;
    }

    @Override
    public RetryBackoff getResult()
    {
        if (null != this.listener){
            return this.listener;
        }

        this.listener = new RetryBackoff()
        {

        @Override
            public void onInit()
            {
                // cmdCode is read when the listener runs, not when it is built, so changing the
                // code after getResult affects later callbacks of the cached listener.
                if (355 != cmdCodeOf(BleCtrlVehicle.this))
                {
                    this.active = 0;
                    return;
                }

                this.active = 2;
            }

        @Override
            public void onRetry(BleFrame oriLEFrame, BleFrame curLEFrame)
            {
                try
                {
                    // For code 355, any incoming frame clears active, before its message is read
                    // and without a serial check.
                    if (355 == cmdCodeOf(BleCtrlVehicle.this))
                    {
                        Logger.debug("bleProto","收到车控返回 : " + curLEFrame);
                        this.active = 0;
                        return;
                    }

                    ProtoMessage protoMessage = curLEFrame.getProto();

                    if (protoMessage instanceof BleCtrlResponse)
                    {
                        BleCtrlResponse resp = (BleCtrlResponse) protoMessage;

                        // A mismatched serial code is logged and leaves active unchanged, so a
                        // later frame can still match.
                        if (resp.getSerialCode() != oriLEFrame.getMsgSerialCode())
                        {
                            Logger.warn(BleCtrlVehicle.class, "收到序号不对");
                            return;
                        }

                        // Every status, whether 0 to 6 or any other value, clears active in the
                        // same way, so the status value does not change the outcome.
                        switch (resp.getStatus())
                        {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                this.active = 0;
                                return;
                            default:
                                this.active = 0;
                                return;
                        }
                    }
                }
                catch (Exception e)
                {
                    Logger.error(BleCtrlVehicle.class, e);
                }
            }
        };

        return this.listener;
    }

    public String getDeviceAddress()
    {
        return deviceAddress;
    }

    public void setCmdCode(int cmdCode) {
        this.cmdCode = cmdCode;
        // Also resets payload to the bytes for the code, replacing anything decode stored;
        // toString prints this array.
        this.payload = AnalyticsEvent.cmdBytes(cmdCode);
    }

    public void setDeviceAddress(String deviceAddress)
    {
        this.deviceAddress = deviceAddress;
    }

    @Override
    public String toString() {
        return "BleCtrlVehicleProto{" +
                "cmd=" + Arrays.toString(payload) +
                ", cmdCode=" + cmdCode +
                '}';
    }

}
