/*
 * Declares the chainable setters of a plain setting row: id text, click listener, key and both
 * dividers.
 */
package com.ui.android.ui.setting.item;

import com.privovio.library.ui.base.ModelClickListener;

public interface SettingSimpleModelBuilder {
  SettingSimpleModelBuilder content(CharSequence content);

  SettingSimpleModelBuilder listener(ModelClickListener<TextItemModel> listener);

  SettingSimpleModelBuilder key(String key);

  SettingSimpleModelBuilder showTopDivider(boolean showTopDivider);

  SettingSimpleModelBuilder showBottomDivider(boolean showBottomDivider);
}
