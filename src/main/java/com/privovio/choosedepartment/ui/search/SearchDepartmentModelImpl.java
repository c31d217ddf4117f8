/*
 * Describes one checkable department row in the search results, drawn from
 * cd_search_department_item. Setters write the department, the check listener, and the checked and
 * enabled flags on the parent DepartmentCheckModel, and each calls onMutation first so Epoxy can
 * refuse changes after the model joins a controller. addTo records a state snapshot that the
 * pre-bind and post-bind hooks compare with hashCode, and Epoxy's diffing uses equals, so both
 * must cover every field that changes the row. The builder-interface methods delegate to the
 * concrete setters and return the same object.
 */
package com.privovio.choosedepartment.ui.search;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.data.models.user.Department;

public class SearchDepartmentModelImpl extends DepartmentCheckModel implements GeneratedModel<DepartmentCheckModel.CheckViewHolder>, SearchDepartmentModelBuilder {
    /**
     * Epoxy callback slots. equals and hashCode look only at whether each one is null.
     */
    private OnModelBoundListener<SearchDepartmentModelImpl, CheckViewHolder> onBindListener;
    private OnModelUnboundListener<SearchDepartmentModelImpl, CheckViewHolder> onUnboundListener;
    private OnModelVisibilityStateChangedListener<SearchDepartmentModelImpl, CheckViewHolder> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<SearchDepartmentModelImpl, CheckViewHolder> onVisibilityChangedListener;

    public SearchDepartmentModelImpl setCheckedChangeListener(CheckChangeListener checkListener) {
        // onMutation runs before the write, so a call made on a model that is already added and
        // validated throws before checkListener changes.
        this.onMutation();
        this.checkListener = checkListener;
        return this;
    }

    @Override
    protected CheckViewHolder createNewHolder() {
        return new CheckViewHolder();
    }

    public SearchDepartmentModelImpl setDepartment(Department department) {
        this.onMutation();
        this.department = department;
        return this;
    }

    /**
     * setChecked writes checked, and setEnable below writes enabled. Each flag matches its
     * setter's name.
     */
    public SearchDepartmentModelImpl setChecked(boolean enabled) {
        this.onMutation();
        this.checked = enabled;
        return this;
    }

    @Override
    public void handlePostBind(CheckViewHolder holder, int position) {
        // The bound listener runs before the state check, so a field it changes during bind is
        // caught. The check compares hashCode with the value recorded in addTo.
        if (this.onBindListener != null) {
            this.onBindListener.onModelBound(this, holder, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, CheckViewHolder holder, int position) {
        // Catches setters called after addTo but before the row is bound.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Returns the concrete type so chained calls keep access to the setters that exist only on
     * this class.
     */
    public SearchDepartmentModelImpl setId(long id) {
        super.id(id);
        return this;
    }

    public SearchDepartmentModelImpl setIdString(CharSequence idString) {
        super.id(idString);
        return this;
    }

    public SearchDepartmentModelImpl setEnable(boolean checked) {
        this.onMutation();
        // The parameter named checked is stored in enabled, the flag that the builder's enable
        // method and toString's enable label both refer to.
        this.enabled = checked;
        return this;
    }

    @Override
    public void unbind(CheckViewHolder holder) {
        // The parent unbind runs before the unbound listener is told.
        super.unbind(holder);
        if (this.onUnboundListener != null) {
            this.onUnboundListener.onModelUnbound(this, holder);
        }

    }

    @Override
    public SearchDepartmentModelBuilder setId(CharSequence id) {
        this.setIdString(id);
        return this;
    }

    @Override
    public SearchDepartmentModelBuilder enable(boolean enable) {
        this.setEnable(enable);
        return this;
    }

    @Override
    public SearchDepartmentModelBuilder checkedChangeListener(CheckChangeListener checkChangeListener) {
        this.setCheckedChangeListener(checkChangeListener);
        return this;
    }

    @Override
    public SearchDepartmentModelBuilder department(Department department) {
        this.setDepartment(department);
        return this;
    }

    @Override
    public SearchDepartmentModelBuilder checked(boolean checked) {
        this.setChecked(checked);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo hands the model to the controller. addWithDebugValidation then records the
        // state that the bind hooks check.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        // Checks run in order: identity, type, the parent's fields, the nullness of each callback
        // slot, then department, checkListener, clickListener, checked and enabled by value. In
        // the labeled blocks, break means the pair matched and falling through to return false
        // means they differ. Two nulls count as equal.
        if (o == this) {
            return true;
        } else if (!(o instanceof SearchDepartmentModelImpl)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            SearchDepartmentModelImpl that = (SearchDepartmentModelImpl)o;
            if ((this.onBindListener == null) != (that.onBindListener == null)) {
                return false;
            } else if ((this.onUnboundListener == null) != (that.onUnboundListener == null)) {
                return false;
            } else if ((this.onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
                return false;
            } else if ((this.onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
                return false;
            } else {
                departmentEqual: {
                    if (this.department != null) {
                        if (this.department.equals(that.department)) {
                            break departmentEqual;
                        }
                    } else if (that.department == null) {
                        break departmentEqual;
                    }

                    return false;
                }

                checkListenerEqual: {
                    if (this.checkListener != null) {
                        if (this.checkListener.equals(that.checkListener)) {
                            break checkListenerEqual;
                        }
                    } else if (that.checkListener == null) {
                        break checkListenerEqual;
                    }

                    return false;
                }

                // clickListener has no setter in this class but is still compared with equals, so
                // a different listener object makes the models unequal.
                if (this.clickListener != null) {
                    if (!this.clickListener.equals(that.clickListener)) {
                        return false;
                    }
                } else if (that.clickListener != null) {
                    return false;
                }

                if (this.checked != that.checked) {
                    return false;
                } else {
                    return this.enabled == that.enabled;
                }
            }
        }
    }

    @Override
    protected int getDefaultLayout() {
        // Layout that Epoxy inflates unless the caller supplies a layout of its own.
        return com.privovio.choosedepartment.R.layout.cd_search_department_item;
    }

    @Override
    public int hashCode() {
        // Mixes in the same fields, in the same order, as equals, so equal models hash alike. Each
        // step multiplies by 31 and adds, and overflow wraps silently. Flipping only checked
        // shifts the result by 31, because enabled is folded in after it, and flipping only
        // enabled shifts it by 1.
        int result = super.hashCode();
        result = 31 * result + (this.onBindListener != null ? 1 : 0);
        result = 31 * result + (this.onUnboundListener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (this.department != null ? this.department.hashCode() : 0);
        result = 31 * result + (this.checkListener != null ? this.checkListener.hashCode() : 0);
        result = 31 * result + (this.clickListener != null ? this.clickListener.hashCode() : 0);
        result = 31 * result + (this.checked ? 1 : 0);
        result = 31 * result + (this.enabled ? 1 : 0);
        return result;
    }

    @Override
    public EpoxyModel id(long id) {
        // Routes calls typed as EpoxyModel through setId, so both id paths end in the parent's id.
        this.setId(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence id) {
        this.setIdString(id);
        return this;
    }

    @Override
    public String toString() {
        // Log output labels checkListener as checkedChangeListener, checked as isChecked and
        // enabled as enable.
        return "SearchDepartmentModel_{department=" + this.department + ", checkedChangeListener=" + this.checkListener + ", clickListener=" + this.clickListener + ", isChecked=" + this.checked + ", enable=" + this.enabled + "}" + super.toString();
    }
}
