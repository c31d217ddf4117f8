/*
 * Static setters that fill a VisitorListController after construction. Context and validator are
 * plain field writes, while type is handed to the controller's setter.
 */
package com.privovio.visitor.ui.list;

import android.content.Context;
import com.privovio.basebusiness.permission3.PermissionChecker;

public final class VisitorListControllerMembersInjector {

    public static void injectContext(VisitorListController visitorListController, Context context) {
        visitorListController.context = context;
    }

    public static void injectValidator(VisitorListController visitorListController, PermissionChecker permissionChecker) {
        visitorListController.mValidator = permissionChecker;
    }

    /**
     * Unlike the other two, this delegates to the controller's own method instead of writing a
     * field directly.
     */
    public static void injectType(VisitorListController visitorListController, Integer type) {
        visitorListController.setType(type);
    }
}
