/*
 * Named int constants for the assignment title, recurrence and repeat-by-weekday resources; as
 * compile-time constants they are copied into each reader, so changing one needs readers rebuilt.
 */
package com.privovio.policy;

public final class PolicyResourceIds {
    public static final int assign_title = 2130903041;
    public static final int recurrence_freq = 2130903048;
    public static final int repeat_by_nth_fri = 2130903049;
    public static final int repeat_by_nth_mon = 2130903050;
    public static final int repeat_by_nth_sat = 2130903051;
    public static final int repeat_by_nth_sun = 2130903052;
    public static final int repeat_by_nth_thurs = 2130903053;
    public static final int repeat_by_nth_tues = 2130903054;
    public static final int repeat_by_nth_wed = 2130903055;
}
