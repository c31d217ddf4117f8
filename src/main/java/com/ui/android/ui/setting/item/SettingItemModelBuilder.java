/*
 * Declares the chainable setters of a tip-and-icon setting row; SettingItemModel narrows each
 * return type to itself.
 */
package com.ui.android.ui.setting.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SettingItemModelBuilder {
  SettingItemModelBuilder content(CharSequence content);

  SettingItemModelBuilder iconRes(int iconRes);

  SettingItemModelBuilder tip(String tip);

  SettingItemModelBuilder clickListener(Function0<Unit> clickListener);

  SettingItemModelBuilder key(String key);

  SettingItemModelBuilder showTopDivider(boolean showTopDivider);
}
