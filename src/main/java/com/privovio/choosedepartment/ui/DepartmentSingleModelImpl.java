/*
 * Describes one department row for an Epoxy RecyclerView list, drawn from the cd_department_item
 * layout. Chained setters write the row's department, listeners and flags on the parent model, and
 * each calls onMutation first so Epoxy can reject edits made after the model joins a controller.
 * addTo records a snapshot of the model's state, and the pre-bind and post-bind hooks compare
 * hashCode against it, so equals and hashCode must cover every field that changes the row. The
 * builder-interface methods delegate to the concrete setters and return the same instance for
 * chaining.
 */
package com.privovio.choosedepartment.ui;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.data.models.user.DepartmentNode;

public class DepartmentSingleModelImpl extends DepartmentSingleModel implements GeneratedModel<DepartmentSingleModel.Holder>, DepartmentSingleModelBuilder {
    /**
     * Epoxy callback slots. equals and hashCode check only whether each one is null, so swapping
     * one non-null listener for another does not by itself make two models differ.
     */
    private OnModelBoundListener<DepartmentSingleModelImpl, Holder> onBindListener;
    private OnModelUnboundListener<DepartmentSingleModelImpl, Holder> onUnboundListener;
    private OnModelVisibilityStateChangedListener<DepartmentSingleModelImpl, Holder> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<DepartmentSingleModelImpl, Holder> onVisibilityChangedListener;

    /**
     * Backs the builder's setEnabled. The value is stored in enabled, and toString prints it under
     * the label checkAble.
     */
    public DepartmentSingleModelImpl setCheckAble(boolean checkAble) {
        // onMutation runs before the write, so an illegal change after addTo throws before the
        // field is altered.
        this.onMutation();
        this.enabled = checkAble;
        return this;
    }

    public DepartmentSingleModelImpl setCheckedChangeListenerInternal(DepartmentSingleCheckListener checkedChangeListener) {
        this.onMutation();
        this.checkedChangeListener = checkedChangeListener;
        return this;
    }

    public DepartmentSingleModelImpl setClickListenerInternal(View.OnClickListener clickListener) {
        this.onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    protected Holder createNewHolder() {
        return new Holder();
    }

    public DepartmentSingleModelImpl setDepartmentInternal(DepartmentNode department) {
        this.onMutation();
        this.department = department;
        return this;
    }

    @Override
    public void handlePostBind(Holder holder, int position) {
        // The bound listener runs first and the state check runs after it, so a change made by the
        // listener or by bind code is caught. The check compares the current hashCode with the one
        // recorded in addTo.
        if (this.onBindListener != null) {
            this.onBindListener.onModelBound(this, holder, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int position) {
        // Catches setters called between addTo and binding, on a model the controller already
        // holds.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Returns the concrete type so chained calls keep access to the setters that exist only on
     * this class.
     */
    public DepartmentSingleModelImpl setId(long id) {
        super.id(id);
        return this;
    }

    /**
     * setGroup writes group through setUnassigned, while setEnabled below writes enabled through
     * setCheckAble.
     */
    @Override
    public DepartmentSingleModelBuilder setGroup(boolean checkAble) {
        this.setUnassigned(checkAble);
        return this;
    }

    public DepartmentSingleModelImpl setIdString(CharSequence idString) {
        super.id(idString);
        return this;
    }

    public DepartmentSingleModelImpl setUnassigned(boolean unassigned) {
        this.onMutation();
        // Writes group. toString prints the same flag under the label isUnassigned.
        this.group = unassigned;
        return this;
    }

    public DepartmentSingleModelImpl setShowArrowInternal(boolean showArrow) {
        this.onMutation();
        this.showArrow = showArrow;
        return this;
    }

    @Override
    public void unbind(Holder holder) {
        // The parent unbind runs before the unbound listener, so the listener sees the holder
        // after that unbind has finished.
        super.unbind(holder);
        if (this.onUnboundListener != null) {
            this.onUnboundListener.onModelUnbound(this, holder);
        }

    }

    @Override
    public DepartmentSingleModelBuilder setId(CharSequence id) {
        this.setIdString(id);
        return this;
    }

    @Override
    public DepartmentSingleModelBuilder setEnabled(boolean enabled) {
        this.setCheckAble(enabled);
        return this;
    }

    @Override
    public DepartmentSingleModelBuilder setCheckedChangeListener(DepartmentSingleCheckListener checkedChangeListener) {
        this.setCheckedChangeListenerInternal(checkedChangeListener);
        return this;
    }

    @Override
    public DepartmentSingleModelBuilder setClickListener(View.OnClickListener clickListener) {
        this.setClickListenerInternal(clickListener);
        return this;
    }

    @Override
    public DepartmentSingleModelBuilder setShowArrow(boolean showArrow) {
        this.setShowArrowInternal(showArrow);
        return this;
    }

    @Override
    public DepartmentSingleModelBuilder setDepartment(DepartmentNode department) {
        this.setDepartmentInternal(department);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo hands the model to the controller. addWithDebugValidation then records the
        // state that handlePreBind and handlePostBind check.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        // Epoxy diffs models with equals to decide whether a row needs rebinding. Checks run from
        // cheapest to dearest: identity, type, the parent's fields, the nullness of the four
        // callback slots, then each field by value. In the labeled blocks, break means the pair
        // matched and falling through to return false means they differ. Two nulls count as equal.
        if (o == this) {
            return true;
        } else if (!(o instanceof DepartmentSingleModelImpl)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            DepartmentSingleModelImpl that = (DepartmentSingleModelImpl)o;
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

                checkedChangeListenerEqual: {
                    if (this.checkedChangeListener != null) {
                        if (this.checkedChangeListener.equals(that.checkedChangeListener)) {
                            break checkedChangeListenerEqual;
                        }
                    } else if (that.checkedChangeListener == null) {
                        break checkedChangeListenerEqual;
                    }

                    return false;
                }

                // clickListener is compared with equals, so a new listener object on each build
                // makes the model unequal unless that object's class defines equality.
                if (this.clickListener != null) {
                    if (!this.clickListener.equals(that.clickListener)) {
                        return false;
                    }
                } else if (that.clickListener != null) {
                    return false;
                }

                if (this.showArrow != that.showArrow) {
                    return false;
                } else if (this.count != that.count) {
                    return false;
                } else if (this.enabled != that.enabled) {
                    return false;
                } else {
                    return this.group == that.group;
                }
            }
        }
    }

    @Override
    protected int getDefaultLayout() {
        // Layout that Epoxy inflates unless the caller supplies a layout of its own.
        return com.privovio.choosedepartment.R.layout.cd_department_item;
    }

    @Override
    public int hashCode() {
        // Mixes in the same fields as equals, so equal models hash alike and the debug check sees
        // any change. Each step multiplies by 31 and adds, and int overflow wraps silently. For
        // example, flipping only showArrow shifts the result by 31 cubed, or 29791, because three
        // more fields (count, enabled and group) are folded in after it.
        int result = super.hashCode();
        result = 31 * result + (this.onBindListener != null ? 1 : 0);
        result = 31 * result + (this.onUnboundListener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (this.department != null ? this.department.hashCode() : 0);
        result = 31 * result + (this.checkedChangeListener != null ? this.checkedChangeListener.hashCode() : 0);
        result = 31 * result + (this.clickListener != null ? this.clickListener.hashCode() : 0);
        result = 31 * result + (this.showArrow ? 1 : 0);
        result = 31 * result + this.count;
        result = 31 * result + (this.enabled ? 1 : 0);
        result = 31 * result + (this.group ? 1 : 0);
        return result;
    }

    @Override
    public EpoxyModel id(long id) {
        // Routes calls typed as EpoxyModel through setId, so every id path ends in the parent's
        // id.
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
        // Log output labels enabled as checkAble and group as isUnassigned, not by the field
        // names.
        return "DepartmentSingleModel_{department=" + this.department + ", checkedChangeListener=" + this.checkedChangeListener + ", clickListener=" + this.clickListener + ", showArrow=" + this.showArrow + ", count=" + this.count + ", checkAble=" + this.enabled + ", isUnassigned=" + this.group + "}" + super.toString();
    }
}
