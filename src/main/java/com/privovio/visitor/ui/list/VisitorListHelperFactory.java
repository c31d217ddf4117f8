package com.privovio.visitor.ui.list;

import android.content.Context;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.preferences.LocationPreferences;

/**
 * Builds the logs presenter with its view, then injects context, location preferences, fragment
 * and toaster.
 */
public final class VisitorListHelperFactory implements j.b.c<VisitorListLogsPresenter> {

    private final n.a.a<Context> contextProvider;
    private final n.a.a<ErrorToaster> errorToasterProvider;
    private final n.a.a<VisitorListLogsFragment> fragmentProvider;
    private final n.a.a<LocationPreferences> locationPreferenceProvider;
    private final n.a.a<VisitorListLogsView> viewProvider;

    public VisitorListHelperFactory(n.a.a<VisitorListLogsView> viewProvider, n.a.a<Context> contextProvider, n.a.a<LocationPreferences> locationPreferenceProvider, n.a.a<VisitorListLogsFragment> fragmentProvider, n.a.a<ErrorToaster> errorToasterProvider) {
        this.viewProvider = viewProvider;
        this.contextProvider = contextProvider;
        this.locationPreferenceProvider = locationPreferenceProvider;
        this.fragmentProvider = fragmentProvider;
        this.errorToasterProvider = errorToasterProvider;
    }

    public static VisitorListHelperFactory create(n.a.a<VisitorListLogsView> viewProvider, n.a.a<Context> contextProvider, n.a.a<LocationPreferences> locationPreferenceProvider, n.a.a<VisitorListLogsFragment> fragmentProvider, n.a.a<ErrorToaster> errorToasterProvider) {
        return new VisitorListHelperFactory(viewProvider, contextProvider, locationPreferenceProvider, fragmentProvider, errorToasterProvider);
    }

    /**
     * Only the view goes through the constructor; everything else arrives by field injection
     * afterwards.
     */
    public static VisitorListLogsPresenter newInstance(VisitorListLogsView visitorListLogsView) {
        return new VisitorListLogsPresenter(visitorListLogsView);
    }

    @Override
    public VisitorListLogsPresenter get() {
        // The view provider is read first; the fragment provider is read again later, so both
        // reads must yield the same fragment for view and fragment to match.
        VisitorListLogsPresenter newInstance = newInstance(this.viewProvider.get());
        VisitorListHelperMembersInjector.injectContext(newInstance, this.contextProvider.get());
        // Named for resources but stores location preferences.
        VisitorListHelperMembersInjector.injectResources(newInstance, this.locationPreferenceProvider.get());
        VisitorListHelperMembersInjector.injectDependency(newInstance, this.fragmentProvider.get());
        // Named for settings but stores the error toaster.
        VisitorListHelperMembersInjector.injectSettings(newInstance, this.errorToasterProvider.get());
        return newInstance;
    }
}
