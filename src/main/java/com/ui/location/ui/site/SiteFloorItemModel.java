/*
 * Epoxy model for a list item laid out from LayoutIds.location_site_floor_item, filled through
 * SiteFloorModelBuilder. Interface setters forward to numbered setters that call onMutation and
 * then either write the value field or pass the state to FloorRow's state-setting methods. Once
 * addTo has recorded the model, handlePreBind and handlePostBind check that nothing changed before
 * or during binding. equals and hashCode judge the text watcher and the lifecycle listeners by
 * presence only, and compare the callback and value with equals.
 */
package com.ui.location.ui.site;

import android.text.TextWatcher;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.location.LayoutIds;

public class SiteFloorItemModel extends FloorRow
        implements GeneratedModel<FloorRow.FloorHolder>, SiteFloorModelBuilder {
    /**
     * Lifecycle callbacks; equals and hashCode see only whether each is set.
     */
    private OnModelBoundListener<SiteFloorItemModel, FloorRow.FloorHolder> boundListener;
    private OnModelUnboundListener<SiteFloorItemModel, FloorRow.FloorHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<SiteFloorItemModel, FloorRow.FloorHolder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<SiteFloorItemModel, FloorRow.FloorHolder> visibilityChangedListener;

    @Override
    public SiteFloorModelBuilder setTextWatcher(TextWatcher textWatcher) {
        setTextWatcher3(textWatcher);
        return this;
    }

    @Override
    public SiteFloorModelBuilder setCallBack(FloorRowListener callBack) {
        setCallBack4(callBack);
        return this;
    }

    @Override
    public SiteFloorModelBuilder setEnableDelete(boolean enableDelete) {
        setEnableDelete2(enableDelete);
        return this;
    }

    @Override
    public void unbind(FloorRow.FloorHolder object) {
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    /**
     * onMutation runs before the state is passed to setCallBackState; equals reads it back through
     * getCallBack.
     */
    public SiteFloorItemModel setCallBack4(FloorRowListener callBack) {
        onMutation();
        super.setCallBackState(callBack);
        return this;
    }

    @Override
    protected FloorRow.FloorHolder createNewHolder() {
        return new FloorRow.FloorHolder();
    }

    /**
     * The flag goes to setEnableEditState and is read back in equals through isEnableEdit.
     */
    public SiteFloorItemModel setEnableEdit2(boolean enableEdit) {
        onMutation();
        super.setEnableEditState(enableEdit);
        return this;
    }

    /**
     * The flag goes to setEnableDeleteState and is read back in equals through isEnableDelete.
     */
    public SiteFloorItemModel setEnableDelete2(boolean enableDelete) {
        onMutation();
        super.setEnableDeleteState(enableDelete);
        return this;
    }

    @Override
    public SiteFloorModelBuilder setEnableEdit(boolean enableEdit) {
        setEnableEdit2(enableEdit);
        return this;
    }

    @Override
    public void handlePostBind(FloorRow.FloorHolder object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, FloorRow.FloorHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SiteFloorModelBuilder setIdText(CharSequence idText) {
        setIdText4(idText);
        return this;
    }

    public SiteFloorItemModel setModelId(long id) {
        // super.id is required, because id(long) here calls setModelId and calling id would
        // recurse.
        super.id(id);
        return this;
    }

    /**
     * Reached from both setIdText and id(CharSequence). It calls super.id for the same reason as
     * setModelId.
     */
    public SiteFloorItemModel setIdText4(CharSequence idText) {
        super.id(idText);
        return this;
    }

    /**
     * The watcher is passed to setTextWatcherState after onMutation; equals later looks only at
     * whether getTextWatcher() is null.
     */
    public SiteFloorItemModel setTextWatcher3(TextWatcher textWatcher) {
        onMutation();
        super.setTextWatcherState(textWatcher);
        return this;
    }

    /**
     * Writes the inherited value field directly. equals compares it null-safely, so two nulls
     * match and null differs from any non-null text.
     */
    public SiteFloorItemModel setValue2(String value) {
        onMutation();
        this.value = value;
        return this;
    }

    @Override
    public SiteFloorModelBuilder setValue(String value) {
        setValue2(value);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SiteFloorItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SiteFloorItemModel that = (SiteFloorItemModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if (value != null ? !value.equals(that.value) : that.value != null) {
            return false;
        }
        if (isEnableEdit() != that.isEnableEdit()) {
            return false;
        }
        if (isEnableDelete() != that.isEnableDelete()) {
            return false;
        }
        // Presence-only check, matching the 1 or 0 that hashCode adds for the text watcher.
        if ((getTextWatcher() == null) != (that.getTextWatcher() == null)) {
            return false;
        }
        if (getCallBack() != null ? !getCallBack().equals(that.getCallBack()) : that.getCallBack() != null) {
            return false;
        }
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        return LayoutIds.location_site_floor_item;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (isEnableEdit() ? 1 : 0);
        result = 31 * result + (isEnableDelete() ? 1 : 0);
        result = 31 * result + (getTextWatcher() != null ? 1 : 0);
        result = 31 * result + (getCallBack() != null ? getCallBack().hashCode() : 0);
        return result;
    }

    @Override
    public EpoxyModel id(long id) {
        setModelId(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence sequence) {
        setIdText4(sequence);
        return this;
    }

    @Override
    public String toString() {
        return "SiteFloorModel_{"
                + "value=" + value
                + ", enableEdit=" + isEnableEdit()
                + ", enableDelete=" + isEnableDelete()
                + ", textWatcher=" + getTextWatcher()
                + ", callBack=" + getCallBack()
                + "}"
                + super.toString();
    }
}
