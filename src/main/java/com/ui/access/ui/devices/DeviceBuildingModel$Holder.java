/*
 * Declares the view holder for a building row: four views that ButterKnife fills by id through
 * @BindView when the holder is bound to its item view.
 */
package com.ui.access.ui.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.BaseEpoxyHolder;
import butterknife.BindView;

import com.ui.access.AccessIds;

class DeviceBuildingModel$Holder extends BaseEpoxyHolder {

    @BindView(AccessIds.divider)
    View divider;
    @BindView(AccessIds.ivArrow)
    ImageView ivArrow;
    @BindView(AccessIds.tvDepartment)
    TextView tvDepartment;
    @BindView(AccessIds.tvLatestVersion)
    TextView tvLatestVersion;
}
