/*
 * Epoxy list model for one schedule row. It holds a ScheduleDetail and binds it through
 * BaseScheduleModel with the policy_set_schedule_item layout, adding bind and unbind hooks and
 * change checks. Builder setters route through the matching Value methods. equals and hashCode
 * feed Epoxy's diffing, which decides whether a row must rebind.
 */
package com.privovio.policy.ui.create.schedule;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.data.models.permission.ScheduleDetail;
import com.privovio.policy.PolicyLayoutIds;

public class ScheduleModel extends BaseScheduleModel
        implements GeneratedModel<BaseScheduleModel.ScheduleHolder>, ScheduleModelBuilder {
    /**
     * Optional lifecycle hooks. Only whether each one is set, not which object it is, counts in
     * equals and hashCode.
     */
    private OnModelBoundListener<ScheduleModel, ScheduleHolder> boundListener;
    private OnModelUnboundListener<ScheduleModel, ScheduleHolder> attachedListener;
    private OnModelVisibilityStateChangedListener<ScheduleModel, ScheduleHolder> visibilityListener;
    private OnModelVisibilityChangedListener<ScheduleModel, ScheduleHolder> visibilityStateListener;

    @Override
    protected ScheduleHolder createNewHolder() {
        return new ScheduleHolder();
    }

    @Override
    public void handlePostBind(ScheduleHolder holder, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        // Compares the model's current state with the state captured when it was added. Because
        // this runs after the bound listener, a listener that changes the model during bind is
        // reported, together with this position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ScheduleHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ScheduleModelBuilder setScheduleDetail(ScheduleDetail schedule) {
        setScheduleDetailValue(schedule);
        return this;
    }

    /**
     * Calls super.id rather than this.id, because the id overrides below route back into these
     * setters, and calling this.id would recurse without end.
     */
    public ScheduleModel setIdValue(long id) {
        super.id(id);
        return this;
    }

    /**
     * The title is passed to id(CharSequence), so it becomes the model's id rather than displayed
     * text.
     */
    public ScheduleModel setTitleValue(CharSequence title) {
        super.id(title);
        return this;
    }

    /**
     * onMutation runs before the schedule is stored, which lets Epoxy's debug validation notice
     * changes made after the model was added.
     */
    public ScheduleModel setScheduleDetailValue(ScheduleDetail schedule) {
        onMutation();
        super.setSchedule(schedule);
        return this;
    }

    @Override
    public void unbind(ScheduleHolder holder) {
        // BaseScheduleModel's own unbind work finishes before the unbound listener is told.
        super.unbind(holder);
        if (attachedListener != null) {
            attachedListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public ScheduleModelBuilder setTitle(CharSequence title) {
        setTitleValue(title);
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // After the superclass adds the model, addWithDebugValidation records the controller and
        // the model's state at add time. The pre-bind and post-bind checks compare against that
        // baseline.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    /**
     * Models match only if the superclass fields agree, each listener slot is set in both or in
     * neither, and the schedules are equal. Two null schedules count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ScheduleModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ScheduleModel that = (ScheduleModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((attachedListener == null) != (that.attachedListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if (getSchedule() != null ? !getSchedule().equals(that.getSchedule()) : that.getSchedule() != null) {
            return false;
        }
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        return PolicyLayoutIds.policy_set_schedule_item;
    }

    @Override
    public int hashCode() {
        // Mirrors equals. For example, with all listeners and the schedule null, each step adds 0
        // and the result is super.hashCode() times 31^5. A non-null boundListener adds 31^4 =
        // 923521 to that.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (attachedListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (getSchedule() != null ? getSchedule().hashCode() : 0);
        return result;
    }

    @Override
    public EpoxyModel id(long id) {
        setIdValue(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence title) {
        setTitleValue(title);
        return this;
    }

    @Override
    public String toString() {
        return "ScheduleModel_{"
                + "schedule=" + getSchedule() +
                "}" + super.toString();
    }
}
