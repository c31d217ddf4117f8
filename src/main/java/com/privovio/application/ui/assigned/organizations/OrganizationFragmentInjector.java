/*
 * Writes each dependency straight into a field of an AssignedOrganizationsPresenter, with one
 * static method per field, so the presenter needs no setters. Each method only assigns, with no
 * check for null or for a value already set.
 */
package com.privovio.application.ui.assigned.organizations;

import android.content.Context;

import com.privovio.application.api.ApplicationRepository;
import com.privovio.basebusiness.helpers.ErrorToaster;

public final class OrganizationFragmentInjector {
    public static void injectLabel(AssignedOrganizationsPresenter instance, String label) {
        // The String label is stored as the presenter's appId.
        instance.appId = label;
    }

    public static void injectDependency(AssignedOrganizationsPresenter instance,
                                        ErrorToaster appToast) {
        instance.appToast = appToast;
    }

    public static void injectRepository(AssignedOrganizationsPresenter instance,
            ApplicationRepository repository) {
        instance.applicationRepository = repository;
    }

    public static void injectContext(AssignedOrganizationsPresenter instance, Context context) {
        instance.context = context;
    }

    public static void injectView(AssignedOrganizationsPresenter instance,
            AssignedOrganizationsFragment data) {
        instance.fragment = data;
    }

    public static void injectGson(AssignedOrganizationsPresenter instance, com.google.gson.Gson gson) {
        instance.gson = gson;
    }
}
