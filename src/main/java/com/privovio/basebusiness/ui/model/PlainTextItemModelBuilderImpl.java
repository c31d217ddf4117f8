/*
 * Builds an Epoxy plain-text row on PlainTextItemModel, inflating uum_plain_text_item. The row can
 * carry an icon, click and delete listeners, swipe, edit-mode and middle-ellipsis flags, and a
 * SwipeItemManager. Concrete setters call onMutation before writing, so Epoxy can reject changes
 * once the model is in a controller. addTo records the model's hash for the pre- and post-bind
 * checks. equals and hashCode take the four lifecycle listeners by presence and the row fields by
 * value, which decides when Epoxy rebinds.
 */
package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.basebusiness.R;
import com.privovio.library.epoxy.SwipeItemManager;
import com.privovio.library.ui.base.ModelClickListener;

public class PlainTextItemModelBuilderImpl extends PlainTextItemModel implements GeneratedModel<PlainTextItemModel.Holder>, PlainTextItemModelBuilder {
    /**
     * These four listeners count in equals and hashCode only as null or non-null.
     */
    private OnModelVisibilityStateChangedListener<PlainTextItemModelBuilderImpl, Holder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<PlainTextItemModelBuilderImpl, Holder> visibilityChangedListener;
    private OnModelBoundListener<PlainTextItemModelBuilderImpl, Holder> bindListener;
    private OnModelUnboundListener<PlainTextItemModelBuilderImpl, Holder> unbindListener;

    /**
     * Sets deleteClickListener, which is compared with equals. This setter has no counterpart in
     * PlainTextItemModelBuilder and is reached only through the concrete type.
     */
    public PlainTextItemModelBuilderImpl delListener(ModelClickListener<PlainTextItemModel> deleteClickListener) {
        onMutation();
        this.deleteClickListener = deleteClickListener;
        return this;
    }

    /**
     * Stores the icon resource id in iconResId, and drawableId forwards here.
     */
    public PlainTextItemModelBuilderImpl setDrawableId(int iconResId) {
        onMutation();
        this.iconResId = iconResId;
        return this;
    }

    /**
     * Writes the deletable flag. toString prints it as editMode, and the interface does not expose
     * it.
     */
    public PlainTextItemModelBuilderImpl editMode(boolean deletable) {
        onMutation();
        this.deletable = deletable;
        return this;
    }

    /**
     * Forwards to setSwipeEnable so the mutation check lives in one setter.
     */
    @Override
    public PlainTextItemModelBuilder swipeEnable(boolean swipeEnabled) {
        setSwipeEnable(swipeEnabled);
        return this;
    }

    @Override
    protected Holder createNewHolder() {
        return new Holder();
    }

    /**
     * Notifies bindListener if set, then compares the hash with the addTo baseline.
     */
    @Override
    public void handlePostBind(Holder object, int position) {
        OnModelBoundListener<PlainTextItemModelBuilderImpl, Holder> listener = bindListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Reports changes made after addTo but before binding.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Calls super.id so the id(long) override below, which routes here, does not recurse.
     */
    public PlainTextItemModelBuilderImpl setIdNumber(long id) {
        super.id(id);
        return this;
    }

    /**
     * idText and id(CharSequence) both end here.
     */
    public PlainTextItemModelBuilderImpl setIdText(CharSequence idText) {
        super.id(idText);
        return this;
    }

    /**
     * Sets the ellipsizeMiddle flag; only the concrete type offers it.
     */
    public PlainTextItemModelBuilderImpl isValueEllipsizeMiddle(boolean ellipsizeMiddle) {
        onMutation();
        this.ellipsizeMiddle = ellipsizeMiddle;
        return this;
    }

    /**
     * Stores a SwipeItemManager in extraBinder. Like delListener and editMode, it is absent from
     * the interface.
     */
    public PlainTextItemModelBuilderImpl itemManager(SwipeItemManager extraBinder) {
        onMutation();
        // extraBinder is compared with equals, so passing a different instance each build makes
        // the model unequal and forces a rebind.
        this.extraBinder = extraBinder;
        return this;
    }

    /**
     * listener forwards here. The item click listener is compared with equals, unlike the
     * lifecycle listeners.
     */
    public PlainTextItemModelBuilderImpl setListener(ModelClickListener<PlainTextItemModel> itemClickListener) {
        onMutation();
        this.itemClickListener = itemClickListener;
        return this;
    }

    /**
     * Sets swipeEnabled after the mutation check.
     */
    public PlainTextItemModelBuilderImpl setSwipeEnable(boolean swipeEnabled) {
        onMutation();
        this.swipeEnabled = swipeEnabled;
        return this;
    }

    /**
     * Writes text, the string shown as the row value; value forwards here.
     */
    public PlainTextItemModelBuilderImpl setValue(String text) {
        onMutation();
        this.text = text;
        return this;
    }

    /**
     * Base unbind runs first, then unbindListener is notified.
     */
    @Override
    public void unbind(Holder holder) {
        super.unbind(holder);
        OnModelUnboundListener<PlainTextItemModelBuilderImpl, Holder> listener = unbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }
    @Override
    public PlainTextItemModelBuilder idText(CharSequence id) {
        setIdText(id);
        return this;
    }

    /**
     * Adds the model, then records its hash as the baseline for handlePreBind and handlePostBind.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Checks type and base fields, listener presence, then each row field. Ints and flags use !=,
     * and objects use null-safe equals, so two nulls match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PlainTextItemModelBuilderImpl)) return false;
        if (!super.equals(o)) return false;
        PlainTextItemModelBuilderImpl that = (PlainTextItemModelBuilderImpl) o;
        if ((bindListener == null) != (that.bindListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        // textResId, textColorResId, maxLines, clickable and spacerVisible take part in equality
        // but have no setter in this class.
        if (textResId != that.textResId) {
            return false;
        }
        if (text != null ? !text.equals(that.text) : that.text != null) {
            return false;
        }
        if (textColorResId != that.textColorResId) {
            return false;
        }
        if (maxLines != that.maxLines) return false;
        if (itemClickListener != null ? !itemClickListener.equals(that.itemClickListener) : that.itemClickListener != null) {
            return false;
        }
        if (iconResId != that.iconResId) {
            return false;
        }
        if (clickable != that.clickable) {
            return false;
        }
        if (deleteClickListener != null ? !deleteClickListener.equals(that.deleteClickListener) : that.deleteClickListener != null) {
            return false;
        }
        if (swipeEnabled != that.swipeEnabled) return false;
        if (deletable != that.deletable) return false;
        if (spacerVisible != that.spacerVisible) return false;
        if (extraBinder != null ? !extraBinder.equals(that.extraBinder) : that.extraBinder != null) {
            return false;
        }
        if (ellipsizeMiddle != that.ellipsizeMiddle) {
            return false;
        }
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.uum_plain_text_item;
    }

    /**
     * Follows equals in the same field order, so equal models hash alike. Ints are added directly,
     * flags as 1 or 0, and objects by hashCode or 0 for null. Example: toggling ellipsizeMiddle,
     * the last step, changes the hash by exactly 1.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + textResId;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + textColorResId;
        result = 31 * result + maxLines;
        result = 31 * result + (itemClickListener != null ? itemClickListener.hashCode() : 0);
        result = 31 * result + iconResId;
        result = 31 * result + (clickable ? 1 : 0);
        result = 31 * result + (deleteClickListener != null ? deleteClickListener.hashCode() : 0);
        result = 31 * result + (swipeEnabled ? 1 : 0);
        result = 31 * result + (deletable ? 1 : 0);
        // spacerVisible is a boolean here, hashed as 1 or 0 like the other flags.
        result = 31 * result + (spacerVisible ? 1 : 0);
        result = 31 * result + (extraBinder != null ? extraBinder.hashCode() : 0);
        result = 31 * result + (ellipsizeMiddle ? 1 : 0);
        return result;
    }

    @Override
    public PlainTextItemModelBuilder value(String text) {
        setValue(text);
        return this;
    }

    @Override
    public PlainTextItemModelBuilder listener(ModelClickListener<PlainTextItemModel> itemClickListener) {
        setListener(itemClickListener);
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        setIdNumber(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence idText) {
        setIdText(idText);
        return this;
    }

    /**
     * Labels differ from field names: value is text, editMode is deletable, itemManager is
     * extraBinder, and marginRight is spacerVisible. Read log lines by label.
     */
    @Override
    public String toString() {
        return "PlainTextItemModel_{" +
                "valueRes=" + textResId +
                ", value=" + text +
                ", valueColor=" + textColorResId +
                ", valueMaxLine=" + maxLines +
                ", listener=" + itemClickListener +
                ", drawableId=" + iconResId +
                ", needSelector=" + clickable +
                ", delListener=" + deleteClickListener +
                ", swipeEnable=" + swipeEnabled +
                ", editMode=" + deletable +
                ", marginRight=" + spacerVisible +
                ", itemManager=" + extraBinder +
                ", isValueEllipsizeMiddle=" + ellipsizeMiddle +
                "}" + super.toString();
    }

    /**
     * Interface entry for the icon; the mutation check happens in setDrawableId.
     */
    @Override
    public PlainTextItemModelBuilder drawableId(int iconResId) {
        setDrawableId(iconResId);
        return this;
    }}
