/*
 * Static helpers, one per field, that assign each dependency to the matching package-private field
 * of a UahSetupPresenter. They check nothing, so a null argument leaves the field null, and they
 * can reach those fields only because they sit in the same package. UahSetupPresenter_Factory
 * calls them right after construction.
 */
package com.ui.access.ui.device.uah.setup;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.urpc.UrpcClient;
import com.privovio.data.models.da.DASetupOptions;

public final class UahSetupPresenter_Injector {
  /**
   * setupOptions must be set before onCreate runs, since onCreate reads its current device.
   */
  public static void injectSetupOptions(UahSetupPresenter instance, DASetupOptions setupOptions) {
    instance.setupOptions = setupOptions;
  }

  public static void injectMessageId(UahSetupPresenter instance, String messageId) {
    instance.messageId = messageId;
  }

  public static void injectContext(UahSetupPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectFragment(UahSetupPresenter instance, UAHSetupFragment fragment) {
    instance.fragment = fragment;
  }

  public static void injectUserSession(UahSetupPresenter instance, SessionManager userSession) {
    instance.userSession = userSession;
  }

  public static void injectMessageHandler(UahSetupPresenter instance, ErrorToaster messageHandler) {
    instance.messageHandler = messageHandler;
  }

  public static void injectDeviceApi(UahSetupPresenter instance, AccessRepository deviceApi) {
    instance.deviceApi = deviceApi;
  }

  public static void injectAgent(UahSetupPresenter instance, UrpcClient agent) {
    instance.agent = agent;
  }
}
