/*
 * Declares an empty, final holder class with no members or behavior.
 */
package com.zaldevik.wit.iov.base.util;

public final class BaseUtilHolder {
}
