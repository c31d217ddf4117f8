/*
 * Immutable value carrying an app id, a SAML role string and a list of department ids.
 */
package com.privovio.data.models.idp;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public interface AssignGroupParam {
    String assign_saml_role();

    String app_id();
    List<String> department_id();
}
