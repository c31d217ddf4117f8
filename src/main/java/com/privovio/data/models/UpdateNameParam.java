/*
 * Declares the fields for a name update request; in ImmutableUpdateNameParam, any attribute,
 * including the work_time list, may stay null.
 */
package com.privovio.data.models;

import com.privovio.data.models.permission.DaySchedule;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public interface UpdateNameParam {

    String name();

    String address();

    String time_zone();

    List<DaySchedule> work_time();

    String work_time_id();

    // 锁类型
    String door_type();
}
