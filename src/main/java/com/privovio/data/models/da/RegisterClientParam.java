/*
 * Declares a value type of six strings, implemented by Immutables-generated code.
 */
package com.privovio.data.models.da;

import org.immutables.value.Value;

@Value.Immutable
public interface RegisterClientParam {
    String unique_id();
    String mac();
    String name();
    String device_type();
    String push_type();
    String push_token();
}
