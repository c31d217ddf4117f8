/*
 * Epoxy list model for a key-value row that adds fluent setters, lifecycle-listener hooks and
 * value-based equality on top of ItemModel's fields. Each content setter calls onMutation(),
 * writes one inherited field and returns this. The *Alt methods satisfy ItemModelBuilder by
 * forwarding to those setters. addTo records the model with its controller, and handlePreBind and
 * handlePostBind then check that its state still matches that record. equals and hashCode cover
 * the same fields in the same order, so Epoxy's diffing and its change checks both react to the
 * same values.
 */
package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.privovio.basebusiness.LayoutIds;
import com.privovio.library.epoxy.SwipeItemManager;
import com.privovio.library.ui.base.ModelClickListener;

/**
 * ItemModel declares the fields and the Holder. This class only writes, compares and prints them,
 * and ties the lifecycle callbacks to ItemModel.Holder.
 */
public class ItemEpoxyModel extends ItemModel implements GeneratedModel<ItemModel.Holder>, ItemModelBuilder {

    /**
     * None of the four lifecycle listeners has a setter in this class. handlePostBind and unbind
     * call the first two only when they are non-null. The last two appear only in equals and
     * hashCode, and there only as present or absent.
     */
    private OnModelBoundListener<ItemEpoxyModel, Holder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ItemEpoxyModel, Holder> onUnbindListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener<ItemEpoxyModel, Holder> onVisibilityChangedListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ItemEpoxyModel, Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Each *Alt method maps a builder name onto the matching concrete setter, so both APIs share
     * one write path. These methods return the ItemModelBuilder type rather than ItemEpoxyModel.
     */
    @Override
    public ItemModelBuilder setKeyResAlt(int keyRes) {
        setKeyRes(keyRes);
        return this;
    }

    @Override
    public ItemModelBuilder setValueResAlt(int valueRes) {
        setValueRes(valueRes);
        return this;
    }

    @Override
    protected Holder createNewHolder() {
        return new Holder();
    }

    @Override
    protected int getDefaultLayout() {
        // Epoxy inflates this layout for the holder when no other layout has been set on the
        // model.
        return LayoutIds.uum_item;
    }

    public ItemEpoxyModel setDelListener(ModelClickListener<ItemModel> deleteListener) {
        // onMutation() comes before the write because Epoxy uses it to reject changes to a model
        // already added to a controller. Writing first would leave the field changed even when
        // that check throws.
        onMutation();
        this.deleteListener = deleteListener;
        return this;
    }

    public ItemEpoxyModel setDrawableId(int drawableId) {
        onMutation();
        // The builder name and the field differ here: drawableId is stored in avatarRes, which
        // equals and hashCode treat as a plain int.
        this.avatarRes = drawableId;
        return this;
    }

    public ItemEpoxyModel setEditMode(boolean editMode) {
        onMutation();
        // editMode is stored in deleteMode, and setEditModeAlt forwards here.
        this.deleteMode = editMode;
        return this;
    }

    @Override
    public ItemModelBuilder setSwipeEnableAlt(boolean swipeEnable) {
        setSwipeEnable(swipeEnable);
        return this;
    }

    public ItemEpoxyModel setHalfAlpha(boolean halfAlpha) {
        onMutation();
        // halfAlpha is stored in dimAvatar.
        this.dimAvatar = halfAlpha;
        return this;
    }

    @Override
    public void handlePostBind(Holder holder, int position) {
        // The bound listener runs before the state check, so any field it changes during bind is
        // reported with the message below.
        if (this.onBindListener_epoxyGeneratedModel != null) {
            this.onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int position) {
        // Runs before the view is bound. It catches setters called after addTo, because the state
        // recorded in addTo must still match at this point.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public ItemEpoxyModel setHideArrow(boolean hideArrow) {
        onMutation();
        this.hideArrow = hideArrow;
        return this;
    }

    public ItemEpoxyModel setIconUrl(String iconUrl) {
        onMutation();
        // iconUrl is stored in avatarUrl and compared with String.equals, so the same text in a
        // new String object is not treated as a change.
        this.avatarUrl = iconUrl;
        return this;
    }

    @Override
    public ItemModelBuilder setIconUrlAlt(String iconUrl) {
        setIconUrl(iconUrl);
        return this;
    }

    /**
     * Unlike the content setters, the id setters do not call onMutation() and go straight to super.id.
     */
    public ItemEpoxyModel setStableId(long stableId) {
        super.id(stableId);
        return this;
    }

    @Override
    public ItemModelBuilder setDelListenerAlt(ModelClickListener listener) {
        setDelListener(listener);
        return this;
    }

    @Override
    public ItemModelBuilder setHideArrowAlt(boolean hideArrow) {
        setHideArrow(hideArrow);
        return this;
    }

    public ItemEpoxyModel setStableIdText(CharSequence stableIdString) {
        super.id(stableIdString);
        return this;
    }

    public ItemEpoxyModel setItemManager(SwipeItemManager itemDecorator) {
        onMutation();
        // itemDecorator is compared through its own equals. Two different SwipeItemManager
        // instances count as equal only if that class defines them so.
        this.itemDecorator = itemDecorator;
        return this;
    }

    public ItemEpoxyModel setKeyRes(int keyRes) {
        onMutation();
        this.keyRes = keyRes;
        return this;
    }

    public ItemEpoxyModel setKeyValue(String keyValue) {
        onMutation();
        this.keyText = keyValue;
        return this;
    }

    public ItemEpoxyModel setListener(ModelClickListener<ItemModel> clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public ItemModelBuilder setStableIdTextAlt(CharSequence stableIdString) {
        setStableIdText(stableIdString);
        return this;
    }

    public ItemEpoxyModel setMarginRight(boolean marginRight) {
        onMutation();
        this.showSpacer = marginRight;
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // super.addTo must run first so the model is in the controller before
        // addWithDebugValidation records its state. Both pre-bind and post-bind checks compare
        // against that record.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    public ItemEpoxyModel setNeedSelector(boolean needSelector) {
        onMutation();
        // needSelector is stored in selectable, and setSelectedAlt forwards here.
        this.selectable = needSelector;
        return this;
    }

    /**
     * The span override goes to super.spanSizeOverride without onMutation(), and it is not part of this
     * class's equals or hashCode.
     */
    public ItemEpoxyModel setSpanSizeLookup(EpoxyModel.SpanSizeOverrideCallback spanSizeLookup) {
        super.spanSizeOverride(spanSizeLookup);
        return this;
    }

    public ItemEpoxyModel setSwipeEnable(boolean swipeEnable) {
        onMutation();
        this.swipeEnabled = swipeEnable;
        return this;
    }

    @Override
    public ItemModelBuilder setSpanSizeLookupAlt(EpoxyModel.SpanSizeOverrideCallback spanSizeLookup) {
        setSpanSizeLookup(spanSizeLookup);
        return this;
    }

    @Override
    public ItemModelBuilder setMarginRightAlt(boolean marginRight) {
        setMarginRight(marginRight);
        return this;
    }

    @Override
    public void unbind(Holder holder) {
        // The base unbind runs first, so the unbound listener gets the holder only after ItemModel
        // has finished with it.
        super.unbind(holder);
        if (this.onUnbindListener_epoxyGeneratedModel != null) {
            this.onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ItemEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ItemEpoxyModel that = (ItemEpoxyModel) o;
        // Comparison is by presence only: swapping one non-null bound listener for another leaves
        // the two models equal.
        if ((this.onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (this.keyRes != that.keyRes) {
            return false;
        }
        if (this.keyText == null ? that.keyText != null : !this.keyText.equals(that.keyText)) {
            return false;
        }
        if (this.valueRes != that.valueRes) {
            return false;
        }
        if (this.valueText == null ? that.valueText != null : !this.valueText.equals(that.valueText)) {
            return false;
        }
        if (this.valueColor != that.valueColor) {
            return false;
        }
        if (this.hideArrow != that.hideArrow) {
            return false;
        }
        // maxLines and ellipsizeMiddle have no setter in this class but are still compared. Values
        // set elsewhere therefore affect diffing.
        if (this.maxLines != that.maxLines) {
            return false;
        }
        if (this.clickListener == null ? that.clickListener != null : !this.clickListener.equals(that.clickListener)) {
            return false;
        }
        if (this.avatarRes != that.avatarRes) {
            return false;
        }
        if (this.avatarUrl == null ? that.avatarUrl != null : !this.avatarUrl.equals(that.avatarUrl)) {
            return false;
        }
        if (this.selectable != that.selectable) {
            return false;
        }
        if (this.deleteListener == null ? that.deleteListener != null : !this.deleteListener.equals(that.deleteListener)) {
            return false;
        }
        if (this.swipeEnabled != that.swipeEnabled) {
            return false;
        }
        if (this.deleteMode != that.deleteMode) {
            return false;
        }
        if (this.dimAvatar != that.dimAvatar) {
            return false;
        }
        if (this.showSpacer != that.showSpacer) {
            return false;
        }
        // A null-safe comparison written out in full: a null itemDecorator matches only another
        // null.
        if (this.itemDecorator != null) {
            if (!this.itemDecorator.equals(that.itemDecorator)) {
                return false;
            }
        } else if (that.itemDecorator != null) {
            return false;
        }
        if (this.ellipsizeMiddle != that.ellipsizeMiddle) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step is result = 31 * result + fieldHash, with booleans as 1 or 0 and null
        // references as 0, and int overflow wraps. For example, result 2 followed by hideArrow
        // true gives 31 * 2 + 1 = 63.
        int result = super.hashCode();
        result = 31 * result + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + this.keyRes;
        result = 31 * result + (this.keyText != null ? this.keyText.hashCode() : 0);
        result = 31 * result + this.valueRes;
        result = 31 * result + (this.valueText != null ? this.valueText.hashCode() : 0);
        result = 31 * result + this.valueColor;
        result = 31 * result + (this.hideArrow ? 1 : 0);
        result = 31 * result + this.maxLines;
        result = 31 * result + (this.clickListener != null ? this.clickListener.hashCode() : 0);
        result = 31 * result + this.avatarRes;
        result = 31 * result + (this.avatarUrl != null ? this.avatarUrl.hashCode() : 0);
        result = 31 * result + (this.selectable ? 1 : 0);
        result = 31 * result + (this.deleteListener != null ? this.deleteListener.hashCode() : 0);
        result = 31 * result + (this.swipeEnabled ? 1 : 0);
        result = 31 * result + (this.deleteMode ? 1 : 0);
        result = 31 * result + (this.dimAvatar ? 1 : 0);
        result = 31 * result + (this.showSpacer ? 1 : 0);
        result = 31 * result + (this.itemDecorator != null ? this.itemDecorator.hashCode() : 0);
        // The last field is folded into the return value. A field added to equals must also be
        // added here, or two equal models could hash differently and the state checks would miss
        // changes to it.
        return 31 * result + (this.ellipsizeMiddle ? 1 : 0);
    }

    @Override
    public ItemModelBuilder setValueAlt(String value) {
        setValue(value);
        return this;
    }

    public ItemEpoxyModel setValue(String value) {
        onMutation();
        this.valueText = value;
        return this;
    }

    public ItemEpoxyModel setValueColor(int valueColor) {
        onMutation();
        this.valueColor = valueColor;
        return this;
    }

    @Override
    public ItemModelBuilder setEditModeAlt(boolean editMode) {
        setEditMode(editMode);
        return this;
    }

    @Override
    public ItemModelBuilder setKeyValueAlt(String keyValue) {
        setKeyValue(keyValue);
        return this;
    }

    public ItemEpoxyModel setValueRes(int valueRes) {
        onMutation();
        this.valueRes = valueRes;
        return this;
    }

    @Override
    public ItemModelBuilder setHalfAlphaAlt(boolean halfAlpha) {
        setHalfAlpha(halfAlpha);
        return this;
    }

    @Override
    public ItemModelBuilder setListenerAlt(ModelClickListener listener) {
        setListener(listener);
        return this;
    }

    @Override
    public EpoxyModel id(long j) {
        setStableId(j);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence) {
        setStableIdText(charSequence);
        return this;
    }

    @Override
    public ItemModelBuilder setItemManagerAlt(SwipeItemManager itemDecorator) {
        setItemManager(itemDecorator);
        return this;
    }

    @Override
    public ItemModelBuilder setSelectedAlt(boolean selected) {
        setNeedSelector(selected);
        return this;
    }

    @Override
    public ItemModelBuilder setDrawableIdAlt(int drawableId) {
        setDrawableId(drawableId);
        return this;
    }

    @Override
    public String toString() {
        // The labels follow the builder names rather than the fields. For example, avatarRes
        // prints as drawableId, deleteMode as editMode, dimAvatar as halfAlpha and showSpacer as
        // marginRight.
        return "ItemModel_{keyRes=" + this.keyRes + ", keyValue=" + this.keyText + ", valueRes=" + this.valueRes + ", value=" + this.valueText + ", valueColor=" + this.valueColor + ", hideArrow=" + this.hideArrow + ", valueMaxLine=" + this.maxLines + ", listener=" + this.clickListener + ", drawableId=" + this.avatarRes + ", iconUrl=" + this.avatarUrl + ", needSelector=" + this.selectable + ", delListener=" + this.deleteListener + ", swipeEnable=" + this.swipeEnabled + ", editMode=" + this.deleteMode + ", halfAlpha=" + this.dimAvatar + ", marginRight=" + this.showSpacer + ", itemManager=" + this.itemDecorator + ", isValueEllipsizeMiddle=" + this.ellipsizeMiddle + "}" + super.toString();
    }
}
