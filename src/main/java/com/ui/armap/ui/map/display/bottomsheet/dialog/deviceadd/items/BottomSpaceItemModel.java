/*
 * Epoxy model that wraps SpaceModel's height and background values and plugs them into an Epoxy
 * controller. Builder calls go to setters that run Epoxy's mutation check before writing. addTo
 * then registers the model and records its hash, and the pre- and post-bind hooks compare the
 * current hash with that record. For that reason equals and hashCode must cover every value that
 * affects binding. The four listener fields take part only by whether they are set.
 */
package com.ui.armap.ui.map.display.bottomsheet.dialog.deviceadd.items;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class BottomSpaceItemModel extends SpaceModel
        implements GeneratedModel<SpaceModel.SpaceHolder>,
        SpaceModelBuilder {
    /**
     * Bind, unbind and visibility listeners. equals and hashCode see only whether each one is
     * non-null, so swapping one listener for another does not change equality.
     */
    private OnModelBoundListener<BottomSpaceItemModel, SpaceModel.SpaceHolder> onBindListener;
    private OnModelUnboundListener<BottomSpaceItemModel, SpaceModel.SpaceHolder> onUnbindListener;
    private OnModelVisibilityStateChangedListener<BottomSpaceItemModel, SpaceModel.SpaceHolder> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<BottomSpaceItemModel, SpaceModel.SpaceHolder> onVisibilityChangedListener;

    @Override
    protected SpaceModel.SpaceHolder createNewHolder() {
        return new SpaceModel.SpaceHolder();
    }

    @Override
    public void handlePostBind(SpaceModel.SpaceHolder object, int position) {
        OnModelBoundListener<BottomSpaceItemModel, SpaceModel.SpaceHolder> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        // This runs after the bind listener, so a listener that changes the model's hashed state
        // during bind makes this check fail.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, SpaceModel.SpaceHolder object, int position) {
        // Compares the current hash with the one recorded in addTo, catching changes made between
        // adding to the controller and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public BottomSpaceItemModel setId(long id) {
        // Calls the inherited id, not the override below, so id(long) calls setId, which calls
        // super.id and stops without recursion.
        super.id(id);
        return this;
    }


    public BottomSpaceItemModel setText(CharSequence text) {
        // Sets the model id from the key through Epoxy's id(CharSequence). No text is stored.
        super.id(text);
        return this;
    }


    public BottomSpaceItemModel setHeight2(int height) {
        // The mutation check comes before the write, so a change after addTo is rejected before
        // height is altered.
        onMutation();
        super.setHeight(height);
        return this;
    }


    @Override
    public void unbind(SpaceModel.SpaceHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener<BottomSpaceItemModel, SpaceModel.SpaceHolder> listener = this.onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public SpaceModelBuilder text(CharSequence charSequence) {
        setText(charSequence);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // This runs after super.addTo, so the recorded hash and controller belong to the add that
        // just happened. The bind hooks check against them.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BottomSpaceItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BottomSpaceItemModel that = (BottomSpaceItemModel) o;
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if (getHeight() != that.getHeight()) {
            return false;
        }
        if (getBackgroundRes() != that.getBackgroundRes()) {
            return false;
        }
        return getBackgroundColor() == that.getBackgroundColor();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        // Each field is folded in as 31*result + value, with int wraparound. Two more terms follow
        // height, so height is scaled by 31*31=961; with all else equal, heights 8 and 16 differ
        // in hash by 8*961=7688.
        result = 31 * result + getHeight();
        result = 31 * result + getBackgroundRes();
        result = 31 * result + getBackgroundColor();
        return result;
    }

    @Override
    public EpoxyModel id(long id) {
        setId(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        setText(key);
        return this;
    }

    @Override
    public String toString() {
        // Prints height and both background values, then appends the base Epoxy model's own
        // string.
        return "SpaceModel_{" +
                "height=" + getHeight() +
                ", backgroundRes=" + getBackgroundRes() +
                ", backgroundColor=" + getBackgroundColor() +
                "}" + super.toString();
    }

    @Override
    public SpaceModelBuilder height(int height) {
        setHeight2(height);
        return this;
    }
}
