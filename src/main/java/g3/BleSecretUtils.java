package g3;

import com.lanrifen.vck.fastble.data.BleDevice;

import java.util.Locale;

/**
 * Reads a vehicle's advertisement. The name carries the last six VIN characters; the
 * manufacturer-specific data (AD type 0xFF) holds, after the two company-id bytes, one device-info
 * byte (bit 1 clock set, bit 0 clock synced) and a three-byte pairing PIN.
 */
public final class BleSecretUtils {

    private static final int AD_MANUFACTURER = 0xFF;

    private BleSecretUtils() {
    }

    public static boolean matchDevice(String vin, BleDevice device) {
        if (vin == null || vin.length() < 6 || device.getName() == null) {
            return false;
        }
        String tail = vin.substring(vin.length() - 6).toUpperCase(Locale.US);
        return device.getName().toUpperCase(Locale.US).endsWith(tail);
    }

    public static int getPairingPin(BleDevice device, byte[] scanRecord) {
        byte[] m = manufacturerData(scanRecord);
        if (m.length < 6) {
            return 0;
        }
        return ((m[3] & 0xFF) << 16) | ((m[4] & 0xFF) << 8) | (m[5] & 0xFF);
    }

    public static byte[] getDeviceInfo(BleDevice device, byte[] scanRecord) {
        byte[] m = manufacturerData(scanRecord);
        return new byte[]{m.length > 2 ? m[2] : 0};
    }

    private static byte[] manufacturerData(byte[] record) {
        int i = 0;
        while (record != null && i < record.length && record[i] != 0) {
            int len = record[i] & 0xFF;
            if (i + len >= record.length) {
                break;
            }
            if ((record[i + 1] & 0xFF) == AD_MANUFACTURER) {
                byte[] data = new byte[len - 1];
                System.arraycopy(record, i + 2, data, 0, data.length);
                return data;
            }
            i += len + 1;
        }
        return new byte[0];
    }
}
