/*
 * Static checks on plate-style strings: one tests for ASCII letters and digits only, the other
 * pads the string and pattern-matches it.
 */
package app.keyboard;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlateValidator {


    public static Pattern invalidCharPattern = Pattern.compile("[^a-zA-Z0-9]");

    public static boolean isAlphanumeric(String s) {
        Matcher matcher = invalidCharPattern.matcher(s);
        boolean containsInvalidChar = matcher.find();
        return !containsInvalidChar;
    }

    public static boolean isValidPlate(String plate) {
        if (plate != null && plate.length() > 2) {
            // Pads to 8 characters with zeros, e.g. AB1 becomes AB100000 and matches. Null or up
            // to 2 characters return true, and more than 8 never match.
            int paddingZeros = 8 - plate.length();
            int i = 0;
            while (i < paddingZeros) {
                plate = plate + "0";
                i++;
            }

            boolean finished = Pattern.matches("\\w[A-Z][0-9DF][0-9A-Z]\\d{3}[0-9DF]", plate);
            if (finished) {
                return true;
            }
        } else {
            return true;
        }


        return false;
    }
}
