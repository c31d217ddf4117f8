/*
 * Field-injection helpers: each static method writes one dependency, Gson or the controller,
 * directly into a field of the given activity.
 */
package com.privovio.application.ui.assignapp;

import com.google.gson.Gson;

public final class AssignAppActivity_MembersInjector {
  public static void injectGson(AssignAppActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectController(AssignAppActivity instance, AssignAppController controller) {
    instance.controller = controller;
  }
}
