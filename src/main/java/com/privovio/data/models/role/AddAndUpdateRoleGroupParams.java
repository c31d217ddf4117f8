/*
 * Request body for a role group: a company id, a name and an optional role group id, which Gson
 * writes as company_id, name and role_group_id.
 */
package com.privovio.data.models.role;

import com.google.gson.annotations.SerializedName;

public class AddAndUpdateRoleGroupParams {

    @SerializedName("company_id")
    public String companyId;

    public String name;

    @SerializedName("role_group_id")
    public String roleGroupId;

    public AddAndUpdateRoleGroupParams(String companyId, String name) {
        this.companyId = companyId;
        this.name = name;
    }

    /**
     * Use this constructor when the role group id is known; the two-argument constructor leaves it
     * null.
     */
    public AddAndUpdateRoleGroupParams(String companyId, String name, String roleGroupId) {
        this.companyId = companyId;
        this.name = name;
        this.roleGroupId = roleGroupId;
    }
}
