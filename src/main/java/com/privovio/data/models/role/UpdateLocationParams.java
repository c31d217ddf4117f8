/*
 * Request body holding an admin type, a list of location ids and a worker id, which Gson writes as
 * admin_type, location_ids and worker_id; the list is stored as passed, not copied.
 */
package com.privovio.data.models.role;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateLocationParams {


  @SerializedName("admin_type")
  public String adminType;

  @SerializedName("location_ids")
  public List<String> locationIds;

  @SerializedName("worker_id")
  public String workerId;

  public UpdateLocationParams(String adminType, List<String> locationIds, String workerId) {
    this.adminType = adminType;
    this.locationIds = locationIds;
    this.workerId = workerId;
  }
}
