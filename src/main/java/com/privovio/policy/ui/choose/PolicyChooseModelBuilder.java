/*
 * Chainable setters for a permission-group list item. Each returns the builder, and
 * PolicyChooseModel implements them by forwarding to its own setters.
 */
package com.privovio.policy.ui.choose;

import android.widget.CompoundButton;

import com.privovio.data.models.permission.PermissionGroup;

public interface PolicyChooseModelBuilder {

    PolicyChooseModelBuilder setCheckAble(boolean checkAble);

    PolicyChooseModelBuilder setTitle(CharSequence title);

    PolicyChooseModelBuilder setCheckedListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener);

    PolicyChooseModelBuilder setPermissionGroup(PermissionGroup permissionGroup);
}
