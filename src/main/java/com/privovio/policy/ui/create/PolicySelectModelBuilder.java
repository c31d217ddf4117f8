package com.privovio.policy.ui.create;

import kotlin.w;

/**
 * Chained setters for a row that shows a name and reacts to clicks.
 */
public interface PolicySelectModelBuilder {

    PolicySelectModelBuilder setTitle(CharSequence title);

    PolicySelectModelBuilder setName(String name);

    /**
     * The listener is a Kotlin no-argument function returning Unit.
     */
    PolicySelectModelBuilder setClickListener(kotlin.d0.c.a<w> clickListener);
}
