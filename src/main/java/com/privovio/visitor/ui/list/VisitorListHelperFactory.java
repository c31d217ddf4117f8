/*
 * Builds a VisitorListLogsPresenter from a view passed to its constructor, then sets its context,
 * location preferences, fragment and error toaster through VisitorListHelperMembersInjector. The
 * view and the fragment come from separate providers. Whether they yield the same object therefore
 * depends on how those providers are wired. Each get makes a new presenter and reads each of the
 * five providers once.
 */
package com.privovio.visitor.ui.list;

import android.content.Context;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.preferences.LocationPreferences;

public final class VisitorListHelperFactory implements dagger.internal.Factory<VisitorListLogsPresenter> {

    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<ErrorToaster> errorToasterProvider;
    private final javax.inject.Provider<VisitorListLogsFragment> fragmentProvider;
    private final javax.inject.Provider<LocationPreferences> locationPreferenceProvider;
    private final javax.inject.Provider<VisitorListLogsView> viewProvider;

    /**
     * The parameter order must match the order the component passes providers. Swapping the two
     * same-typed positions would compile only if the types still line up, so the types guard most
     * mistakes.
     */
    public VisitorListHelperFactory(javax.inject.Provider<VisitorListLogsView> viewProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<LocationPreferences> locationPreferenceProvider, javax.inject.Provider<VisitorListLogsFragment> fragmentProvider, javax.inject.Provider<ErrorToaster> errorToasterProvider) {
        this.viewProvider = viewProvider;
        this.contextProvider = contextProvider;
        this.locationPreferenceProvider = locationPreferenceProvider;
        this.fragmentProvider = fragmentProvider;
        this.errorToasterProvider = errorToasterProvider;
    }

    public static VisitorListHelperFactory create(javax.inject.Provider<VisitorListLogsView> viewProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<LocationPreferences> locationPreferenceProvider, javax.inject.Provider<VisitorListLogsFragment> fragmentProvider, javax.inject.Provider<ErrorToaster> errorToasterProvider) {
        return new VisitorListHelperFactory(viewProvider, contextProvider, locationPreferenceProvider, fragmentProvider, errorToasterProvider);
    }

    /**
     * The constructor receives only the view. The other four dependencies stay unset until
     * injected.
     */
    public static VisitorListLogsPresenter newInstance(VisitorListLogsView visitorListLogsView) {
        return new VisitorListLogsPresenter(visitorListLogsView);
    }

    @Override
    public VisitorListLogsPresenter get() {
        // The view is the one dependency present from construction. The four injector calls below
        // must all run before the presenter is handed out.
        VisitorListLogsPresenter newInstance = newInstance(this.viewProvider.get());
        VisitorListHelperMembersInjector.injectContext(newInstance, this.contextProvider.get());
        // The injector names do not follow the types: injectResources takes the
        // LocationPreferences, injectDependency the fragment, and injectSettings the ErrorToaster.
        VisitorListHelperMembersInjector.injectResources(newInstance, this.locationPreferenceProvider.get());
        VisitorListHelperMembersInjector.injectDependency(newInstance, this.fragmentProvider.get());
        VisitorListHelperMembersInjector.injectSettings(newInstance, this.errorToasterProvider.get());
        return newInstance;
    }
}
