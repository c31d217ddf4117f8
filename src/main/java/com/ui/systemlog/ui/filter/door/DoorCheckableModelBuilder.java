/*
 * Chainable setters for a checkable door row: id, click action and checked state, each returning
 * the builder.
 */
package com.ui.systemlog.ui.filter.door;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface DoorCheckableModelBuilder {

    DoorCheckableModelBuilder withId(CharSequence charSequence);

    DoorCheckableModelBuilder onClick(Function0<Unit> function0);

    DoorCheckableModelBuilder checked(boolean z);
}
