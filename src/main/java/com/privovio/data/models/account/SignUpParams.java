/*
 * ImmutableSignUpParams implements this; its builder requires email, password and username, but
 * not name.
 */
package com.privovio.data.models.account;

import org.immutables.value.Value;

@Value.Immutable
public interface SignUpParams {
    String email();

    String password();

    String name();

    String username();
}
