/*
 * Chainable setters for a door direction row: summary visibility, id, click action, checked state,
 * label as text or resource id, and an id built from several numbers.
 */
package com.ui.systemlog.ui.filter.door;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface DoorDirectionModelBuilder {

    DoorDirectionModelBuilder showSummary(boolean z);

    DoorDirectionModelBuilder withId(CharSequence charSequence);

    DoorDirectionModelBuilder onClick(Function0<Unit> function0);

    DoorDirectionModelBuilder checked(boolean z);

    DoorDirectionModelBuilder directionStr(String str);

    DoorDirectionModelBuilder ids(Number... numberArr);

    DoorDirectionModelBuilder directionRes(int i);
}
