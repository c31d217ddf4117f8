/*
 * Static setters that write dependencies straight into ApplicationRepository's fields, so those
 * fields must stay visible to this package.
 */
package com.privovio.application.api;

import com.google.gson.Gson;
import com.privovio.application.storage.AppTemplateStorage;

public final class ServiceMembersInjector {
  public static void injectCache(ApplicationRepository instance, AppService cache) {
    // The cache argument is stored in the field named api.
    instance.api = cache;
  }

  public static void injectStore(ApplicationRepository instance, AppTemplateStorage store) {
    instance.applicationPreference = store;
  }

  public static void injectGson(ApplicationRepository instance, Gson gson) {
    instance.gson = gson;
  }
}
