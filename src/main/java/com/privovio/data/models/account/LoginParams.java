/*
 * Holds the login request values; Immutables generates an immutable implementation from this
 * interface.
 */
package com.privovio.data.models.account;

import org.immutables.value.Value;

@Value.Immutable
public interface LoginParams {
    String username();

    String password();

    String second_domain();
}
