package com.privovio.visitor.ui.list;

import android.content.Context;
import com.privovio.basebusiness.permission3.PermissionChecker;

/**
 * Builds a controller by constructing it empty and then filling three fields; providers are read
 * anew on every get call.
 */
public final class VisitorListControllerFactory implements j.b.c<VisitorListController> {

    private final n.a.a<Context> contextProvider;
    private final n.a.a<PermissionChecker> permissionCheckerProvider;
    private final n.a.a<Integer> typeProvider;

    public VisitorListControllerFactory(n.a.a<Integer> typeProvider, n.a.a<Context> contextProvider, n.a.a<PermissionChecker> permissionCheckerProvider) {
        this.typeProvider = typeProvider;
        this.contextProvider = contextProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
    }

    public static VisitorListControllerFactory create(n.a.a<Integer> typeProvider, n.a.a<Context> contextProvider, n.a.a<PermissionChecker> permissionCheckerProvider) {
        return new VisitorListControllerFactory(typeProvider, contextProvider, permissionCheckerProvider);
    }

    public static VisitorListController newInstance() {
        return new VisitorListController();
    }

    @Override
    public VisitorListController get() {
        // The controller is created with no arguments, so type, context and validator are unset
        // until the injections below run.
        VisitorListController newInstance = newInstance();
        // Type comes from a boxed Integer provider; a null from that provider would be stored as
        // is.
        VisitorListControllerMembersInjector.injectType(newInstance, this.typeProvider.get());
        VisitorListControllerMembersInjector.injectContext(newInstance, this.contextProvider.get());
        VisitorListControllerMembersInjector.injectValidator(newInstance, this.permissionCheckerProvider.get());
        return newInstance;
    }
}
