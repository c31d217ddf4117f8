/*
 * Role request holding a name; departmentId stays null and level stays 0 unless they are assigned
 * later.
 */
package com.privovio.data.models.role;

import com.google.gson.annotations.SerializedName;

public class AddRoleParams {

  @SerializedName("department_id")
  public String departmentId;

  public String name;

  public int level;

  public AddRoleParams(String name){
    this.name = name;
  }
}
