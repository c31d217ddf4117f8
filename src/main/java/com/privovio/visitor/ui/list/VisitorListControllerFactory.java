/*
 * Builds a VisitorListController by calling its no-argument constructor, then filling its type,
 * context and validator through VisitorListControllerMembersInjector. Each get creates a new
 * controller and reads each of the three providers once. The controller is usable only after all
 * three injections finish.
 */
package com.privovio.visitor.ui.list;

import android.content.Context;
import com.privovio.basebusiness.permission3.PermissionChecker;

public final class VisitorListControllerFactory implements dagger.internal.Factory<VisitorListController> {

    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<PermissionChecker> permissionCheckerProvider;
    private final javax.inject.Provider<Integer> typeProvider;

    public VisitorListControllerFactory(javax.inject.Provider<Integer> typeProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PermissionChecker> permissionCheckerProvider) {
        this.typeProvider = typeProvider;
        this.contextProvider = contextProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
    }

    public static VisitorListControllerFactory create(javax.inject.Provider<Integer> typeProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PermissionChecker> permissionCheckerProvider) {
        return new VisitorListControllerFactory(typeProvider, contextProvider, permissionCheckerProvider);
    }

    /**
     * Only constructs the controller. Callers using this directly must run the three injections
     * themselves, or the fields stay unset.
     */
    public static VisitorListController newInstance() {
        return new VisitorListController();
    }

    @Override
    public VisitorListController get() {
        VisitorListController newInstance = newInstance();
        // The type is injected first and goes through setType rather than a field write. Any work
        // in that setter therefore runs before context and validator are assigned.
        VisitorListControllerMembersInjector.injectType(newInstance, this.typeProvider.get());
        VisitorListControllerMembersInjector.injectContext(newInstance, this.contextProvider.get());
        VisitorListControllerMembersInjector.injectValidator(newInstance, this.permissionCheckerProvider.get());
        return newInstance;
    }
}
