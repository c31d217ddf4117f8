package com.privovio.data.models.role;

import com.google.gson.r.c;

import java.util.List;

/**
 * Request assigning location ids to a worker under an admin type; keeps the given list, not a
 * copy.
 */
public class UpdateLocationParams {


  @c("admin_type")
  public String adminType;

  @c("location_ids")
  public List<String> locationIds;

  @c("worker_id")
  public String workerId;

  public UpdateLocationParams(String adminType, List<String> locationIds, String workerId) {
    this.adminType = adminType;
    this.locationIds = locationIds;
    this.workerId = workerId;
  }
}
