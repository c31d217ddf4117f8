/*
 * Epoxy model for a row whose key and value come from resource ids or text, with a single-line
 * flag and an item click listener. Setters call onMutation and write inherited SimpleItemModel
 * fields, and they return this class directly because no builder interface is involved. addTo
 * records the hash that both bind hooks compare against. equals and hashCode cover six row fields
 * plus whether each listener slot is set, including keyText, which no setter here writes.
 */
package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.basebusiness.LayoutIds;
import com.privovio.library.ui.base.ModelClickListener;

public class SimpleItemEpoxyModel extends SimpleItemModel implements GeneratedModel<SimpleItemModel.Holder> {
    /**
     * Compared only by null-ness in equals and hashCode. When set, it is called from
     * handlePostBind after each bind.
     */
    private OnModelBoundListener<SimpleItemEpoxyModel, Holder> bindListener;
    private OnModelVisibilityStateChangedListener<SimpleItemEpoxyModel, Holder> unbindListener;
    /**
     * Called from unbind after the superclass has released the holder.
     */
    private OnModelUnboundListener<SimpleItemEpoxyModel, Holder> boundListener;
    private OnModelVisibilityChangedListener<SimpleItemEpoxyModel, Holder> visibilityListener;

    public SimpleItemEpoxyModel() {
    }

    protected Holder createNewHolder() {
        return new Holder();
    }

    public void handlePostBind(Holder holder, int position) {
        OnModelBoundListener<SimpleItemEpoxyModel, Holder> listener = this.bindListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }

        // The check runs after the listener, so a listener that changes any hashed field makes
        // Epoxy throw with this message when debug validation is on.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void handlePreBind(EpoxyViewHolder previouslyBoundModel, Holder holder, int position) {
        // Fails if a setter ran between addTo and this bind, because the hash recorded at addTo no
        // longer matches.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public SimpleItemEpoxyModel setId(long id) {
        // Calls EpoxyModel's id directly. Calling this.id here would loop, because id(long) below
        // delegates back to setId.
        super.id(id);
        return this;
    }

    public SimpleItemEpoxyModel setCharSequenceId(CharSequence id) {
        super.id(id);
        return this;
    }

    public SimpleItemEpoxyModel setIsSingleLine(boolean isSingleLine) {
        onMutation();
        // The flag is compared last in equals and adds 1 or 0 to hashCode.
        singleLine = isSingleLine;
        return this;
    }

    public SimpleItemEpoxyModel setKeyRes(int keyRes) {
        onMutation();
        // Stores a resource id that equals compares as a plain int, so 0 and any real id differ.
        keyResId = keyRes;
        return this;
    }
    public SimpleItemEpoxyModel setListener(ModelClickListener<SimpleItemModel> listener) {
        onMutation();
        // The listener is compared with equals, so replacing it with an object that is not equal
        // to the old one marks the row as changed and Epoxy rebinds it.
        itemClickListener = listener;
        return this;
    }

    public void unbind(Holder holder) {
        // The superclass unbinds first, and the unbound listener then receives the holder.
        super.unbind(holder);
        OnModelUnboundListener<SimpleItemEpoxyModel, Holder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }

    }

    public SimpleItemEpoxyModel setValue(String value) {
        onMutation();
        // valueResId is kept separately, so setting the text does not clear the resource id, and
        // both enter equals.
        valueText = value;
        return this;
    }

    public SimpleItemEpoxyModel setValueRes(int value) {
        onMutation();
        // Despite its name, the parameter is a resource id stored in valueResId, not text.
        valueResId = value;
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
        } else if (!(o instanceof SimpleItemEpoxyModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            SimpleItemEpoxyModel that = (SimpleItemEpoxyModel)o;
            if ((this.bindListener == null) != (that.bindListener == null)) {
                return false;
            } else if ((this.boundListener == null) != (that.boundListener == null)) {
                return false;
            } else if ((this.unbindListener == null) != (that.unbindListener == null)) {
                return false;
            } else if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
                return false;
            } else if (this.keyResId != that.keyResId) {
                return false;
            } else {
                // keyText is compared even though no setter in this class writes it. Two nulls
                // match.
                if (this.keyText != null) {
                    if (!this.keyText.equals(that.keyText)) {
                        return false;
                    }
                } else if (that.keyText != null) {
                    return false;
                }

                if (this.valueResId != that.valueResId) {
                    return false;
                } else {
                    if (this.valueText != null) {
                        if (!this.valueText.equals(that.valueText)) {
                            return false;
                        }
                    } else if (that.valueText != null) {
                        return false;
                    }

                    if (this.itemClickListener != null) {
                        if (!this.itemClickListener.equals(that.itemClickListener)) {
                            return false;
                        }
                    } else if (that.itemClickListener != null) {
                        return false;
                    }

                    return this.singleLine == that.singleLine;
                }
            }
        }
    }

    protected int getDefaultLayout() {
        return LayoutIds.uum_simple_item;
    }

    public int hashCode() {
        // Folds each field in with factor 31, in the order equals checks them. Example: with super
        // hash 0, no listeners and only keyResId 3 set, the result is 3 after that step, and then
        // 3*31^5 = 85887453 after the five remaining zero steps.
        int result = super.hashCode();
        result = 31 * result + (this.bindListener != null ? 1 : 0);
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.unbindListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityListener != null ? 1 : 0);
        result = 31 * result + this.keyResId;
        result = 31 * result + (this.keyText != null ? this.keyText.hashCode() : 0);
        result = 31 * result + this.valueResId;
        result = 31 * result + (this.valueText != null ? this.valueText.hashCode() : 0);
        result = 31 * result + (this.itemClickListener != null ? this.itemClickListener.hashCode() : 0);
        result = 31 * result + (this.singleLine ? 1 : 0);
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
        // Labels fields with setter-side names, for example keyValue for keyText and isSingleLine
        // for singleLine.
        return "SimpleItemModel_{keyRes=" + this.keyResId + ", keyValue=" + this.keyText + ", valueRes=" + this.valueResId + ", value=" + this.valueText + ", listener=" + this.itemClickListener + ", isSingleLine=" + this.singleLine + "}" + super.toString();
    }
}
