/*
 * Builder contract for EditScheduleModel. Each method sets one value or callback and returns the
 * builder so calls can be chained. EditScheduleModel implements every method by forwarding to its
 * own setter.
 */
package com.privovio.visitor.ui.edit;

import com.airbnb.epoxy.EpoxyModel;
import com.privovio.data.models.permission.ScheduleDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to build an {@link EditScheduleModel}.
 */
public interface EditScheduleModelBuilder {

  /**
   * In EditScheduleModel this value controls whether the schedule part of the row is shown,
   * through setScheduleVisible.
   */
  EditScheduleModelBuilder withEditable(boolean editable);

  EditScheduleModelBuilder withSystemTimeZone(boolean systemTimeZone);

  EditScheduleModelBuilder withSchedule(ScheduleDetail schedule);

  EditScheduleModelBuilder withSiteTimeZone(String timeZone);

  /**
   * Times are raw long values; the model compares them exactly and does no unit conversion.
   */
  EditScheduleModelBuilder withEndTime(long endTime);

  EditScheduleModelBuilder withId(CharSequence id);

  EditScheduleModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

  EditScheduleModelBuilder withOnScheduleClick(Function0<Unit> listener);

  EditScheduleModelBuilder withStartTime(long startTime);

  /**
   * EditScheduleModel stores this callback as its end click listener, next to the start and
   * schedule click listeners.
   */
  EditScheduleModelBuilder withOnEditClick(Function0<Unit> listener);

  EditScheduleModelBuilder withOnStartClick(Function0<Unit> listener);
}
