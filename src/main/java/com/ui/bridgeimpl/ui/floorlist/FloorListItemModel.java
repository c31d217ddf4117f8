/*
 * Describes one row of the floor list for an Epoxy controller by extending FloorItemModel with
 * chainable setters that store a UidFloor, a Gson instance and three no-argument callbacks in
 * inherited fields. Each setter calls onMutation before writing, so Epoxy can detect a change made
 * after the model was added. The FloorListModelBuilder methods delegate to those setters. Bind and
 * unbind hooks forward to optional Epoxy listeners, and equals and hashCode cover the floor, the
 * Gson, the callbacks and whether each listener is set, which Epoxy uses to diff rows.
 */
package com.ui.bridgeimpl.ui.floorlist;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.google.gson.Gson;
import com.ui.bridgeimpl.bean.UidFloor;
import com.privovio.basebusiness.epoxy.BaseEpoxyHolder;

public class FloorListItemModel extends FloorItemModel implements GeneratedModel<BaseEpoxyHolder>, FloorListModelBuilder {
    /**
     * Optional Epoxy lifecycle callbacks that no method in this class assigns; equals and hashCode
     * look only at whether each one is null, not at which listener it is.
     */
    private OnModelBoundListener<FloorListItemModel, BaseEpoxyHolder> boundListener;
    private OnModelUnboundListener<FloorListItemModel, BaseEpoxyHolder> unboundListener;
    private OnModelVisibilityChangedListener<FloorListItemModel, BaseEpoxyHolder> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<FloorListItemModel, BaseEpoxyHolder> visibilityStateListener;

    /**
     * Runs after the holder is bound: it notifies the bound listener with the position, then fails
     * if the model was mutated during binding, since the row on screen would no longer match the
     * model Epoxy diffed.
     */
    @Override
    public void handlePostBind(BaseEpoxyHolder baseEpoxyHolder, int i11) {
        OnModelBoundListener<FloorListItemModel, BaseEpoxyHolder> l0Var = this.boundListener;
        if (l0Var != null) {
            l0Var.onModelBound(this, baseEpoxyHolder, i11);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i11);
    }

    /**
     * Before binding, checks that no setter has run since the model was added to the controller;
     * such a setter would have called onMutation and changed the state this check compares
     * against.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, BaseEpoxyHolder baseEpoxyHolder, int i11) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i11);
    }

    /**
     * Sets the numeric Epoxy id and returns this concrete type so calls can keep chaining;
     * id(long) further down routes here.
     */
    public FloorListItemModel idValue(long j11) {
        super.id(j11);
        return this;
    }

    public FloorListItemModel idText(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * onMutation runs before the field write so that a change to a model already added to a
     * controller is caught.
     */
    public FloorListItemModel setFloor2(UidFloor uidFloor) {
        onMutation();
        this.item = uidFloor;
        return this;
    }

    /**
     * FloorItemModel releases the holder first, and only then is the unbound listener, if any,
     * notified.
     */
    @Override
    public void unbind(BaseEpoxyHolder baseEpoxyHolder) {
        super.unbind(baseEpoxyHolder);
        OnModelUnboundListener<FloorListItemModel, BaseEpoxyHolder> p0Var = this.unboundListener;
        if (p0Var != null) {
            p0Var.onModelUnbound(this, baseEpoxyHolder);
        }
    }

    /**
     * Adds the model through the superclass, then registers it for Epoxy's debug check that it is
     * not changed after being added.
     */
    @Override
    public void addTo(EpoxyController oVar) {
        super.addTo(oVar);
        addWithDebugValidation(oVar);
    }

    /**
     * Two models are equal only if the superclass state matches, each Epoxy listener is set on
     * both or on neither, and the floor, the Gson and all three callbacks are equal or both null;
     * Epoxy relies on this to decide whether a row must rebind.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FloorListItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        FloorListItemModel floorListItemModel = (FloorListItemModel) obj;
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
        if (uidFloor == null ? floorListItemModel.item != null : !uidFloor.equals(floorListItemModel.item)) {
            return false;
        }
        Gson fVar = this.gson;
        if (fVar == null ? floorListItemModel.gson != null : !fVar.equals(floorListItemModel.gson)) {
            return false;
        }
        kotlin.jvm.functions.Function0<kotlin.Unit> function0 = this.listener;
        if (function0 == null ? floorListItemModel.listener != null : !function0.equals(floorListItemModel.listener)) {
            return false;
        }
        kotlin.jvm.functions.Function0<kotlin.Unit> function02 = this.renameListener;
        if (function02 == null ? floorListItemModel.renameListener != null : !function02.equals(floorListItemModel.renameListener)) {
            return false;
        }
        kotlin.jvm.functions.Function0<kotlin.Unit> function03 = this.deleteListener;
        kotlin.jvm.functions.Function0<kotlin.Unit> function04 = floorListItemModel.deleteListener;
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
        int hashCode = super.hashCode();
        int i11 = 0;
        // Starts from the superclass hash and folds in one 0 or 1 per listener through the usual
        // multiply-by-31 chain, matching equals, which compares only listener presence; with every
        // listener and field null and a superclass hash h, the result is h·31^9, wrapping on int
        // overflow.
        int hashCode2 = (((((((((hashCode * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31);
        UidFloor uidFloor = this.item;
        int hashCode3 = (hashCode2 + (uidFloor != null ? uidFloor.hashCode() : 0)) * 31;
        Gson fVar = this.gson;
        int hashCode4 = (hashCode3 + (fVar != null ? fVar.hashCode() : 0)) * 31;
        kotlin.jvm.functions.Function0<kotlin.Unit> function0 = this.listener;
        int hashCode5 = (hashCode4 + (function0 != null ? function0.hashCode() : 0)) * 31;
        kotlin.jvm.functions.Function0<kotlin.Unit> function02 = this.renameListener;
        int hashCode6 = (hashCode5 + (function02 != null ? function02.hashCode() : 0)) * 31;
        kotlin.jvm.functions.Function0<kotlin.Unit> function03 = this.deleteListener;
        if (function03 != null) {
            i11 = function03.hashCode();
        }
        return hashCode6 + i11;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence) {
        idText(charSequence);
        return this;
    }

    /**
     * Stores the callback in renameListener through setOnBind2, so it passes through the
     * onMutation check.
     */
    @Override
    public FloorListModelBuilder renameListener(kotlin.jvm.functions.Function0 function0) {
        setOnBind2(function0);
        return this;
    }

    /**
     * Shows only the floor and the Gson, followed by the superclass text; the callbacks are left
     * out.
     */
    @Override
    public String toString() {
        return "FloorListItemModel_{item=" + this.item + ", gson=" + this.gson + "}" + super.toString();
    }

    @Override
    public FloorListModelBuilder floor(UidFloor uidFloor) {
        setFloor2(uidFloor);
        return this;
    }

    /**
     * Writes deleteListener; the builder's longClickListener is the path that reaches it.
     */
    public FloorListItemModel setOnVisibilityChanged2(kotlin.jvm.functions.Function0<kotlin.Unit> function0) {
        onMutation();
        this.deleteListener = function0;
        return this;
    }

    public FloorListItemModel setGson2(Gson fVar) {
        onMutation();
        this.gson = fVar;
        return this;
    }

    @Override
    public FloorListModelBuilder setId(CharSequence charSequence) {
        idText(charSequence);
        return this;
    }

    /**
     * Writes the listener field; the builder's clickListener is the path that reaches it.
     */
    public FloorListItemModel setOnUnbind2(kotlin.jvm.functions.Function0<kotlin.Unit> function0) {
        onMutation();
        this.listener = function0;
        return this;
    }

    public FloorListItemModel setOnBind2(kotlin.jvm.functions.Function0<kotlin.Unit> function0) {
        onMutation();
        this.renameListener = function0;
        return this;
    }

    @Override
    public FloorListModelBuilder clickListener(kotlin.jvm.functions.Function0 function0) {
        setOnUnbind2(function0);
        return this;
    }

    @Override
    public FloorListModelBuilder longClickListener(kotlin.jvm.functions.Function0 function0) {
        setOnVisibilityChanged2(function0);
        return this;
    }

    @Override
    public FloorListModelBuilder gson(Gson fVar) {
        setGson2(fVar);
        return this;
    }

    /**
     * Routes the Epoxy id call to idValue so the chain keeps this model's type.
     */
    @Override
    public EpoxyModel id(long j11) {
        idValue(j11);
        return this;
    }
}
