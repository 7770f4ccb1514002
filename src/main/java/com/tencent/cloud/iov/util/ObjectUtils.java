/*
 * Treats two nulls as equal and a null as unequal to any non-null. hash combines its values with
 * Arrays.hashCode, so their order changes the result.
 */
package com.tencent.cloud.iov.util;

import java.util.Arrays;

/** Null-safe equals and hash. */
public class ObjectUtils {

    public static boolean equals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
