/*
 * Declares the invite-user value; Immutables generates ImmutableInviteUserParam with its builder
 * and copy methods.
 */
package com.privovio.data.models.user;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public interface InviteUserParam {
    String company_id();

    String custom_message();

    List<Invitee> invitees();

    /**
     * In the generated class, only this list may be null; its builder keeps it null until a
     * department ID is added.
     */
    List<String> department_ids();
}
