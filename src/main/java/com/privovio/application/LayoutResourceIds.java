/*
 * Exposes fixed int identifiers as public static final fields of a final class. Eight have literal
 * initializers and are copied into any reading class at compile time; application_assign_title
 * alone is read at run time.
 */
package com.privovio.application;

public final class LayoutResourceIds {
  public static final int application_assign_title;
  
  public static final int recurrence_freq = 2130903048;
  
  public static final int repeat_by_nth_fri = 2130903049;
  
  public static final int repeat_by_nth_mon = 2130903050;
  
  public static final int repeat_by_nth_sat = 2130903051;
  
  public static final int repeat_by_nth_sun = 2130903052;
  
  public static final int repeat_by_nth_thurs = 2130903053;
  
  public static final int repeat_by_nth_tues = 2130903054;
  
  public static final int repeat_by_nth_wed = 2130903055;
  
  // Assigned here rather than inline so the value is not a compile-time constant
  static {
    application_assign_title = 2130903040;
  }
}
