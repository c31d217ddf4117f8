/*
 * Static setters that each assign one dependency onto a GarmeBexDetailPresenter;
 * GarmeBexDetailPresenter_Factory.get calls every one of them right after construction.
 */
package com.privovio.garmebex.ui.detail;

import android.content.Context;

import app.door.presenter.DoorFeedbackApi;

import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.data.models.da.Door;
import com.privovio.garmebex.api.GarmeBexRepository;

/**
 * Writes injected values straight into the package-private fields of GarmeBexDetailPresenter, so
 * those fields must stay non-private and in the same package.
 */
public final class GarmeBexDetailPresenter_MembersInjector {
  public static void setContext(GarmeBexDetailPresenter instance, Context context) {
    // Each setter assigns the value as given with no null check, so a null from a provider reaches
    // the presenter unchanged.
    instance.context = context;
  }

  public static void setRepository(GarmeBexDetailPresenter instance,
      GarmeBexRepository repository) {
    instance.repository = repository;
  }

  public static void setActivity(GarmeBexDetailPresenter instance,
      GarmeBexDetailActivity activity) {
    instance.activity = activity;
  }

  public static void setGroupId(GarmeBexDetailPresenter instance, String groupId) {
    // A null or empty groupId makes the presenter's start open a new, unsaved group instead of
    // loading one.
    instance.groupId = groupId;
  }

  public static void setType(GarmeBexDetailPresenter instance, String type) {
    // The presenter copies this type onto a loaded detail and branches on it when saving an
    // existing group.
    instance.type = type;
  }

  public static void setTitle(GarmeBexDetailPresenter instance, String title) {
    // The title is shown only when an existing group is loaded.
    instance.title = title;
  }

  public static void setSiteManager(GarmeBexDetailPresenter instance,
      LocationPreferences siteManager) {
    instance.siteManager = siteManager;
  }

  public static void setDoor(GarmeBexDetailPresenter instance, Door door) {
    // A non-null door seeds a new group with that door; start ignores it when groupId is set.
    instance.door = door;
  }

  public static void setAccessManager(GarmeBexDetailPresenter instance,
      SessionManager accessManager) {
    instance.accessManager = accessManager;
  }

  public static void setDoorDialogHelper(GarmeBexDetailPresenter instance,
      DoorFeedbackApi doorDialogHelper) {
    instance.doorDialogHelper = doorDialogHelper;
  }

  public static void setMessageHelper(GarmeBexDetailPresenter instance,
      ErrorToaster messageHelper) {
    instance.messageHelper = messageHelper;
  }
}
