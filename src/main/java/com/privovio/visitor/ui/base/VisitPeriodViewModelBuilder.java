/*
 * Chainable setters for a visit-period row: times, editable and time-zone flags, click callbacks,
 * string id and span override. TimeItemModel implements each one by calling its matching numbered
 * setter and returning itself.
 */
package com.privovio.visitor.ui.base;

import com.airbnb.epoxy.EpoxyModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public interface VisitPeriodViewModelBuilder {
    VisitPeriodViewModelBuilder setStartTimeClick(Function0<Unit> function0);

    VisitPeriodViewModelBuilder setIsSystemTimeZone(boolean isSystemTimeZone);

    VisitPeriodViewModelBuilder setFinishTimeClick(Function0<Unit> function0);

    VisitPeriodViewModelBuilder setEditable(boolean editable);

    VisitPeriodViewModelBuilder setStringId(CharSequence stringId);

    VisitPeriodViewModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback epoxyModelSpanSizeOverrideCallback);

    VisitPeriodViewModelBuilder setStartTime(long startTime);

    VisitPeriodViewModelBuilder setFinishTime(long finishTime);
}
