package com.privovio.rolemanage.ui.role;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.l0;
import com.airbnb.epoxy.p0;
import com.airbnb.epoxy.q0;
import com.airbnb.epoxy.r0;
import com.privovio.rolemanage.RoleManageResources;

/**
 * Epoxy model for one role description row. Every setter of bound data calls u6() before writing,
 * so changes made after the model is added to a controller are caught.
 */
public class RoleDescItemModel extends RoleDescModel implements com.airbnb.epoxy.w<RoleDescModel.Holder> {
    private l0<RoleDescItemModel, RoleDescModel.Holder> onBindListener;
    private p0<RoleDescItemModel, RoleDescModel.Holder> onUnbindListener;
    private r0<RoleDescItemModel, RoleDescModel.Holder> onVisibilityStateChangedListener;
    private q0<RoleDescItemModel, RoleDescModel.Holder> onVisibilityChangedListener;

    @Override
    protected RoleDescModel.Holder F6() {
        return new RoleDescModel.Holder();
    }

    @Override
    public void D1(RoleDescModel.Holder holder, int position) {
        l0<RoleDescItemModel, RoleDescModel.Holder> boundListener = this.onBindListener;
        if (boundListener != null) {
            boundListener.a(this, holder, position);
        }
        // Runs after the bind listener so a listener that mutates the model is reported with this
        // message.
        B6("The model was changed during the bind call.", position);
    }

    @Override
    public void N5(com.airbnb.epoxy.v_2 viewHolder, RoleDescModel.Holder holder, int position) {
        // Checks that the model was not changed between being added and being bound at this
        // position.
        B6("The model was changed between being added to the controller and being bound.", position);
    }

    public RoleDescItemModel setIdValue(long id) {
        super.o6(id);
        return this;
    }

    public RoleDescItemModel setTextSequence(CharSequence textSequence) {
        super.p6(textSequence);
        return this;
    }

    /**
     * Stores the text in desc, which is the only data field compared in equals and hashCode.
     */
    public RoleDescItemModel setText(String text) {
        u6();

        this.desc = text;
        return this;
    }

    @Override
    public void A6(RoleDescModel.Holder holder) {
        super.A6(holder);
        p0<RoleDescItemModel, RoleDescModel.Holder> unboundListener = this.onUnbindListener;
        if (unboundListener != null) {
            unboundListener.a(this, holder);
        }
    }

    @Override
    public void b6(EpoxyController controller) {
        super.b6(controller);
        // c6 runs after the superclass registration so the controller is known before that step.
        c6(controller);
    }

    @Override
    protected int h6() {
        return RoleManageResources.rm_role_desc_item;
    }

    /**
     * Overridden so the inherited id setter returns through setIdValue and goes through the same
     * path.
     */
    @Override
    public EpoxyModel o6(long id) {
        setIdValue(id);
        return this;
    }

    @Override
    public EpoxyModel p6(CharSequence textSequence) {
        setTextSequence(textSequence);
        return this;
    }

    @Override
    public String toString() {
        return "RoleDescModel_{text=" + this.desc + "}"
                + super.toString();
    }

    /**
     * Listeners count only as present or absent: two models with different bind listeners but both
     * non-null compare equal, so swapping a listener alone does not trigger a rebind.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;

        if (!(o instanceof RoleDescItemModel)) return false;
        if (!super.equals(o)) return false;

        RoleDescItemModel other = (RoleDescItemModel) o;
        if ((this.onBindListener == null) != (other.onBindListener == null)) {
            return false;
        }
        if ((this.onUnbindListener == null) != (other.onUnbindListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (other.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null) != (other.onVisibilityChangedListener == null)) {
            return false;
        }
        if (this.desc != null ? !this.desc.equals(other.desc) : other.desc != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 or 0, then desc's hash. Example: with only a bind
        // listener set, that step adds 1 after multiplying by 31.
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (desc != null ? desc.hashCode() : 0);
        return result;
    }
}
