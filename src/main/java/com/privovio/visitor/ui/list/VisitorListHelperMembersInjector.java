/*
 * Static setters that write a VisitorListLogsPresenter's fields after construction. Each assigns
 * one dependency: context to context, fragment to fragment, LocationPreferences to
 * locationPreference, and ErrorToaster to appToast.
 */
package com.privovio.visitor.ui.list;

import android.content.Context;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.preferences.LocationPreferences;

public final class VisitorListHelperMembersInjector {

    public static void injectContext(VisitorListLogsPresenter visitorListLogsPresenter, Context context) {
        visitorListLogsPresenter.context = context;
    }

    public static void injectDependency(VisitorListLogsPresenter visitorListLogsPresenter, VisitorListLogsFragment visitorListLogsFragment) {
        visitorListLogsPresenter.fragment = visitorListLogsFragment;
    }

    public static void injectResources(VisitorListLogsPresenter visitorListLogsPresenter, LocationPreferences locationPreferences) {
        visitorListLogsPresenter.locationPreference = locationPreferences;
    }

    /**
     * Stores the toaster under the field name appToast, so a search for the type name will not
     * find the field.
     */
    public static void injectSettings(VisitorListLogsPresenter visitorListLogsPresenter, ErrorToaster errorToaster) {
        visitorListLogsPresenter.appToast = errorToaster;
    }
}
