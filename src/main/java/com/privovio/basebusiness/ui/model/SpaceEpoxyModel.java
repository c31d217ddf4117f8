/*
 * Epoxy model for a blank spacer row with a height, a background resource and a background colour
 * resource. SpaceModelBuilder methods delegate to *Value setters. The height and background
 * setters call onMutation, while the id and span-size setters go straight to EpoxyModel. addTo
 * records the hash that both bind hooks check. equals and hashCode compare the three int fields
 * plus whether each listener slot is set.
 */
package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.basebusiness.LayoutIds;

/**
 * The interface methods return SpaceModelBuilder, so code holding that type chains only the five
 * builder setters.
 */
public class SpaceEpoxyModel extends SpaceModel implements GeneratedModel<SpaceModel.Holder>, SpaceModelBuilder {
    /**
     * Compared only by null-ness in equals and hashCode. When set, it is called from
     * handlePostBind after each bind.
     */
    private OnModelBoundListener<SpaceEpoxyModel, Holder> bindListener;
    private OnModelVisibilityStateChangedListener<SpaceEpoxyModel, Holder> unbindListener;
    /**
     * Called from unbind after the superclass has released the holder.
     */
    private OnModelUnboundListener<SpaceEpoxyModel, Holder> boundListener;
    private OnModelVisibilityChangedListener<SpaceEpoxyModel, Holder> visibilityListener;

    public SpaceEpoxyModel() {
    }

    /**
     * The builder parameter is named backgroundColor, but its value ends up in
     * backgroundColorResId.
     */
    public SpaceModelBuilder setBackgroundColor(int backgroundColor) {
        return this.setBackgroundColorValue(backgroundColor);
    }

    public SpaceEpoxyModel setBackgroundColorValue(int backgroundColorResId) {
        onMutation();
        this.backgroundColorResId = backgroundColorResId;
        return this;
    }

    /**
     * Stored apart from the colour resource. equals checks this field first and the colour only if
     * they match.
     */
    public SpaceEpoxyModel setBackgroundResValue(int backgroundResId) {
        onMutation();
        this.backgroundResId = backgroundResId;
        return this;
    }

    protected Holder createNewHolder() {
        return new Holder();
    }

    public SpaceModelBuilder setBackgroundRes(int backgroundRes) {
        return this.setBackgroundResValue(backgroundRes);
    }

    public void handlePostBind(Holder holder, int position) {
        OnModelBoundListener<SpaceEpoxyModel, Holder> listener = this.bindListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }

        // The check runs after the listener, so a listener that changes the height or a background
        // makes Epoxy throw when debug validation is on.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void handlePreBind(EpoxyViewHolder previouslyBoundModel, Holder holder, int position) {
        // Catches a setter called between addTo and binding by comparing the current hash with the
        // one recorded at addTo.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public SpaceEpoxyModel setHeightValue(int height) {
        onMutation();
        // The this. prefix is needed because the parameter shadows the inherited field.
        this.height = height;
        return this;
    }

    public SpaceEpoxyModel setId(long id) {
        // Calls EpoxyModel's id directly. Calling this.id here would loop, because id(long) below
        // delegates back to setId.
        super.id(id);
        return this;
    }

    public SpaceEpoxyModel setCharSequenceIdValue(CharSequence charSequenceId) {
        super.id(charSequenceId);
        return this;
    }

    public SpaceEpoxyModel setSpanSizeOverrideValue(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        // Passes the callback to EpoxyModel's spanSizeOverride without calling onMutation. The
        // callback is not part of this class's equals or hashCode.
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public void unbind(Holder holder) {
        // The superclass unbinds first, and the unbound listener then receives the holder.
        super.unbind(holder);
        OnModelUnboundListener<SpaceEpoxyModel, Holder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }

    }

    public SpaceModelBuilder setCharSequenceId(CharSequence id) {
        return this.setCharSequenceIdValue(id);
    }

    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // super.addTo registers the model, and addWithDebugValidation then records the hash that
        // the bind hooks compare against.
        this.addWithDebugValidation(controller);
    }

    public SpaceModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return this.setSpanSizeOverrideValue(spanSizeOverride);
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof SpaceEpoxyModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            SpaceEpoxyModel that = (SpaceEpoxyModel)o;
            if ((this.bindListener == null) != (that.bindListener == null)) {
                return false;
            } else if ((this.boundListener == null) != (that.boundListener == null)) {
                return false;
            } else if ((this.unbindListener == null) != (that.unbindListener == null)) {
                return false;
            } else if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
                return false;
            } else if (this.height != that.height) {
                return false;
            } else {
                // Differing background resources fail at once; otherwise the colour resources
                // decide. For example, both backgrounds 0 with colours 5 and 6 gives false.
                return this.backgroundResId != that.backgroundResId ? false : this.backgroundColorResId == that.backgroundColorResId;
            }
        }
    }

    protected int getDefaultLayout() {
        // Layout resource used for this row unless another layout is given.
        return LayoutIds.uum_space;
    }

    public int hashCode() {
        // Folds the fields in with factor 31. Example: with super hash 0, no listeners, height 8
        // and both backgrounds 0, the steps give 8, then 248, then 7688.
        int result = super.hashCode();
        result = 31 * result + (this.bindListener != null ? 1 : 0);
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.unbindListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityListener != null ? 1 : 0);
        result = 31 * result + this.height;
        result = 31 * result + this.backgroundResId;
        result = 31 * result + this.backgroundColorResId;
        return result;
    }

    public SpaceModelBuilder setHeight(int height) {
        return this.setHeightValue(height);
    }

    public EpoxyModel id(long id) {
        return this.setId(id);
    }

    public EpoxyModel id(CharSequence id) {
        // Routes to EpoxyModel's CharSequence id through setCharSequenceIdValue.
        return this.setCharSequenceIdValue(id);
    }

    public String toString() {
        // Shows the height and both background resource ids before the superclass text.
        return "SpaceModel_{height=" + this.height + ", backgroundRes=" + this.backgroundResId + ", backgroundColor=" + this.backgroundColorResId + "}" + super.toString();
    }
}
