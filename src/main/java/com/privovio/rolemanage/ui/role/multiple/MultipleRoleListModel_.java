/*
 * Epoxy row model for one entry in the multiple-role list, extending LocationSwipeModel with
 * builder setters, bind and unbind listener hooks, and value equality. Each set* method calls
 * onMutation before it changes base-class state, so Epoxy can detect a model that changes after it
 * was added to a controller; handlePreBind and handlePostBind then check that no such change
 * happened around binding. The builder methods map their names onto base-class properties:
 * drawableRes becomes the avatar resource, type the ellipsize type, canSwipe swipe-enabled,
 * itemManager the helper, and name the location text. equals and hashCode compare the same fields,
 * so Epoxy diffing can tell whether a row must be rebound.
 */
package com.privovio.rolemanage.ui.role.multiple;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.library.epoxy.SwipeItemManager;
import com.privovio.rolemanage.RoleManageResources;

public class MultipleRoleListModel_ extends LocationSwipeModel implements GeneratedModel<LocationSwipeModel.Holder>, MultipleRoleListModelBuilder {
    /**
     * Optional listeners. Only whether each one is set, not which listener it is, takes part in
     * equals and hashCode.
     */
    private OnModelBoundListener<MultipleRoleListModel_, LocationSwipeModel.Holder> bindListener;
    private OnModelUnboundListener<MultipleRoleListModel_, LocationSwipeModel.Holder> unbindListener;
    private OnModelVisibilityStateChangedListener<MultipleRoleListModel_, LocationSwipeModel.Holder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<MultipleRoleListModel_, LocationSwipeModel.Holder> visibilityChangedListener;

    @Override 
    public void addTo(EpoxyController epoxyController) {
        // super.addTo registers the model with the controller first; addWithDebugValidation then
        // lets Epoxy check later that the model was not mutated after being added.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override 
    protected LocationSwipeModel.Holder createNewHolder() {
        return new LocationSwipeModel.Holder();
    }

    @Override 
    public MultipleRoleListModelBuilder itemManager(SwipeItemManager itemManager) {
        setItemManager(itemManager);
        return this;
    }

    @Override 
    public MultipleRoleListModelBuilder type(int i) {
        setType(i);
        return this;
    }

    @Override 
    public MultipleRoleListModelBuilder drawableRes(int i) {
        setDrawableRes(i);
        return this;
    }

    @Override 
    protected int getDefaultLayout() {
        // Layout inflated for this row when no other layout is set on the model.
        return RoleManageResources.rm_multiple_role_item;
    }

    /**
     * The role worker id is stored as the base class's worker id. onMutation runs first, so a
     * change made after the model was added is reported by Epoxy.
     */
    public MultipleRoleListModel_ setRoleWorkerId(String str) {
        onMutation();
        super.setWorkerId(str);
        return this;
    }

    @Override 
    public void handlePostBind(LocationSwipeModel.Holder holder, int position) {
        OnModelBoundListener<MultipleRoleListModel_, LocationSwipeModel.Holder> listener = this.bindListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        // This check runs after the listener, so a listener that mutates the model during bind is
        // caught as well.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override 
    public void handlePreBind(EpoxyViewHolder epoxyHolder, LocationSwipeModel.Holder holder, int i) {
        // Fails if any setter ran between addTo and binding, for example setName called on a model
        // already added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Delegates straight to the base id(). Unlike the other setters, it makes no onMutation call.
     */
    public MultipleRoleListModel_ setId(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public MultipleRoleListModel_ setCanSwipe(boolean z) {
        onMutation();
        super.setSwipeEnabled(z);
        return this;
    }

    public MultipleRoleListModel_ setCallback(LocationSwipeModel.SelectCallback selectCallback) {
        onMutation();
        // The callback is a field on the base class and is assigned directly, not through a base
        // setter.
        this.callback = selectCallback;
        return this;
    }

    public MultipleRoleListModel_ setDrawableRes(int i) {
        onMutation();
        super.setAvatarResId(i);
        return this;
    }

    public MultipleRoleListModel_ setItemManager(SwipeItemManager itemManager) {
        onMutation();
        super.setHelper(itemManager);
        return this;
    }

    @Override 
    public MultipleRoleListModelBuilder roleWorkerId(String str) {
        setRoleWorkerId(str);
        return this;
    }

    @Override 
    public MultipleRoleListModelBuilder modelId(CharSequence charSequence) {
        setId(charSequence);
        return this;
    }

    @Override 
    public MultipleRoleListModelBuilder canSwipe(boolean z) {
        setCanSwipe(z);
        return this;
    }

    @Override 
    public MultipleRoleListModelBuilder name(String str) {
        setName(str);
        return this;
    }

    @Override 
    public MultipleRoleListModelBuilder callback(LocationSwipeModel.SelectCallback selectCallback) {
        setCallback(selectCallback);
        return this;
    }

    @Override 
    public void unbind(LocationSwipeModel.Holder holder) {
        // The base unbind runs before the listener, so the listener is called only after the base
        // class has finished unbinding the holder.
        super.unbind(holder);
        OnModelUnboundListener<MultipleRoleListModel_, LocationSwipeModel.Holder> listener = this.unbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    public MultipleRoleListModel_ setType(int i) {
        onMutation();
        super.setEllipsizeType(i);
        return this;
    }

    @Override 
    public EpoxyModel id(long j) {
        // Both id overloads are overridden to return this same instance through the set* path, so
        // chained calls stay on this model.
        setId(j);
        return this;
    }

    @Override 
    public EpoxyModel id(CharSequence charSequence) {
        setId(charSequence);
        return this;
    }

    @Override 
    public String toString() {
        // name is printed from the location text, because setName stores it there.
        return "MultipleRoleListModel_{name=" + getLocationText() + ", roleWorkerId=" + getWorkerId() + ", callback=" + this.callback + ", canSwipe=" + isSwipeEnabled() + ", itemManager=" + getHelper() + ", type=" + getEllipsizeType() + ", drawableRes=" + getAvatarResId() + "}" + super.toString();
    }

    public MultipleRoleListModel_ setId(long j) {
        super.id(j);
        return this;
    }

    /** The row's readable text (the site's full name): shown in place of the name. */
    public MultipleRoleListModel_ setSubtitle(String str) {
        onMutation();
        super.setLocationText(str);
        return this;
    }

    /**
     * Writes the same location text as setSubtitle, so whichever of the two runs last decides the
     * text.
     */
    public MultipleRoleListModel_ setName(String str) {
        onMutation();
        super.setLocationText(str);
        return this;
    }

    @Override 
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MultipleRoleListModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        MultipleRoleListModel_ multipleRoleListModel = (MultipleRoleListModel_) obj;
        if ((this.bindListener == null) != (multipleRoleListModel.bindListener == null)) {
            return false;
        }
        if ((this.unbindListener == null) != (multipleRoleListModel.unbindListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (multipleRoleListModel.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (multipleRoleListModel.visibilityChangedListener == null)) {
            return false;
        }
        if (getLocationText() != null) {
            if (!getLocationText().equals(multipleRoleListModel.getLocationText())) {
                return false;
            }
        } else if (multipleRoleListModel.getLocationText() != null) {
            return false;
        }
        if (getWorkerId() != null) {
            if (!getWorkerId().equals(multipleRoleListModel.getWorkerId())) {
                return false;
            }
        } else if (multipleRoleListModel.getWorkerId() != null) {
            return false;
        }
        LocationSwipeModel.SelectCallback selectCallback = this.callback;
        if (selectCallback == null ? multipleRoleListModel.callback != null : !selectCallback.equals(multipleRoleListModel.callback)) {
            return false;
        }
        if (isSwipeEnabled() != multipleRoleListModel.isSwipeEnabled()) {
            return false;
        }
        if (getHelper() == null ? multipleRoleListModel.getHelper() != null : !getHelper().equals(multipleRoleListModel.getHelper())) {
            return false;
        }
        if (getEllipsizeType() != multipleRoleListModel.getEllipsizeType()) {
            return false;
        }
        return getAvatarResId() == multipleRoleListModel.getAvatarResId();
    }

    @Override 
    public int hashCode() {
        // Folds the same fields as equals, in the same order, with the usual multiply-by-31 step.
        // A present listener adds 1 and an absent one adds 0, so the hash stays consistent with
        // equality.
        int hashCode = ((((((((((super.hashCode() * 31) + (this.bindListener != null ? 1 : 0)) * 31) + (this.unbindListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (getLocationText() != null ? getLocationText().hashCode() : 0)) * 31;
        hashCode = (hashCode + (getWorkerId() != null ? getWorkerId().hashCode() : 0)) * 31;
        LocationSwipeModel.SelectCallback selectCallback = this.callback;
        return ((((((((hashCode + (selectCallback != null ? selectCallback.hashCode() : 0)) * 31) + (isSwipeEnabled() ? 1 : 0)) * 31) + (getHelper() != null ? getHelper().hashCode() : 0)) * 31) + getEllipsizeType()) * 31) + getAvatarResId();
    }
}
