/*
 * Binds the staff group header layout as an Epoxy list item on top of GroupHeaderModel. It adds
 * chainable id setters, bind and unbind listener hooks, and Epoxy's debug checks. Epoxy calls
 * handlePreBind, binds, then calls handlePostBind. Both hooks compare the model's current state
 * with the state addWithDebugValidation recorded when addTo ran, so every field folded into
 * hashCode must stay fixed once the model is added. equals and hashCode decide whether Epoxy's
 * diff treats the header as changed.
 */
package com.privovio.user.ui.staffgroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.user.LayoutIds;

public class GroupHeaderEpoxyModel extends GroupHeaderModel implements GeneratedModel<GroupHeaderModel.Holder> {
    /**
     * equals and hashCode check only whether each of these four listeners is null. Replacing one
     * non-null listener with another therefore does not make the diff see a change.
     */
    private OnModelBoundListener<GroupHeaderEpoxyModel, GroupHeaderModel.Holder> onBindListener;
    private OnModelUnboundListener<GroupHeaderEpoxyModel, GroupHeaderModel.Holder> onUnbindListener;
    private OnModelVisibilityStateChangedListener<GroupHeaderEpoxyModel, GroupHeaderModel.Holder> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<GroupHeaderEpoxyModel, GroupHeaderModel.Holder> onVisibilityChangedListener;

    @Override
    protected GroupHeaderModel.Holder createNewHolder() {
        return new Holder();
    }

    @Override
    protected int getDefaultLayout() {
        return LayoutIds.user_staff_group_header;
    }

    @Override
    public void handlePostBind(GroupHeaderModel.Holder holder, int position) {
        // The bound listener runs before the state check, so if the listener changes the model
        // during binding, the check on the next line reports it.
        if (onBindListener != null) {
            onBindListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, GroupHeaderModel.Holder holder, int position) {
        // Catches changes made after addTo but before binding, which would otherwise bind a view
        // from state the diff never saw.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public GroupHeaderEpoxyModel id(long id) {
        // Returns this subtype rather than the base model so the call can be chained with other
        // setters of this class; the CharSequence overload below does the same.
        super.id(id);
        return this;
    }

    @Override
    public GroupHeaderEpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void unbind(GroupHeaderModel.Holder holder) {
        // The base unbind runs before the unbind listener is notified, so the listener sees the
        // holder after the model has finished with it.
        super.unbind(holder);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo must run first; addWithDebugValidation then records the state that
        // handlePreBind and handlePostBind later compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GroupHeaderEpoxyModel)) {
            return false;
        }
        // super.equals compares the base model's own state, such as id and layout, before this
        // class compares its own fields.
        if (!super.equals(o)) {
            return false;
        }
        GroupHeaderEpoxyModel that = (GroupHeaderEpoxyModel) o;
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
        // Unlike the four hooks above, the click listener is compared with its own equals. A new
        // listener instance that does not override equals therefore counts as a change and causes
        // a rebind.
        if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example: with all four hooks null and a null click listener, each of the five steps
        // computes 31 * result + 0. The result is super.hashCode() times 28629151 (31 to the
        // fifth), wrapping on int overflow.
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The click listener appears in debug output under the label add_listener.
        return "GroupHeaderModel_{" +
                "add_listener=" + clickListener +
                "}" + super.toString();
    }
}
