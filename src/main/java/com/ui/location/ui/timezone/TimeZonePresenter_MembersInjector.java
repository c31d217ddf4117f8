/*
 * Static setters that write the presenter's package-visible fields. TimeZonePresenter_Factory.get
 * calls them right after constructing the presenter.
 */
package com.ui.location.ui.timezone;

import android.content.Context;

import com.google.gson.Gson;
import com.privovio.basebusiness.repo.AppRepository;

public final class TimeZonePresenter_MembersInjector {
  public static void injectDataManager(TimeZonePresenter instance, AppRepository dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectContext(TimeZonePresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectGson(TimeZonePresenter instance, Gson gson) {
    instance.gson = gson;
  }
}
