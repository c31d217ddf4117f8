/*
 * Request holder pairing a search name with a role_id; the constructor sets both.
 */
package com.privovio.data.models.role;

public class SearchRolememberParams {

  public String name;
  public String role_id;

  public SearchRolememberParams(String name, String role_id) {
    this.name = name;
    this.role_id = role_id;
  }
}
