/*
 * Holds the avatar, name, content, date, action button and divider views of a simple notification
 * row; its ButterKnife binding class assigns them from the row layout's ids.
 */
package com.ui.notification.ui.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.BaseEpoxyHolder;

import butterknife.BindView;

import com.ui.notification.R;

class SimpleNotificationModel$Holder extends BaseEpoxyHolder {
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvButton)
    TextView tvButton;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvName)
    TextView tvName;
}
