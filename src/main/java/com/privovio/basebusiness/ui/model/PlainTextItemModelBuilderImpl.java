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

/**
 * Epoxy model for a plain text row; setters call onMutation before writing so changes after the
 * model is added to a controller are rejected.
 */
public class PlainTextItemModelBuilderImpl extends PlainTextItemModel implements GeneratedModel<PlainTextItemModel.Holder>, PlainTextItemModelBuilder {
    private OnModelVisibilityStateChangedListener<PlainTextItemModelBuilderImpl, Holder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<PlainTextItemModelBuilderImpl, Holder> visibilityChangedListener;
    private OnModelBoundListener<PlainTextItemModelBuilderImpl, Holder> bindListener;
    private OnModelUnboundListener<PlainTextItemModelBuilderImpl, Holder> unbindListener;

    public PlainTextItemModelBuilderImpl delListener(ModelClickListener<PlainTextItemModel> delListener) {
        // Must precede the write so a late change is reported instead of silently rendering stale
        // state.
        onMutation();
        this.delListener = delListener;
        return this;
    }

    public PlainTextItemModelBuilderImpl setDrawableId(int drawableId) {
        onMutation();
        this.drawableId = drawableId;
        return this;
    }

    public PlainTextItemModelBuilderImpl editMode(boolean editMode) {
        onMutation();
        this.editMode = editMode;
        return this;
    }

    @Override
    public PlainTextItemModelBuilder swipeEnable(boolean swipeEnable) {
        // Routes through setSwipeEnable so the mutation check is applied once.
        setSwipeEnable(swipeEnable);
        return this;
    }

    @Override
    protected Holder createNewHolder() {
        return new Holder();
    }

    @Override
    public void handlePostBind(Holder object, int position) {
        // Copied to a local so the null check and the call use the same listener.
        OnModelBoundListener<PlainTextItemModelBuilderImpl, Holder> listener = bindListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        // After the bound listener, so mutation inside that listener is detected.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Holder object, int position) {
        // Fails if the model changed after addTo but before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public PlainTextItemModelBuilderImpl setIdNumber(long id) {
        // No onMutation call; the EpoxyModel id setter handles mutation itself.
        super.id(id);
        return this;
    }

    public PlainTextItemModelBuilderImpl setIdText(CharSequence idText) {
        super.id(idText);
        return this;
    }

    public PlainTextItemModelBuilderImpl isValueEllipsizeMiddle(boolean isValueEllipsizeMiddle) {
        onMutation();
        this.isValueEllipsizeMiddle = isValueEllipsizeMiddle;
        return this;
    }

    public PlainTextItemModelBuilderImpl itemManager(SwipeItemManager itemManager) {
        onMutation();
        // itemManager is compared with equals, so passing a different instance each build makes
        // the model unequal and forces a rebind.
        this.itemManager = itemManager;
        return this;
    }

    public PlainTextItemModelBuilderImpl setListener(ModelClickListener<PlainTextItemModel> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public PlainTextItemModelBuilderImpl setSwipeEnable(boolean swipeEnable) {
        onMutation();
        this.swipeEnable = swipeEnable;
        return this;
    }

    public PlainTextItemModelBuilderImpl setValue(String value) {
        onMutation();
        this.value = value;
        return this;
    }

    @Override
    public void unbind(Holder holder) {
        // The unbound listener runs after the base unbind has cleared the holder.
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

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // Adds the model first so the debug validation captures the state after it is registered.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PlainTextItemModelBuilderImpl)) return false;
        if (!super.equals(o)) return false;
        PlainTextItemModelBuilderImpl that = (PlainTextItemModelBuilderImpl) o;
        // Listeners compare only by null or non-null; replacing a set listener with another does
        // not change equality.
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
        // valueRes, valueColor, valueMaxLine, needSelector and marginRight take part in equality
        // but have no setter in this class.
        if (valueRes != that.valueRes) {
            return false;
        }
        if (value != null ? !value.equals(that.value) : that.value != null) {
            return false;
        }
        if (valueColor != that.valueColor) {
            return false;
        }
        if (valueMaxLine != that.valueMaxLine) return false;
        // Click and delete listeners use equals, so fresh lambdas make every rebuild unequal.
        if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
            return false;
        }
        if (drawableId != that.drawableId) {
            return false;
        }
        if (needSelector != that.needSelector) {
            return false;
        }
        if (delListener != null ? !delListener.equals(that.delListener) : that.delListener != null) {
            return false;
        }
        if (swipeEnable != that.swipeEnable) return false;
        if (editMode != that.editMode) return false;
        if (marginRight != that.marginRight) return false;
        if (itemManager != null ? !itemManager.equals(that.itemManager) : that.itemManager != null) {
            return false;
        }
        if (isValueEllipsizeMiddle != that.isValueEllipsizeMiddle) {
            return false;
        }
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.uum_plain_text_item;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0, matching the presence-only comparison in equals.
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + valueRes;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + valueColor;
        result = 31 * result + valueMaxLine;
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        result = 31 * result + drawableId;
        result = 31 * result + (needSelector ? 1 : 0);
        result = 31 * result + (delListener != null ? delListener.hashCode() : 0);
        result = 31 * result + (swipeEnable ? 1 : 0);
        result = 31 * result + (editMode ? 1 : 0);
        // marginRight is a boolean here, hashed as 1 or 0 like the other flags.
        result = 31 * result + (marginRight ? 1 : 0);
        result = 31 * result + (itemManager != null ? itemManager.hashCode() : 0);
        result = 31 * result + (isValueEllipsizeMiddle ? 1 : 0);
        return result;
    }

    @Override
    public PlainTextItemModelBuilder value(String value) {
        setValue(value);
        return this;
    }

    @Override
    public PlainTextItemModelBuilder listener(ModelClickListener<PlainTextItemModel> listener) {
        setListener(listener);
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

    @Override
    public String toString() {
        return "PlainTextItemModel_{" +
                "valueRes=" + valueRes +
                ", value=" + value +
                ", valueColor=" + valueColor +
                ", valueMaxLine=" + valueMaxLine +
                ", listener=" + listener +
                ", drawableId=" + drawableId +
                ", needSelector=" + needSelector +
                ", delListener=" + delListener +
                ", swipeEnable=" + swipeEnable +
                ", editMode=" + editMode +
                ", marginRight=" + marginRight +
                ", itemManager=" + itemManager +
                ", isValueEllipsizeMiddle=" + isValueEllipsizeMiddle +
                "}" + super.toString();
    }

    @Override
    public PlainTextItemModelBuilder drawableId(int drawableId) {
        setDrawableId(drawableId);
        return this;
    }}
