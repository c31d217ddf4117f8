/*
 * Assigns the presenter's package-private dependency fields one at a time, without checks. The
 * presenter factory calls all five setters right after construction, before it hands the instance
 * out, and the presenter reads fragment, networkMonitor, repository and context during loads,
 * deletes and dialogs.
 */
package com.privovio.garmebex.ui.list;

import android.content.Context;

import app.core.common.config.ConfigStore;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.garmebex.api.GarmeBexRepository;

public final class GarmeBexListPresenterInjector {
  public static void setFragment(GarmeBexListPresenter instance,
      GarmeBexListFragment value) {
    instance.fragment = value;
  }

  public static void setNetworkMonitor(GarmeBexListPresenter instance, ConfigStore value) {
    instance.networkMonitor = value;
  }

  public static void setRepository(GarmeBexListPresenter instance,
      GarmeBexRepository value) {
    instance.repository = value;
  }

  public static void setSessionManager(GarmeBexListPresenter instance, ErrorToaster value) {
    instance.sessionManager = value;
  }

  public static void setContext(GarmeBexListPresenter instance, Context value) {
    instance.context = value;
  }
}
