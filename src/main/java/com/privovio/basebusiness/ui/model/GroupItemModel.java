/*
 * Epoxy model for a row that shows a name and a value, with an optional icon or remote image, a
 * divider and a click handler. Each setter calls onMutation and writes one field inherited from
 * KeyValueItem. addTo records the model's hash, and both bind hooks check that it still matches.
 * equals and hashCode compare nine row fields plus whether each of the four listener slots is set,
 * so Epoxy rebinds the row when any of these changes. That includes replacing the click listener
 * with an object that is not equal to the old one.
 */
package com.privovio.basebusiness.ui.model;

import android.view.View;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.basebusiness.LayoutIds;

public class GroupItemModel extends KeyValueItem implements GeneratedModel<KeyValueItem.KeyValueHolder> {
    /**
     * Compared only by null-ness in equals and hashCode. When set, it is called from
     * handlePostBind after each bind.
     */
    private OnModelBoundListener<GroupItemModel, KeyValueHolder> bindListener;
    private OnModelVisibilityStateChangedListener<GroupItemModel, KeyValueHolder> unbindListener;
    /**
     * Called from unbind after the superclass has released the holder.
     */
    private OnModelUnboundListener<GroupItemModel, KeyValueHolder> boundListener;
    private OnModelVisibilityChangedListener<GroupItemModel, KeyValueHolder> visibilityListener;

    public GroupItemModel() {
    }

    public GroupItemModel setAvatar(String avatar) {
        onMutation();
        // The string goes into imageKey. equals compares it with String equality and treats two
        // nulls as a match.
        imageKey = avatar;
        return this;
    }

    protected KeyValueHolder createNewHolder() {
        return new KeyValueHolder();
    }

    public void handlePostBind(KeyValueHolder holder, int position) {
        OnModelBoundListener<GroupItemModel, KeyValueHolder> listener = this.bindListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }

        // The check runs after the listener, so a listener that changes any hashed field makes
        // Epoxy throw with this message when debug validation is on.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void handlePreBind(EpoxyViewHolder previouslyBoundModel, KeyValueHolder holder, int position) {
        // Catches a setter called between addTo and binding by comparing the current hash with the
        // one recorded at addTo.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public GroupItemModel setHasChangePermission(boolean hasChangePermission) {
        onMutation();
        // Writes clickable, which is compared separately from clickListener, so toggling it alone
        // still counts as a change.
        clickable = hasChangePermission;
        return this;
    }

    public GroupItemModel setId(long id) {
        // Calls EpoxyModel's id directly. Calling this.id here would loop, because id(long) below
        // delegates back to setId.
        super.id(id);
        return this;
    }

    public GroupItemModel setCharSequenceId(CharSequence id) {
        super.id(id);
        return this;
    }


    public GroupItemModel setIsAvatar(boolean isAvatar) {
        onMutation();
        // Like the other boolean setters, this value adds 1 or 0 to hashCode.
        remoteImage = isAvatar;
        return this;
    }


    public GroupItemModel setIsHintDivider(boolean isHintDivider) {
        onMutation();
        hideDivider = isHintDivider;
        return this;
    }


    public GroupItemModel setIsShowAvatar(boolean isShowAvatar) {
        onMutation();
        showIcon = isShowAvatar;
        return this;
    }

    public GroupItemModel setListener(View.OnClickListener listener) {
        onMutation();
        // Replacing the listener with one that is not equal to the old one makes equals fail, so
        // Epoxy rebinds the row.
        clickListener = listener;
        return this;
    }

    public GroupItemModel name(String name) {
        onMutation();
        // The this. prefix is needed because the parameter shadows the inherited field. The same
        // holds in value below.
        this.name = name;
        return this;
    }

    public void unbind(KeyValueHolder holder) {
        // The superclass unbinds first, and the unbound listener then receives the holder.
        super.unbind(holder);
        OnModelUnboundListener<GroupItemModel, KeyValueHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }

    }

    public GroupItemModel value(String value) {
        onMutation();
        this.value = value;
        return this;
    }

    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the hash after registration, so any setter called later fails the bind checks.
        this.addWithDebugValidation(controller);
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof GroupItemModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            GroupItemModel that = (GroupItemModel)o;
            // Listener slots match when both are null or both are set, whatever objects they hold.
            if ((this.bindListener == null) != (that.bindListener == null)) {
                return false;
            } else if ((this.boundListener == null) != (that.boundListener == null)) {
                return false;
            } else if ((this.unbindListener == null) != (that.unbindListener == null)) {
                return false;
            } else if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
                return false;
            } else {
                if (this.name != null) {
                    if (!this.name.equals(that.name)) {
                        return false;
                    }
                } else if (that.name != null) {
                    return false;
                }

                // iconRes is compared here and hashed below even though no setter in this class
                // writes it.
                if (this.iconRes != that.iconRes) {
                    return false;
                } else {
                    if (this.imageKey != null) {
                        if (!this.imageKey.equals(that.imageKey)) {
                            return false;
                        }
                    } else if (that.imageKey != null) {
                        return false;
                    }

                    if (this.remoteImage != that.remoteImage) {
                        return false;
                    } else if (this.showIcon != that.showIcon) {
                        return false;
                    } else {
                        if (this.value != null) {
                            if (!this.value.equals(that.value)) {
                                return false;
                            }
                        } else if (that.value != null) {
                            return false;
                        }

                        if (this.hideDivider != that.hideDivider) {
                            return false;
                        } else if (this.clickable != that.clickable) {
                            return false;
                        } else {
                            if (this.clickListener != null) {
                                if (!this.clickListener.equals(that.clickListener)) {
                                    return false;
                                }
                            } else if (that.clickListener != null) {
                                return false;
                            }

                            return true;
                        }
                    }
                }
            }
        }
    }

    protected int getDefaultLayout() {
        // Layout resource used for this row unless another layout is given.
        return LayoutIds.item_edit_horizontal_model;
    }

    public int hashCode() {
        // Folds each field in with factor 31, in the order equals checks them. Booleans and
        // listener presence add 1 or 0, null references add 0, and int overflow wraps without
        // error.
        int result = super.hashCode();
        result = 31 * result + (this.bindListener != null ? 1 : 0);
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.unbindListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityListener != null ? 1 : 0);
        result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
        result = 31 * result + this.iconRes;
        result = 31 * result + (this.imageKey != null ? this.imageKey.hashCode() : 0);
        result = 31 * result + (this.remoteImage ? 1 : 0);
        result = 31 * result + (this.showIcon ? 1 : 0);
        result = 31 * result + (this.value != null ? this.value.hashCode() : 0);
        result = 31 * result + (this.hideDivider ? 1 : 0);
        result = 31 * result + (this.clickable ? 1 : 0);
        result = 31 * result + (this.clickListener != null ? this.clickListener.hashCode() : 0);
        return result;
    }

    public EpoxyModel id(long id) {
        return this.setId(id);
    }

    public EpoxyModel id(CharSequence id) {
        // Goes through setCharSequenceId, which calls EpoxyModel's id, so there is no recursion.
        return this.setCharSequenceId(id);
    }

    public String toString() {
        // Labels fields with their setter-side names, for example hasChangePermission for
        // clickable and isHintDivider for hideDivider.
        return "ItemEditHorizontalModel_{name=" + this.name + ", ivResource=" + this.iconRes + ", avatar=" + this.imageKey + ", isAvatar=" + this.remoteImage + ", isShowAvatar=" + this.showIcon + ", value=" + this.value + ", isHintDivider=" + this.hideDivider + ", hasChangePermission=" + this.clickable + ", listener=" + this.clickListener + "}" + super.toString();
    }
}
