/*
 * Chainable setters for an element-type list model, each returning the builder so calls can be
 * strung together; ElementTypeModel_ implements them by forwarding to its own setters.
 */
package com.ui.armap.ui.dialog;

import com.ui.armap.bean.data.ElementType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ElementTypeModelBuilder {
    ElementTypeModelBuilder setSelect(boolean select);

    ElementTypeModelBuilder setElementName(CharSequence nameText);

    ElementTypeModelBuilder elementType(ElementType elementType);

    ElementTypeModelBuilder setOnDismissListener(Function0<Unit> dismissCallback);

    ElementTypeModelBuilder setShowSelect(boolean showSelected);
}
