/*
 * Immutable value naming a holiday timezone and its list of day time windows.
 */
package com.privovio.data.models.permission;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public interface AddOrUpdateHolidayTimezoneParam {
    String name();
    List<DaySchedule> day_schedule();
}
