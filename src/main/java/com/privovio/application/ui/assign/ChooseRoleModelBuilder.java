package com.privovio.application.ui.assign;

import android.widget.CompoundButton;

import kotlin.Unit;

/**
 * Builder interface for {@link ChooseRoleModel}.
 */
public interface ChooseRoleModelBuilder {

  ChooseRoleModelBuilder setCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener);

  ChooseRoleModelBuilder setIdentifier(CharSequence charSequence);

  ChooseRoleModelBuilder setOnAction(kotlin.d0.c.a<Unit> function0);

  /**
   * Sets whether the row is checked; the name differs from the model's own checked setter.
   */
  ChooseRoleModelBuilder setChecked23(boolean checked);

  ChooseRoleModelBuilder setRole(String role);
}
