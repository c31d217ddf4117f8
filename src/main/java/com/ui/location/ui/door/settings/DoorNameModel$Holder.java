/*
 * View holder whose single text field ButterKnife fills from the tvName view.
 */
package com.ui.location.ui.door.settings;

import android.widget.TextView;

import app.util.BaseEpoxyHolder;

import butterknife.BindView;

class DoorNameModel$Holder extends BaseEpoxyHolder {

    @BindView(com.ui.location.ViewIds.tvName)
    TextView tvName;
}
