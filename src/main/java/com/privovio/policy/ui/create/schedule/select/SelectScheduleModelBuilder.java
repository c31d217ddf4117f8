package com.privovio.policy.ui.create.schedule.select;

/**
 * Builder interface for {@link SelectScheduleModel}.
 */
public interface SelectScheduleModelBuilder {
    /**
     * The title sets the model id, so equal titles give equal ids.
     */
    SelectScheduleModelBuilder setTitle(CharSequence title);

    /**
     * <p>Schedule name</p>
     */
    SelectScheduleModelBuilder setName(String name);

    /**
     * <p>Listener for checked state changes</p>
     */
    SelectScheduleModelBuilder setCheckedChangeListener(ScheduleItemModel.OnCheckedListener listener);

    /**
     * <p>Checked state</p>
     */
    SelectScheduleModelBuilder setChecked(boolean checked);

    /**
     * <p>Icon resource</p>
     */
    SelectScheduleModelBuilder setIconRes(int iconRes);
}
