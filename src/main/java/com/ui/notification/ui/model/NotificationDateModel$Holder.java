package com.ui.notification.ui.model;

import android.widget.TextView;

import app.util.BaseEpoxyHolder;

import butterknife.BindView;

/**
 * View holder for a date row. tvDate is filled in by the matching _ViewBinding class.
 */
class NotificationDateModel$Holder extends BaseEpoxyHolder {
    @BindView
    TextView tvDate;
}
