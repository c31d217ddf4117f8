/*
 * Chained setters for a holiday-group list row: checked flag, id text, swipe item manager, click
 * and swipe listeners, and the holiday group itself, each returning the builder.
 */
package com.privovio.policy.ui.holidaygroup.list;

import com.privovio.data.models.permission.HolidayGroup;
import com.privovio.library.epoxy.SwipeItemManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface HolidayGroupListModelBuilder {
  HolidayGroupListModelBuilder setChecked(boolean checked);

  HolidayGroupListModelBuilder setNameText(CharSequence nameText);

  HolidayGroupListModelBuilder setItemManager(SwipeItemManager itemManager);

  HolidayGroupListModelBuilder setClickListener(Function0<Unit> clickListener);

  HolidayGroupListModelBuilder setHolidayGroup(HolidayGroup holidayGroup);

  HolidayGroupListModelBuilder setSwipeListener(Function0<Unit> swipeListener);
}
