/*
 * Writes each injected dependency straight into a package-private DASetupPresenter field, one
 * static method per field. DASetupPresenter_Factory calls all eight right after constructing the
 * presenter. The methods do no checks, so whatever a provider returns, null included, is stored as
 * it is.
 */
package com.ui.access.ui.device.setup;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.privovio.basebusiness.api.ApiEndpoints;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.urpc.UrpcClient;
import com.privovio.data.models.da.DASetupOptions;

public final class DASetupPresenter_MembersInjector {
    /**
     * deviceApi backs the setupAccessDevices, setDeviceConfigs and getDeviceInfo calls.
     */
    public static void injectDeviceApi(DASetupPresenter instance,
            AccessRepository daRepository) {
        instance.deviceApi = daRepository;
    }

    public static void injectUserInfo(DASetupPresenter instance, SessionManager sessionManager) {
        instance.userInfo = sessionManager;
    }

    public static void injectAgentClient(DASetupPresenter instance, UrpcClient urpcClient) {
        instance.agentClient = urpcClient;
    }

    public static void injectApi(DASetupPresenter instance, ApiEndpoints apiEndpoints) {
        instance.api = apiEndpoints;
    }

    public static void injectSharedState(DASetupPresenter instance,
            AppPreferences appPreferences) {
        instance.sharedState = appPreferences;
    }

    public static void injectMessageHelper(DASetupPresenter instance,
            ErrorToaster messageHelper2) {
        instance.messageHelper = messageHelper2;
    }

    public static void injectContext(DASetupPresenter instance, Context context) {
        instance.context = context;
    }

    /**
     * Must run before onCreate, which reads the current device from setupOptions.
     */
    public static void injectSetupOptions(DASetupPresenter instance,
            DASetupOptions setupOptions) {
        instance.setupOptions = setupOptions;
    }
}
