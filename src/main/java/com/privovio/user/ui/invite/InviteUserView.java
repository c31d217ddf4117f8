/*
 * Screen operations the presenter calls, implemented by InviteUserActivity; as a LifecycleMarker,
 * the view is also passed to bindToLifecycle.
 */
package com.privovio.user.ui.invite;

import com.privovio.data.models.user.Department;

import app.resources.LifecycleMarker;

public interface InviteUserView extends LifecycleMarker {

    void hideLoading();

    void showProgress();

    void showDepartment(Department department);

    void hideKeyboard();

    void closePage();
}
