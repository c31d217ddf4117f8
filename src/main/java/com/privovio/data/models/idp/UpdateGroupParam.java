/*
 * Value interface whose ImmutableUpdateGroupParam implementation requires app_id and
 * department_id.
 */
package com.privovio.data.models.idp;

import org.immutables.value.Value;

@Value.Immutable
public interface UpdateGroupParam {
    String app_id();
    String department_id();
    String assign_saml_role();
}
