package com.privovio.visitor.ui.base;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.l0;
import com.airbnb.epoxy.p0;
import com.airbnb.epoxy.q0;
import com.airbnb.epoxy.r0;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;
import com.privovio.visitor.LayoutRes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy model for a full-width start/finish time row. Times and flags compare by value, while
 * click callbacks compare only as null or not.
 */
public class TimeItemModel extends EpoxyModel<VisitPeriodView>
    implements
    w<VisitPeriodView>,
    VisitPeriodViewModelBuilder {
  private l0<TimeItemModel, VisitPeriodView> onBindListener_epoxyGeneratedModel;

  private p0<TimeItemModel, VisitPeriodView> onUnbindListener_epoxyGeneratedModel;

  private r0<TimeItemModel, VisitPeriodView> onVisibilityChangedListener_epoxyGeneratedModel;

  private q0<TimeItemModel, VisitPeriodView> onVisibilityStateChangedListener_epoxyGeneratedModel;

  private boolean isSystemTimeZone = false;

  private long startTime = (long) 0;

  private long finishTime = (long) 0;

  private boolean editable = false;

  private Function0<Unit> startTimeClick = null;

  private Function0<Unit> finishTimeClick = null;

  /**
   * Full bind, in the same order e6 applies changed values: time zone flag, editable flag, finish
   * time, start time, then both callbacks.
   */
  @Override
  public void d6(VisitPeriodView view) {
    super.d6(view);
    view.setIsSystemTimeZone(isSystemTimeZone);
    view.setEditable(editable);
    view.setFinishTime(finishTime);
    view.setStartTime(startTime);
    view.setStartTimeClick(startTimeClick);
    view.setFinishTimeClick(finishTimeClick);
  }

  @Override
  public VisitPeriodViewModelBuilder setStartTimeClick(Function0 startTimeClick) {
    setStartTimeClick2(startTimeClick);
    return this;
  }

  @Override
  public void e6(VisitPeriodView view, EpoxyModel tEpoxyModel) {
    // Another model type gives nothing to diff against, so all properties are rebound.
    if (!(tEpoxyModel instanceof TimeItemModel)) {
      d6(view);
      return;
    }
    TimeItemModel that = (TimeItemModel) tEpoxyModel;
    super.d6(view);
    // Each property is set only when it differs from the previously bound model.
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
    // Callbacks are reapplied only on a change between null and non-null. A new non-null callback
    // over an old one is not pushed here.
    if ((startTimeClick == null) != (that.startTimeClick == null)) {
      view.setStartTimeClick(startTimeClick);
    }
    if ((finishTimeClick == null) != (that.finishTimeClick == null)) {
      view.setFinishTimeClick(finishTimeClick);
    }
  }

  public TimeItemModel setEditable2(boolean editable) {
    // u6() runs before each field change. New setters should keep that order.
    u6();
    this.editable = editable;
    return this;
  }

  public TimeItemModel setFinishTime2(long finishTime) {
    u6();
    this.finishTime = finishTime;
    return this;
  }

  public TimeItemModel setFinishTimeClick2(Function0<Unit> finishTimeClick) {
    u6();
    this.finishTimeClick = finishTimeClick;
    return this;
  }

  @Override
  public void D1(VisitPeriodView visit_period_view, int position) {
    // The bind listener runs first with the adapter position, then B6 runs with the same position.
    l0<TimeItemModel, VisitPeriodView> listener = this.onBindListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.a(this, visit_period_view, position);
    }
    B6("The model was changed during the bind call.", position);
  }

  @Override
  public VisitPeriodViewModelBuilder setIsSystemTimeZone(boolean isSystemTimeZone) {
    setIsSystemTimeZone2(isSystemTimeZone);
    return this;
  }

  @Override
  public void N5(v_2 previouslyBoundModel, VisitPeriodView visit_period_view, int position) {
    B6("The model was changed between being added to the controller and being bound.", position);
  }

  public TimeItemModel setId(long id) {
    // This must call super.o6. The o6 override calls setId, so calling this.o6 would loop.
    super.o6(id);
    return this;
  }

  public TimeItemModel setStringId2(CharSequence stringId) {
    super.p6(stringId);
    return this;
  }

  public TimeItemModel setIsSystemTimeZone2(boolean isSystemTimeZone) {
    u6();
    this.isSystemTimeZone = isSystemTimeZone;
    return this;
  }

  public TimeItemModel setSpanSizeOverride5(b spanSizeOverride) {
    super.z6(spanSizeOverride);
    return this;
  }

  @Override
  public int k6(int totalSpanCount, int position, int itemCount) {
    // The row always spans the full width, e.g. 4 of 4 spans.
    return totalSpanCount;
  }

  public TimeItemModel setStartTime2(long startTime) {
    u6();
    this.startTime = startTime;
    return this;
  }

  public TimeItemModel setStartTimeClick2(Function0<Unit> startTimeClick) {
    u6();
    this.startTimeClick = startTimeClick;
    return this;
  }

  @Override
  public void A6(VisitPeriodView visit_period_view) {
    super.A6(visit_period_view);
    p0 listener = this.onUnbindListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.a(this, visit_period_view);
    }

    // This runs after the unbind listener. Clearing the clicks keeps a recycled view from calling
    // back into this model.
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
  public void b6(EpoxyController epoxyController) {
    super.b6(epoxyController);
    c6(epoxyController);
  }

  @Override
  public VisitPeriodViewModelBuilder setSpanSizeOverride(b spanSizeOverride) {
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
    // Listener fields count only as null or not, in step with hashCode.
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
  protected int h6() {
    return LayoutRes.visitor_time_period_item;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (isSystemTimeZone ? 1 : 0);
    // This folds the long into an int. For startTime 0x100000001, the xor gives 0x100000000, which
    // casts to 0.
    result = 31 * result + (int) (startTime ^ (startTime >>> 32));
    result = 31 * result + (int) (finishTime ^ (finishTime >>> 32));
    result = 31 * result + (editable ? 1 : 0);
    result = 31 * result + (startTimeClick != null ? 1 : 0);
    result = 31 * result + (finishTimeClick == null ? 0 : 1);
    return result;
  }

  @Override
  public EpoxyModel o6(long id) {
    setId(id);
    return this;
  }

  @Override
  public EpoxyModel p6(CharSequence id) {
    setStringId2(id);
    return this;
  }

  @Override
  public String toString() {
    // Click callbacks are left out of the text.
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
