/*
 * Declares a chaining builder for an editable policy row: text id, key and hint resource ids, a
 * value, an arrow flag and a Kotlin no-argument click callback.
 */
package com.privovio.policy.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PolicyEditBuilder {
    PolicyEditBuilder withIdText(CharSequence charSequence);

    PolicyEditBuilder withKeyRes(int keyRes);

    PolicyEditBuilder withOnClick(Function0<Unit> function0);

    PolicyEditBuilder withShowArrow(boolean showArrow);

    PolicyEditBuilder withValue(String value);

    PolicyEditBuilder withValueHintRes(int valueHintRes);
}
