/*
 * Builds a new ChooseAreaController on each call and caches nothing.
 */
package com.privovio.rolemanage.ui.choosearea;

public final class ChooseAreaControllerFactory {
    public static ChooseAreaController create() {
        return new ChooseAreaController();
    }
}
