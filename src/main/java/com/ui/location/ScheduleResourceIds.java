/*
 * Holds ten int identifiers named for door types and weekday recurrence choices; two are assigned
 * in a static initializer.
 */
package com.ui.location;

public final class ScheduleResourceIds {
  public static final int door_types_param;

  public static final int doors_title;

  public static final int recurrence_freq = 2130903048;

  public static final int repeat_by_nth_fri = 2130903049;

  public static final int repeat_by_nth_mon = 2130903050;

  public static final int repeat_by_nth_sat = 2130903051;

  public static final int repeat_by_nth_sun = 2130903052;

  public static final int repeat_by_nth_thurs = 2130903053;

  public static final int repeat_by_nth_tues = 2130903054;

  public static final int repeat_by_nth_wed = 2130903055;

  static {
    // Unlike the rest, these two are not compile-time constants, so readers get them at run time
    // rather than inlined.
    door_types_param = 2130903043;
    doors_title = 2130903044;
  }
}
