/*
 * Declares the chainable setters for a schedule row model; each returns the builder, so calls can
 * be strung together, and ScheduleItemModel implements every one of them.
 */
package com.privovio.policy.ui.schedule.list;

import com.privovio.library.epoxy.SwipeItemManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ScheduleItemModelBuilder {

  ScheduleItemModelBuilder id(CharSequence id);

  ScheduleItemModelBuilder onEditClick(Function0<Unit> onEditClick);

  ScheduleItemModelBuilder onDeleteClick(Function0<Unit> onDeleteClick);

  ScheduleItemModelBuilder canSwipe(boolean canSwipe);

  /**
   * In ScheduleItemModel, name sets the model id, while key sets the schedule name.
   */
  ScheduleItemModelBuilder name(CharSequence name);

  ScheduleItemModelBuilder itemManager(SwipeItemManager model);

  ScheduleItemModelBuilder key(String key);

  ScheduleItemModelBuilder onBind(
      Function0<Unit> onBind);

  ScheduleItemModelBuilder onUnbind(
      Function0<Unit> onUnbind);
}
