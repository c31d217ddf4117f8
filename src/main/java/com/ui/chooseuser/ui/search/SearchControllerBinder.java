/*
 * Injects a SearchUserController by writing it into the fragment's controller field.
 */
package com.ui.chooseuser.ui.search;

public final class SearchControllerBinder {
    public static void bind(SearchUserFragment fragment, SearchUserController controller) {
        fragment.controller = controller;
    }
}
