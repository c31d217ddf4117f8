/*
 * Fluent setter contract for the multiple-role header item; each setter returns the builder so
 * calls can be chained.
 */
package com.privovio.rolemanage.ui.role.multiple;

public interface MultipleRoleHeaderBuilder {
    MultipleRoleHeaderBuilder setAvatar(String str);
    MultipleRoleHeaderBuilder setDesc(String str);
    MultipleRoleHeaderBuilder setDescription(CharSequence charSequence);
    MultipleRoleHeaderBuilder setFirstName(String str);
    MultipleRoleHeaderBuilder setLastName(String str);
    MultipleRoleHeaderBuilder setName(String str);
}
