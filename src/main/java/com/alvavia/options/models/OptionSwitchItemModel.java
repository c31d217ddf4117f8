/*
 * Concrete Epoxy model for a switch row: its fluent setters fill the fields of OptionSwitchModel,
 * which binds the views and handles taps. Each setter calls onMutation before writing. id(long)
 * and id(CharSequence) forward to setIdLong and setIdText, which reach the base class id.
 * handlePreBind and handlePostBind verify that the model's state hash is unchanged since it was
 * added to a controller, so configuration must be finished before addTo. equals and hashCode
 * include the checked state, all three summaries and the change listener, so Epoxy rebinds a row
 * when any of them differ.
 */
package com.alvavia.options.models;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.epoxy.models.LayoutIds;

public class OptionSwitchItemModel extends OptionSwitchModel implements GeneratedModel<OptionSwitchModel.ItemHolder> {
    /**
     * Changing checked from one build to the next makes the model unequal to the previous one, so
     * Epoxy rebinds the row and bind pushes the new state onto the switch.
     */
    public OptionSwitchItemModel setChecked(boolean checked) {
        onMutation();
        this.checked = checked;
        return this;
    }

    /**
     * The listener is compared with equals, so a new anonymous instance on every build forces a
     * rebind even when nothing shown has changed.
     */
    public OptionSwitchItemModel setCheckedChangeListener(CheckedChangeListener listener) {
        onMutation();
        this.checkedChangeListener = listener;
        return this;
    }

    @Override
    protected ItemHolder createNewHolder() {
        // Epoxy uses this to make a holder for each new view, and the holder's bindView then
        // resolves its views.
        return new ItemHolder();
    }

    @Override
    protected int getDefaultLayout() {
        // This layout must contain the four view ids that ItemHolder binds, since a missing one
        // makes binding throw.
        return LayoutIds.da_options_switch;
    }

    private OnModelBoundListener<OptionSwitchItemModel, ItemHolder> boundListener;

    private OnModelUnboundListener<OptionSwitchItemModel, ItemHolder> unboundListener;

    private OnModelVisibilityChangedListener<OptionSwitchItemModel, ItemHolder> visibilityChangedListener;

    private OnModelVisibilityStateChangedListener<OptionSwitchItemModel, ItemHolder> visibilityStateListener;

    @Override
    public void handlePostBind(ItemHolder object, int position) {
        if (boundListener != null) {
            // This runs before the state check, so a bound listener that edits the model makes the
            // check fail.
            boundListener.onModelBound(this, object, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, ItemHolder holder,
                                 int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public OptionSwitchItemModel setIdLong(long id) {
        // super.id is called directly, because calling id here would loop back through the
        // overrides below.
        super.id(id);
        return this;
    }

    public OptionSwitchItemModel setIdText(CharSequence id) {
        super.id(id);
        return this;
    }

    public OptionSwitchItemModel setText(String text) {
        onMutation();
        this.text = text;
        return this;
    }

    @Override
    public void unbind(ItemHolder object) {
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OptionSwitchItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        OptionSwitchItemModel that = (OptionSwitchItemModel) o;
        // For equality, only the presence of each of these four listeners matters.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if (textRes != that.textRes) {
            return false;
        }
        if (iconRes != null ? !iconRes.equals(that.iconRes) : that.iconRes != null) {
            return false;
        }
        if (text != null ? !text.equals(that.text) : that.text != null) {
            return false;
        }
        if (checked != that.checked) {
            return false;
        }
        if (checkedChangeListener != null ? !checkedChangeListener.equals(that.checkedChangeListener) : that.checkedChangeListener != null) {
            return false;
        }
        if (summaryOn != null ? !summaryOn.equals(that.summaryOn) : that.summaryOn != null) {
            return false;
        }
        if (summaryOff != null ? !summaryOff.equals(that.summaryOff) : that.summaryOff != null) {
            return false;
        }
        if (summary != null ? !summary.equals(that.summary) : that.summary != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // A set listener contributes 1 and a missing one 0, and checked contributes 1 or 0. The
        // hash therefore stays consistent with equals, which compares the same fields.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + textRes;
        result = 31 * result + (iconRes != null ? iconRes.hashCode() : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (checked ? 1 : 0);
        result = 31 * result + (checkedChangeListener != null ? checkedChangeListener.hashCode() : 0);
        result = 31 * result + (summaryOn != null ? summaryOn.hashCode() : 0);
        result = 31 * result + (summaryOff != null ? summaryOff.hashCode() : 0);
        result = 31 * result + (summary != null ? summary.hashCode() : 0);
        return result;
    }

    @Override
    public EpoxyModel id(long id) {
        setIdLong(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence id) {
        setIdText(id);
        return this;
    }

    @Override
    public String toString() {
        return "OptionSwitchModel_{" +
                "textRes=" + textRes +
                ", iconRes=" + iconRes +
                ", text=" + text +
                ", checked=" + checked +
                ", checked_changed_listener=" + checkedChangeListener +
                ", summaryOn=" + summaryOn +
                ", summaryOff=" + summaryOff +
                ", summary=" + summary +
                "}" + super.toString();
    }
}
