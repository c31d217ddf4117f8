/*
 * Declares an immutable invite-review value: a mobile string, DATokenParam data, role IDs and
 * department IDs. Immutables generates its implementation.
 */
package com.privovio.data.models.user;

import com.privovio.data.models.da.DATokenParam;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public interface InviteReviewParam {

    String mobile();

    DATokenParam nfc_data();

    List<String> role_ids();

    List<String> department_ids();
}
