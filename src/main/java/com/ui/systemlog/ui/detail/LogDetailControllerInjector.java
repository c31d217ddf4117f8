/*
 * Writes a context, a log type and a time zone string directly into a LogDetailController's
 * fields; a later call overwrites the earlier value.
 */
package com.ui.systemlog.ui.detail;

import android.content.Context;

public final class LogDetailControllerInjector {
    public static void injectContext(LogDetailController target, Context context){
        target.context = context;
    }

    public static void injectLogType(LogDetailController target, int logType){
        target.logType = logType;
    }

    public static void injectTimeZone(LogDetailController target, String timeZone){
        target.timeZone = timeZone;
    }

}
