package com.privovio.visitor.ui.base;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.l0;
import com.airbnb.epoxy.p0;
import com.airbnb.epoxy.q0;
import com.airbnb.epoxy.r0;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;
import com.privovio.data.models.permission.ScheduleDetail;
import com.privovio.visitor.LayoutRes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy model over ScheduleItemModel. Schedule, times, the editable flag and click listeners live
 * in superclass fields and accessors. This class adds the four listener fields and the chainable
 * setters.
 */
public class VisitScheduleViewModel extends ScheduleItemModel
        implements w<ScheduleItemModel.ScheduleHolder>,
        VisitScheduleViewModelBuilder {
    private l0<VisitScheduleViewModel, ScheduleItemModel.ScheduleHolder> onBindListener_epoxyGeneratedModel;
    private p0<VisitScheduleViewModel, ScheduleItemModel.ScheduleHolder> onUnbindListener_epoxyGeneratedModel;
    private r0<VisitScheduleViewModel, ScheduleItemModel.ScheduleHolder> onVisibilityChangedListener_epoxyGeneratedModel;
    private q0<VisitScheduleViewModel, ScheduleItemModel.ScheduleHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    @Override
    public VisitScheduleViewModelBuilder setIsEditable(boolean editable) {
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

    /**
     * Each call returns a new ScheduleHolder, so no holder is shared.
     */
    @Override
    protected ScheduleHolder F6() {
        return new ScheduleHolder();
    }

    public VisitScheduleViewModel setIsEditable2(boolean editable) {
        // u6() runs before the superclass field changes, as in every setter here.
        u6();
        super.setEditAble(editable);
        return this;
    }

    public VisitScheduleViewModel setStartTimeClick3(Function0<Unit> startTimeClick) {
        u6();
        this.endClickListener = startTimeClick;
        return this;
    }

    public VisitScheduleViewModel setStartTime4(long time) {
        u6();
        super.setStartTime(time);
        return this;
    }

    @Override
    public VisitScheduleViewModelBuilder setStringId(CharSequence stringId) {
        setStringId3(stringId);
        return this;
    }

    @Override
    public void D1(ScheduleHolder scheduleHolder, int position) {
        l0 listener = this.onBindListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.a(this, scheduleHolder, position);
        }

        B6("The model was changed during the bind call.", position);
    }

    @Override
    public void b6(EpoxyController epoxyController) {
        super.b6(epoxyController);
        c6(epoxyController);
    }

    @Override
    public void N5(v_2 previouslyBoundModel, ScheduleHolder scheduleHolder, int position) {
        B6("The model was changed between being added to the controller and being bound.", position);
    }

    public VisitScheduleViewModel setId(long id) {
        // This must call super.o6. The o6 override calls setId, so calling o6 would recurse.
        super.o6(id);
        return this;
    }

    public VisitScheduleViewModel setStringId3(CharSequence stringId) {
        super.p6(stringId);
        return this;
    }

    public VisitScheduleViewModel setSchedule3(ScheduleDetail schedule) {
        u6();
        super.setSchedule(schedule);
        return this;
    }

    public VisitScheduleViewModel setEndTimeClick2(Function0<Unit> endTimeClick) {
        u6();
        this.startClickListener = endTimeClick;
        return this;
    }

    public VisitScheduleViewModel setEndTime3(long time) {
        u6();
        super.setEndTime(time);
        return this;
    }

    /**
     * Unlike the other row models, click listeners compare with equals. A freshly created lambda
     * therefore makes two models unequal even when both are non-null.
     */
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
        if (getStartTime() != that.getStartTime()) {
            return false;
        }
        if (getEndTime() != that.getEndTime()) {
            return false;
        }
        // Two null schedules are equal. Otherwise ScheduleDetail.equals decides.
        if (getSchedule() != null ? !getSchedule().equals(that.getSchedule()) : that.getSchedule() != null) {
            return false;
        }
        if (startClickListener != null ? !startClickListener.equals(that.startClickListener) : that.startClickListener != null) {
            return false;
        }
        if (endClickListener != null ? !endClickListener.equals(that.endClickListener) : that.endClickListener != null) {
            return false;
        }
        if (scheduleClickListener != null ? !scheduleClickListener.equals(that.scheduleClickListener) : that.scheduleClickListener != null) {
            return false;
        }
        if (getEditAble() != that.getEditAble()) {
            return false;
        }
        return use24Hour == that.use24Hour;
    }

    @Override
    public VisitScheduleViewModelBuilder setEndTime2(long endTime) {
        setEndTime3(endTime);
        return this;
    }

    @Override
    protected int h6() {
        return LayoutRes.visitor_schedule_item;
    }

    @Override
    public void A6(ScheduleHolder scheduleHolder) {
        // super.A6 runs before the unbind listener. No click listener on the holder is cleared
        // here.
        super.A6(scheduleHolder);
        p0 listener = this.onUnbindListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.a(this, scheduleHolder);
        }
    }

    @Override
    public int hashCode() {
        // This uses the same fields as equals, in the same terms. Times fold to an int as in
        // TimeItemModel, so 0x100000001 contributes 0.
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (int) (getStartTime() ^ (getStartTime() >>> 32));
        result = 31 * result + (int) (getEndTime() ^ (getEndTime() >>> 32));
        result = 31 * result + (getSchedule() != null ? getSchedule().hashCode() : 0);
        result = 31 * result + (startClickListener != null ? startClickListener.hashCode() : 0);
        result = 31 * result + (endClickListener != null ? endClickListener.hashCode() : 0);
        result = 31 * result + (scheduleClickListener != null ? scheduleClickListener.hashCode() : 0);
        result = 31 * result + (getEditAble() ? 1 : 0);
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
    public EpoxyModel o6(long id) {
        setId(id);
        return this;
    }

    @Override
    public EpoxyModel p6(CharSequence id) {
        setStringId3(id);
        return this;
    }

    @Override
    public String toString() {
        // Click listeners are not printed.
        return "VisitScheduleModel_{" +
                "startTime=" + getStartTime() +
                ", endTime=" + getEndTime() +
                ", schedule=" + getSchedule() +
                ", editAble=" + getEditAble() +
                ", isSystemTimeZone=" + use24Hour +
                "}" + super.toString();
    }
}
