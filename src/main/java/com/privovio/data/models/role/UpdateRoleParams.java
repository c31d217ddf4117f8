/*
 * Role update request holding an id, a name and a role group id. Gson writes the role group id as
 * role_group_id and the other two under their field names.
 */
package com.privovio.data.models.role;

import com.google.gson.annotations.SerializedName;

public class UpdateRoleParams {



  public String id;

  public String name;

  @SerializedName("role_group_id")
  public String roleGroupId;

  public UpdateRoleParams(String id, String name, String roleGroupId){
    this.id = id;
    this.name = name;
    this.roleGroupId = roleGroupId;
  }
}
