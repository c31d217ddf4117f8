/*
 * Declares the two accessors of a serializable permission group, which ImmutablePermissionGroup
 * implements immutably.
 */
package com.privovio.data.models.device;

import java.io.Serializable;

import org.immutables.value.Value;

@Value.Immutable
public interface PermissionGroup extends Serializable {
    String id();

    String name();
}
