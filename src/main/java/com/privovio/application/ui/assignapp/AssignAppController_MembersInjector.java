/*
 * Field-injection helper that writes the given Gson directly into the controller's field.
 */
package com.privovio.application.ui.assignapp;

import com.google.gson.Gson;

public final class AssignAppController_MembersInjector {
  public static void injectGson(AssignAppController instance, Gson gson) {
    instance.gson = gson;
  }
}
