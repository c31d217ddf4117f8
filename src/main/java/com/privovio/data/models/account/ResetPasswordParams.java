/*
 * Pairs the old and new password; Immutables generates the immutable implementation.
 */
package com.privovio.data.models.account;

import org.immutables.value.Value;

@Value.Immutable
public interface ResetPasswordParams {
    String old_password();

    String new_password();
}
