/*
 * Each static setter writes one field of the given activity directly, which works because those
 * fields are package-private and this class shares their package. No value is checked: a null role
 * or user id is stored as given.
 */
package com.privovio.rolemanage.ui.choosesite;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.data.models.user.Role;

/**
 * Setters that assign ChooseSiteActivity's injected fields one by one.
 */
public final class ChooseSiteActivityInjector {
    public static void setErrorToaster(ChooseSiteActivity instance, ErrorToaster errorToaster) {
        instance.errorToaster = errorToaster;
    }

    public static void setController(ChooseSiteActivity instance, ChooseSiteController controller) {
        instance.controller = controller;
    }

    public static void setRole(ChooseSiteActivity instance, Role role) {
        instance.role = role;
    }

    public static void setUserId(ChooseSiteActivity instance, String userId) {
        instance.userId = userId;
    }

    public static void setAddImmediately(ChooseSiteActivity instance, boolean addImmediately) {
        instance.addImmediately = addImmediately;
    }
}
