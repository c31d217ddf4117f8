/*
 * Supplies GarmeBexDetailPresenter instances for Dagger and keeps one Provider per dependency.
 * Each get() call first builds a presenter from the view. It then writes every other field through
 * GarmeBexDetailPresenter_MembersInjector. Every provider is queried again on each call, so
 * whether instances are shared depends on each provider's scope, not on this class. get() returns
 * only after all eleven fields are assigned, so the presenter's lifecycle methods never see them
 * unset.
 */
package com.privovio.garmebex.ui.detail;

import android.content.Context;

import app.door.presenter.DoorFeedbackApi;

import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.data.models.da.Door;
import com.privovio.garmebex.api.GarmeBexRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GarmeBexDetailPresenter_Factory implements Factory<GarmeBexDetailPresenter> {
  /**
   * Used only for the constructor argument; every other provider feeds a MembersInjector setter.
   */
  private final Provider<GarmeBexDetailView> view;

  private final Provider<Context> context;

  private final Provider<GarmeBexRepository> repository;

  private final Provider<GarmeBexDetailActivity> activity;

  private final Provider<String> groupId;

  private final Provider<String> type;

  private final Provider<String> title;

  private final Provider<LocationPreferences> siteManager;

  private final Provider<Door> door;

  private final Provider<SessionManager> accessManager;

  private final Provider<DoorFeedbackApi> doorDialogHelper;

  private final Provider<ErrorToaster> messageHelper;

  /**
   * The constructor only stores the providers, so no dependency is resolved until get() is called.
   */
  public GarmeBexDetailPresenter_Factory(Provider<GarmeBexDetailView> view,
      Provider<Context> context, Provider<GarmeBexRepository> repository,
      Provider<GarmeBexDetailActivity> activity, Provider<String> groupId,
      Provider<String> type, Provider<String> title,
      Provider<LocationPreferences> siteManager, Provider<Door> door,
      Provider<SessionManager> accessManager, Provider<DoorFeedbackApi> doorDialogHelper,
      Provider<ErrorToaster> messageHelper) {
    this.view = view;
    this.context = context;
    this.repository = repository;
    this.activity = activity;
    this.groupId = groupId;
    this.type = type;
    this.title = title;
    this.siteManager = siteManager;
    this.door = door;
    this.accessManager = accessManager;
    this.doorDialogHelper = doorDialogHelper;
    this.messageHelper = messageHelper;
  }

  /**
   * This is a static entry point equivalent to the constructor.
   */
  public static GarmeBexDetailPresenter_Factory create(Provider<GarmeBexDetailView> view,
      Provider<Context> context, Provider<GarmeBexRepository> repository,
      Provider<GarmeBexDetailActivity> activity, Provider<String> groupId,
      Provider<String> type, Provider<String> title,
      Provider<LocationPreferences> siteManager, Provider<Door> door,
      Provider<SessionManager> accessManager, Provider<DoorFeedbackApi> doorDialogHelper,
      Provider<ErrorToaster> messageHelper) {
    return new GarmeBexDetailPresenter_Factory(view, context, repository, activity, groupId, type, title, siteManager, door, accessManager, doorDialogHelper, messageHelper);
  }

  /**
   * This passes only the view, so the returned presenter has null fields until the injector
   * setters run.
   */
  public static GarmeBexDetailPresenter newPresenter(GarmeBexDetailView view) {
    return new GarmeBexDetailPresenter(view);
  }

  @Override
  public GarmeBexDetailPresenter get() {
    // The view is fetched first because the constructor needs it. The setters below only assign
    // fields, so their order among themselves has no effect.
    GarmeBexDetailPresenter instance = newPresenter(view.get());
    GarmeBexDetailPresenter_MembersInjector.setContext(instance, context.get());
    GarmeBexDetailPresenter_MembersInjector.setRepository(instance, repository.get());
    GarmeBexDetailPresenter_MembersInjector.setActivity(instance, activity.get());
    // groupId, type and title are separate String providers, each told apart by its own provider,
    // not by the value type.
    GarmeBexDetailPresenter_MembersInjector.setGroupId(instance, groupId.get());
    GarmeBexDetailPresenter_MembersInjector.setType(instance, type.get());
    GarmeBexDetailPresenter_MembersInjector.setTitle(instance, title.get());
    GarmeBexDetailPresenter_MembersInjector.setSiteManager(instance, siteManager.get());
    GarmeBexDetailPresenter_MembersInjector.setDoor(instance, door.get());
    GarmeBexDetailPresenter_MembersInjector.setAccessManager(instance, accessManager.get());
    GarmeBexDetailPresenter_MembersInjector.setDoorDialogHelper(instance, doorDialogHelper.get());
    GarmeBexDetailPresenter_MembersInjector.setMessageHelper(instance, messageHelper.get());
    return instance;
  }
}
