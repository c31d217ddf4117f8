/*
 * Configures the "add" row model through chained setters that write the text, divider flag and
 * listener fields it inherits from AddItemModel, plus its id. Every name form of a setter
 * (setXValue, setX and the bare x) ends in the same setXValue method, so all three spellings
 * behave alike, and each returns this for chaining.
 */
package com.privovio.basebusiness.ui.model;

import com.privovio.library.ui.base.ModelClickListener;

/**
 * The "add" row's model: each setter records the mutation first (a change after addTo fails
 * Epoxy's validation). The sequence is the model's id.
 */
public class AddItemModelImpl extends AddItemModel {

    public AddItemModelImpl setTextValue(String text) {
        onMutation();
        this.text = text;
        return this;
    }

    /**
     * Writes no field: the sequence only becomes the Epoxy id, which is what identifies this row
     * between builds.
     */
    public AddItemModelImpl setSequenceValue(CharSequence sequence) {
        id(sequence);
        return this;
    }

    public AddItemModelImpl setShowDividerValue(boolean showDivider) {
        onMutation();
        this.showDivider = showDivider;
        return this;
    }

    public AddItemModelImpl setListenerValue(ModelClickListener<AddItemModel> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    /**
     * The forms from here on only delegate, so a change of behaviour belongs in the ...Value
     * methods above.
     */
    public AddItemModelImpl setText(String text) {
        return setTextValue(text);
    }

    public AddItemModelImpl setSequence(CharSequence sequence) {
        return setSequenceValue(sequence);
    }

    public AddItemModelImpl setShowDivider(boolean showDivider) {
        return setShowDividerValue(showDivider);
    }

    public AddItemModelImpl setListener(ModelClickListener<AddItemModel> listener) {
        return setListenerValue(listener);
    }

    public AddItemModelImpl text(String text) {
        return setTextValue(text);
    }

    public AddItemModelImpl sequence(CharSequence sequence) {
        return setSequenceValue(sequence);
    }

    public AddItemModelImpl showDivider(boolean showDivider) {
        return setShowDividerValue(showDivider);
    }

    public AddItemModelImpl listener(ModelClickListener<AddItemModel> listener) {
        return setListenerValue(listener);
    }
}
