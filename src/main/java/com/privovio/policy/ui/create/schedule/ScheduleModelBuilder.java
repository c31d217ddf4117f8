package com.privovio.policy.ui.create.schedule;

import com.privovio.data.models.permission.ScheduleDetail;

/**
 * Builder interface for {@link ScheduleModel}.
 */
public interface ScheduleModelBuilder {
    /**
     * The title feeds the model id, not a displayed value, through setTitleValue.
     */
    ScheduleModelBuilder setTitle(CharSequence title);

    /**
     * <p>The schedule detail information</p>
     */
    ScheduleModelBuilder setScheduleDetail(ScheduleDetail schedule);
}
