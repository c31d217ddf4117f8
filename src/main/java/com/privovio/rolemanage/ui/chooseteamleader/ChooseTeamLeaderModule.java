/*
 * Supplies the screen's view, department and role; the department and role are read as Parcelable
 * extras from the activity's launching intent.
 */
package com.privovio.rolemanage.ui.chooseteamleader;

import android.content.Intent;

import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.Role;

public class ChooseTeamLeaderModule {

  ChooseTeamLeaderView provideView(ChooseTeamLeaderActivity activity) {
    return activity;
  }

  Department provideDepartment(ChooseTeamLeaderActivity activity) {
    final Intent intent = activity.getIntent();
    // With no intent this returns null, and the generated factory then rejects it with a
    // NullPointerException.
    if (null != intent) {
      // A missing EXTRA_DEPARTMENT extra yields null here, with the same failure in the factory.
      return intent.getParcelableExtra("EXTRA_DEPARTMENT");
    }
    return null;
  }

  Role provideRole(ChooseTeamLeaderActivity activity) {
    final Intent intent = activity.getIntent();
    if (null != intent) {
      // A missing EXTRA_CHOOSE_ROLE extra yields null here, which the role factory rejects.
      return intent.getParcelableExtra("EXTRA_CHOOSE_ROLE");
    }
    return null;
  }
}
