package com.privovio.data.models.user;

import org.immutables.value.Value;

/**
 * Immutables generates the concrete value class; each accessor is a required attribute.
 */
@Value.Immutable
public interface AddPhoneParam {
    String unique_id();

    /**
     * Push token type
     */
    String push_type();

    /**
     * Device push token, used for push notifications
     */
    String push_token();

    String device_type();

    String name();

    String mac();
}
