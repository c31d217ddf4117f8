/*
 * Builds a StaffDetailController for dependency injection. get() constructs the controller from a
 * Context, then fills five more dependencies through StaffDetailControllerInjector. The six
 * providers are fixed at construction, and each get() call asks every provider once, so every call
 * returns a new controller.
 */
package com.privovio.user.ui.detail;

import android.content.Context;

import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.user.factory.business.PrivilegeValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StaffDetailControllerFactory implements Factory<StaffDetailController> {
    private final Provider<AppPreferences> appPreferenceProvider;
    private final Provider<SessionManager> accountManagerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<LocationPreferences> locationPreferenceProvider;
    private final Provider<PrivilegeValidator> privilegeValidatorProvider;
    private final Provider<PermissionChecker> validatorProvider;

    /**
     * Parameters come in the order context, privilege validator, permission checker, app
     * preferences, location preferences, session manager. create passes them in that same order,
     * which differs from the order the fields are declared in.
     */
    public StaffDetailControllerFactory(Provider<Context> contextProvider,
                                        Provider<PrivilegeValidator> privilegeValidatorProvider, Provider<PermissionChecker> validatorProvider,
                                        Provider<AppPreferences> appPreferenceProvider, Provider<LocationPreferences> locationPreferenceProvider,
                                        Provider<SessionManager> accountManagerProvider) {
        this.contextProvider = contextProvider;
        this.privilegeValidatorProvider = privilegeValidatorProvider;
        this.validatorProvider = validatorProvider;
        this.appPreferenceProvider = appPreferenceProvider;
        this.locationPreferenceProvider = locationPreferenceProvider;
        this.accountManagerProvider = accountManagerProvider;
    }

    public static StaffDetailControllerFactory create(Provider<Context> contextProvider,
                                                      Provider<PrivilegeValidator> privilegeValidatorProvider, Provider<PermissionChecker> validatorProvider,
                                                      Provider<AppPreferences> appPreferenceProvider, Provider<LocationPreferences> locationPreferenceProvider,
                                                      Provider<SessionManager> accountManagerProvider) {
        return new StaffDetailControllerFactory(contextProvider, privilegeValidatorProvider, validatorProvider, appPreferenceProvider, locationPreferenceProvider, accountManagerProvider);
    }

    /**
     * Only the Context goes through the constructor. The other dependencies are set afterwards, so
     * they are still null while the StaffDetailController constructor runs.
     */
    public static StaffDetailController newInstance(Context context) {
        return new StaffDetailController(context);
    }

    @Override
    public StaffDetailController get() {
        // The controller must exist before any setter runs, because the injector methods write
        // into an existing instance. Controller code that needs the five injected fields can rely
        // on them only after get() returns.
        StaffDetailController instance = newInstance(this.contextProvider.get());
        // Whether the injected objects are shared between controllers depends on how each Provider
        // was built, not on this factory.
        StaffDetailControllerInjector.setPrivilegeValidator(instance, this.privilegeValidatorProvider.get());
        StaffDetailControllerInjector.setValidator(instance, this.validatorProvider.get());
        StaffDetailControllerInjector.setAppPreference(instance, this.appPreferenceProvider.get());
        StaffDetailControllerInjector.setLocationPreference(instance, this.locationPreferenceProvider.get());
        StaffDetailControllerInjector.setAccountManager(instance, this.accountManagerProvider.get());
        return instance;
    }
}
