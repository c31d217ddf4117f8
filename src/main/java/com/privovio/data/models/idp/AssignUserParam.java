/*
 * Immutable value of user-assignment parameters; the nested FIELD constants hold the key strings
 * for two of its attributes.
 */
package com.privovio.data.models.idp;

import org.immutables.value.Value;

@Value.Immutable
public interface AssignUserParam {

    String assign_saml_role();
    String app_id();
    String account_id();
    String unique_id();
    String password();
    String user_name();
    String worker_id();


    @interface FIELD {
        String ASSIGN_SAML_ROLE = "assign_saml_role";
        String PASSWORD = "password";
    }

}
