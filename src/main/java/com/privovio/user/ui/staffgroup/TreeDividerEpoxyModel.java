/*
 * Binds a divider row of the staff group tree as an Epoxy item whose only own state is its level.
 * The level is set through the chainable level setter, which calls onMutation, so it must be set
 * before addTo. addTo records the model's state, and the pre- and post-bind hooks compare against
 * that record. equals and hashCode combine the base model's state, the presence of four listener
 * hooks and the level, and Epoxy's diff uses them to decide whether to rebind.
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

public class TreeDividerEpoxyModel extends TreeDividerModel implements GeneratedModel<TreeDividerModel.ViewHolder> {
    /**
     * These hooks enter equals and hashCode only as null or non-null, so replacing one listener
     * object with another does not count as a change.
     */
    private OnModelBoundListener<TreeDividerEpoxyModel, TreeDividerModel.ViewHolder> onBindListener;
    private OnModelUnboundListener<TreeDividerEpoxyModel, TreeDividerModel.ViewHolder> onUnbindListener;
    private OnModelVisibilityStateChangedListener<TreeDividerEpoxyModel, TreeDividerModel.ViewHolder> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<TreeDividerEpoxyModel, TreeDividerModel.ViewHolder> onVisibilityChangedListener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return LayoutIds.user_tree_divider;
    }

    @Override
    public void handlePostBind(TreeDividerModel.ViewHolder holder, int position) {
        // The bound listener runs before the check so that a level change made inside it is
        // reported.
        if (onBindListener != null) {
            onBindListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, TreeDividerModel.ViewHolder holder, int position) {
        // Reports a level changed between addTo and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TreeDividerEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TreeDividerEpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public TreeDividerEpoxyModel level(int level) {
        // onMutation runs before the write, so a model that is already added is rejected before
        // its level changes.
        onMutation();
        this.level = level;
        return this;
    }

    @Override
    public void unbind(TreeDividerModel.ViewHolder holder) {
        // The base unbind finishes before the unbind listener is notified.
        super.unbind(holder);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo runs first, then addWithDebugValidation records the state the bind hooks
        // compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TreeDividerEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TreeDividerEpoxyModel that = (TreeDividerEpoxyModel) o;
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
        // level is compared by value, so two dividers with equal base state and the same level
        // look identical to the diff.
        if (level != that.level) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        // Example: with all four hooks null and level 2, the result is 28629151 times
        // super.hashCode() plus 2, since 28629151 is 31 to the fifth, with int overflow wrapping.
        result = 31 * result + level;
        return result;
    }

    @Override
    public String toString() {
        // The level is the only own field printed before the base model's output.
        return "TreeDividerModel_{" +
                "level=" + level +
                "}" + super.toString();
    }
}
