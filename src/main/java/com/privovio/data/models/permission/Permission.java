/*
 * Declares an immutable id and name value for the Immutables annotation processor to implement.
 */
package com.privovio.data.models.permission;

import org.immutables.value.Value;

@Value.Immutable
public interface Permission {
    String id();
    String name();
}
