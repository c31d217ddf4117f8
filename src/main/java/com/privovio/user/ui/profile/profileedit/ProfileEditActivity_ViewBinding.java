/*
 * Binds ProfileEditActivity's four view fields to views found in the given source view and clears
 * them again on unbind. The constructor must run before the activity uses toolbar, rvList,
 * statusView or llRoot, and unbind may be called only once.
 */
package com.privovio.user.ui.profile.profileedit;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;

public class ProfileEditActivity_ViewBinding implements Unbinder {
  private ProfileEditActivity target;

  public ProfileEditActivity_ViewBinding(ProfileEditActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or a view of the wrong class for the typed lookups,
    // throws instead of leaving the field null.
    target.toolbar = Utils.findRequiredViewAsType(source, com.privovio.user.ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvList = Utils.findRequiredViewAsType(source, com.privovio.user.ViewIds.rvList, "field 'rvList'", RecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, com.privovio.user.ViewIds.statusView, "field 'statusView'", MultipleStatusView.class);
    target.llRoot = Utils.findRequiredView(source, com.privovio.user.ViewIds.llRoot, "field 'llRoot'");
  }

  @Override
  public void unbind() {
    ProfileEditActivity target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException rather than run
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvList = null;
    target.statusView = null;
    target.llRoot = null;
  }
}
