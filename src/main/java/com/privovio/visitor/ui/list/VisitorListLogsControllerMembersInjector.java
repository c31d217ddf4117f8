/*
 * Static setters that assign a Context and an app.logs.LogApi directly onto a
 * VisitorListLogsController's fields, with no null checks.
 */
package com.privovio.visitor.ui.list;

import android.content.Context;

public final class VisitorListLogsControllerMembersInjector {

    public static void injectContext(VisitorListLogsController visitorListLogsController, Context context) {
        visitorListLogsController.context = context;
    }

    public static void injectSystemlogService(VisitorListLogsController visitorListLogsController, app.logs.LogApi systemlogService) {
        visitorListLogsController.systemlogService = systemlogService;
    }
}
