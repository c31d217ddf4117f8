/*
 * Immutable value for one customized holiday, with integer system and repeat values and start and
 * end times as strings.
 */
package com.privovio.data.models.permission;

import org.immutables.value.Value;

@Value.Immutable
public interface CustomizedHolidayParam {
    int system();
    int repeat();
    String id();
    String description();
    String name();
    String start_time();
    String end_time();
}
