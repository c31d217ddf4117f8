/*
 * Public holder for a Role list; the constructor stores the given reference without copying it.
 */
package com.privovio.basebusiness.model;

import com.privovio.data.models.user.Role;

import java.util.List;

public class RoleList {

    public List<Role> roles;

    public RoleList(List<Role> role) {
        super();
        this.roles = role;
    }

}
