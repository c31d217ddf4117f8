/*
 * ImmutableUpdateAccountInfoParams implements this; its builder accepts null for all ten fields,
 * and build() checks none of them.
 */
package com.privovio.data.models.account;

import org.immutables.value.Value;

@Value.Immutable
public interface UpdateAccountInfoParams {

    String area_code();

    String name();

    String phone();

    String first_name();

    String last_name();

    String what_I_do();

    String location_id();

    String alias();

    String worker_id();

    String avatar();
}
