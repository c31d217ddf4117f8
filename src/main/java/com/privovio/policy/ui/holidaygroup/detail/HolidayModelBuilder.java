/*
 * Chainable setters for a holiday row model. Each returns the builder so a controller can string
 * the calls together.
 */
package com.privovio.policy.ui.holidaygroup.detail;

import com.privovio.data.models.permission.Holiday;
import com.privovio.library.epoxy.SwipeItemManager;

import kotlin.Unit;

public interface HolidayModelBuilder {
    HolidayModelBuilder canEdit(boolean canEdit);

    /**
     * Declared as varargs, so callers may pass separate numbers or an array. The implementing
     * model only uses them to set its ID.
     */
    HolidayModelBuilder flags(Number... flags);

    HolidayModelBuilder holiday(Holiday holiday);

    HolidayModelBuilder itemManager(SwipeItemManager itemManager);

    /**
     * The delete and edit callbacks take no arguments and return Unit. The row wires them to its
     * actions, and the model compares them in equals.
     */
    HolidayModelBuilder onDeleteClick(kotlin.jvm.functions.Function0<Unit> onDeleteClick);

    HolidayModelBuilder onEditClick(kotlin.jvm.functions.Function0<Unit> onEditClick);
}
