package com.ui.notification.ui.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.BaseEpoxyHolder;

import butterknife.BindView;

/**
 * View holder for a simple notification row. All six fields are set by
 * SimpleNotificationModel$Holder_ViewBinding.
 */
class SimpleNotificationModel$Holder extends BaseEpoxyHolder {
    @BindView
    View divider;
    @BindView
    ImageView ivAvatar;
    @BindView
    TextView tvButton;
    @BindView
    TextView tvContent;
    @BindView
    TextView tvDate;
    @BindView
    TextView tvName;
}
