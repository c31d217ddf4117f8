/*
 * Injects a SelectedPeopleController by writing it into the fragment's controller field.
 */
package com.ui.chooseuser.ui.selected;

public final class SelectedControllerBinder {
    public static void bind(SelectedPeopleFragment fragment, SelectedPeopleController controller) {
        fragment.controller = controller;
    }
}
