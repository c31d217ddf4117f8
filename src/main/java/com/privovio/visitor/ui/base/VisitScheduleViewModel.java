/*
 * Epoxy model built on ScheduleItemModel for a visit schedule row, bound through a ScheduleHolder.
 * Its numbered setters call onMutation and then either call a superclass setter for editable,
 * schedule and the times, or write the inherited click-listener fields. The builder-interface
 * methods delegate to them. Binding itself is inherited; this class adds the bind and unbind
 * listener calls, the pre- and post-bind checks and debug validation in addTo. equals and hashCode
 * compare the values and the three click listeners with equals, but the Epoxy listeners by
 * presence only.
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
import com.privovio.data.models.permission.ScheduleDetail;
import com.privovio.visitor.LayoutRes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class VisitScheduleViewModel extends ScheduleItemModel
        implements GeneratedModel<ScheduleItemModel.ScheduleHolder>,
        VisitScheduleViewModelBuilder {
    /**
     * Epoxy listener fields; equals and hashCode check only whether each is set.
     */
    private OnModelBoundListener<VisitScheduleViewModel, ScheduleItemModel.ScheduleHolder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<VisitScheduleViewModel, ScheduleItemModel.ScheduleHolder> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<VisitScheduleViewModel, ScheduleItemModel.ScheduleHolder> onVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<VisitScheduleViewModel, ScheduleItemModel.ScheduleHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    @Override
    public VisitScheduleViewModelBuilder setIsEditable(boolean editable) {
        // Delegates to setIsEditable2 so onMutation runs before the superclass flag changes.
        setIsEditable2(editable);
        return this;
    }

    @Override
    public VisitScheduleViewModelBuilder setSchedule2(ScheduleDetail schedule) {
        setSchedule3(schedule);
        return this;
    }

    @Override
    public VisitScheduleViewModelBuilder setStartTime3(long startTime) {
        setStartTime4(startTime);
        return this;
    }

    @Override
    protected ScheduleHolder createNewHolder() {
        // Gives Epoxy a fresh ScheduleHolder for each new view.
        return new ScheduleHolder();
    }

    public VisitScheduleViewModel setIsEditable2(boolean editable) {
        // onMutation() runs before the superclass field changes, as in every setter here.
        onMutation();
        super.setEditable(editable);
        return this;
    }

    public VisitScheduleViewModel setStartTimeClick3(Function0<Unit> startTimeClick) {
        onMutation();
        // Writes the inherited field directly; apart from onMutation, no other method runs.
        this.startClickListener = startTimeClick;
        return this;
    }

    public VisitScheduleViewModel setStartTime4(long time) {
        onMutation();
        super.setStartTime(time);
        return this;
    }

    @Override
    public VisitScheduleViewModelBuilder setStringId(CharSequence stringId) {
        setStringId3(stringId);
        return this;
    }

    @Override
    public void handlePostBind(ScheduleHolder scheduleHolder, int position) {
        // The bind listener runs first with the adapter position. The check after it reports any
        // change made during bind, including one made by the listener.
        OnModelBoundListener listener = this.onBindListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, scheduleHolder, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Debug validation is registered after the base add, so both bind hooks compare against
        // the model as it was added.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder previouslyBoundModel, ScheduleHolder scheduleHolder, int position) {
        // Checks before binding that the model was not changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public VisitScheduleViewModel setId(long id) {
        // This must call super.id. The id override calls setId, so calling id would recurse.
        super.id(id);
        return this;
    }

    public VisitScheduleViewModel setStringId3(CharSequence stringId) {
        super.id(stringId);
        return this;
    }

    public VisitScheduleViewModel setSchedule3(ScheduleDetail schedule) {
        onMutation();
        // The superclass stores the schedule object. equals later compares it with equals, so a
        // schedule that is not equal marks the model as changed.
        super.setSchedule(schedule);
        return this;
    }

    public VisitScheduleViewModel setEndTimeClick2(Function0<Unit> endTimeClick) {
        onMutation();
        this.endClickListener = endTimeClick;
        return this;
    }

    public VisitScheduleViewModel setEndTime3(long time) {
        onMutation();
        super.setEndTime(time);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VisitScheduleViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        VisitScheduleViewModel that = (VisitScheduleViewModel) o;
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
        // Times are read through superclass getters and compared by value. The schedule uses a
        // null-aware equals: both null counts as equal, one null does not.
        if (getStartTime() != that.getStartTime()) {
            return false;
        }
        if (getEndTime() != that.getEndTime()) {
            return false;
        }
        if (getSchedule() != null ? !getSchedule().equals(that.getSchedule()) : that.getSchedule() != null) {
            return false;
        }
        // Click listeners are compared with equals rather than presence, so two separate callback
        // objects that keep identity equality make the models differ.
        if (startClickListener != null ? !startClickListener.equals(that.startClickListener) : that.startClickListener != null) {
            return false;
        }
        if (endClickListener != null ? !endClickListener.equals(that.endClickListener) : that.endClickListener != null) {
            return false;
        }
        if (scheduleClickListener != null ? !scheduleClickListener.equals(that.scheduleClickListener) : that.scheduleClickListener != null) {
            return false;
        }
        if (getEditable() != that.getEditable()) {
            return false;
        }
        // use24Hour is an inherited field read directly.
        return use24Hour == that.use24Hour;
    }

    @Override
    public VisitScheduleViewModelBuilder setEndTime2(long endTime) {
        setEndTime3(endTime);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return LayoutRes.visitor_schedule_item;
    }

    @Override
    public void unbind(ScheduleHolder scheduleHolder) {
        // super.unbind runs before the unbind listener. No click listener on the holder is cleared
        // here.
        super.unbind(scheduleHolder);
        OnModelUnboundListener listener = this.onUnbindListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, scheduleHolder);
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // Each time folds to 32 bits by XOR of its high and low halves; for example, 0x200000003
        // gives 2 ^ 3 = 1. Objects contribute their own hashCode, or 0 when null.
        result = 31 * result + (int) (getStartTime() ^ (getStartTime() >>> 32));
        result = 31 * result + (int) (getEndTime() ^ (getEndTime() >>> 32));
        result = 31 * result + (getSchedule() != null ? getSchedule().hashCode() : 0);
        result = 31 * result + (startClickListener != null ? startClickListener.hashCode() : 0);
        result = 31 * result + (endClickListener != null ? endClickListener.hashCode() : 0);
        result = 31 * result + (scheduleClickListener != null ? scheduleClickListener.hashCode() : 0);
        result = 31 * result + (getEditable() ? 1 : 0);
        result = 31 * result + (use24Hour ? 1 : 0);
        return result;
    }

    @Override
    public VisitScheduleViewModelBuilder setStartTimeClick(Function0<Unit> startTimeClick) {
        setStartTimeClick3(startTimeClick);
        return this;
    }

    @Override
    public VisitScheduleViewModelBuilder setEndTimeClick(Function0<Unit> endTimeClick) {
        setEndTimeClick2(endTimeClick);
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        // The id overrides route through setId and setStringId3, which go straight to the base
        // class, so id changes never call onMutation.
        setId(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence id) {
        setStringId3(id);
        return this;
    }

    @Override
    public String toString() {
        // The isSystemTimeZone entry prints use24Hour, and the callbacks are left out.
        return "VisitScheduleModel_{" +
                "startTime=" + getStartTime() +
                ", endTime=" + getEndTime() +
                ", schedule=" + getSchedule() +
                ", editAble=" + getEditable() +
                ", isSystemTimeZone=" + use24Hour +
                "}" + super.toString();
    }
}
