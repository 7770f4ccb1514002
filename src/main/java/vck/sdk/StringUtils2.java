package vck.sdk;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class StringUtils2 {

    private StringUtils2() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Reads "yyyy:MM:dd HH:mm:ss" in the phone's time zone; text that does not parse gives 0.
     */
    public static long toTimeMillis(String time) {
        try {
            return new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            Logger.logException("StringUtils2", e);
            return 0;
        }
    }
}
