package com.privovio.basebusiness.ui.model;

import android.text.TextWatcher;
import com.airbnb.epoxy.EpoxyModel;

/**
 * Chained setters for an editable text row; each returns the builder, and setTextWatcher takes an
 * Android TextWatcher.
 */
public interface EditItemModelBuilder {
    EditItemModelBuilder setInputType(int inputType);

    EditItemModelBuilder setTextWatcher(TextWatcher listener);

    EditItemModelBuilder setCharSequenceId(CharSequence id);

    EditItemModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    EditItemModelBuilder setHint(String hint);

    EditItemModelBuilder setText(String text);
}
