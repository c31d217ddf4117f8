/*
 * Static setters that write a presenter's dependencies directly into its fields.
 * AssignPresenterFactory calls them right after constructing the presenter, and each overwrites
 * the field without checks.
 */
package com.privovio.application.ui.assign;

import android.content.Context;

import com.google.gson.Gson;
import com.privovio.application.api.ApplicationRepository;
import com.privovio.data.models.idp.AssignParam;

public final class AssignPresenterInjector {
  /**
   * Despite the name setKey, the value is stored as the presenter's appId.
   */
  public static void setKey(AssignUserPresenter instance, String appId) {
    instance.appId = appId;
  }

  public static void setDataStore(AssignUserPresenter instance,
      ApplicationRepository applicationRepository) {
    instance.applicationRepository = applicationRepository;
  }

  public static void setContext(AssignUserPresenter instance, Context context) {
    instance.context = context;
  }

  public static void setGson(AssignUserPresenter instance, Gson gson) {
    instance.gson = gson;
  }

  public static void setAssignParam(AssignUserPresenter instance, AssignParam assignParam) {
    instance.assignParam = assignParam;
  }
}
