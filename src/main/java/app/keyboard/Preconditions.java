/*
 * Returns its argument unchanged, or throws NullPointerException when it is null.
 */
package app.keyboard;

/**
 * Desc   : 断言
 */
public class Preconditions {

    public static <T> T requireNonNull(T object) {
        if (null == object) {
            throw new NullPointerException("Null pointer");
        }
        return object;
    }
}
