/*
 * Chainable setters for one list item: id, display name, checked state and a no-argument click
 * callback.
 */
package com.privovio.login.ui.company.env;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface EnvItemBuilder {
    // Builder setters return the builder for chaining
    EnvItemBuilder setId(CharSequence id);
    EnvItemBuilder setName(CharSequence name);
    EnvItemBuilder setChecked(boolean isChecked);
    EnvItemBuilder setOnClickListener(Function0<Unit> onClick);
}
