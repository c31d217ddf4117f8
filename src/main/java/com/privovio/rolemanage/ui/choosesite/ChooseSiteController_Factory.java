/*
 * Builds a fresh site controller on each call and needs no arguments.
 */
package com.privovio.rolemanage.ui.choosesite;

public final class ChooseSiteController_Factory {
    public static ChooseSiteController create() {
        return new ChooseSiteController();
    }
}
