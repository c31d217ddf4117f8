/*
 * Declares the user-update fields; the generated builder's from skips null values and keeps values
 * already set.
 */
package com.privovio.data.models.user;

import org.immutables.value.Value;

@Value.Immutable
public interface UpdateUserInfo {
    String alias();

    String job_title();

    String location_id();
}
