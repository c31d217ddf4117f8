package com.ui.access.ui.device.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Chainable attribute setters for the device detail action item model.
 */
public interface ActionItemModelBuilder {
    ActionItemModelBuilder actionTextRes(int actionTextRes);

    ActionItemModelBuilder identifier(CharSequence identifier);

    ActionItemModelBuilder onClick2(Function0<Unit> clickListener);

    ActionItemModelBuilder enable(boolean enable);

    ActionItemModelBuilder actionColorRes(int actionTextColor);
}
