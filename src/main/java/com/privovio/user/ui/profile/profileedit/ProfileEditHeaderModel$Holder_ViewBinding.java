/*
 * Butter Knife binding that fills the header holder's two ImageViews from the item view and clears
 * them on unbind.
 */
package com.privovio.user.ui.profile.profileedit;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privovio.user.ViewIds;

public class ProfileEditHeaderModel$Holder_ViewBinding implements Unbinder {
  private ProfileEditHeaderModel.Holder target;

  public ProfileEditHeaderModel$Holder_ViewBinding(ProfileEditHeaderModel.Holder target, View view) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing. Note that the field ivEditAvatar is
    // bound to the id icEditAvatar.
    target.ivAvatar = Utils.findRequiredViewAsType(view, ViewIds.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.ivEditAvatar = Utils.findRequiredViewAsType(view, ViewIds.icEditAvatar, "field 'ivEditAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfileEditHeaderModel.Holder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.ivEditAvatar = null;
  }
}
