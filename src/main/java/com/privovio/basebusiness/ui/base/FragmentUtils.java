/*
 * Assigns a presenter to a BaseFragment by writing its presenter field directly, with matching
 * generic types.
 */
package com.privovio.basebusiness.ui.base;

import app.resources.ActivityResultHandler;

public final class FragmentUtils {

    public static <P extends ActivityResultHandler> void setPresenter(BaseFragment<P> fragment,
            P presenter) {
        fragment.presenter = presenter;
    }

}
