/*
 * Creates a new EventFilterController on each call, passing the given SystemLogFilterManager to
 * its constructor.
 */
package com.ui.systemlog.ui.filter.event;

import com.ui.systemlog.ui.filter.SystemLogFilterManager;
import dagger.internal.Factory;

public final class EventFilterController_Factory {
    public static EventFilterController newInstance(SystemLogFilterManager systemLogFilterManager) {
        return new EventFilterController(systemLogFilterManager);
    }
}
