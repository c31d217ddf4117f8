/*
 * Builds an NfcPresenter for Dagger: get() constructs it from the view, then fills every other
 * field from its provider through NfcPresenterInjector. Each get() call pulls fresh values from
 * all nine providers and returns a new presenter. create takes the same providers in the same
 * order as the constructor.
 */
package com.privovio.identification.ui.nfc;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorMessageManager;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.identification.data.IdentificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcPresenterFactory implements Factory<NfcPresenter> {
  private final Provider<NfcView> viewProvider;

  private final Provider<NfcActivity> activityProvider;

  private final Provider<IdentificationRepository> repositoryProvider;

  /**
   * tokenProvider and actionProvider are both Provider<String> and differ only by position.
   * Swapping them in create or the constructor still compiles but puts the action string into
   * pendingName, and the other way round.
   */
  private final Provider<String> tokenProvider;

  private final Provider<ErrorToaster> messengerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ErrorMessageManager> errorMessagesProvider;

  private final Provider<String> actionProvider;

  private final Provider<LocationPreferences> siteInfoProvider;

  public NfcPresenterFactory(
      Provider<NfcView> viewProvider,
      Provider<NfcActivity> activityProvider,
      Provider<IdentificationRepository> repositoryProvider,
      Provider<String> tokenProvider,
      Provider<ErrorToaster> messengerProvider,
      Provider<Context> contextProvider,
      Provider<ErrorMessageManager> errorMessagesProvider,
      Provider<String> actionProvider,
      Provider<LocationPreferences> siteInfoProvider) {
    this.viewProvider = viewProvider;
    this.activityProvider = activityProvider;
    this.repositoryProvider = repositoryProvider;
    this.tokenProvider = tokenProvider;
    this.messengerProvider = messengerProvider;
    this.contextProvider = contextProvider;
    this.errorMessagesProvider = errorMessagesProvider;
    this.actionProvider = actionProvider;
    this.siteInfoProvider = siteInfoProvider;
  }

  @Override
  public NfcPresenter get() {
    NfcPresenter instance = newPresenter(viewProvider.get());
    NfcPresenterInjector.setActivity(instance, activityProvider.get());
    NfcPresenterInjector.setRepository(instance, repositoryProvider.get());
    // The value from tokenProvider becomes pendingName, which decides whether startBinding and
    // finishOrSubmit return the read token to the caller or send a credential update for that
    // name.
    NfcPresenterInjector.setPendingName(instance, tokenProvider.get());
    NfcPresenterInjector.setMessenger(instance, messengerProvider.get());
    NfcPresenterInjector.setContext(instance, contextProvider.get());
    NfcPresenterInjector.setErrorMessages(instance, errorMessagesProvider.get());
    // The action switches startBinding to its batch path only when it equals "ADD_NFC_batch".
    NfcPresenterInjector.setAction(instance, actionProvider.get());
    NfcPresenterInjector.setSiteInfo(instance, siteInfoProvider.get());
    return instance;
  }

  public static NfcPresenterFactory create(
      Provider<NfcView> viewProvider,
      Provider<NfcActivity> activityProvider,
      Provider<IdentificationRepository> repositoryProvider,
      Provider<String> tokenProvider,
      Provider<ErrorToaster> messengerProvider,
      Provider<Context> contextProvider,
      Provider<ErrorMessageManager> errorMessagesProvider,
      Provider<String> actionProvider,
      Provider<LocationPreferences> siteInfoProvider) {
    return new NfcPresenterFactory(
        viewProvider,
        activityProvider,
        repositoryProvider,
        tokenProvider,
        messengerProvider,
        contextProvider,
        errorMessagesProvider,
        actionProvider,
        siteInfoProvider);
  }

  /**
   * Gives a presenter holding only its view; callers that bypass get() must set the other fields
   * through NfcPresenterInjector before onCreate runs.
   */
  public static NfcPresenter newPresenter(NfcView view) {
    return new NfcPresenter(view);
  }
}
