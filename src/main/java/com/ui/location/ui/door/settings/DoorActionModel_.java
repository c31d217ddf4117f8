/*
 * Extends DoorActionModel with chainable setters for the action row's text resource, color
 * resource, disabled flag and click callback, plus optional bind, unbind and visibility listeners.
 * Each setter calls onMutation before it writes, so Epoxy can reject a change made after the model
 * was added to a controller. handlePreBind and handlePostBind check the model again around
 * binding. equals and hashCode cover the displayed fields so the list diff can tell rows apart.
 */
package com.ui.location.ui.door.settings;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.location.LayoutIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DoorActionModel_ extends DoorActionModel implements GeneratedModel<DoorActionModel.Holder> {
    private OnModelBoundListener<DoorActionModel_, DoorActionModel.Holder> boundListener;
    private OnModelUnboundListener<DoorActionModel_, DoorActionModel.Holder> unboundListener;
    private OnModelVisibilityStateChangedListener<DoorActionModel_, DoorActionModel.Holder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<DoorActionModel_, DoorActionModel.Holder> visibilityChangedListener;

    public DoorActionModel_ actionColorRes(int actionColorRes) {
        // onMutation runs before the write, so a change to a model that is already added is
        // reported instead of silently altering a row the diff has already recorded.
        onMutation();
        this.actionColorRes = actionColorRes;
        return this;
    }

    public DoorActionModel_ actionTextRes(int actionTextRes) {
        onMutation();
        this.actionTextRes = actionTextRes;
        return this;
    }

    public DoorActionModel_ onActionClick(Function0<Unit> onActionClick) {
        onMutation();
        this.onActionClick = onActionClick;
        return this;
    }

    @Override
    protected DoorActionModel.Holder createNewHolder() {
        return new DoorActionModel.Holder();
    }

    public DoorActionModel_ disable(boolean disable) {
        onMutation();
        this.disable = disable;
        return this;
    }

    @Override
    public void handlePostBind(DoorActionModel.Holder holder, int position) {
        // The listener is copied into a local first, so the listener that passes the null check is
        // the one that gets called.
        OnModelBoundListener<DoorActionModel_, DoorActionModel.Holder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        // This check runs after the listener, so a listener that changes the model while binding
        // causes the error for this position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DoorActionModel.Holder holder, int position) {
        // Catches setter calls made after addTo but before the row is bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public DoorActionModel_ id(long id) {
        // Overridden only to narrow the return type to DoorActionModel_, so a chain can begin with
        // id(...) and continue with this class's setters, as the controller does with id("action
        // delete").
        super.id(id);
        return this;
    }

    @Override
    public DoorActionModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void unbind(DoorActionModel.Holder holder) {
        super.unbind(holder);
        OnModelUnboundListener<DoorActionModel_, DoorActionModel.Holder> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo registers the model, and addWithDebugValidation then records the state that
        // the bind-time checks compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DoorActionModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DoorActionModel_ that = (DoorActionModel_) o;
        // Listeners are compared only by whether they are set, so two models holding different
        // non-null listener objects still compare equal here.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if (actionTextRes != that.actionTextRes) {
            return false;
        }
        if (actionColorRes != that.actionColorRes) {
            return false;
        }
        if (disable != that.disable) {
            return false;
        }
        // The callback is compared with its own equals. The controller's anonymous Function0
        // instances use identity, so a model from a new build never equals the one it replaces.
        Function0<Unit> thisClick = this.onActionClick;
        Function0<Unit> thatClick = that.onActionClick;
        if (thisClick != null ? !thisClick.equals(thatClick) : thatClick != null) {
            return false;
        }
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        // This layout is used when no other layout is set on the model.
        return LayoutIds.location_door_settings_action_item;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each listener adds 1 or 0, which keeps hashCode consistent with the
        // presence-only comparison.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + actionTextRes;
        result = 31 * result + actionColorRes;
        result = 31 * result + (disable ? 1 : 0);
        // One more multiply by 31 comes before the click hash is added, and a null click
        // contributes 0.
        result = 31 * result;
        Function0<Unit> click = this.onActionClick;
        return result + (click != null ? click.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints only the three plain fields, then appends the base model's own string.
        return "DoorActionModel_{actionTextRes=" + actionTextRes + ", actionColorRes=" + actionColorRes + ", disable=" + disable + "}"
                + super.toString();
    }
}
