/*
 * One access log entry: a long time plus result, entry type, direction, name and id.
 */
package com.privovio.data.models.da;

import org.immutables.value.Value;

@Value.Immutable
public interface DoorAccessLog {
    long time();

    String result();

    String door_entry_type();

    String door_entry_direction();

    String name();

    String id();
}
