/*
 * Holds a single users_revision string, which stays null until it is assigned.
 */
package com.privovio.data.models.permission;

public class UsersRevision {

  public String users_revision;
}
