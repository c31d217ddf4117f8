/*
 * Chainable setters for a selectable text row: its type, its id and a click function, each
 * returning the builder.
 */
package com.privovio.basebusiness.ui.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface TextModelBuilder {
    TextModelBuilder type(String type);

    com.privovio.basebusiness.ui.model.TextModelBuilder setCharSequenceId(CharSequence id);

    com.privovio.basebusiness.ui.model.TextModelBuilder setClickListener(Function0<Unit> clickListener);
}
