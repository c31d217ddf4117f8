/*
 * Collects int resource identifiers as compile-time constants, so code in the network module can
 * refer to each one by name instead of by number.
 */
package com.privovio.network;

public final class NetworkIds {
  public static final int device_type_array = 2130903042;

  public static final int network_channel_action = 2130903046;

  public static final int network_iot_devices_status = 2130903047;

  public static final int recurrence_freq = 2130903048;

  public static final int repeat_by_nth_fri = 2130903049;

  public static final int repeat_by_nth_mon = 2130903050;

  public static final int repeat_by_nth_sat = 2130903051;

  public static final int repeat_by_nth_sun = 2130903052;

  public static final int repeat_by_nth_thurs = 2130903053;

  public static final int repeat_by_nth_tues = 2130903054;

  public static final int repeat_by_nth_wed = 2130903055;
}
