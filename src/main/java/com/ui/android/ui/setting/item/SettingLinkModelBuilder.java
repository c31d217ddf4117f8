/*
 * Declares the chainable setters of a link-style setting row: an AvatarLoader listener, content,
 * key, click callback and tip.
 */
package com.ui.android.ui.setting.item;

import com.privovio.basebusiness.image.avatar.AvatarLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SettingLinkModelBuilder {
  SettingLinkModelBuilder listener(AvatarLoader listener);

  SettingLinkModelBuilder content(CharSequence content);

  SettingLinkModelBuilder key(String key);

  SettingLinkModelBuilder clickListener(Function0<Unit> clickListener);

  SettingLinkModelBuilder tip(String tip);
}
