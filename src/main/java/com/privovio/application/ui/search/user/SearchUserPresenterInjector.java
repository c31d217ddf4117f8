/*
 * Static helpers that each assign one package-visible field of the search presenter by plain
 * assignment with no null check; injectName fills appId.
 */
package com.privovio.application.ui.search.user;

import com.privovio.application.api.ApplicationRepository;

public final class SearchUserPresenterInjector {
  public static void injectName(SearchUserPresenter instance, String appId) {
    instance.appId = appId;
  }

  public static void injectDataManager(SearchUserPresenter instance,
      ApplicationRepository applicationRepository) {
    instance.applicationRepository = applicationRepository;
  }

  public static void injectActivity(SearchUserPresenter instance,
      SearchUserActivity searchUserActivity) {
    instance.searchUserActivity = searchUserActivity;
  }
}
