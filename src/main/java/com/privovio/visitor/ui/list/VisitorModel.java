/*
 * Epoxy model for one visitor row. Builder-style setters record the visitor, click listener,
 * display mode and enabled flag on fields inherited from VisitorListItem, each calling onMutation
 * before the write. Epoxy then binds the model through handlePreBind and handlePostBind, unbinds
 * it later, and compares builds with equals and hashCode. Those two methods are built from the
 * same fields plus whether each lifecycle listener is set. The VisitorModelBuilder overrides
 * forward to the with methods and return the same instance.
 */
package com.privovio.visitor.ui.list;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.visitor.Visitor;
import com.privovio.visitor.LayoutRes;

public class VisitorModel extends VisitorListItem implements GeneratedModel<VisitorListItem.VisitorHolder>, VisitorModelBuilder {
    /**
     * Only whether each callback is present counts in equals and hashCode, not which listener
     * object is stored.
     */
    private OnModelBoundListener<VisitorModel, VisitorHolder> onBindListener;
    private OnModelUnboundListener<VisitorModel, VisitorHolder> onUnbindListener;
    private OnModelVisibilityChangedListener<VisitorModel, VisitorHolder> onVisibilityStateChangedListener;
    private OnModelVisibilityStateChangedListener<VisitorModel, VisitorHolder> onVisibilityChangedListener;

    /**
     * Stores the flag in the inherited enabled field, which toString reports under the name
     * isOnScheduled.
     */
    public VisitorModel withOnScheduled(boolean isOnScheduled) {
        // Each mutating setter calls onMutation first so changes to a model already added can be caught.
        onMutation();
        this.enabled = isOnScheduled;
        return this;
    }

    public VisitorModel withId(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * Builder form of withId. It returns this same model typed as the interface so chains keep
     * working.
     */
    @Override
    public VisitorModelBuilder setId(CharSequence id) {
        withId(id);
        return this;
    }

    public VisitorModel withListener(kotlin.jvm.functions.Function0<kotlin.Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public VisitorModelBuilder listener(kotlin.jvm.functions.Function0<kotlin.Unit> listener) {
        withListener(listener);
        return this;
    }

    /**
     * Writes the int into displayMode, which equals compares and toString prints as type.
     */
    public VisitorModel withType(int type) {
        onMutation();
        this.displayMode = type;
        return this;
    }

    @Override
    public VisitorModelBuilder setType(int type) {
        withType(type);
        return this;
    }

    public VisitorModel withVisitor(Visitor visitor) {
        onMutation();
        this.visitor = visitor;
        return this;
    }

    @Override
    public VisitorModelBuilder visitor(Visitor visitor) {
        withVisitor(visitor);
        return this;
    }

    @Override
    public VisitorModelBuilder setOnScheduled(boolean isOnScheduled) {
        withOnScheduled(isOnScheduled);
        return this;
    }

    /**
     * Runs after the bind. The optional bound listener fires first, so a listener that changes the
     * model during binding is caught by the state check that follows.
     */
    @Override
    public void handlePostBind(VisitorHolder holder, int position) {
        OnModelBoundListener<VisitorModel, VisitorHolder> boundListener = this.onBindListener;
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, VisitorHolder holder, int position) {
        // Epoxy compares the model's current state with what it recorded when the model was added,
        // and reports this message on a mismatch. Setters must therefore not be called between
        // adding and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * VisitorListItem's unbind runs first, so the unbound listener is notified only after the
     * parent's work finishes.
     */
    @Override
    public void unbind(VisitorHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener<VisitorModel, VisitorHolder> unboundListener = this.onUnbindListener;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    protected VisitorHolder createNewHolder() {
        return new VisitorHolder();
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // Adds the model to the controller, then addWithDebugValidation registers it as well.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The long argument selects setId(long) over the CharSequence overload, and the call ends in
     * the parent's id(long).
     */
    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        setId(id);
        return this;
    }

    public VisitorModel setId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(CharSequence charSequence) {
        withId(charSequence);
        return this;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof VisitorModel == false) {
            return false;
        }
        if (super.equals(object) == false) {
            return false;
        }
        VisitorModel model = (VisitorModel)object;
        // Listeners are compared only as null or non-null. Two models holding different non-null
        // bind listeners still count as equal.
        if ((this.onBindListener == null ? true : false) != (model.onBindListener == null ? true : false)) {
            return false;
        }
        if ((this.onUnbindListener == null ? true : false) != (model.onUnbindListener == null ? true : false)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null ? true : false) != (model.onVisibilityStateChangedListener == null ? true : false)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null ? true : false) != (model.onVisibilityChangedListener == null ? true : false)) {
            return false;
        }
        // object is reused as a temporary for null-aware comparisons. Two null visitors are equal,
        // while one null and one set are unequal.
        object = this.visitor;
        if (object != null ? !object.equals(model.visitor) : model.visitor != null) {
            return false;
        }
        object = this.listener;
        if (object != null ? !object.equals(model.listener) : model.listener != null) {
            return false;
        }
        if (this.displayMode != model.displayMode) {
            return false;
        }
        return this.enabled == model.enabled;
    }

    @Override
    protected int getDefaultLayout() {
        return LayoutRes.visitor_list_item;
    }

    /**
     * Mixes the fields equals checks, in the same order, multiplying by 31 between each, so equal
     * models hash alike. Example: with parent hash 0, no lifecycle listeners, null visitor and
     * listener, displayMode 2 and enabled true, every step stays 0 until (0 + 2) * 31 + 1 = 63.
     * Overflow just wraps.
     */
    @Override
    public int hashCode() {
        Object object;
        int n2 = ((super.hashCode() * 31 + (this.onBindListener != null ? 1 : 0)) * 31 + (this.onUnbindListener != null ? 1 : 0)) * 31 + (this.onVisibilityStateChangedListener != null ? 1 : 0);
        int n3 = this.onVisibilityChangedListener != null ? 1 : 0;
        n3 = (n2 * 31 + n3) * 31;
        n2 = 0;
        n3 = (n3 + ((object = this.visitor) != null ? object.hashCode() : 0)) * 31;
        object = this.listener;
        if (object != null) {
            n2 = object.hashCode();
        }
        n3 = (n3 + n2) * 31;
        n2 = this.displayMode;
        boolean bl = this.enabled;
        return (n3 + n2) * 31 + (bl ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("VisitorModel_{visitor=");
        stringBuilder.append(this.visitor);
        stringBuilder.append(", type=");
        stringBuilder.append(this.displayMode);
        stringBuilder.append(", isOnScheduled=");
        stringBuilder.append(this.enabled);
        stringBuilder.append("}");
        // The parent's own toString is appended after the closing brace. The listener fields are
        // never printed.
        stringBuilder.append(super.toString());
        return stringBuilder.toString();
    }
}
