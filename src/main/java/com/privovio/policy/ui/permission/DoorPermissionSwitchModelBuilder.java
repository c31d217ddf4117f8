/*
 * Chainable setters for a door permission switch row. DoorPermissionSwitchModel implements each
 * one by forwarding to its with... method and returning itself.
 */
package com.privovio.policy.ui.permission;

import android.widget.CompoundButton;

public interface DoorPermissionSwitchModelBuilder {
  DoorPermissionSwitchModelBuilder key(CharSequence key);

  DoorPermissionSwitchModelBuilder checked(boolean checked);

  DoorPermissionSwitchModelBuilder checkedChangeListener(
      CompoundButton.OnCheckedChangeListener checkedChangeListener);

  DoorPermissionSwitchModelBuilder text(String text);

  DoorPermissionSwitchModelBuilder enabled(boolean enable);
}
