/*
 * Serializable value with five string attributes for adding a location; ImmutableAddLocationParam
 * implements it and lets any attribute be null.
 */
package com.privovio.data.models.da;

import java.io.Serializable;

import org.immutables.value.Value;

@Value.Immutable
public interface AddLocationParam extends Serializable {
    String time_zone();

    String address();

    String name();

    String up_id();

    String door_type();
}
