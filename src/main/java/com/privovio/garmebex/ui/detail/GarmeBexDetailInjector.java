/*
 * Assigns the activity's controller and its group id and name taken from intent extras. The
 * activity reads groupId in showDetail to pick Save's label and to decide whether Save is shown.
 */
package com.privovio.garmebex.ui.detail;

public final class GarmeBexDetailInjector {
    public static void injectController(GarmeBexDetailActivity instance,
                                        GarmeBexDetailController controller) {
        instance.controller = controller;
    }

    public static void injectGroupId(GarmeBexDetailActivity instance, String groupId) {
        instance.groupId = groupId;
    }

    public static void injectGroupName(GarmeBexDetailActivity instance, String groupName) {
        instance.groupName = groupName;
    }
}
