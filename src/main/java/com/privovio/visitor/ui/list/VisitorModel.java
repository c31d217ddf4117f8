package com.privovio.visitor.ui.list;

import com.airbnb.epoxy.l0;
import com.airbnb.epoxy.p0;
import com.airbnb.epoxy.q0;
import com.airbnb.epoxy.r0;
import com.airbnb.epoxy.w;
import com.privovio.data.models.visitor.Visitor;
import com.privovio.visitor.LayoutRes;

/**
 * Row model for one visitor; equality and hash decide when the list redraws a row.
 */
public class VisitorModel extends VisitorListItem implements w<VisitorListItem.VisitorHolder>, VisitorModelBuilder {
    private l0<VisitorModel, VisitorHolder> onBindListener;
    private p0<VisitorModel, VisitorHolder> onUnbindListener;
    private r0<VisitorModel, VisitorHolder> onVisibilityStateChangedListener;
    private q0<VisitorModel, VisitorHolder> onVisibilityChangedListener;

    public VisitorModel withOnScheduled(boolean isOnScheduled) {
        // Each mutating setter calls u6 first so changes to a model already added can be caught.
        u6();
        // The scheduled flag is stored in the enabled field.
        this.enabled = isOnScheduled;
        return this;
    }

    public VisitorModel withId(CharSequence id) {
        super.p6(id);
        return this;
    }

    @Override
    public VisitorModelBuilder setId(CharSequence id) {
        withId(id);
        return this;
    }

    public VisitorModel withListener(kotlin.d0.c.a<kotlin.w> listener) {
        u6();
        this.listener = listener;
        return this;
    }

    @Override
    public VisitorModelBuilder setListener(kotlin.d0.c.a<kotlin.w> listener) {
        withListener(listener);
        return this;
    }

    public VisitorModel withType(int type) {
        u6();
        // Type is stored as the display mode.
        this.displayMode = type;
        return this;
    }

    @Override
    public VisitorModelBuilder setType(int type) {
        withType(type);
        return this;
    }

    public VisitorModel withVisitor(Visitor visitor) {
        u6();
        this.visitor = visitor;
        return this;
    }

    @Override
    public VisitorModelBuilder setVisitor(Visitor visitor) {
        withVisitor(visitor);
        return this;
    }

    @Override
    public VisitorModelBuilder setOnScheduled(boolean isOnScheduled) {
        withOnScheduled(isOnScheduled);
        return this;
    }

    /**
     * Runs the bind listener, if any, then checks the model was not altered during the call.
     */
    @Override
    public void D1(VisitorHolder holder, int position) {
        l0<VisitorModel, VisitorHolder> boundListener = this.onBindListener;
        if (boundListener != null) {
            boundListener.a(this, holder, position);
        }
        // Throws if any tracked field changed while binding at this position.
        B6("The model was changed during the bind call.", position);
    }

    @Override
    public void N5(com.airbnb.epoxy.v_2 viewHolder, VisitorHolder holder, int position) {
        // Checks that the model was not altered after being added and before binding.
        B6("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void A6(VisitorHolder holder) {
        // The superclass unbind runs before the listener so the holder is released first.
        super.A6(holder);
        p0<VisitorModel, VisitorHolder> unboundListener = this.onUnbindListener;
        if (unboundListener != null) {
            unboundListener.a(this, holder);
        }
    }

    @Override
    protected VisitorHolder F6() {
        return new VisitorHolder();
    }

    @Override
    public void b6(com.airbnb.epoxy.o_2 controller) {
        // Adds the model to the controller, then c6 registers it as well.
        super.b6(controller);
        c6(controller);
    }

    /**
     * Both id overloads route through the typed setters so the return type stays this model.
     */
    @Override
    public com.airbnb.epoxy.t_2 o6(long id) {
        setId(id);
        return this;
    }

    public VisitorModel setId(long id) {
        super.o6(id);
        return this;
    }

    @Override
    public com.airbnb.epoxy.t_2 p6(CharSequence charSequence) {
        withId(charSequence);
        return this;
    }

    /**
     * Listener fields count only by presence, not identity, so two models differing only in which
     * listener they hold compare equal.
     */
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
        object = this.visitor;
        // Visitor and click listener compare by their own equals; both null counts as equal.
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
    protected int h6() {
        return LayoutRes.visitor_list_item;
    }

    @Override
    public int hashCode() {
        Object object;
        // Hash mirrors equals: listener presence adds 0 or 1 per slot, each step multiplied by 31.
        int n2 = ((super.hashCode() * 31 + (this.onBindListener != null ? 1 : 0)) * 31 + (this.onUnbindListener != null ? 1 : 0)) * 31 + (this.onVisibilityStateChangedListener != null ? 1 : 0);
        int n3 = this.onVisibilityChangedListener != null ? 1 : 0;
        n3 = (n2 * 31 + n3) * 31;
        // Reset to 0 so a null listener contributes 0 to the hash.
        n2 = 0;
        n3 = (n3 + ((object = this.visitor) != null ? object.hashCode() : 0)) * 31;
        object = this.listener;
        if (object != null) {
            n2 = object.hashCode();
        }
        n3 = (n3 + n2) * 31;
        n2 = this.displayMode;
        boolean bl = this.enabled;
        // Final term adds 1 when enabled, so two otherwise equal models differ by exactly 1 in
        // hash.
        return (n3 + n2) * 31 + (bl ? 1 : 0);
    }

    @Override
    public String toString() {
        // Prints visitor, type and scheduled flag, then the superclass text.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("VisitorModel_{visitor=");
        stringBuilder.append(this.visitor);
        stringBuilder.append(", type=");
        stringBuilder.append(this.displayMode);
        stringBuilder.append(", isOnScheduled=");
        stringBuilder.append(this.enabled);
        stringBuilder.append("}");
        stringBuilder.append(super.toString());
        return stringBuilder.toString();
    }
}
