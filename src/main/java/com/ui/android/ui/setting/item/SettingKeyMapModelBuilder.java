/*
 * Declares the chainable setters of a key/value setting row: id text, click listener, key/value
 * pair, clickability and top and bottom dividers.
 */
package com.ui.android.ui.setting.item;

import com.privovio.library.ui.base.ModelClickListener;
import kotlin.Pair;

public interface SettingKeyMapModelBuilder {
  SettingKeyMapModelBuilder content(CharSequence content);

  SettingKeyMapModelBuilder listener(ModelClickListener<KeyValueItemModel> listener);

  SettingKeyMapModelBuilder keyMapping(Pair<String, String> keyMapping);

  SettingKeyMapModelBuilder clickable(boolean clickable);

  SettingKeyMapModelBuilder showTopDivider(boolean showTopDivider);

  SettingKeyMapModelBuilder showBottomDivider(boolean showBottomDivider);
}
