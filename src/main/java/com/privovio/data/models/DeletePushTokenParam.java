/*
 * Immutables value type holding two strings, device_id and token; ImmutableDeletePushTokenParam
 * implements it.
 */
package com.privovio.data.models;

import org.immutables.value.Value;

@Value.Immutable
public interface DeletePushTokenParam {
    String device_id();
    String token();
}
