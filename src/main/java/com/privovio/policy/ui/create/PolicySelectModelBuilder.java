/*
 * Chainable setters for a named, clickable list item, which PolicySelectModel implements through
 * its own setters.
 */
package com.privovio.policy.ui.create;

import kotlin.Unit;

public interface PolicySelectModelBuilder {

    PolicySelectModelBuilder setTitle(CharSequence title);

    PolicySelectModelBuilder setName(String name);

    PolicySelectModelBuilder setClickListener(kotlin.jvm.functions.Function0<Unit> clickListener);
}
