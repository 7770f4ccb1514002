/*
 * Thin wrappers over the utilcode LogUtils. Each one prefixes the message with a tag naming the
 * calling class's simple name, method and source line, found by reading a fixed frame of the
 * current thread's stack.
 */
package com.tencent.cloud.iov.util.log;

public class LogUtils {

    public static void d(String format, Object... args) {
        com.blankj.utilcode.util.LogUtils.d(getLogPathname(), format, args);
    }

    public static void d(String msg) {
        com.blankj.utilcode.util.LogUtils.d(getLogPathname(), msg);
    }

    public static void e(String msg) {
        com.blankj.utilcode.util.LogUtils.e(getLogPathname(), msg);
    }

    public static void e(String msg, Exception e) {
        // A null exception still leaves the trailing comma, for example "msg,".
        String temp = e != null ? e.toString() : "";
        com.blankj.utilcode.util.LogUtils.e(getLogPathname(), msg + "," + temp);
    }

    public static void i(String msg) {
        com.blankj.utilcode.util.LogUtils.i(getLogPathname(), msg);
    }

    public static void i(String format, Object... args) {
        com.blankj.utilcode.util.LogUtils.i(getLogPathname(), format, args);
    }

    private static String getLogPathname() {
        // The fixed depth of 4 holds only when getLogPathname is called directly from one of the
        // public wrappers, which are called by the logging code. Adding a wrapper level, or
        // calling it from elsewhere, shifts which frame is reported.
        StackTraceElement target = Thread.currentThread().getStackTrace()[4];

        String fullClass = target.getClassName();
        int dotIndex = fullClass.lastIndexOf('.');
        // "com.a.b.Foo" becomes "Foo"; a name with no dot is kept whole.
        String className = dotIndex != -1 ? fullClass.substring(dotIndex + 1) : fullClass;
        String methodName = target.getMethodName();
        int lineNumber = target.getLineNumber();
        // Example tag: "Foo.bar(42): ".
        String tag = className + "." + methodName + "(" + lineNumber + ")"
                + ":" + " ";
        return tag;
    }
}
