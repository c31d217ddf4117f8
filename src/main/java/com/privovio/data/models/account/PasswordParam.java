/*
 * Wraps a single password string as an Immutables value type.
 */
package com.privovio.data.models.account;

import org.immutables.value.Value;

@Value.Immutable
public interface PasswordParam {

    String value();
}
