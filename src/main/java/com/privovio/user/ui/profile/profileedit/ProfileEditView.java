package com.privovio.user.ui.profile.profileedit;

import app.resources.LifecycleMarker;

/**
 * Screen contract the presenter drives: loading dialog on and off, rendering the form and closing
 * the page.
 */
public interface ProfileEditView extends LifecycleMarker {
  /**
   * show loading
   */
  void showLoadingDialog();

  /**
   * hide loading
   */
  void hideLoading();

  /**
   * May receive null when the session held no profile.
   */
  void showForm(ProfileEditForm form);

  void closePage();
}
