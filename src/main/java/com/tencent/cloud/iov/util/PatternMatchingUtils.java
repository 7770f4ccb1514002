package com.tencent.cloud.iov.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/** Format checks for phone numbers, VINs and e-mail addresses. */
public class PatternMatchingUtils {

    private static final Pattern TELEPHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern WEAK_TELEPHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern VIN = Pattern.compile("^[A-HJ-NPR-Z0-9]{17}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /** A mainland mobile number: 11 digits, 1 then 3..9. */
    public static boolean isTelephone(String text) {
        return !TextUtils.isEmpty(text) && TELEPHONE.matcher(text).matches();
    }

    /** Only the shape of a mobile number: 11 digits starting with 1. */
    public static boolean isWeakTelephone(String text) {
        return !TextUtils.isEmpty(text) && WEAK_TELEPHONE.matcher(text).matches();
    }

    /** 17 characters of digits and capitals other than I, O and Q. */
    public static boolean isVin(String text) {
        return !TextUtils.isEmpty(text) && VIN.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && EMAIL.matcher(text).matches();
    }
}
