/*
 * Epoxy row model for one department in the selected list. It holds a DepartmentNode and a
 * DepartmentCheckListener, both stored through base-class setters, and inflates
 * cu_selected_department_item. Setters run onMutation first, so Epoxy can reject changes once the
 * model is in a controller. addTo records the state, and the bind hooks check it has not changed.
 * Unlike the selected user row, equals and hashCode here use the listener's own equals and
 * hashCode, so swapping in an unequal listener object makes the model differ.
 */
package com.ui.chooseuser.ui.selected;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ui.chooseuser.R;
import com.privovio.data.models.user.DepartmentNode;

public class SelectedDepartmentModel extends DepartmentItemModel implements GeneratedModel<DepartmentItemModel.DepartmentHolder>, SelectedDepartmentModelBuilder {
    /**
     * Optional lifecycle callbacks. Only their presence counts in equals and hashCode.
     */
    private OnModelBoundListener<SelectedDepartmentModel, DepartmentItemModel.DepartmentHolder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SelectedDepartmentModel, DepartmentItemModel.DepartmentHolder> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SelectedDepartmentModel, DepartmentItemModel.DepartmentHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SelectedDepartmentModel, DepartmentItemModel.DepartmentHolder> onVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public SelectedDepartmentModelBuilder department(DepartmentNode department) {
        setDepartment(department);
        return this;
    }

    @Override
    protected DepartmentItemModel.DepartmentHolder createNewHolder() {
        return new DepartmentItemModel.DepartmentHolder();
    }

    public SelectedDepartmentModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void handlePostBind(DepartmentHolder object, int position) {
        OnModelBoundListener<SelectedDepartmentModel, DepartmentItemModel.DepartmentHolder> l0Var = this.onBindListener_epoxyGeneratedModel;
        if (l0Var != null) {
            l0Var.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The id is derived from the char sequence, so equal sequences give equal ids.
     */
    public SelectedDepartmentModel id(CharSequence query) {
        super.id(query);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DepartmentHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(DepartmentHolder object) {
        // Base cleanup first, then the optional unbind listener.
        super.unbind(object);
        OnModelUnboundListener<SelectedDepartmentModel, DepartmentItemModel.DepartmentHolder> p0Var = this.onUnbindListener_epoxyGeneratedModel;
        if (p0Var != null) {
            p0Var.onModelUnbound(this, object);
        }
    }

    @Override
    public SelectedDepartmentModelBuilder query(CharSequence query) {
        id(query);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Adds the model to the controller, then records the baseline used by the bind-time
        // checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public SelectedDepartmentModelBuilder checkedChangeListener(DepartmentItemModel.DepartmentCheckListener listener) {
        setCheckedChangeListener(listener);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.cu_selected_department_item;
    }


    @Override
    public String toString() {
        return "SelectedDepartmentModel_{department=" + getDepartmentNode() + ", checkedChangeListener=" + getListener() + "}" + super.toString();
    }

    /**
     * Stored through the base class's setDepartmentNode; getDepartmentNode reads it back for
     * equals, hashCode and toString.
     */
    public SelectedDepartmentModel setDepartment(DepartmentNode department) {
        onMutation();
        super.setDepartmentNode(department);
        return this;
    }

    /**
     * The listener is stored through the base setListener after the mutation check.
     */
    public SelectedDepartmentModel setCheckedChangeListener(DepartmentItemModel.DepartmentCheckListener listener) {
        onMutation();
        super.setListener(listener);
        return this;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        int result2 = result * 31;
        int result3 = 1;
        // Listeners only contribute whether they are set.
        int result4 = (((result2 + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        if (this.onVisibilityStateChangedListener_epoxyGeneratedModel == null) {
            result3 = 0;
        }
        return ((((((result4 + result3) * 31) + (this.onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (getDepartmentNode() != null ? getDepartmentNode().hashCode() : 0)) * 31) + (getListener() != null ? getListener().hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SelectedDepartmentModel) || !super.equals(o)) {
            return false;
        }
        SelectedDepartmentModel that = (SelectedDepartmentModel) o;
        if ((this.onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (getDepartmentNode() == null ? that.getDepartmentNode() == null : getDepartmentNode().equals(that.getDepartmentNode())) {
            return getListener() == null ? that.getListener() == null : getListener().equals(that.getListener());
        }
        return false;
    }
}
