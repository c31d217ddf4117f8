/*
 * Epoxy model for a list item laid out from LayoutIds.location_site_info_item, configured through
 * SiteInfoItemModelBuilder. Each interface method forwards to a numbered setter that calls
 * onMutation. That setter then writes an inherited field or, for the enabled flag and the text
 * watcher, passes the value to SiteInfoBaseModel's state-setting methods. After addTo records the
 * model, handlePreBind and handlePostBind re-check the hashed state around binding. equals and
 * hashCode compare ten content values plus whether each of the four lifecycle listeners is set.
 */
package com.ui.location.ui.site;

import android.text.TextWatcher;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.location.LayoutIds;

public class SiteInfoItemModel extends SiteInfoBaseModel
        implements GeneratedModel<SiteInfoBaseModel.InfoHolder>, SiteInfoItemModelBuilder {
    /**
     * Lifecycle callbacks; only their presence affects equals and hashCode.
     */
    private OnModelBoundListener<SiteInfoItemModel, SiteInfoBaseModel.InfoHolder> boundListener;
    private OnModelUnboundListener<SiteInfoItemModel, SiteInfoBaseModel.InfoHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<SiteInfoItemModel, SiteInfoBaseModel.InfoHolder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<SiteInfoItemModel, SiteInfoBaseModel.InfoHolder> visibilityChangedListener;

    @Override
    public SiteInfoItemModelBuilder setListener(View.OnClickListener listener) {
        setListener2(listener);
        return this;
    }

    @Override
    public SiteInfoItemModelBuilder setHasChangePermission(boolean hasChangePermission) {
        setHasChangePermission2(hasChangePermission);
        return this;
    }

    @Override
    public SiteInfoItemModelBuilder setTextWatcher(TextWatcher textWatcher) {
        setTextWatcher2(textWatcher);
        return this;
    }

    @Override
    public SiteInfoItemModelBuilder setMaxCount(int maxCount) {
        setMaxCount2(maxCount);
        return this;
    }

    @Override
    public void unbind(SiteInfoBaseModel.InfoHolder object) {
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    protected SiteInfoBaseModel.InfoHolder createNewHolder() {
        return new SiteInfoBaseModel.InfoHolder();
    }

    /**
     * The flag goes to setEnabledState after onMutation and is read back through isEnabled in
     * equals and toString.
     */
    public SiteInfoItemModel setEnable2(boolean enable) {
        onMutation();
        super.setEnabledState(enable);
        return this;
    }

    @Override
    public void handlePostBind(SiteInfoBaseModel.InfoHolder object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SiteInfoBaseModel.InfoHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Writes the field directly; it takes part in equals and hashCode like the other content
     * values.
     */
    public SiteInfoItemModel setHasChangePermission2(boolean hasChangePermission) {
        onMutation();
        this.hasChangePermission = hasChangePermission;
        return this;
    }

    public SiteInfoItemModel setHint2(String hint) {
        onMutation();
        this.hint = hint;
        return this;
    }

    public SiteInfoItemModel setModelId(long id) {
        // super.id is required, because id(long) here calls setModelId and calling id would
        // recurse.
        super.id(id);
        return this;
    }

    /**
     * Reached from both setIdText and id(CharSequence). It calls super.id for the same reason as
     * setModelId.
     */
    public SiteInfoItemModel setIdText5(CharSequence idText) {
        super.id(idText);
        return this;
    }

    /**
     * hintDivider is compared as a boolean and adds 1 or 0 to hashCode.
     */
    public SiteInfoItemModel setHintDivider2(boolean hintDivider) {
        onMutation();
        this.hintDivider = hintDivider;
        return this;
    }

    @Override
    public SiteInfoItemModelBuilder setIdText(CharSequence idText) {
        setIdText5(idText);
        return this;
    }

    /**
     * Stores the click listener that equals compares by equals, not by presence.
     */
    public SiteInfoItemModel setListener2(View.OnClickListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public SiteInfoItemModel setMaxCount2(int maxCount) {
        onMutation();
        this.maxCount = maxCount;
        return this;
    }

    public SiteInfoItemModel setName2(String name) {
        onMutation();
        this.name = name;
        return this;
    }

    /**
     * The watcher is passed to setTextWatcherState; equals reads it back through getTextWatcher
     * and compares it with equals.
     */
    public SiteInfoItemModel setTextWatcher2(TextWatcher textWatcher) {
        onMutation();
        super.setTextWatcherState(textWatcher);
        return this;
    }

    /**
     * Writes the inherited value field directly. It is compared null-safely, so two nulls match
     * and null differs from any text.
     */
    public SiteInfoItemModel setValue3(String value) {
        onMutation();
        this.value = value;
        return this;
    }

    @Override
    public SiteInfoItemModelBuilder setName(String name) {
        setName2(name);
        return this;
    }

    @Override
    public SiteInfoItemModelBuilder setHint(String hint) {
        setHint2(hint);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public SiteInfoItemModelBuilder setEnable(boolean enable) {
        setEnable2(enable);
        return this;
    }

    @Override
    public SiteInfoItemModelBuilder setValue(String value) {
        setValue3(value);
        return this;
    }

    @Override
    public SiteInfoItemModelBuilder setHintDivider(boolean hintDivider) {
        setHintDivider2(hintDivider);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SiteInfoItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SiteInfoItemModel that = (SiteInfoItemModel) o;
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
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (hint != null ? !hint.equals(that.hint) : that.hint != null) {
            return false;
        }
        if (ivResource != that.ivResource) {
            return false;
        }
        if (value != null ? !value.equals(that.value) : that.value != null) {
            return false;
        }
        if (isEnabled() != that.isEnabled()) {
            return false;
        }
        if (hintDivider != that.hintDivider) {
            return false;
        }
        if (hasChangePermission != that.hasChangePermission) {
            return false;
        }
        if (getTextWatcher() != null ? !getTextWatcher().equals(that.getTextWatcher()) : that.getTextWatcher() != null) {
            return false;
        }
        if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
            return false;
        }
        if (maxCount != that.maxCount) {
            return false;
        }
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        return LayoutIds.location_site_info_item;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (hint != null ? hint.hashCode() : 0);
        result = 31 * result + ivResource;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (isEnabled() ? 1 : 0);
        result = 31 * result + (hintDivider ? 1 : 0);
        result = 31 * result + (hasChangePermission ? 1 : 0);
        result = 31 * result + (getTextWatcher() != null ? getTextWatcher().hashCode() : 0);
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        result = 31 * result + maxCount;
        return result;
    }

    @Override
    public EpoxyModel id(long id) {
        setModelId(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence sequence) {
        setIdText5(sequence);
        return this;
    }

    @Override
    public String toString() {
        return "SiteInfoItemModel_{"
                + "name=" + name
                + ", hint=" + hint
                + ", ivResource=" + ivResource
                + ", value=" + value
                + ", enable=" + isEnabled()
                + ", isHintDivider=" + hintDivider
                + ", hasChangePerssion=" + hasChangePermission
                + ", textWatcher=" + getTextWatcher()
                + ", listener=" + listener
                + ", maxCount=" + maxCount
                + "}"
                + super.toString();
    }
}
