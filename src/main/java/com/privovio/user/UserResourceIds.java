/*
 * Holds integer resource ids as compile-time constants, named for recurrence frequency,
 * repeat-by-nth-weekday choices and avatar update items. Java inlines each value wherever it is
 * used.
 */
package com.privovio.user;

public final class UserResourceIds {
  public static final int recurrence_freq = 2130903048;

  public static final int repeat_by_nth_fri = 2130903049;

  public static final int repeat_by_nth_mon = 2130903050;

  public static final int repeat_by_nth_sat = 2130903051;

  public static final int repeat_by_nth_sun = 2130903052;

  public static final int repeat_by_nth_thurs = 2130903053;

  public static final int repeat_by_nth_tues = 2130903054;

  public static final int repeat_by_nth_wed = 2130903055;

  public static final int user_update_avatar_items = 2130903056;
}
