/*
 * Creates a SearchUserViewModel from a given view state, asking its provider for a Context on each
 * create call rather than storing a Context itself.
 */
package com.privovio.rolemanage.ui.searchrolemember;

import android.content.Context;

public final class SearchUserPresenterFactory implements SearchUserViewModel.AssistedFactory {
  private final javax.inject.Provider<Context> contextProvider;

  public SearchUserPresenterFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchUserViewModel create(SearchUserViewState viewState) {
    return new SearchUserViewModel(viewState, contextProvider.get());
  }
}
