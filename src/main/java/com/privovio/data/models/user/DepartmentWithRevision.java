/*
 * Gson-mapped list of departments paired with the organization_revision value. The data field
 * keeps its own name as its key.
 */
package com.privovio.data.models.user;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DepartmentWithRevision {
    @SerializedName("organization_revision")
    public String revision;

    public ArrayList<Department> data;
}
