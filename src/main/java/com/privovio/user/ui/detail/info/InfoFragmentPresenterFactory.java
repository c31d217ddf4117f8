/*
 * Dagger factory that assembles a UserInfoPresenter in two stages: it constructs the presenter
 * around a UserInfoView, then fills eight more fields through InfoFragmentMembersInjector. It
 * holds nine providers, one per dependency, and reads every one of them on each get() call, so
 * nothing is cached between presenters. create and the constructor only store the providers, and
 * newInstance is the single place the constructor runs.
 */
package com.privovio.user.ui.detail.info;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.user.api.UserRepository;
import com.privovio.user.factory.business.PrivilegeValidator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InfoFragmentPresenterFactory implements Factory<UserInfoPresenter> {
  @Override
  public UserInfoPresenter get() {
    // Only the view goes through the constructor; this factory sets the other dependencies
    // afterwards, so none of them have been set by it while the constructor runs.
    UserInfoPresenter instance = newInstance(itemProvider.get());
    // The field injections run in this fixed order, each calling its provider's get() just before
    // assigning; a provider that throws aborts get(), and the half-filled presenter is never
    // returned.
    InfoFragmentMembersInjector.injectRepository(instance, this.repositoryProvider.get());
    InfoFragmentMembersInjector.injectTitle(instance, this.titleProvider.get());
    InfoFragmentMembersInjector.injectSource(instance, this.sourceProvider.get());
    InfoFragmentMembersInjector.injectContext(instance, this.contextProvider.get());
    // The StaffInfoFragment from presenterProvider goes into the presenter's fragment field.
    InfoFragmentMembersInjector.injectPresenter(instance, this.presenterProvider.get());
    InfoFragmentMembersInjector.injectValidator(instance, this.validatorProvider.get());
    InfoFragmentMembersInjector.injectLocationPresenter(instance, this.locationPresenterProvider.get());
    InfoFragmentMembersInjector.injectSettings(instance, this.settingsProvider.get());
    return instance;
  }

  /**
   * Source of the UserInfoView passed to the presenter's constructor.
   */
  private final Provider<UserInfoView> itemProvider;

  private final Provider<UserRepository> repositoryProvider;

  /**
   * Supplies the String written to the presenter's title field.
   */
  private final Provider<String> titleProvider;

  private final Provider<ErrorToaster> sourceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<StaffInfoFragment> presenterProvider;

  private final Provider<SessionManager> validatorProvider;

  private final Provider<PrivilegeValidator> locationPresenterProvider;

  private final Provider<LocationPreferences> settingsProvider;

  /**
   * All nine provider types differ, so passing arguments in the wrong order fails to compile
   * rather than feeding a wrong value.
   */
  public InfoFragmentPresenterFactory(Provider<UserInfoView> itemProvider,
      Provider<UserRepository> repositoryProvider, Provider<String> titleProvider,
      Provider<ErrorToaster> sourceProvider, Provider<Context> contextProvider,
      Provider<StaffInfoFragment> presenterProvider, Provider<SessionManager> validatorProvider,
      Provider<PrivilegeValidator> locationPresenterProvider,
      Provider<LocationPreferences> settingsProvider) {
    this.itemProvider = itemProvider;
    this.repositoryProvider = repositoryProvider;
    this.titleProvider = titleProvider;
    this.sourceProvider = sourceProvider;
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
    this.validatorProvider = validatorProvider;
    this.locationPresenterProvider = locationPresenterProvider;
    this.settingsProvider = settingsProvider;
  }

  public static InfoFragmentPresenterFactory create(Provider<UserInfoView> itemProvider,
      Provider<UserRepository> repositoryProvider, Provider<String> titleProvider,
      Provider<ErrorToaster> sourceProvider, Provider<Context> contextProvider,
      Provider<StaffInfoFragment> presenterProvider, Provider<SessionManager> validatorProvider,
      Provider<PrivilegeValidator> locationPresenterProvider,
      Provider<LocationPreferences> settingsProvider) {
    return new InfoFragmentPresenterFactory(itemProvider, repositoryProvider, titleProvider, sourceProvider, contextProvider, presenterProvider, validatorProvider, locationPresenterProvider, settingsProvider);
  }

  /**
   * Builds the presenter with only its view; callers who use this directly get none of the eight
   * injected fields.
   */
  public static UserInfoPresenter newInstance(UserInfoView item) {
    return new UserInfoPresenter(item);
  }
}
