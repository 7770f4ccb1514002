package vck.sdk;

public final class NumberUtils {

    private NumberUtils() {
    }

    /**
     * Text that is not a decimal int gives 0.
     */
    public static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
