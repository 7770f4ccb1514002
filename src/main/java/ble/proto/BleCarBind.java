/*
 * Sends a vehicle-binding command. getPayload puts the bytes of vehicleId behind a three-byte
 * header, sends them through the raw send of the security helper for deviceAddress, and returns a
 * slice of the reply. getResult supplies one cached retry listener, which starts with a 3000 ms
 * interval and active set to 2, and clears active on any BleCtrlResponse. decode ignores incoming
 * bytes.
 */
package ble.proto;

import com.lanrifen.vck.ble.bean.BleProtoAnno;

import vehicle.ble.proto.BleFrame;
import vehicle.ble.proto.ProtoMessage;
import vehicle.ble.proto.ResultProvider;
import vehicle.ble.proto.RetryBackoff;
import app.vehicle.model.ApiResult;
import response.BleCtrlResponse;
import vck.sdk.ByteUtils;
import vck.sdk.Logger;
import vck.security.VckSecurityHelper;

@BleProtoAnno(msgId = 0X04,desc = "车辆绑定",respCls = BleCtrlResponse.class)
public class BleCarBind implements ProtoMessage, ResultProvider {

    public String vehicleId;
    public String deviceAddress;
    public RetryBackoff listener;

    public BleCarBind()
    {
        vehicleId =  "";
        deviceAddress = "";

        listener = null;
    }

    @Override
    public void decode(byte[] payload, int offset, String tag) {

    }

    @Override
    public byte[] getPayload() {
        byte[] cmd = ByteUtils.toBytes(vehicleId);
        // Buffer size is the header plus the id: an 8-byte id gives 11 bytes. The length byte at
        // index 1 is then 9, counting the byte at index 2 and the id.
        int cmdCode = cmd.length + 3;

        byte[] bufferBytes = new byte[cmdCode];
        bufferBytes[0] = (byte) 0x50;
        bufferBytes[1] = (byte) (cmd.length + 1);
        bufferBytes[2] = (byte) 1;
        System.arraycopy(cmd,0,bufferBytes,3,cmd.length);
        Logger.debug("bleProto","activationCheck:" + ByteUtils.toHex(bufferBytes));
        // Uses sendRawCommand, while the other commands here go through sendCommand or
        // sendValueCommand.
        ApiResult attemptDataResult = VckSecurityHelper.getInstance().sendRawCommand(deviceAddress, bufferBytes);
        byte[] bak = new byte[0];
        if(attemptDataResult.isSuccess()){
            byte[] data = (byte[]) attemptDataResult.getResData();
            // The reply is trimmed the same way as in the other commands: unsigned length from
            // index 1, then slices at 0, 0, a and a. A reply shorter than 2 bytes throws.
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
        // Built once and cached; later calls return the same listener along with its current
        // state.
        if (null != this.listener){
            return this.listener;
        }

        this.listener = new RetryBackoff()
        {

        @Override
            public void onInit()
            {
                this.interval = 3000L;
                this.active = 2;
            }

        @Override
            public void onRetry(BleFrame oriLEFrame, BleFrame curLEFrame)
            {
                try
                {
                    ProtoMessage protoMessage = curLEFrame.getProto();

                    // Any BleCtrlResponse clears active, with no serial-code check of the kind
                    // BleCtrlVehicle makes. Other message types leave active unchanged.
                    if (protoMessage instanceof BleCtrlResponse)
                    {
                       this.active = 0;
                       return;
                    }
                }
                catch (Exception e)
                {
                    Logger.error(BleCarBind.class, e);
                }
            }
        };

        return this.listener;
    }

    public String getVehicleId()
    {
        return vehicleId;
    }

    public String getDeviceAddress()
    {
        return deviceAddress;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setDeviceAddress(String deviceAddress)
    {
        this.deviceAddress = deviceAddress;
    }

    @Override
    public String toString() {
        // Prints no fields, so logged instances do not reveal vehicleId.
        return "BleCarBind{}";
    }

}
