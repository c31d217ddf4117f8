/*
 * Supplies the AddUserView by running the module's convert step on the fragment and then returning
 * that same fragment cast to AddUserView, so the fragment itself is the view the presenter talks
 * to. A fragment that does not implement AddUserView fails with ClassCastException, and the null
 * check runs only after convert has already been given the fragment.
 */
package com.privovio.user.ui.add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAddUserPresenterFactory implements Factory<AddUserView> {
  private final UserAddConverter module;

  private final Provider<AddUserFragment> fragmentProvider;

  public ProvideAddUserPresenterFactory(UserAddConverter module,
      Provider<AddUserFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AddUserView get() {
    return provideAddUserPresenter(module, fragmentProvider.get());
  }

  public static ProvideAddUserPresenterFactory create(UserAddConverter module,
      Provider<AddUserFragment> fragmentProvider) {
    return new ProvideAddUserPresenterFactory(module, fragmentProvider);
  }

  public static AddUserView provideAddUserPresenter(UserAddConverter instance,
      AddUserFragment fragment) {
    instance.convert(fragment);
    Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
    return (AddUserView) fragment;
  }
}
