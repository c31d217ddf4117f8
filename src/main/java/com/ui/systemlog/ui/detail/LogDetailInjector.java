/*
 * Fills a LogDetailActivity's fields with its controller, time zone flag, log source, log type and
 * filter manager, one field per method, each call overwriting the earlier value.
 */
package com.ui.systemlog.ui.detail;

import com.ui.systemlog.ui.filter.SystemLogFilterManager;
import com.privovio.data.models.log.LogSource;

public final class LogDetailInjector {
    public static void injectController(LogDetailActivity target, LogDetailController controller){
        target.controller = controller;
    }

    public static void injectFlag(LogDetailActivity target, boolean flag){
        target.systemTimeZone = flag;
    }

    public static void injectLogSource(LogDetailActivity target, LogSource log){
        target.log = log;
    }

    public static void injectPosition(LogDetailActivity target, int position){
        // The position argument is written into the activity's logType field.
        target.logType = position;
    }

    public static void injectFilter(LogDetailActivity target, SystemLogFilterManager filter){
        target.filterManager = filter;
    }

}
