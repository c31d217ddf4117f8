/*
 * View holder whose only field ButterKnife fills with the delete button from btDelete.
 */
package com.ui.location.ui.door.settings;

import android.widget.Button;

import app.util.BaseEpoxyHolder;

import butterknife.BindView;

class DoorButtonModel$Holder extends BaseEpoxyHolder {

    @BindView(com.ui.location.ViewIds.btDelete)
    Button btDelete;
}
