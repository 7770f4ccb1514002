/*
 * Sends personalization settings. getPayload packs six boolean feature flags into one bitmask
 * byte, stores it at index 2 of the command bytes for code 401, sends that array with sendCommand
 * for deviceAddress, and returns a slice of the reply. decode ignores incoming bytes. By default
 * the passive unlock, passive lock and left-notice flags are on, and the three near-vehicle flags
 * are off.
 */
package ble.proto;

import com.lanrifen.vck.ble.bean.BleProtoAnno;

import vehicle.ble.proto.ProtoMessage;
import command.AnalyticsEvent;
import app.vehicle.model.ApiResult;
import response.BleCtrlResponse;
import vck.sdk.ByteUtils;
import vck.sdk.Logger;
import vck.security.VckSecurityHelper;

@BleProtoAnno(desc = "车控指令",msgId = 0X04,respCls = BleCtrlResponse.class)
public class BlePersonalized implements ProtoMessage {

    public byte[] cmd;
    public boolean isNearWelcome;
    public boolean isNearUnlock;
    public boolean isNearLock;
    public boolean isPassiveUnlock;
    public boolean isPassiveLock;
    public boolean isLeftNotice;

    public String deviceAddress;

    public BlePersonalized()
    {
        // Stays null until the first getPayload, so toString called before that passes null to
        // ByteUtils.toHex.
        cmd = null;
        isNearWelcome = false;
        isNearUnlock = false;
        isNearLock = false;
        isPassiveUnlock = true;
        isPassiveLock = true;
        isLeftNotice = true;
        deviceAddress = "";
    }

    @Override
    public void decode(byte[] payload, int offset, String tag) {

    }

    @Override
    public byte[] getPayload() {
        // The array for code 401 must be at least 3 bytes long, or the write at index 2 throws.
        cmd = AnalyticsEvent.cmdBytes(401);
        // Bits from lowest upward: 0x01 welcome, 0x02 near unlock, 0x04 near lock, 0x08 passive
        // unlock, 0x10 passive lock, 0x20 left notice. With the default flags the mask is 0x08 |
        // 0x10 | 0x20 = 0x38. Bits 0x40 and 0x80 are never set.
        byte cm = 0x00;
        if (isNearWelcome) {
            //近车靠近
            cm |= 0x01;
        }
        if (isNearUnlock) {
            //近车解锁
            cm |= 0x02;
        }
        if (isNearLock) {
            //近车锁车
            cm |= 0x04;
        }
        if (isPassiveUnlock) {
            //被动靠近解锁
            cm |= 0x08;
        }
        if (isPassiveLock) {
            //被动靠近锁车
            cm |= 0x10;
        }
        if (isLeftNotice) {
            //近车遗留提示
            cm |= 0x20;
        }

        // Only index 2 is replaced; every other byte of the command array is sent exactly as
        // cmdBytes returned it.
        cmd[2] = cm;

        // The logged bytes are exactly the bytes that are sent, with the mask already in place.
        Logger.debug(BlePersonalized.class, "cmdData:" + ByteUtils.toHex(cmd));

        ApiResult apiResult = VckSecurityHelper.getInstance().sendCommand(deviceAddress, cmd);
        byte[] bak = new byte[0];
        if (apiResult.isSuccess()) {
            byte[] data = (byte[]) apiResult.getResData();
            // Trims the reply like the other commands: unsigned length from index 1, slices at 0,
            // 0, a and a. A reply shorter than 2 bytes throws.
            int a = data[1] & 0xFF;
            data = ByteUtils.slice(data, 0);
            data = ByteUtils.slice(data, 0);
            data = ByteUtils.slice(data, a);
            data = ByteUtils.slice(data, a);
            bak = data;
        }
        return bak;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public boolean isLeftNotice() {
        return isLeftNotice;
    }

    public boolean isNearLock() {
        return isNearLock;
    }

    public boolean isNearUnlock() {
        return isNearUnlock;
    }

    public boolean isNearWelcome() {
        return isNearWelcome;
    }

    public boolean isPassiveLock() {
        return isPassiveLock;
    }

    public boolean isPassiveUnlock() {
        return isPassiveUnlock;
    }

    public void setLeftNotice(boolean isLeftNotice) {
        this.isLeftNotice = isLeftNotice;
    }

    public void setNearLock(boolean isNearLock) {
        this.isNearLock = isNearLock;
    }

    public void setNearUnlock(boolean isNearUnlock) {
        this.isNearUnlock = isNearUnlock;
    }

    public void setNearWelcome(boolean isNearWelcome) {
        this.isNearWelcome = isNearWelcome;
    }

    public void setPassiveLock(boolean isPassiveLock) {
        this.isPassiveLock = isPassiveLock;
    }

    public void setPassiveUnlock(boolean isPassiveUnlock) {
        this.isPassiveUnlock = isPassiveUnlock;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    @Override
    public String toString() {
        return "BlePersonalized{" +
                "cmd=" + ByteUtils.toHex(cmd) +
                ", isNearWelcome=" + isNearWelcome +
                ", isNearUnlock=" + isNearUnlock +
                ", isNearLock=" + isNearLock +
                ", isPassiveUnlock=" + isPassiveUnlock +
                ", isPassiveLock=" + isPassiveLock +
                ", isLeftNotice=" + isLeftNotice +
                '}';
    }
}
