/*
 * A chainable setter interface that ChooseRoleModel implements. Each of its five methods forwards
 * to one of the model's onMutation-guarded setters, or its id setter, and returns the builder for
 * further calls.
 */
package com.privovio.application.ui.assign;

import android.widget.CompoundButton;

import kotlin.Unit;

/**
 * Builder interface for {@link ChooseRoleModel}.
 */
public interface ChooseRoleModelBuilder {

  ChooseRoleModelBuilder withCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener);

  ChooseRoleModelBuilder setIdentifier(CharSequence charSequence);

  ChooseRoleModelBuilder setOnAction(kotlin.jvm.functions.Function0<Unit> function0);

  ChooseRoleModelBuilder setChecked23(boolean checked);

  ChooseRoleModelBuilder withRole(String role);
}
