/*
 * BLE authentication request. getPayload asks the security helper for a key blob for deviceAddress
 * and returns it as the payload. getResult supplies one cached retry listener, which clears its
 * active flag once an AuthResponse arrives whose serial code matches the sent frame. decode
 * ignores incoming bytes, and data is passed through ByteUtils.copy both when set and when read.
 */
package ble.proto;

import com.lanrifen.vck.ble.bean.BleProtoAnno;

import vehicle.ble.proto.BleFrame;
import vehicle.ble.proto.ProtoMessage;
import vehicle.ble.proto.ResultProvider;
import vehicle.ble.proto.RetryBackoff;
import app.vehicle.model.ApiResult;
import response.AuthResponse;
import vck.sdk.ByteUtils;
import vck.sdk.Logger;
import vck.security.VckSecurityHelper;

@BleProtoAnno(msgId = 0X02, respCls = AuthResponse.class)
public class BleAuthRequest implements ProtoMessage, ResultProvider
{

    public byte[] data;
    public String deviceAddress;

    public RetryBackoff listener;

    public BleAuthRequest()
    {
        data = null;
        deviceAddress = "";

        listener = null;
    }

    @Override
    public void decode(byte[] bytes, int offset, String s)
    {

    }

    @Override
    public byte[] getPayload()
    {
        // Starts empty, so a failed key lookup yields a zero-length payload; the failure is only
        // logged.
        byte[] keyExchRequest = new byte[0];
        ApiResult apiResult = VckSecurityHelper.getInstance().getKeyBlob(deviceAddress);
        if (apiResult.isSuccess()){
            keyExchRequest = (byte[]) apiResult.getResData();
        }else{
            Logger.error("vckBle", new Exception());
        }
        return keyExchRequest;
    }

    @Override
    public RetryBackoff getResult()
    {
        // The listener is built once and reused, so its state is shared by every caller of
        // getResult on this message.
        if (null != this.listener){
            return this.listener;
        }

        this.listener = new RetryBackoff() {

            @Override
            public void onRetry(BleFrame oriLEFrame, BleFrame curLEFrame)
            {
                try
                {
                    ProtoMessage protoMessage = curLEFrame.getProto();

                    if (protoMessage instanceof AuthResponse)
                    {
                        AuthResponse resp = (AuthResponse) protoMessage;

                        // A response with a different serial code is logged and ignored, leaving
                        // active as it was so that a later matching response can still clear it.
                        if (resp.getSerialCode() != oriLEFrame.getMsgSerialCode())
                        {
                            Logger.warn(AuthResponse.class, "收到序号不对");
                            return;
                        }

                        // active is cleared only for an AuthResponse whose serial code matches;
                        // frames carrying other message types leave it unchanged.
                        this.active = 0;

                        return;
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

    public byte[] getData()
    {
        return ByteUtils.copy(this.data);
    }

    public String getDeviceAddress()
    {
        return deviceAddress;
    }

    public void setData(byte[] data)
    {
        this.data = ByteUtils.copy(data);
    }

    public void setDeviceAddress(String deviceAddress)
    {
        this.deviceAddress = deviceAddress;
        // Also records the address in the static lastMessage, which every instance shares and
        // overwrites.
        lastMessage = deviceAddress;
    }

    @Override
    public String toString()
    {
        return "BleAuthRequest{" + "data=" + ByteUtils.toHex(data) + '}';
    }

    public static String lastMessage = "";

}
