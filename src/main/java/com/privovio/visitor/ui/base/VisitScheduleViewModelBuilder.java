/*
 * Chainable setters for a visit-schedule row: editable flag, schedule, start and end time, string
 * id and both time click callbacks. VisitScheduleViewModel implements each one by calling its
 * numbered setter and returning itself.
 */
package com.privovio.visitor.ui.base;

import com.privovio.data.models.permission.ScheduleDetail;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public interface VisitScheduleViewModelBuilder {
    VisitScheduleViewModelBuilder setIsEditable(boolean editable);

    VisitScheduleViewModelBuilder setSchedule2(ScheduleDetail schedule);

    VisitScheduleViewModelBuilder setStartTime3(long startTime);

    VisitScheduleViewModelBuilder setStringId(CharSequence stringId);

    VisitScheduleViewModelBuilder setEndTime2(long endTime);

    VisitScheduleViewModelBuilder setStartTimeClick(Function0<Unit> function0);

    VisitScheduleViewModelBuilder setEndTimeClick(Function0<Unit> function0);
}
