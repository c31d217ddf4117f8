/*
 * Epoxy model that inflates the user_show_all layout and binds no data of its own.
 */
package com.privovio.user.ui.department.info;

import com.airbnb.epoxy.SimpleEpoxyModel;
import com.privovio.user.R;

public class ShowAllModel extends SimpleEpoxyModel {
    public ShowAllModel() {
        super(R.layout.user_show_all);
    }
}
