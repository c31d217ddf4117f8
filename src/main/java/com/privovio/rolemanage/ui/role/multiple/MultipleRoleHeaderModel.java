/*
 * Epoxy list model for the multiple-role header, built on AvatarDescModel. The fluent setters
 * write five parent fields, and the builder-interface setters forward to them. equals and hashCode
 * combine those fields with whether each listener is set. The bind hooks check that the model was
 * not changed after addTo recorded it, and unbind notifies an optional listener. Every setter
 * returns this so calls can be chained.
 */
package com.privovio.rolemanage.ui.role.multiple;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

public class MultipleRoleHeaderModel extends AvatarDescModel implements GeneratedModel<AvatarDescModel.Holder>, MultipleRoleHeaderBuilder {
    /**
     * Optional callbacks. handlePostBind and unbind skip them while null, and equals and hashCode
     * only look at whether each one is present.
     */
    private OnModelBoundListener<MultipleRoleHeaderModel, AvatarDescModel.Holder> boundListener;
    private OnModelUnboundListener<MultipleRoleHeaderModel, AvatarDescModel.Holder> unbindListener;
    private OnModelVisibilityStateChangedListener<MultipleRoleHeaderModel, AvatarDescModel.Holder> visibilityChangedListener;
    private OnModelVisibilityChangedListener<MultipleRoleHeaderModel, AvatarDescModel.Holder> visibilityStateListener;

    /**
     * Stores the avatar in the parent's image URL field, which getImageUrl reads back for equals,
     * hashCode and toString.
     */
    public MultipleRoleHeaderModel avatar(String avatar) {
        // onMutation lets Epoxy reject the change once the model has been added to a controller;
        // each field setter here except description calls it before writing.
        onMutation();
        super.setImageUrl(avatar);
        return this;
    }

    @Override
    protected AvatarDescModel.Holder createNewHolder() {
        return new AvatarDescModel.Holder();
    }

    public MultipleRoleHeaderModel desc(String desc) {
        onMutation();
        super.setDescText(desc);
        return this;
    }

    /**
     * Builder-interface setters forward to the matching fluent method and return this typed as the
     * builder.
     */
    @Override
    public MultipleRoleHeaderBuilder setDesc(String desc) {
        desc(desc);
        return this;
    }

    /**
     * Keeps firstName in the parent's placeholder field; lastName and name likewise go to the
     * error and fallback fields, and toString prints all three under their builder names.
     */
    public MultipleRoleHeaderModel firstName(String firstName) {
        onMutation();
        super.setPlaceholderRes(firstName);
        return this;
    }

    @Override
    public void handlePostBind(AvatarDescModel.Holder object, int position) {
        // Copied to a local first, so the listener that is called is the same one that passed the
        // null check.
        OnModelBoundListener<MultipleRoleHeaderModel, AvatarDescModel.Holder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        // Runs after the listener, so a listener that changes the model fails this check with the
        // message given.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public MultipleRoleHeaderBuilder setDescription(CharSequence description) {
        description(description);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, AvatarDescModel.Holder holder, int position) {
        // Compares the model's current state with the state captured when addTo ran; a change made
        // between adding and binding fails here, before the view is filled.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public MultipleRoleHeaderBuilder setName(String name) {
        name(name);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The parent adds the model first, then addWithDebugValidation records its state, which
        // both bind checks later compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Typed alias for id(long), so chained calls keep this class's type.
     */
    public MultipleRoleHeaderModel setId(long id) {
        super.id(id);
        return this;
    }

    /**
     * Passes the sequence to the parent's id(CharSequence), so it sets the model id and no
     * displayed field; setDescription and id(CharSequence) both end up here.
     */
    public MultipleRoleHeaderModel description(CharSequence description) {
        super.id(description);
        return this;
    }

    public MultipleRoleHeaderModel lastName(String lastName) {
        onMutation();
        super.setErrorRes(lastName);
        return this;
    }

    public MultipleRoleHeaderModel name(String name) {
        onMutation();
        super.setFallbackRes(name);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MultipleRoleHeaderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MultipleRoleHeaderModel model = (MultipleRoleHeaderModel) o;
        // Listeners are compared only by presence, so two models holding different non-null
        // listeners of the same kind can still be equal.
        if ((this.boundListener == null) != (model.boundListener == null)) {
            return false;
        }
        if ((this.unbindListener == null) != (model.unbindListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (model.visibilityStateListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (model.visibilityChangedListener == null)) {
            return false;
        }
        // Null-safe field comparisons: two nulls match, and null against a value does not.
        if (getImageUrl() == null ? model.getImageUrl() != null : !getImageUrl().equals(model.getImageUrl())) {
            return false;
        }
        if (getDescText() == null ? model.getDescText() != null : !getDescText().equals(model.getDescText())) {
            return false;
        }
        if (getPlaceholderRes() == null ? model.getPlaceholderRes() != null : !getPlaceholderRes().equals(model.getPlaceholderRes())) {
            return false;
        }
        if (getErrorRes() == null ? model.getErrorRes() != null : !getErrorRes().equals(model.getErrorRes())) {
            return false;
        }
        if (getFallbackRes() == null) {
            return model.getFallbackRes() == null;
        }
        return getFallbackRes().equals(model.getFallbackRes());
    }

    @Override
    public void unbind(AvatarDescModel.Holder holder) {
        super.unbind(holder);
        OnModelUnboundListener<MultipleRoleHeaderModel, AvatarDescModel.Holder> listener = this.unbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    protected int getDefaultLayout() {
        return com.privovio.rolemanage.RoleManageResources.rm_location_manager_item;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mixes in the same presence flags as equals, one 0 or 1 per listener, in steps of 31. For
        // example, a parent hash of 0 with only boundListener set gives 1*31*31*31 = 29791.
        int result2 = (((((((result * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unbindListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener == null ? 0 : 1);
        // Field hashes follow in the same order as equals, with null counting as 0, so models that
        // are equal under equals hash alike.
        return (((((((((result2 * 31) + (getImageUrl() != null ? getImageUrl().hashCode() : 0)) * 31) + (getDescText() != null ? getDescText().hashCode() : 0)) * 31) + (getPlaceholderRes() != null ? getPlaceholderRes().hashCode() : 0)) * 31) + (getErrorRes() != null ? getErrorRes().hashCode() : 0)) * 31) + (getFallbackRes() != null ? getFallbackRes().hashCode() : 0);
    }

    @Override
    public MultipleRoleHeaderBuilder setAvatar(String avatar) {
        avatar(avatar);
        return this;
    }

    @Override
    public MultipleRoleHeaderBuilder setLastName(String lastName) {
        lastName(lastName);
        return this;
    }

    @Override
    public MultipleRoleHeaderBuilder setFirstName(String firstName) {
        firstName(firstName);
        return this;
    }

    @Override
    public EpoxyModel id(long x0) {
        setId(x0);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence) {
        description(charSequence);
        return this;
    }

    @Override
    public String toString() {
        // Lists the five fields under their builder names, then appends the parent's own
        // description.
        return "MutlipleRoleHeaderModel_{avatar=" + getImageUrl() + ", desc=" + getDescText() + ", firstName=" + getPlaceholderRes() + ", lastName=" + getErrorRes() + ", name=" + getFallbackRes() + "}" + super.toString();
    }
}
