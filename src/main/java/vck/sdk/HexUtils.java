package vck.sdk;

public final class HexUtils {

    private HexUtils() {
    }

    /**
     * Hex text to exactly len bytes: shorter input is padded with leading zero bytes, longer input
     * keeps its last len bytes.
     */
    public static byte[] toBytes(String hex, int len) {
        byte[] all = ByteUtils.hexToBytes(hex);
        byte[] out = new byte[len];
        int n = Math.min(len, all.length);
        System.arraycopy(all, all.length - n, out, len - n, n);
        return out;
    }
}
