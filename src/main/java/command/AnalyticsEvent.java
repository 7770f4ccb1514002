package command;

import android.util.SparseArray;

/**
 * The table of vehicle command codes: the bytes sent for each code, its name, the group whose
 * pending timeout a new command replaces, its reply timeout and its analytics event id.
 */
public final class AnalyticsEvent {

    public static final int LOCK = 301;
    public static final int UNLOCK = 302;
    public static final int TRUNK_OPEN = 303;
    public static final int FIND_CAR = 304;
    public static final int WINDOW_CLOSE = 305;
    public static final int WINDOW_OPEN = 306;
    public static final int BIND = 355;
    public static final int MATCH = 400;
    public static final int PERSONAL = 401;
    public static final int CALIBRATION = 403;

    private static final int DEFAULT_TIMEOUT = 30;

    private static final class Entry {
        final byte[] bytes;
        final String name;
        final int group;
        final int timeoutSeconds;
        final String eventId;

        Entry(int b0, int b1, String name, int group, int timeoutSeconds, String eventId) {
            this.bytes = new byte[]{(byte) b0, (byte) b1};
            this.name = name;
            this.group = group;
            this.timeoutSeconds = timeoutSeconds;
            this.eventId = eventId;
        }
    }

    private static final SparseArray<Entry> TABLE = new SparseArray<>();

    static {
        TABLE.put(LOCK, new Entry(0x01, 0x01, "锁车", 1, 15, "001003001"));
        TABLE.put(UNLOCK, new Entry(0x01, 0x02, "解锁", 1, 15, "001003002"));
        TABLE.put(TRUNK_OPEN, new Entry(0x02, 0x01, "开启尾门", 2, 15, "001003003"));
        TABLE.put(FIND_CAR, new Entry(0x03, 0x01, "寻车", 3, 15, "001003004"));
        TABLE.put(WINDOW_CLOSE, new Entry(0x04, 0x01, "关窗", 4, 20, "001003005"));
        TABLE.put(WINDOW_OPEN, new Entry(0x04, 0x02, "开窗", 4, 20, "001003006"));
        TABLE.put(BIND, new Entry(0x35, 0x01, "绑定车辆", 9, DEFAULT_TIMEOUT, "001001002"));
        TABLE.put(MATCH, new Entry(0x40, 0x01, "蓝牙标定", 10, DEFAULT_TIMEOUT, "001006001"));
        TABLE.put(PERSONAL, new Entry(0x41, 0x01, "个性化设置", 11, DEFAULT_TIMEOUT, "001007001"));
        TABLE.put(CALIBRATION, new Entry(0x43, 0x01, "标定", 12, DEFAULT_TIMEOUT, "001006002"));
    }

    private AnalyticsEvent() {
    }

    /**
     * The command bytes of a code; a code not in the table is sent as its two low bytes.
     */
    public static byte[] cmdBytes(int code) {
        Entry e = TABLE.get(code);
        return e != null ? e.bytes.clone() : new byte[]{(byte) (code >> 8), (byte) code};
    }

    public static byte[] toBytes(int code) {
        return cmdBytes(code);
    }

    public static String getName(int code) {
        Entry e = TABLE.get(code);
        return e != null ? e.name : String.valueOf(code);
    }

    /**
     * Commands outside the table each form their own group.
     */
    public static int getGroupId(int code) {
        Entry e = TABLE.get(code);
        return e != null ? e.group : code;
    }

    public static int getTimeoutSeconds(int code) {
        Entry e = TABLE.get(code);
        return e != null ? e.timeoutSeconds : DEFAULT_TIMEOUT;
    }

    public static String getEventId(int code) {
        Entry e = TABLE.get(code);
        return e != null ? e.eventId : "001003000";
    }
}
