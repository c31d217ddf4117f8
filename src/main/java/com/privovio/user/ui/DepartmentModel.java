/*
 * Epoxy list model for one department row, built on DepartmentNodeModel. Each fluent setter calls
 * onMutation, then writes either an inherited field or a superclass setter, and the
 * DepartmentModelBuilder setters forward to those fluent setters. When the model is added, addTo
 * records its state, and handlePreBind and handlePostBind compare the current state with that
 * record, so changes made after adding or during bind are reported by Epoxy's validation. equals
 * and hashCode define that state and count each listener only as present or absent.
 */
package com.privovio.user.ui;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.data.models.user.DepartmentNode;
import com.privovio.library.ui.base.ModelClickListener;
import com.privovio.user.LayoutIds;

public class DepartmentModel extends DepartmentNodeModel
        implements GeneratedModel<DepartmentNodeModel.ViewHolder>, DepartmentModelBuilder{

    /**
     * Optional Epoxy callbacks for bind, unbind and visibility. Equality and hashing see only
     * whether each one is null, never which instance it is.
     */
    private OnModelBoundListener<DepartmentModel, DepartmentNodeModel.ViewHolder> boundListener;
    private OnModelUnboundListener<DepartmentModel, DepartmentNodeModel.ViewHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<DepartmentModel, DepartmentNodeModel.ViewHolder> visibilityStateListener;
    private OnModelVisibilityChangedListener<DepartmentModel, DepartmentNodeModel.ViewHolder> visibilityListener;

    /**
     * Layout inflated for this row unless another layout is set on the model.
     */
    @Override
    protected int getDefaultLayout() {
        return LayoutIds.user_main_department_item;
    }

    /**
     * Builder setters only forward to the fluent method with the same meaning, so onMutation runs
     * exactly once whichever path the caller uses.
     */
    @Override
    public DepartmentModelBuilder setExpand(boolean expand) {
        this.expand(expand);
        return this;
    }

    @Override
    public DepartmentModelBuilder setClickListener(ModelClickListener<DepartmentNodeModel> clickListener) {
        this.clickListener(clickListener);
        return this;
    }

    @Override
    public DepartmentModelBuilder setShowDivider(boolean showDivider) {
        this.showDivider(showDivider);
        return this;
    }

    @Override
    public DepartmentModelBuilder setDepartListener(ModelClickListener<DepartmentNodeModel> departListener) {
        this.departListener(departListener);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo puts the model into the controller first. addWithDebugValidation then
        // records its hash, which gives the later bind checks a baseline to compare against.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    public DepartmentModel setModelId(long value) {
        // Calls super.id directly. Going through this.id would come back here through the id
        // overrides below and recurse without end.
        super.id(value);
        return this;
    }

    public DepartmentModel setModelKey(CharSequence key) {
        super.id(key);
        return this;
    }

    public DepartmentModel iconRes(int iconRes) {
        // onMutation comes before the write so Epoxy can flag a change to a model that has already
        // been added.
        this.onMutation();
        this.iconRes = iconRes;
        return this;
    }

    public DepartmentModel node(DepartmentNode node) {
        this.onMutation();
        // Stored as the superclass's department. Comparison uses DepartmentNode.equals and
        // hashCode, so a node that is equal by value counts as unchanged.
        super.setDepartment(node);
        return this;
    }
    public DepartmentModel hasEditPrivilege(boolean hasEditPrivilege) {
        this.onMutation();
        // The edit privilege flag is kept as the superclass's showInfo, which is what equals,
        // hashCode and toString read.
        super.setShowInfo(hasEditPrivilege);
        return this;
    }

    public DepartmentModel departListener(ModelClickListener<DepartmentNodeModel> departListener) {
        this.onMutation();
        // departListener is stored as the info click listener, separate from clickListener.
        super.setInfoClickListener(departListener);
        return this;
    }

    public DepartmentModel expand(boolean expand) {
        this.onMutation();
        super.setExpanded(expand);
        return this;
    }

    public DepartmentModel clickListener(ModelClickListener<DepartmentNodeModel> clickListener) {
        this.onMutation();
        // clickListener and showDivider are written straight to inherited fields rather than
        // through a setter.
        this.clickListener = clickListener;
        return this;
    }

    public DepartmentModel showDivider(boolean showDivider) {
        this.onMutation();
        this.showDivider = showDivider;
        return this;
    }

    @Override
    public int hashCode() {
        // Starts from the base hash and folds in each property as 31 * result + value, with
        // listeners and booleans entering as 0 or 1. Int overflow simply wraps. For example, two
        // models that differ only in whether clickListener is set differ by 1 at that step; the
        // two later steps each multiply by 31, so the results end up 961 apart.
        int result = super.hashCode();
        int id_hash = (boundListener != null) ? 1 : 0;
        result = 31 * result + id_hash;
        id_hash = (unboundListener != null) ? 1 : 0;
        result = 31 * result + id_hash;
        id_hash = (visibilityStateListener != null) ? 1 : 0;
        result = 31 * result + id_hash;
        id_hash = (visibilityListener != null) ? 1 : 0;
        result = 31 * result + id_hash;
        // iconRes is folded in as its raw int value.
        result = 31 * result + iconRes;
        result = 31 * result + ((getDepartment() != null) ? getDepartment().hashCode() : 0);
        id_hash = showDivider ? 1 : 0;
        result = 31 * result + id_hash;
        id_hash = getExpanded() ? 1 : 0;
        result = 31 * result + id_hash;
        id_hash = (clickListener != null) ? 1 : 0;
        result = 31 * result + id_hash;
        id_hash = (getInfoClickListener() == null) ? 0 : 1;
        result = 31 * result + id_hash;
        id_hash = getShowInfo() ? 1 : 0;
        result = 31 * result + id_hash;
        return result;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder  viewHolder, DepartmentNodeModel.ViewHolder object, int position) {
        // Runs before binding. If any setter changed the hash since addTo, validation reports it
        // with this message and the position.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DepartmentNodeModel.ViewHolder object, int position) {
        // The bound listener runs before the second check, so a listener that changes the model
        // during bind is caught as well.
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, object, position);
        }
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    protected DepartmentNodeModel.ViewHolder createNewHolder() {
        return new DepartmentNodeModel.ViewHolder();
    }

    @Override
    public DepartmentModelBuilder setKey(CharSequence key) {
        this.setModelKey(key);
        return this;
    }

    @Override
    public DepartmentModelBuilder setIconRes(int iconRes) {
        this.iconRes(iconRes);
        return this;
    }

    @Override
    public DepartmentModelBuilder setHasEditPrivilege(boolean hasEditPrivilege) {
        this.hasEditPrivilege(hasEditPrivilege);
        return this;
    }

    @Override
    public DepartmentModelBuilder setNode(DepartmentNode node) {
        this.node(node);
        return this;
    }

    @Override
    public void unbind(DepartmentNodeModel.ViewHolder viewHolder) {
        // Base unbind runs first; the unbound listener is notified afterwards.
        super.unbind(viewHolder);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, viewHolder);
        }
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is always equal. Otherwise the other object must be a DepartmentModel
        // and pass the base comparison, and then every property below must match. Listeners are
        // compared by presence only, so two different click listeners still count as equal.
        if (other == this) {
            return true;
        } else if (!(other instanceof DepartmentModel)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            DepartmentModel that = (DepartmentModel) other;
            if (((this.boundListener == null) ? 0 : 1) != ((that.boundListener == null) ? 0 : 1)) {
                return false;
            } else if (((this.visibilityStateListener == null) ? 0 : 1) != ((that.visibilityStateListener == null) ? 0 : 1)) {
                return false;
            } else if (((this.visibilityListener == null) ? 0 : 1) != ((that.visibilityListener == null) ? 0 : 1)) {
                return false;
            } else if (((this.unboundListener == null) ? 0 : 1) != ((that.unboundListener == null) ? 0 : 1)) {
                return false;
            } else if (this.iconRes != that.iconRes) {
                return false;
            } else if (getDepartment() != null ? !getDepartment().equals(that.getDepartment()) : that.getDepartment() != null) {
                return false;
            } else if (showDivider != that.showDivider) {
                return false;
            } else if (getExpanded() != that.getExpanded()) {
                return false;
            } else if (((this.clickListener == null) ? 0 : 1) != ((that.clickListener == null) ? 0 : 1)) {
                return false;
            } else if (((this.getInfoClickListener() == null) ? 0 : 1) != ((that.getInfoClickListener() == null) ? 0 : 1)) {
                return false;
            } else {
                return getShowInfo() == that.getShowInfo();
            }
        }
    }

    @Override
    public String toString() {
        // Labels use the fluent setter names rather than the stored ones: expand shows
        // getExpanded, departListener shows getInfoClickListener and hasEditPrivilege shows
        // getShowInfo. The base toString is appended after the braces.
        return "DepartmentModel_{iconRes=" + this.iconRes + ", node=" + this.getDepartment() + ", showDivider=" + this.showDivider + ", expand=" + this.getExpanded() + ", clickListener=" + this.clickListener + ", departListener=" + this.getInfoClickListener() + ", hasEditPrivilege=" + this.getShowInfo() + "}" + super.toString();
    }

    @Override
    public EpoxyModel id(long id) {
        this.setModelId(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence id) {
        this.setModelKey(id);
        return this;
    }
}
