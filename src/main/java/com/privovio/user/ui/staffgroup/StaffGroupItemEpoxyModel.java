/*
 * Binds one department row of the staff group tree as an Epoxy item. Chainable setters cover the
 * row's name, tree node, expanded state, arrow and info flags, and its two click listeners. Each
 * setter first calls onMutation, which in Epoxy rejects changes once the model is added to a
 * controller, so the row must be fully configured before addTo. Around binding, Epoxy checks the
 * state recorded at addTo, and it uses equals and hashCode to decide whether the row needs
 * rebinding.
 */
package com.privovio.user.ui.staffgroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.basebusiness.ui.widget.ModelViewClickListener;
import com.privovio.data.models.user.DepartmentNode;
import com.privovio.library.ui.base.ModelClickListener;
import com.privovio.user.LayoutIds;

public class StaffGroupItemEpoxyModel extends StaffGroupModel implements GeneratedModel<StaffGroupModel.Holder> {
    /**
     * Like the two click listeners, these hooks count in equals and hashCode only by whether they
     * are null, not by which object they hold.
     */
    private OnModelBoundListener<StaffGroupItemEpoxyModel, StaffGroupModel.Holder> onBindListener;
    private OnModelUnboundListener<StaffGroupItemEpoxyModel, StaffGroupModel.Holder> onUnbindListener;
    private OnModelVisibilityStateChangedListener<StaffGroupItemEpoxyModel, StaffGroupModel.Holder> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<StaffGroupItemEpoxyModel, StaffGroupModel.Holder> onVisibilityChangedListener;

    @Override
    protected StaffGroupModel.Holder createNewHolder() {
        return new Holder();
    }

    @Override
    protected int getDefaultLayout() {
        return LayoutIds.user_staff_group_item;
    }

    @Override
    public void handlePostBind(StaffGroupModel.Holder holder, int position) {
        // The listener is notified first so that any model change it makes is caught by the state
        // check right after.
        if (onBindListener != null) {
            onBindListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, StaffGroupModel.Holder holder, int position) {
        // Fails if a setter changed the model after addTo but before binding started.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public StaffGroupItemEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public StaffGroupItemEpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Setter names differ from the fields they write. canEdit writes showInfo, clickListener
     * writes expandClickListener, and moreListener writes infoClickListener; toString prints these
     * fields under the setter names.
     */
    public StaffGroupItemEpoxyModel canEdit(boolean showInfo) {
        onMutation();
        this.showInfo = showInfo;
        return this;
    }

    public StaffGroupItemEpoxyModel clickListener(ModelClickListener<StaffGroupModel> clickListener) {
        onMutation();
        this.expandClickListener = clickListener;
        return this;
    }

    public StaffGroupItemEpoxyModel departName(String name) {
        onMutation();
        this.name = name;
        return this;
    }

    /**
     * expanded is part of equals and hashCode, so building the row again with the opposite value
     * yields a changed model that Epoxy rebinds.
     */
    public StaffGroupItemEpoxyModel expand(boolean expand) {
        onMutation();
        this.expanded = expand;
        return this;
    }

    public StaffGroupItemEpoxyModel moreListener(ModelViewClickListener<StaffGroupModel> moreListener) {
        onMutation();
        this.infoClickListener = moreListener;
        return this;
    }

    /**
     * node is compared with DepartmentNode.equals, so that class's idea of equality decides
     * whether a replaced node counts as a change.
     */
    public StaffGroupItemEpoxyModel node(DepartmentNode node) {
        onMutation();
        this.node = node;
        return this;
    }

    public StaffGroupItemEpoxyModel showArrow(boolean showArrow) {
        onMutation();
        this.showArrow = showArrow;
        return this;
    }

    @Override
    public void unbind(StaffGroupModel.Holder holder) {
        // The base unbind completes before the unbind listener is told about it.
        super.unbind(holder);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        // addWithDebugValidation must follow super.addTo so it records the state of the fully
        // added model.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StaffGroupItemEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        StaffGroupItemEpoxyModel that = (StaffGroupItemEpoxyModel) o;
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        // name and node are compared by value through equals, with null matching only null, while
        // the flags further down are compared directly.
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (node != null ? !node.equals(that.node) : that.node != null) {
            return false;
        }
        if (expanded != that.expanded) {
            return false;
        }
        // Both click listeners count only by presence, so swapping one non-null listener for
        // another does not make the diff rebind the row.
        if ((expandClickListener == null) != (that.expandClickListener == null)) {
            return false;
        }
        if ((infoClickListener == null) != (that.infoClickListener == null)) {
            return false;
        }
        if (showArrow != that.showArrow) {
            return false;
        }
        if (showInfo != that.showInfo) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: with all hooks null, name and node null, expanded true, both click listeners
        // set, showArrow false and showInfo true, the terms after super.hashCode are
        // 0,0,0,0,0,0,1,1,1,0,1. Each term is added after multiplying the running value by 31,
        // with int overflow wrapping.
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (node != null ? node.hashCode() : 0);
        result = 31 * result + (expanded ? 1 : 0);
        result = 31 * result + (expandClickListener != null ? 1 : 0);
        result = 31 * result + (infoClickListener != null ? 1 : 0);
        result = 31 * result + (showArrow ? 1 : 0);
        result = 31 * result + (showInfo ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Fields print under their setter names, not their field names, which matters when
        // matching debug output to code.
        return "StaffGroupModel_{" +
                "departName=" + name +
                ", node=" + node +
                ", expand=" + expanded +
                ", click_listener=" + expandClickListener +
                ", moreListener=" + infoClickListener +
                ", showArrow=" + showArrow +
                ", canEdit=" + showInfo +
                "}" + super.toString();
    }
}
