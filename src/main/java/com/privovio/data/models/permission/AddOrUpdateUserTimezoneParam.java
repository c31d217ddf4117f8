/*
 * Immutable value naming a user timezone and mapping each string key to its list of day time
 * windows.
 */
package com.privovio.data.models.permission;

import java.util.List;
import java.util.Map;

import org.immutables.value.Value;

@Value.Immutable
public interface AddOrUpdateUserTimezoneParam {
    String name();
    Map<String, List<DaySchedule>> week_schedule();
}
