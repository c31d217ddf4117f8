/*
 * Immutable request value holding an id and an ordered list of day schedules.
 */
package com.privovio.data.models.permission;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public interface WeekScheduleParam {

  String id();

  List<DaySchedule> schedule();
}
