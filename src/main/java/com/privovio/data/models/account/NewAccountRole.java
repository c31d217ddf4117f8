/*
 * Holds three role assignment IDs, which Gson writes and reads under the snake_case JSON keys
 * role_id, team_id and location_id.
 */
package com.privovio.data.models.account;

import com.google.gson.annotations.SerializedName;

public class NewAccountRole {

    /**
     * Sets all three fields, which stay public and can be reassigned.
     */
    public NewAccountRole(String roleId, String teamId, String locationId) {
        this.roleId = roleId;
        this.teamId = teamId;
        this.locationId = locationId;
    }

    @SerializedName("role_id")
    public String roleId;
    @SerializedName("team_id")
    public String teamId;
    @SerializedName("location_id")
    public String locationId;
}
