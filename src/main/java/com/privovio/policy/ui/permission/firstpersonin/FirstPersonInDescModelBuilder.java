/*
 * Chainable setters for the description row, implemented by FirstPersonInDescModel.
 */
package com.privovio.policy.ui.permission.firstpersonin;

public interface FirstPersonInDescModelBuilder {
  FirstPersonInDescModelBuilder key(CharSequence key);

  FirstPersonInDescModelBuilder titleRes(int titleRes);

  FirstPersonInDescModelBuilder showTopDivider(boolean showTopDivider);
}
