/*
 * An Epoxy list model for one login row that renders LoginLayouts.login_item and carries a click
 * listener. Setters call onMutation() before writing. addTo records the model with its controller,
 * and the pre- and post-bind hooks then call validateStateHasNotChangedSinceAdded, so a model
 * changed after being handed over is reported rather than drawn stale. equals and hashCode use the
 * click listener and only the presence of the four lifecycle listeners, and that is what the
 * controller's diffing compares to decide whether the row changed.
 */
package com.privovio.login.ui.sso;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.privovio.library.ui.base.ModelClickListener;
import com.privovio.login.LoginLayouts;

public class LoginItemModel extends LoginModel implements GeneratedModel<LoginModel.Holder> {
    private OnModelBoundListener<LoginItemModel, LoginModel.Holder> onBindListener;
    private OnModelUnboundListener<LoginItemModel, LoginModel.Holder> onUnbindListener;
    private OnModelVisibilityChangedListener<LoginItemModel, LoginModel.Holder> onVisibilityChangedListener;
    private OnModelVisibilityStateChangedListener<LoginItemModel, LoginModel.Holder> onVisibilityStateChangedListener;

    /**
     * Calls onMutation() before the write so a change made after the model was added to the controller is
     * caught rather than silently shown.
     */
    public LoginItemModel setClickListener(ModelClickListener<LoginModel> listener) {
        onMutation();
        this.clickListener = listener;
        return this;
    }

    @Override
    protected Holder createNewHolder() {
        // Called when the adapter needs a new view holder for this layout; each created view gets
        // its own Holder.
        return new Holder();
    }

    /**
     * Runs the bind listener first, then validateStateHasNotChangedSinceAdded checks that nothing it did altered the model during
     * the bind.
     */
    @Override
    public void handlePostBind(Holder holder, int position) {
        OnModelBoundListener<LoginItemModel, LoginModel.Holder> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Before binding, validateStateHasNotChangedSinceAdded confirms the model was not changed after the controller took it.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Both id setters pass straight to EpoxyModel.id, which sets the stable id used to match rows
     * across rebuilds, and return this type so calls can be chained.
     */
    public LoginItemModel setId(long id) {
        super.id(id);
        return this;
    }

    public LoginItemModel setIdString(CharSequence idString) {
        super.id(idString);
        return this;
    }

    @Override
    public void unbind(Holder holder) {
        // The base unbind runs before the unbind listener is told, so the listener sees the holder
        // after the base model has finished with it.
        super.unbind(holder);
        OnModelUnboundListener<LoginItemModel, LoginModel.Holder> listener = this.onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
       // super.addTo hands the model to the controller. addWithDebugValidation then records the
       // model's hashCode at that moment, which the pre- and post-bind checks compare against
       // later.
       super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal at once. A different model type, or a mismatch in the base
        // model's fields as judged by super.equals, is unequal.
        if (o == this) {
            return true;
        }
        if (!(o instanceof LoginItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LoginItemModel that = (LoginItemModel) o;
        // Lifecycle listeners count only by whether each one is set. Two models with different
        // bind callbacks still compare equal if both have one.
        if ((this.onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((this.onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        // The click listener is compared with equals. A listener class that keeps Object.equals
        // makes a freshly created listener on each build count as a change.
        ModelClickListener<LoginModel> modelClickListener = this.clickListener;
        ModelClickListener<LoginModel> modelClickListener2 = that.clickListener;
        if (modelClickListener != null) {
            if (!modelClickListener.equals(modelClickListener2)) {
                return false;
            }
        } else if (modelClickListener2 != null) {
            return false;
        }
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        // The layout resource this row inflates when no other layout has been chosen.
        return LoginLayouts.login_item;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 or 0, then the click listener's own hash is added.
        // For example, with super.hashCode() of 1, no listeners and no click listener, five
        // multiplications by 31 give 31^5 = 28629151. Overflow just wraps, which a hash tolerates.
        int result = super.hashCode();
        int result2 = result * 31;
        int i = this.onBindListener != null ? 1 : 0;
        int result3 = (result2 + i) * 31;
        int i2 = this.onUnbindListener != null ? 1 : 0;
        int result4 = (result3 + i2) * 31;
        int i3 = this.onVisibilityChangedListener != null ? 1 : 0;
        int result5 = (result4 + i3) * 31;
        int i4 = this.onVisibilityStateChangedListener != null ? 1 : 0;
        int result6 = (result5 + i4) * 31;
        ModelClickListener<LoginModel> modelClickListener = this.clickListener;
        return result6 + (modelClickListener != null ? modelClickListener.hashCode() : 0);
    }

    @Override
    public EpoxyModel id(long j) {
        // These overrides keep chained id calls typed as this model. They go through setId and
        // setIdString, which call super.id, so they do not loop back here.
        setId(j);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence idString) {
        setIdString(idString);
        return this;
    }

    @Override
    public String toString() {
        // Lists the click listener, then appends the base model's own description.
        return "LoginModel_{clickListener=" + this.clickListener + "}" + super.toString();
    }

}
