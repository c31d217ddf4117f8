package com.ui.bridgeimpl.ui.floorlist;

import com.airbnb.epoxy.l0;
import com.airbnb.epoxy.o_2;
import com.airbnb.epoxy.p0;
import com.airbnb.epoxy.q0;
import com.airbnb.epoxy.r0;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;
import com.google.gson.f_2;
import com.ui.bridgeimpl.bean.UidFloor;
import com.privovio.basebusiness.epoxy.BaseEpoxyHolder;

/**
 * Only whether each Epoxy listener is present affects equality, never the listener itself, so
 * equal models may still hold different listener instances.
 */
public class FloorListItemModel extends FloorItemModel implements w<BaseEpoxyHolder>, FloorListModelBuilder {
    private l0<FloorListItemModel, BaseEpoxyHolder> boundListener;
    private p0<FloorListItemModel, BaseEpoxyHolder> unboundListener;
    private r0<FloorListItemModel, BaseEpoxyHolder> visibilityChangedListener;
    private q0<FloorListItemModel, BaseEpoxyHolder> visibilityStateListener;

    @Override
    public void D1(BaseEpoxyHolder baseEpoxyHolder, int i11) {
        l0<FloorListItemModel, BaseEpoxyHolder> l0Var = this.boundListener;
        if (l0Var != null) {
            l0Var.a(this, baseEpoxyHolder, i11);
        }
        // Runs after the bound listener, so a listener that changes this model during bind is
        // caught by this check.
        B6("The model was changed during the bind call.", i11);
    }

    @Override
    public void N5(v_2 viewHolder, BaseEpoxyHolder baseEpoxyHolder, int i11) {
        // The model must not change between being added to the controller and being bound. The
        // check fails if it did.
        B6("The model was changed between being added to the controller and being bound.", i11);
    }

    public FloorListItemModel idValue(long j11) {
        super.o6(j11);
        return this;
    }

    public FloorListItemModel idText(CharSequence charSequence) {
        super.p6(charSequence);
        return this;
    }

    public FloorListItemModel setFloor2(UidFloor uidFloor) {
        // u6 runs before each field write so that a model already added to a controller cannot be
        // changed unnoticed.
        u6();
        this.item = uidFloor;
        return this;
    }

    @Override
    public void A6(BaseEpoxyHolder baseEpoxyHolder) {
        // The superclass unbind runs first; the listener sees the holder afterwards.
        super.A6(baseEpoxyHolder);
        p0<FloorListItemModel, BaseEpoxyHolder> p0Var = this.unboundListener;
        if (p0Var != null) {
            p0Var.a(this, baseEpoxyHolder);
        }
    }

    @Override
    public void b6(o_2 oVar) {
        super.b6(oVar);
        // The two calls run in sequence on the same controller, superclass first.
        c6(oVar);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FloorListItemModel)) {
            return false;
        }
        // Superclass state such as the id is compared first, so models with different ids are
        // never equal.
        if (!super.equals(obj)) {
            return false;
        }
        FloorListItemModel floorListItemModel = (FloorListItemModel) obj;
        // Listeners are compared only by null or non-null. Swapping one non-null listener for
        // another keeps the models equal, so no rebind happens.
        if ((this.boundListener == null) != (floorListItemModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (floorListItemModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (floorListItemModel.visibilityChangedListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (floorListItemModel.visibilityStateListener == null)) {
            return false;
        }
        UidFloor uidFloor = this.item;
        // Null-safe comparison: two null floors are equal, and a null floor never equals a
        // non-null one.
        if (uidFloor == null ? floorListItemModel.item != null : !uidFloor.equals(floorListItemModel.item)) {
            return false;
        }
        f_2 fVar = this.gson;
        if (fVar == null ? floorListItemModel.gson != null : !fVar.equals(floorListItemModel.gson)) {
            return false;
        }
        // The callback lambdas are compared with their own equals. A new lambda instance on each
        // build usually makes the models unequal and forces a rebind.
        kotlin.d0.c.a<kotlin.w> function0 = this.listener;
        if (function0 == null ? floorListItemModel.listener != null : !function0.equals(floorListItemModel.listener)) {
            return false;
        }
        kotlin.d0.c.a<kotlin.w> function02 = this.renameListener;
        if (function02 == null ? floorListItemModel.renameListener != null : !function02.equals(floorListItemModel.renameListener)) {
            return false;
        }
        kotlin.d0.c.a<kotlin.w> function03 = this.deleteListener;
        kotlin.d0.c.a<kotlin.w> function04 = floorListItemModel.deleteListener;
        if (function03 == null) {
            if (function04 != null) {
                return false;
            }
        } else if (!function03.equals(function04)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Must hash the same fields as equals, in the same way: listeners count as 1 or 0, and
        // other fields use their own hashCode. Each field is folded in with a multiplier of 31,
        // and int overflow simply wraps.
        int hashCode = super.hashCode();
        // Stays 0 when the last listener is null, matching the null checks above.
        int i11 = 0;
        int hashCode2 = (((((((((hashCode * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31);
        UidFloor uidFloor = this.item;
        int hashCode3 = (hashCode2 + (uidFloor != null ? uidFloor.hashCode() : 0)) * 31;
        f_2 fVar = this.gson;
        int hashCode4 = (hashCode3 + (fVar != null ? fVar.hashCode() : 0)) * 31;
        kotlin.d0.c.a<kotlin.w> function0 = this.listener;
        int hashCode5 = (hashCode4 + (function0 != null ? function0.hashCode() : 0)) * 31;
        kotlin.d0.c.a<kotlin.w> function02 = this.renameListener;
        int hashCode6 = (hashCode5 + (function02 != null ? function02.hashCode() : 0)) * 31;
        kotlin.d0.c.a<kotlin.w> function03 = this.deleteListener;
        if (function03 != null) {
            i11 = function03.hashCode();
        }
        return hashCode6 + i11;
    }

    @Override
    public t_2 p6(CharSequence charSequence) {
        // Routes the superclass id setter through idText so both paths give the same result and
        // return this model.
        idText(charSequence);
        return this;
    }

    @Override
    public FloorListModelBuilder setOnBind(kotlin.d0.c.a function0) {
        setOnBind2(function0);
        return this;
    }

    @Override
    public String toString() {
        // Only the floor and gson are printed; the callbacks are left out.
        return "FloorListItemModel_{item=" + this.item + ", gson=" + this.gson + "}" + super.toString();
    }

    @Override
    public FloorListModelBuilder setFloor(UidFloor uidFloor) {
        setFloor2(uidFloor);
        return this;
    }

    public FloorListItemModel setOnVisibilityChanged2(kotlin.d0.c.a<kotlin.w> function0) {
        u6();
        this.deleteListener = function0;
        return this;
    }

    public FloorListItemModel setGson2(f_2 fVar) {
        u6();
        this.gson = fVar;
        return this;
    }

    @Override
    public FloorListModelBuilder setId(CharSequence charSequence) {
        idText(charSequence);
        return this;
    }

    public FloorListItemModel setOnUnbind2(kotlin.d0.c.a<kotlin.w> function0) {
        u6();
        this.listener = function0;
        return this;
    }

    public FloorListItemModel setOnBind2(kotlin.d0.c.a<kotlin.w> function0) {
        u6();
        this.renameListener = function0;
        return this;
    }

    @Override
    public FloorListModelBuilder setOnUnbind(kotlin.d0.c.a function0) {
        setOnUnbind2(function0);
        return this;
    }

    @Override
    public FloorListModelBuilder setOnVisibilityChanged(kotlin.d0.c.a function0) {
        setOnVisibilityChanged2(function0);
        return this;
    }

    @Override
    public FloorListModelBuilder setGson(f_2 fVar) {
        setGson2(fVar);
        return this;
    }

    @Override
    public t_2 o6(long j11) {
        idValue(j11);
        return this;
    }
}
