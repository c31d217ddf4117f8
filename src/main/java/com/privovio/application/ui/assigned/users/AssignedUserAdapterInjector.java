/*
 * Assigns dependencies directly into fields of an AssignedUsersPresenter, with one static method
 * per field, for the factory to call after construction. Each method is a single assignment with
 * no null check.
 */
package com.privovio.application.ui.assigned.users;

import android.content.Context;

import com.privovio.application.api.ApplicationRepository;
import com.privovio.basebusiness.helpers.ErrorToaster;

public final class AssignedUserAdapterInjector {
    /**
     * The String received is stored as the presenter's appId.
     */
    public static void injectLabel(AssignedUsersPresenter instance, String appId) {
        instance.appId = appId;
    }

    public static void injectDependency(AssignedUsersPresenter instance, ErrorToaster appToast) {
        instance.appToast = appToast;
    }

    public static void injectRepository(AssignedUsersPresenter instance,
                                        ApplicationRepository applicationRepository) {
        instance.applicationRepository = applicationRepository;
    }

    public static void injectContext(AssignedUsersPresenter instance, Context context) {
        instance.context = context;
    }

    /**
     * Stores the fragment reference itself on the presenter.
     */
    public static void injectView(AssignedUsersPresenter instance, AssignedUsersFragment fragment) {
        instance.fragment = fragment;
    }

    public static void injectGson(AssignedUsersPresenter instance, com.google.gson.Gson gson) {
        instance.gson = gson;
    }
}
