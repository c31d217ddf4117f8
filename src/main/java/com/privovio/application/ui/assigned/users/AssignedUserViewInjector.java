/*
 * Writes the given String into the fragment's appId field without going through any setter.
 */
package com.privovio.application.ui.assigned.users;

public final class AssignedUserViewInjector {
    public static void injectText(AssignedUsersFragment instance, String appId) {
        instance.appId = appId;
    }
}
