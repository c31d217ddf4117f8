/*
 * Writes a Context into an existing RecordListController's context field; it must run before the
 * controller reads that field.
 */
package com.privovio.visitor.ui.record.list;

import android.content.Context;

/**
 * Injects the context into {@link RecordListController}.
 */
public final class RecordListControllerInjector {
    public static void setContext(RecordListController currentValue,
            Context context) {
        currentValue.context = context;
    }
}
