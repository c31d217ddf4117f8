/*
 * Epoxy model for a row shown by VisitPeriodView, holding a start and finish time, an editable
 * flag, a system-time-zone flag and two click callbacks. The builder-interface setters delegate to
 * numbered setters that call onMutation and then store the field. bind copies every field to the
 * view. bind with a previous model pushes only values that differ, and treats a callback as
 * changed only when one side is null and the other is not. equals and hashCode use the same rules
 * plus listener presence. unbind clears both callbacks on the view.
 */
package com.privovio.visitor.ui.base;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.visitor.LayoutRes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TimeItemModel extends EpoxyModel<VisitPeriodView>
    implements
    GeneratedModel<VisitPeriodView>,
    VisitPeriodViewModelBuilder {
  /**
   * Epoxy listener fields. Only whether each is set enters equals and hashCode, and only the bind
   * and unbind ones are invoked here.
   */
  private OnModelBoundListener<TimeItemModel, VisitPeriodView> onBindListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TimeItemModel, VisitPeriodView> onUnbindListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TimeItemModel, VisitPeriodView> onVisibilityChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TimeItemModel, VisitPeriodView> onVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Defaults are false flags, zero times and no callbacks, so an unset model binds times of 0 and
   * null callbacks.
   */
  private boolean isSystemTimeZone = false;

  /**
   * Times are plain longs with no range check, and the view receives them unchanged.
   */
  private long startTime = (long) 0;

  private long finishTime = (long) 0;

  private boolean editable = false;

  /**
   * Callbacks may be null, and unbind sets both to null on the view.
   */
  private Function0<Unit> startTimeClick = null;

  private Function0<Unit> finishTimeClick = null;

  @Override
  public void bind(VisitPeriodView view) {
    super.bind(view);
    view.setIsSystemTimeZone(isSystemTimeZone);
    view.setEditable(editable);
    view.setFinishTime(finishTime);
    view.setStartTime(startTime);
    view.setStartTimeClick(startTimeClick);
    view.setFinishTimeClick(finishTimeClick);
  }

  @Override
  public VisitPeriodViewModelBuilder setStartTimeClick(Function0 startTimeClick) {
    // Goes through setStartTimeClick2 so onMutation runs, then returns the builder type for
    // chaining.
    setStartTimeClick2(startTimeClick);
    return this;
  }

  @Override
  public void bind(VisitPeriodView view, EpoxyModel tEpoxyModel) {
    // A previous model of another type gives nothing to compare, so every field is pushed.
    if (!(tEpoxyModel instanceof TimeItemModel)) {
      bind(view);
      return;
    }
    TimeItemModel that = (TimeItemModel) tEpoxyModel;
    super.bind(view);
    // A value is pushed only if it differs from the previous model. For example, a start of 1000
    // against 1000 is skipped, while a finish of 3000 against 2000 is set.
    if (isSystemTimeZone != that.isSystemTimeZone) {
      view.setIsSystemTimeZone(isSystemTimeZone);
    }
    if (editable != that.editable) {
      view.setEditable(editable);
    }
    if (finishTime != that.finishTime) {
      view.setFinishTime(finishTime);
    }
    if (startTime != that.startTime) {
      view.setStartTime(startTime);
    }
    // Callbacks are compared by presence only, the same test that equals and hashCode use.
    if ((startTimeClick == null) != (that.startTimeClick == null)) {
      view.setStartTimeClick(startTimeClick);
    }
    if ((finishTimeClick == null) != (that.finishTimeClick == null)) {
      view.setFinishTimeClick(finishTimeClick);
    }
  }

  public TimeItemModel setEditable2(boolean editable) {
    // onMutation() runs before each field change. New setters should keep that order.
    onMutation();
    this.editable = editable;
    return this;
  }

  public TimeItemModel setFinishTime2(long finishTime) {
    onMutation();
    this.finishTime = finishTime;
    return this;
  }

  public TimeItemModel setFinishTimeClick2(Function0<Unit> finishTimeClick) {
    onMutation();
    this.finishTimeClick = finishTimeClick;
    return this;
  }

  @Override
  public void handlePostBind(VisitPeriodView visit_period_view, int position) {
    // The bind listener runs first with the adapter position, then validateStateHasNotChangedSinceAdded runs with the same position.
    OnModelBoundListener<TimeItemModel, VisitPeriodView> listener = this.onBindListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, visit_period_view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public VisitPeriodViewModelBuilder setIsSystemTimeZone(boolean isSystemTimeZone) {
    setIsSystemTimeZone2(isSystemTimeZone);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder previouslyBoundModel, VisitPeriodView visit_period_view, int position) {
    // Checks, before binding at this position, that the model is unchanged since addTo recorded
    // it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public TimeItemModel setId(long id) {
    // This must call super.id. The id override calls setId, so calling this.id would loop.
    super.id(id);
    return this;
  }

  public TimeItemModel setStringId2(CharSequence stringId) {
    super.id(stringId);
    return this;
  }

  public TimeItemModel setIsSystemTimeZone2(boolean isSystemTimeZone) {
    onMutation();
    this.isSystemTimeZone = isSystemTimeZone;
    return this;
  }

  /**
   * Passes the override straight to the base class without calling onMutation, as the id setters
   * also do.
   */
  public TimeItemModel setSpanSizeOverride5(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always spans the whole row: in a 4-span grid this returns 4.
    return totalSpanCount;
  }

  public TimeItemModel setStartTime2(long startTime) {
    onMutation();
    this.startTime = startTime;
    return this;
  }

  public TimeItemModel setStartTimeClick2(Function0<Unit> startTimeClick) {
    onMutation();
    this.startTimeClick = startTimeClick;
    return this;
  }

  @Override
  public void unbind(VisitPeriodView visit_period_view) {
    super.unbind(visit_period_view);
    // The listener runs after the base unbind and before the callbacks are cleared, so it still
    // sees the view with them set.
    OnModelUnboundListener listener = this.onUnbindListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, visit_period_view);
    }

    // Clearing both callbacks stops a recycled view from invoking this model's actions once
    // another model binds it.
    visit_period_view.setStartTimeClick((Function0<Unit>) null);
    visit_period_view.setFinishTimeClick((Function0<Unit>) null);
  }

  @Override
  public VisitPeriodViewModelBuilder setFinishTimeClick(Function0 finishTimeClick) {
    setFinishTimeClick2(finishTimeClick);
    return this;
  }

  @Override
  public VisitPeriodViewModelBuilder setEditable(boolean editable) {
    setEditable2(editable);
    return this;
  }

  @Override
  public VisitPeriodViewModelBuilder setStringId(CharSequence id) {
    setStringId2(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // Debug validation runs after the base add, so the recorded state is the model as added; both
    // bind hooks check against it.
    addWithDebugValidation(epoxyController);
  }

  @Override
  public VisitPeriodViewModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    setSpanSizeOverride5(spanSizeOverride);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TimeItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TimeItemModel that = (TimeItemModel) o;
    // Listeners and callbacks are compared by presence only, while flags and times are compared by
    // value.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (isSystemTimeZone != that.isSystemTimeZone) {
      return false;
    }
    if (startTime != that.startTime) {
      return false;
    }
    if (finishTime != that.finishTime) {
      return false;
    }
    if (editable != that.editable) {
      return false;
    }
    if ((startTimeClick == null) != (that.startTimeClick == null)) {
      return false;
    }
    return (finishTimeClick == null) == (that.finishTimeClick == null);
  }

  @Override
  public VisitPeriodViewModelBuilder setStartTime(long startTime) {
    setStartTime2(startTime);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return LayoutRes.visitor_time_period_item;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step computes result*31 plus the field's share; a set listener or callback adds 1 and
    // an unset one adds 0.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (isSystemTimeZone ? 1 : 0);
    // Folds the 64-bit time into 32 bits by XOR of its two halves. For example, 0x100000001 gives
    // 1 ^ 1 = 0, so it hashes like a time of 0.
    result = 31 * result + (int) (startTime ^ (startTime >>> 32));
    result = 31 * result + (int) (finishTime ^ (finishTime >>> 32));
    result = 31 * result + (editable ? 1 : 0);
    result = 31 * result + (startTimeClick != null ? 1 : 0);
    result = 31 * result + (finishTimeClick == null ? 0 : 1);
    return result;
  }

  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence id) {
    // String ids go through setStringId2 straight to the base class, with no onMutation call.
    setStringId2(id);
    return this;
  }

  @Override
  public String toString() {
    // Only the four value fields and the base description appear; callbacks and listeners are left
    // out.
    return "VisitPeriodViewModel_{" +
        "isSystemTimeZone_Boolean=" + isSystemTimeZone +
        ", startTime_Long=" + startTime +
        ", finishTime_Long=" + finishTime +
        ", editable_Boolean=" + editable +
        "}" + super.toString();
  }

  @Override
  public VisitPeriodViewModelBuilder setFinishTime(long finishTime) {
    setFinishTime2(finishTime);
    return this;
  }
}
