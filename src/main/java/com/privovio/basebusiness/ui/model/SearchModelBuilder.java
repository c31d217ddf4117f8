package com.privovio.basebusiness.ui.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder for {@link SearchModel} epoxy models.
 */
public interface SearchModelBuilder {

    /**
     * Sets the model id used for diffing.
     */
    SearchModelBuilder idText(CharSequence id);

    /**
     * Compared by equality, so a new function each build forces a rebind.
     */
    SearchModelBuilder clickListener(Function0<Unit> clickListener);
}
