/*
 * Declares a one-string message value type, implemented by Immutables-generated code.
 */
package com.privovio.data.models.da;

import org.immutables.value.Value;

@Value.Immutable
public interface PushParam {
    String msg();
}
