/*
 * Epoxy model for a "clear all" header row that holds a click function and a title resource. Each
 * builder setter calls onMutation before writing a field. addTo registers the model with a
 * controller and records its state, and the pre- and post-bind hooks check that the state has not
 * changed since. equals and hashCode compare the click function, the title resource and whether
 * each of the four listener slots is set, so Epoxy's diffing rebinds the row only when one of
 * these changes.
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
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each builder interface method delegates to a matching *Value setter that returns this concrete
 * class, so code holding only the interface can still chain calls.
 */
public class ClearAllEpoxyModel extends ClearAllHeaderItem implements GeneratedModel<ClearAllHeaderItem.ClearAllHeaderHolder>, ClearAllModelBuilder {
    /**
     * The four listener slots count in equals and hashCode only by whether they are null, so
     * swapping one non-null listener for another leaves the model equal. This one is called from
     * handlePostBind after each bind.
     */
    private OnModelBoundListener<ClearAllEpoxyModel, ClearAllHeaderHolder> bindListener;
    private OnModelVisibilityStateChangedListener<ClearAllEpoxyModel, ClearAllHeaderHolder> unbindListener;
    /**
     * Called from unbind after the superclass has released the holder.
     */
    private OnModelUnboundListener<ClearAllEpoxyModel, ClearAllHeaderHolder> boundListener;
    private OnModelVisibilityChangedListener<ClearAllEpoxyModel, ClearAllHeaderHolder> visibilityListener;

    public ClearAllEpoxyModel() {
    }

    public ClearAllModelBuilder setOnClickListener(Function0<Unit> onClickListener) {
        return this.setOnClickListenerValue(onClickListener);
    }

    public ClearAllEpoxyModel setOnClickListenerValue(Function0<Unit> onClickListener) {
        // onMutation lets Epoxy flag a change made after the model was added to a controller, so
        // every field should be set before addTo.
        onMutation();
        clearListener = onClickListener;
        return this;
    }

    protected ClearAllHeaderItem.ClearAllHeaderHolder createNewHolder() {
        return new ClearAllHeaderItem.ClearAllHeaderHolder();
    }

    public void handlePostBind(ClearAllHeaderItem.ClearAllHeaderHolder holder, int position) {
        OnModelBoundListener<ClearAllEpoxyModel, ClearAllHeaderHolder> listener = this.bindListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }

        // The check runs after the listener, so a listener that changes any hashed field is
        // caught. The hash recorded by addTo must still match.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void handlePreBind(EpoxyViewHolder previouslyBoundModel, ClearAllHeaderItem.ClearAllHeaderHolder holder, int position) {
        // Compares the current hashCode with the one recorded at addTo. A setter called in between
        // makes Epoxy throw with this message when debug validation is on.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }


    public ClearAllEpoxyModel setId(long id) {
        super.id(id);
        return this;
    }

    public ClearAllEpoxyModel setTitleValue(CharSequence title) {
        // Hands the title to the CharSequence id setter, so the title becomes the model's id. No
        // title field is written and onMutation is not called here.
        super.id(title);
        return this;
    }

    public ClearAllEpoxyModel setTitleResValue(int titleRes) {
        onMutation();
        // Stores the value through the superclass setter. titleRes is the only title value that
        // equals and hashCode compare.
        super.setTitleRes(titleRes);
        return this;
    }

    public void unbind(ClearAllHeaderItem.ClearAllHeaderHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener<ClearAllEpoxyModel, ClearAllHeaderHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }

    }

    public ClearAllModelBuilder setTitle(CharSequence title) {
        return this.setTitleValue(title);
    }

    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // super.addTo registers the model, and addWithDebugValidation then records its hashCode
        // for the bind-time checks.
        this.addWithDebugValidation(controller);
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ClearAllEpoxyModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            ClearAllEpoxyModel that = (ClearAllEpoxyModel)o;
            // Listeners count only by presence. Two models whose bound listeners are different
            // non-null objects still compare equal here.
            if ((this.bindListener == null) != (that.bindListener == null)) {
                return false;
            } else if ((this.boundListener == null) != (that.boundListener == null)) {
                return false;
            } else if ((this.unbindListener == null) != (that.unbindListener == null)) {
                return false;
            } else if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
                return false;
            } else {
                // The click function is compared with equals, so replacing it with an object that
                // is not equal to the old one marks the row as changed and Epoxy rebinds it.
                if (this.clearListener != null) {
                    if (!this.clearListener.equals(that.clearListener)) {
                        return false;
                    }
                } else if (that.clearListener != null) {
                    return false;
                }

                return this.getTitleRes() == that.getTitleRes();
            }
        }
    }

    protected int getDefaultLayout() {
        return LayoutIds.uum_clear_all_item;
    }

    public int hashCode() {
        // Folds each field in with factor 31, in the order equals checks them. Example: with super
        // hash 0, no listeners, no click function and titleRes 5, every step stays 0 until the
        // last, which gives 31*0+5 = 5.
        int result = super.hashCode();
        result = 31 * result + (this.bindListener != null ? 1 : 0);
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.unbindListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityListener != null ? 1 : 0);
        result = 31 * result + (this.clearListener != null ? this.clearListener.hashCode() : 0);
        result = 31 * result + this.getTitleRes();
        return result;
    }

    public EpoxyModel id(long id) {
        return this.setId(id);
    }

    /**
     * Routes through setTitleValue, which ends at EpoxyModel's CharSequence id, so id(x) and
     * setTitle(x) have the same effect.
     */
    public EpoxyModel id(CharSequence title) {
        return this.setTitleValue(title);
    }

    public String toString() {
        return "ClearAllModel_{titleRes=" + this.getTitleRes() + "}" + super.toString();
    }

    public ClearAllModelBuilder titleRes(int titleRes) {
        // Drops the concrete return of setTitleResValue and returns this, typed as the builder.
        this.setTitleResValue(titleRes);
        return this;
    }
}
