/*
 * Provides SelectDepartmentController instances. get pulls a SessionManager and a Context from
 * their providers and passes them to the static newController, which calls the constructor.
 * Callers that already hold both values can call newController directly and skip the providers.
 */
package com.privovio.choosedepartment.ui.dialog.select;

import android.content.Context;

import com.privovio.basebusiness.permission3.SessionManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelectDepartmentControllerFactory implements Factory<SelectDepartmentController> {
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<Context> contextProvider;

    public SelectDepartmentControllerFactory(Provider<SessionManager> sessionManagerProvider, Provider<Context> contextProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public SelectDepartmentController get() {
        // Both providers are asked again on every get, and each call yields a new controller.
        return newController(this.sessionManagerProvider.get(), this.contextProvider.get());
    }

    public static SelectDepartmentController newController(SessionManager sessionManager, Context context) {
        return new SelectDepartmentController(sessionManager, context);
    }
}
