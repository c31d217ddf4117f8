/*
 * Sets the Context field of an EventFilterController directly and does nothing else.
 */
package com.ui.systemlog.ui.filter.event;

import android.content.Context;

public final class EventFilterControllerContextInjector {
    public static void injectContext(EventFilterController obj, Context context) {
        obj.context = context;
    }
}
