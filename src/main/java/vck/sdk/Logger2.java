/*
 * Declares six methods, each taking a tag and a message, with implementations supplied elsewhere.
 */
package vck.sdk;

/**
 * Desc   : 日志记录框架
 */
public interface Logger2 {
    void i(String tag, String message);

    void v(String tag, String message);

    void d(String tag, String message);

    void w(String tag, String message);

    void e(String tag, String message);

    void a(String tag, String message);
}
