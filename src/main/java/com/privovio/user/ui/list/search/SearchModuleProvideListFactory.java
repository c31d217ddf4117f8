/*
 * Supplies the list of selected member IDs for the search screen, read through
 * ActivityArguments.getSelectedMemberIds from the activity that the provider returns.
 */
package com.privovio.user.ui.list.search;

import java.util.ArrayList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchModuleProvideListFactory implements Factory<ArrayList<String>> {
  private final ActivityArguments arguments;

  private final Provider<UserListSearchActivity> activityProvider;

  public SearchModuleProvideListFactory(ActivityArguments arguments,
      Provider<UserListSearchActivity> activityProvider) {
    this.arguments = arguments;
    this.activityProvider = activityProvider;
  }

  public static SearchModuleProvideListFactory create(ActivityArguments arguments,
      Provider<UserListSearchActivity> activityProvider) {
    return new SearchModuleProvideListFactory(arguments, activityProvider);
  }

  /**
   * Whatever list ActivityArguments returns is passed on as is, including an empty list or null,
   * because no null check is made here.
   */
  public static ArrayList<String> provideSelectedMemberIds(ActivityArguments instance,
      UserListSearchActivity activity) {
    return instance.getSelectedMemberIds(activity);
  }

  /**
   * Each call fetches the activity again and asks ActivityArguments for the list anew.
   */
  @Override
  public ArrayList<String> get() {
    return provideSelectedMemberIds(arguments, activityProvider.get());
  }
}
