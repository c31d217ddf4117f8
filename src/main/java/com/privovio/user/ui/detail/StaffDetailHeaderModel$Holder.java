/*
 * Holds the avatar image view and department text view of a header item.
 * StaffDetailHeaderModel$Holder_ViewBinding fills these fields from the BindView ids.
 */
package com.privovio.user.ui.detail;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.privovio.user.ViewIds;

import app.util.BaseEpoxyHolder;

class StaffDetailHeaderModel$Holder extends BaseEpoxyHolder {

   @BindView(ViewIds.ivAvatar)
   ImageView ivAvatar;

   @BindView(ViewIds.tvDepartment)
   TextView tvDepartment;
}
