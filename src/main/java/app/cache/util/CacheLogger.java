/*
 * Writes the cache library's log lines to Android's log. Each line is prefixed with the caller's
 * simple class name, method, file and line number, all taken from the stack trace. The debug entry
 * points print only while the static debugEnabled flag is set, and the error entry points always
 * print. All four funnel into print, which relies on stringify to render null, Throwables and
 * Collections specially.
 */
package app.cache.util;

import android.util.Log;

import java.util.Collection;
import java.util.Iterator;

public final class CacheLogger {
    // 是否启用调试日志
    public static boolean debugEnabled;

    /**
     * 记录调试日志
     *
     * @param msg 日志消息
     */
    public static void logDebug(Object msg) {
        if (debugEnabled) {
            // Index 1 is the frame of the method that called logDebug, because index 0 is logDebug
            // itself.
            print(new Throwable().getStackTrace()[1], msg, null);
        }
    }

    /**
     * 记录带异常的调试日志
     *
     * @param msg 日志消息
     * @param thr 异常
     */
    public static void logDebugWithThrowable(Object msg, Throwable thr) {
        if (debugEnabled) {
            print(new Throwable().getStackTrace()[1], msg, thr);
        }
    }

    /**
     * 记录错误日志
     *
     * @param msg 日志消息
     */
    public static void logError(Object msg) {
        // This prints whether or not debugEnabled is set.
        print(new Throwable().getStackTrace()[1], msg, null);
    }

    /**
     * 记录带异常的错误日志
     *
     * @param msg 日志消息
     * @param thr 异常
     */
    public static void logErrorWithThrowable(Object msg, Throwable thr) {
        print(new Throwable().getStackTrace()[1], msg, thr);
    }

    /**
     * 输出日志
     *
     * @param t    调用堆栈信息
     * @param msg  日志消息
     * @param thr  异常
     */
    private static void print(StackTraceElement t, Object msg, Throwable thr) {
        // 格式化输出类名、方法名、文件名和行号
        String className = t.getClassName();
        // lastIndexOf returns -1 for a class with no package, so adding 1 yields 0 and keeps the
        // whole name; "a.b.Foo" becomes "Foo".
        int i = className.lastIndexOf('.') + 1;
        String fullMethodName = className.substring(i) + '.' +
                t.getMethodName() + '(' +
                t.getFileName() + ':' +
                t.getLineNumber() + ')';

        String content = stringify(msg);

        // 输出日志内容
        if (thr != null) {
            // Debug and error messages alike go out through Log.e under the tag "[RxCache]".
            Log.e("[RxCache]", fullMethodName + '\n' +
                    '\t' + content, thr);
        } else {
            Log.e("[RxCache]", fullMethodName + '\n' +
                    '\t' + content);
        }
    }

    /**
     * 将日志消息转换为字符串
     *
     * @param o 日志消息
     * @return 字符串形式的日志消息
     */
    private static String stringify(Object o) {
        if (o == null) {
            return "[null]";
        } else if (o instanceof Throwable) {
            // A Throwable passed as the message is expanded into its full stack trace text.
            return Log.getStackTraceString((Throwable) o);
        } else if (o instanceof Collection<?>) {
            return formatCollection((Collection<?>) o);
        }

        return String.valueOf(o);
    }

    /**
     * 格式化集合类型的日志消息
     *
     * @param collection 集合类型的日志消息
     * @return 格式化后的字符串
     */
    private static String formatCollection(Collection<?> collection) {
        final Iterator<?> it = collection.iterator();
        if (!it.hasNext()) {
            return "[]";
        }

        StringBuilder sb = new StringBuilder();
        sb.append('[');
        // Elements are joined with a comma, a newline and a space, so [1, 2] renders as "[1,\n
        // 2]".
        for (;;) {
            final Object next = it.next();
            sb.append(next);
            if (!it.hasNext()) {
                return sb.append(']').toString();
            }
            sb.append(',').append("\n ");
        }
    }
}
