/*
 * Every setter returns TipBuilder, so the calls on one row model can be chained, for example
 * setTitle(t).setChecked(true).setEnabled(false).
 */
package com.privovio.user.ui.list;

import android.widget.CompoundButton;
import kotlin.jvm.functions.Function0;

/**
 * Builder interface of the user list row model (UserModel implements it; each setter returns the builder).
 */
public interface TipBuilder {
  TipBuilder setCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener);

  TipBuilder setCancelable(boolean cancelable);

  TipBuilder setVisible(boolean visible);

  TipBuilder setEnabled(boolean enabled);

  TipBuilder setText(String text);

  /**
   * Takes Kotlin's no-argument function type, so a Kotlin lambda can be passed straight in as the
   * tap callback.
   */
  TipBuilder setOnClick(Function0 onClick);

  /**
   * Unlike the other text setters, this one takes a CharSequence, so styled text can be passed.
   */
  TipBuilder setTitle(CharSequence title);

  TipBuilder setHint(String hint);

  TipBuilder setDescription(String description);

  TipBuilder setChecked(boolean checked);

  TipBuilder setIcon(String icon);

  TipBuilder setOnDismiss(Function0 onDismiss);

  TipBuilder setLabel(String label);

  TipBuilder setTag(String tag);

  TipBuilder setContent(String content);

  TipBuilder setIndexLabel(String index);

  TipBuilder setIndeterminate(boolean indeterminate);
}
