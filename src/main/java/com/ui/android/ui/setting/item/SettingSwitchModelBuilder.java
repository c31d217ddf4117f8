/*
 * Declares the chainable setters of a switch setting row: id text, checked state, listener, key
 * and top divider.
 */
package com.ui.android.ui.setting.item;

public interface SettingSwitchModelBuilder {
  SettingSwitchModelBuilder content(CharSequence content);

  SettingSwitchModelBuilder checked(boolean checked);

  SettingSwitchModelBuilder listener(SwitchItemModel.SwitchListener listener);

  SettingSwitchModelBuilder key(String key);

  SettingSwitchModelBuilder showTopDivider(boolean showTopDivider);
}
