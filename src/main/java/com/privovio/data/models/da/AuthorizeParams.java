/*
 * Agent, device and operation strings for an authorization call; ImmutableAuthorizeParams rejects
 * null for all three.
 */
package com.privovio.data.models.da;

import org.immutables.value.Value;

@Value.Immutable
public interface AuthorizeParams {
    String OPERATION_CANCEL = "cancel";
    String OPERATION_CONFIRM = "confirm";

    String agent_id();

    String device_id();

    String operation();
}
