/*
 * Static setters that store the edit flag and the Epoxy controller straight into a
 * ProfileEditActivity's package-visible fields.
 */
package com.privovio.user.ui.profile.profileedit;

public final class ProfileEditActivityInjector {
    public static void injectFlag(ProfileEditActivity instance, boolean editable) {
        instance.isEdit = editable;
    }

    public static void injectController(ProfileEditActivity instance, ProfileEditController controller) {
        instance.controller = controller;
    }

}
