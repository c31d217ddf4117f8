/*
 * Epoxy list model for one schedule row on the visitor edit screen. Builder methods from
 * EditScheduleModelBuilder forward to setters that guard with onMutation and then store start and
 * end times, the schedule, the site time zone, the editable flag and three click listeners.
 * Epoxy's bind hooks check that none of this state changed after the model was added. equals and
 * hashCode cover the same fields, so two rows compare equal only when all of those values match.
 */
package com.privovio.visitor.ui.edit;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.data.models.permission.ScheduleDetail;
import com.privovio.visitor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A custom {@link EpoxyModel} for visitor schedule list edit models.
 */
public class EditScheduleModel extends VisitorScheduleModel implements GeneratedModel<VisitorScheduleModel.Holder>, EditScheduleModelBuilder {
  /**
   * These Epoxy lifecycle listeners count in equals and hashCode only by whether they are null. In
   * this file only the bound and unbound listeners are invoked, from handlePostBind and unbind.
   */
  private OnModelBoundListener<EditScheduleModel, Holder> onModelBoundListener;
  private OnModelUnboundListener<EditScheduleModel, Holder> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<EditScheduleModel, Holder> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<EditScheduleModel, Holder> onModelVisibilityChangedListener;

  @Override
  protected Holder createNewHolder() {
    // The holder type is VisitorScheduleModel.Holder; Epoxy calls this when it needs a fresh
    // holder for this model.
    return new Holder();
  }

  @Override
  public void addTo(EpoxyController epoxyController) {
    // Runs the superclass step first and then addWithDebugValidation with the same controller.
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  /**
   * Each with method returns the builder interface but forwards to the matching concrete setter,
   * so a chained builder call passes through the same onMutation guard.
   */
  @Override
  public EditScheduleModelBuilder withEditable(boolean editable) {
    editAble(editable);
    return this;
  }

  /**
   * Every mutating setter calls onMutation first so that changes made after the model was added to a
   * controller can be caught.
   */
  public EditScheduleModel editAble(boolean editAble) {
    onMutation();
    // The editable flag is stored as schedule visibility; equals, hashCode and toString read it
    // back through getScheduleVisible, and toString labels it editAble.
    this.setScheduleVisible(editAble);
    return this;
  }

  @Override
  public EditScheduleModelBuilder withSystemTimeZone(boolean systemTimeZone) {
    isSystemTimeZone(systemTimeZone);
    return this;
  }

  public EditScheduleModel isSystemTimeZone(boolean isSystemTimeZone) {
    onMutation();
    // The flag is written straight to the localTime field rather than through a setter; equals and
    // hashCode read it directly.
    this.localTime = isSystemTimeZone;
    return this;
  }

  @Override
  public EditScheduleModelBuilder withSchedule(ScheduleDetail schedule) {
    schedule(schedule);
    return this;
  }

  public EditScheduleModel schedule(ScheduleDetail schedule) {
    onMutation();
    this.setSchedule(schedule);
    return this;
  }

  @Override
  public EditScheduleModelBuilder withSiteTimeZone(String siteTimeZone) {
    siteTimeZone(siteTimeZone);
    return this;
  }

  public EditScheduleModel siteTimeZone(String siteTimeZone) {
    onMutation();
    // The site time zone string is stored through setTimezone and compared with equals, so a null
    // zone equals only another null zone.
    this.setTimezone(siteTimeZone);
    return this;
  }

  @Override
  public EditScheduleModelBuilder withEndTime(long endTime) {
    endTime(endTime);
    return this;
  }

  public EditScheduleModel endTime(long endTime) {
    onMutation();
    this.setEndTime(endTime);
    return this;
  }

  @Override
  public EditScheduleModelBuilder withId(CharSequence id) {
    id(id);
    return this;
  }

  /**
   * Delegates to the superclass id setter without onMutation, so the guard is left to that method.
   */
  public EditScheduleModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public EditScheduleModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    // This goes to spanSizeOverride, which, like the id setters, relies on the superclass rather
    // than calling onMutation here.
    spanSizeOverride(callback);
    return this;
  }

  @Override
  public EditScheduleModelBuilder withOnScheduleClick(Function0<Unit> listener) {
    setOnScheduleClick(listener);
    return this;
  }

  public EditScheduleModel setOnScheduleClick(Function0<Unit> listener) {
    onMutation();
    this.scheduleClickListener = listener;
    return this;
  }

  @Override
  public EditScheduleModelBuilder withStartTime(long startTime) {
    startTime(startTime);
    return this;
  }

  public EditScheduleModel startTime(long startTime) {
    onMutation();
    this.setStartTime(startTime);
    return this;
  }

  @Override
  public EditScheduleModelBuilder withOnEditClick(Function0<Unit> listener) {
    setOnEditClick(listener);
    return this;
  }

  public EditScheduleModel setOnEditClick(Function0<Unit> listener) {
    onMutation();
    // The edit-click callback is stored in endClickListener, so equals and hashCode treat it as
    // the end click listener.
    this.endClickListener = listener;
    return this;
  }

  @Override
  public EditScheduleModelBuilder withOnStartClick(Function0<Unit> listener) {
    setOnStartClick(listener);
    return this;
  }

  public EditScheduleModel setOnStartClick(Function0<Unit> listener) {
    onMutation();
    this.startClickListener = listener;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // This is the layout Epoxy inflates for the row unless a layout is set on the model.
    return R.layout.visitor_edit_schedule_item;
  }

  public EditScheduleModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  /**
   * Like id(CharSequence), this leaves any mutation guard to the superclass id method.
   */
  public EditScheduleModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Calls the bound listener and then validateStateHasNotChangedSinceAdded, which reports the given message if the model changed
   * during the bind.
   */
  @Override
  public void handlePostBind(Holder holder, int position) {
    // The listener is copied into a local variable before the null check, so the same reference
    // that was tested is the one called.
    OnModelBoundListener<EditScheduleModel, Holder> listener = this.onModelBoundListener;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }
    // Validation runs after the bound listener, so a listener that changes the model during bind
    // is reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(Holder holder) {
    // The superclass unbind runs before the listener, so the listener sees the holder after the
    // base cleanup.
    super.unbind(holder);
    OnModelUnboundListener<EditScheduleModel, Holder> listener = this.onModelUnboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int position) {
    // This check catches changes made after the model was added but before Epoxy binds it; it runs
    // before any bind work.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EditScheduleModel)) return false;
    // Superclass state such as the id must match before any field here is compared.
    if (!super.equals(o)) return false;
    EditScheduleModel that = (EditScheduleModel) o;
    // Listeners are compared only by null-ness, so two models with different non-null bound
    // listeners still count as equal.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    // Times are compared as raw long values with no time-zone adjustment; for example, 1000 and
    // 1001 are unequal even if they format the same.
    if (getStartTime() != that.getStartTime()) {
      return false;
    }
    if (getEndTime() != that.getEndTime()) {
      return false;
    }
    // A null schedule equals only another null schedule; otherwise ScheduleDetail.equals decides.
    if (getSchedule() != null ? !getSchedule().equals(that.getSchedule()) : that.getSchedule() != null) {
      return false;
    }
    // Click listeners are compared with equals, so two separately created lambdas usually make
    // otherwise identical models unequal.
    if (startClickListener != null ? !startClickListener.equals(that.startClickListener) : that.startClickListener != null) {
      return false;
    }
    if (endClickListener != null ? !endClickListener.equals(that.endClickListener) : that.endClickListener != null) {
      return false;
    }
    if (scheduleClickListener != null ? !scheduleClickListener.equals(that.scheduleClickListener) : that.scheduleClickListener != null) {
      return false;
    }
    if (getScheduleVisible() != that.getScheduleVisible()) {
      return false;
    }
    if (getTimezone() != null ? !getTimezone().equals(that.getTimezone()) : that.getTimezone() != null) {
      return false;
    }
    if (localTime != that.localTime) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field is folded in with the factor 31 in the same order and form as equals, so equal
    // models get equal hashes.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    // A long is folded into an int by XOR of its high and low halves; for example, 0x100000002
    // gives 1 XOR 0x100000003, which truncates to 3.
    result = 31 * result + (int) (getStartTime() ^ (getStartTime() >>> 32));
    result = 31 * result + (int) (getEndTime() ^ (getEndTime() >>> 32));
    result = 31 * result + (getSchedule() != null ? getSchedule().hashCode() : 0);
    result = 31 * result + (startClickListener != null ? startClickListener.hashCode() : 0);
    result = 31 * result + (endClickListener != null ? endClickListener.hashCode() : 0);
    result = 31 * result + (scheduleClickListener != null ? scheduleClickListener.hashCode() : 0);
    result = 31 * result + (getScheduleVisible() ? 1 : 0);
    result = 31 * result + (getTimezone() != null ? getTimezone().hashCode() : 0);
    result = 31 * result + (localTime ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The field labels are the builder-side names, so editAble shows scheduleVisible and
    // siteTimeZone shows the timezone; the superclass string is appended at the end.
    return "VisitEditScheduleModel_{" +
        "startTime=" + getStartTime() +
        ", endTime=" + getEndTime() +
        ", schedule=" + getSchedule() +
        ", editAble=" + getScheduleVisible() +
        ", siteTimeZone=" + getTimezone() +
        ", isSystemTimeZone=" + localTime +
        "}" + super.toString();
  }
}
