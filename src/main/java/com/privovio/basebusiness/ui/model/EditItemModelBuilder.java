/*
 * Chainable setters for a row with text input: an input type, a text watcher, an id text, a span
 * size callback, a value and a key. Each setter returns the builder.
 */
package com.privovio.basebusiness.ui.model;

import android.text.TextWatcher;
import com.airbnb.epoxy.EpoxyModel;

public interface EditItemModelBuilder {
    EditItemModelBuilder inputType(int i);

    EditItemModelBuilder textWatcher(TextWatcher textWatcher);

    EditItemModelBuilder setIdTextChained(CharSequence idText);

    EditItemModelBuilder setSpanSizeOverrideChained(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    EditItemModelBuilder value(String value);

    EditItemModelBuilder key(String key);
}
