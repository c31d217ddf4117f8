/*
 * Chainable setters for the add row: the click callback and the key used as its id.
 */
package com.ui.android.ui.dashboard.hostdevice.admin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AddModelBuilder {
    AddModelBuilder setCallback(Function0<Unit> arg1);

    AddModelBuilder setKey(CharSequence arg1);
}
