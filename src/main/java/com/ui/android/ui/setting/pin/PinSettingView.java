package com.ui.android.ui.setting.pin;

import app.resources.i_2;

/**
 * No members of its own; all contract comes from i_2.
 */
public interface PinSettingView extends i_2 {

}
