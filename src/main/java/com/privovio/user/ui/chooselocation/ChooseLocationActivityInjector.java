/*
 * Static setters that write the activity's package-private fields, so the injection code can fill
 * messageHelper, controller and selectMode before the activity uses them.
 */
package com.privovio.user.ui.chooselocation;

import com.privovio.basebusiness.helpers.ErrorToaster;

public final class ChooseLocationActivityInjector {
    public static void setMessageHelper(ChooseLocationActivity chooseLocationActivity, ErrorToaster errorToaster) {
        chooseLocationActivity.messageHelper = errorToaster;
    }

    public static void setController(ChooseLocationActivity chooseLocationActivity, ChooseLocationController chooseLocationController) {
        chooseLocationActivity.controller = chooseLocationController;
    }

    /**
     * Any value other than 0 makes the check menu return the choice instead of saving it.
     */
    public static void setSelectMode(ChooseLocationActivity chooseLocationActivity, int selectMode) {
        chooseLocationActivity.selectMode = selectMode;
    }
}
