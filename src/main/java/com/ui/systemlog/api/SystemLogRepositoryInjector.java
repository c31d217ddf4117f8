/*
 * Static setters that write a SessionManager into a repository's requestHelper field and a
 * SystemLogApi into its api field; SystemLogRepositoryFactory calls both right after construction.
 */
package com.ui.systemlog.api;

import com.privovio.basebusiness.permission3.SessionManager;

public final class SystemLogRepositoryInjector {
    public static void injectBase(SystemLogRepository instance, SessionManager base) {
        instance.requestHelper = base;
    }

    public static void injectModel(SystemLogRepository instance, SystemLogApi model) {
        instance.api = model;
    }
}
