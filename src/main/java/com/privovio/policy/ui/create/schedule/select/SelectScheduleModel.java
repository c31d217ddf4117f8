package com.privovio.policy.ui.create.schedule.select;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.policy.PolicyLayoutIds;

/**
 * Epoxy list model for one selectable schedule row, built on ScheduleItemModel with the
 * policy_select_schedule_item layout. Each SelectScheduleModelBuilder method forwards to a
 * matching Value setter, which calls onMutation and then writes name, iconRes, checked or the
 * checked listener. Bind hooks check that the model did not change after it was added to a
 * controller. equals and hashCode, which Epoxy diffing relies on, cover those four fields plus
 * which lifecycle listeners are set.
 */
public class SelectScheduleModel extends ScheduleItemModel
        implements GeneratedModel<ScheduleItemModel.ViewHolder>, SelectScheduleModelBuilder {
    /**
     * Optional lifecycle hooks. Only whether each one is set counts in equals and hashCode, not
     * which object it is.
     */
    private OnModelBoundListener<SelectScheduleModel, ViewHolder> boundListener;
    private OnModelUnboundListener<SelectScheduleModel, ViewHolder> attachedListener;
    private OnModelVisibilityStateChangedListener<SelectScheduleModel, ViewHolder> visibilityListener;
    private OnModelVisibilityChangedListener<SelectScheduleModel, ViewHolder> visibilityStateListener;

    /**
     * onMutation runs before the inherited field is written, so debug validation can notice the
     * change attempt even when the new value equals the old one.
     */
    public SelectScheduleModel setCheckedValue(boolean checked) {
        onMutation();
        super.checked = checked;
        return this;
    }

    public SelectScheduleModel setCheckedChangeListenerValue(ScheduleItemModel.OnCheckedListener checkedChangeListener) {
        onMutation();
        super.listener = checkedChangeListener;
        return this;
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void handlePostBind(ViewHolder holder, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        // Runs after the bound listener, so a listener that changes the model during bind is
        // reported with this position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ViewHolder holder, int position) {
        // Rejects changes made between addTo and bind, comparing against the state recorded when
        // the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public SelectScheduleModel setIconResValue(int iconRes) {
        onMutation();
        super.iconRes = iconRes;
        return this;
    }

    /**
     * Uses super.id because the id overrides below call back into these setters, and this.id would
     * recurse.
     */
    public SelectScheduleModel setIdValue(long id) {
        super.id(id);
        return this;
    }

    /**
     * The title becomes the model's id through id(CharSequence). It is not stored as a displayed
     * field.
     */
    public SelectScheduleModel setTitleValue(CharSequence title) {
        super.id(title);
        return this;
    }

    public SelectScheduleModel setNameValue(String name) {
        onMutation();
        this.name = name;
        return this;
    }

    @Override
    public SelectScheduleModelBuilder setTitle(CharSequence title) {
        setTitleValue(title);
        return this;
    }

    @Override
    public void unbind(ViewHolder holder) {
        // The superclass finishes unbinding before the unbound listener is told.
        super.unbind(holder);
        if (attachedListener != null) {
            attachedListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public SelectScheduleModelBuilder setName(String name) {
        setNameValue(name);
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // addWithDebugValidation records the controller and the add-time state, which the bind
        // checks compare against.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public SelectScheduleModelBuilder setCheckedChangeListener(OnCheckedListener checkedChangeListener) {
        setCheckedChangeListenerValue(checkedChangeListener);
        return this;
    }

    @Override
    public SelectScheduleModelBuilder setChecked(boolean checked) {
        setCheckedValue(checked);
        return this;
    }

    /**
     * Two models match only if the superclass fields agree, each listener slot is set in both or
     * in neither, and name, iconRes, checked and the checked listener are equal. A null name or
     * listener equals only null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SelectScheduleModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SelectScheduleModel that = (SelectScheduleModel) o;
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
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (iconRes != that.iconRes) {
            return false;
        }
        if (checked != that.checked) {
            return false;
        }
        // Unless the listener's type overrides equals, two separately created listener objects are
        // unequal. Building a fresh listener each time therefore makes the row differ.
        if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
            return false;
        }
        return true;
    }

    @Override
    public SelectScheduleModelBuilder setIconRes(int iconRes) {
        setIconResValue(iconRes);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return PolicyLayoutIds.policy_select_schedule_item;
    }

    @Override
    public int hashCode() {
        // Mirrors equals across eight steps. With no listeners, a null name, iconRes 0, checked
        // false and a null checked listener, every step adds 0 and the result is super.hashCode()
        // times 31^8. Setting checked to true adds 31.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (attachedListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + iconRes;
        result = 31 * result + (checked ? 1 : 0);
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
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
        // Lists name, iconRes, checked and the checked listener, then appends the superclass's
        // string.
        return "ScheduleModel_{"
                + "name=" + name + ", iconRes=" + iconRes + ", checked=" + checked + ", checkedChangeListener=" + listener +
                "}" + super.toString();
    }
}
