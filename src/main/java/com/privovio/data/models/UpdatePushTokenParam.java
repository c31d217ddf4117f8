/*
 * Push-token fields; ImmutableUpdatePushTokenParam's builder requires all four, each non-null.
 */
package com.privovio.data.models;

import org.immutables.value.Value;

@Value.Immutable
public interface UpdatePushTokenParam {

    String device_type();

    String token();

    String push_type();

    String device_id();
}
