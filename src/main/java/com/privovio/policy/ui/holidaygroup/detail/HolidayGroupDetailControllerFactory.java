/*
 * Builds a HolidayGroupDetailController in two stages. Context and permission checker go into the
 * constructor, then the session manager and template formatter are set through
 * HolidayGroupDetailControllerInjector. Each get() pulls all four values from their providers and
 * returns a new controller.
 */
package com.privovio.policy.ui.holidaygroup.detail;

import android.content.Context;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.policy.ui.holidaygroup.detail.template.TemplateFormatter;

import javax.inject.Provider;

/**
 * newInstance passes its two arguments straight to the controller constructor; get() takes them
 * from the graph and sets the controller's two fields.
 */
public final class HolidayGroupDetailControllerFactory implements dagger.internal.Factory<HolidayGroupDetailController> {
    /**
     * Each of these providers is queried once per get() call. A provider that returns new objects
     * therefore gives every controller its own.
     */
    private final Provider<Context> contextProvider;

    private final Provider<PermissionChecker> privilegeValidatorProvider;

    private final Provider<SessionManager> accountManagerProvider;

    private final Provider<TemplateFormatter> formatterProvider;

    public HolidayGroupDetailControllerFactory(Provider<Context> contextProvider,
            Provider<PermissionChecker> privilegeValidatorProvider,
            Provider<SessionManager> accountManagerProvider,
            Provider<TemplateFormatter> formatterProvider) {
        this.contextProvider = contextProvider;
        this.privilegeValidatorProvider = privilegeValidatorProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.formatterProvider = formatterProvider;
    }

    /**
     * Covers only the constructor stage. A controller made by this method alone does not get the
     * session manager or formatter that get() adds.
     */
    public static HolidayGroupDetailController newInstance(Context context, PermissionChecker privilegeValidator) {
        return new HolidayGroupDetailController(context, privilegeValidator);
    }

    @Override
    public HolidayGroupDetailController get() {
        // The instance must exist before the injector can write its fields, so construction comes
        // first and the two setters follow.
        HolidayGroupDetailController instance = newInstance(contextProvider.get(), privilegeValidatorProvider.get());
        HolidayGroupDetailControllerInjector.injectAccountManager(instance, accountManagerProvider.get());
        HolidayGroupDetailControllerInjector.injectFormatter(instance, formatterProvider.get());
        return instance;
    }
}
