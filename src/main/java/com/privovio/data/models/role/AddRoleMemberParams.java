/*
 * Wraps a list of id strings; the constructor stores the list it is given rather than a copy.
 */
package com.privovio.data.models.role;

import java.util.ArrayList;

public class AddRoleMemberParams {


  public ArrayList<String> ids;

  public AddRoleMemberParams(ArrayList<String> ids){
    this.ids = ids;
  }
}
