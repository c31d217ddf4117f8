/*
 * Fluent builder contract whose single method sets a model's id from text.
 */
package com.ui.android.ui.setting.item;

public interface SettingVersionModelBuilder {
    SettingVersionModelBuilder setIdentifier(CharSequence charSequence);
}
