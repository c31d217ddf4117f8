/*
 * Holds the date TextView of a notification date row; its ButterKnife binding class assigns the
 * view.
 */
package com.ui.notification.ui.model;

import android.widget.TextView;

import app.util.BaseEpoxyHolder;

import butterknife.BindView;

import com.ui.notification.R;

class NotificationDateModel$Holder extends BaseEpoxyHolder {
    @BindView(R.id.tvDate)
    TextView tvDate;
}
