package com.alvavia.options.models;

import com.airbnb.epoxy.l0;
import com.airbnb.epoxy.o_2;
import com.airbnb.epoxy.p0;
import com.airbnb.epoxy.q0;
import com.airbnb.epoxy.r0;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;

import app.epoxy.models.LayoutIds;

/**
 * The summary fields are not set here but still take part in equals, hashCode and toString.
 */
public class OptionSwitchItemModel extends OptionSwitchModel implements w<OptionSwitchModel.ItemHolder> {
    /**
     * Only sets the field; the switch picks it up on the next bind through the compare in d6.
     */
    public OptionSwitchItemModel setChecked(boolean checked) {
        u6();
        this.checked = checked;
        return this;
    }

    public OptionSwitchItemModel setCheckedChangeListener(CheckedChangeListener listener) {
        u6();
        this.checkedChangeListener = listener;
        return this;
    }

    @Override
    protected ItemHolder F6() {
        return new ItemHolder();
    }

    @Override
    protected int h6() {
        return LayoutIds.da_options_switch;
    }

    private l0<OptionSwitchItemModel, ItemHolder> boundListener;

    private p0<OptionSwitchItemModel, ItemHolder> unboundListener;

    private r0<OptionSwitchItemModel, ItemHolder> visibilityChangedListener;

    private q0<OptionSwitchItemModel, ItemHolder> visibilityStateListener;

    /**
     * Calls the bound listener, then checks that the model did not change during bind.
     */
    @Override
    public void D1(ItemHolder object, int position) {
        if (boundListener != null) {
            boundListener.a(this, object, position);
        }

        B6("The model was changed during the bind call.", position);
    }

    /**
     * Raises an error if the model changed after being added and before binding.
     */
    @Override
    public void N5(v_2 controller, ItemHolder holder,
                                 int position) {
        B6("The model was changed between being added to the controller and being bound.", position);
    }

    public OptionSwitchItemModel setIdLong(long id) {
        super.o6(id);
        return this;
    }

    public OptionSwitchItemModel setIdText(CharSequence id) {
        super.p6(id);
        return this;
    }

    public OptionSwitchItemModel setText(String text) {
        u6();
        this.text = text;
        return this;
    }

    @Override
    public void A6(ItemHolder object) {
        super.A6(object);
        if (unboundListener != null) {
            unboundListener.a(this, object);
        }
    }

    @Override
    public void b6(o_2 controller) {
        super.b6(controller);
        c6(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Subclasses pass this check; the base class equals runs first.
        if (!(o instanceof OptionSwitchItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        OptionSwitchItemModel that = (OptionSwitchItemModel) o;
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
        // A checked-state change makes the model unequal, so a rebind is needed for the switch to
        // follow.
        if (checked != that.checked) {
            return false;
        }
        // The listener is compared with equals, so replacing it with a new instance counts as a
        // change.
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
        // Listener presence contributes 1 or 0, matching the null-only comparison in equals.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + textRes;
        result = 31 * result + (iconRes != null ? iconRes.hashCode() : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        // checked is hashed as 1 or 0, so toggling alone changes the hash.
        result = 31 * result + (checked ? 1 : 0);
        result = 31 * result + (checkedChangeListener != null ? checkedChangeListener.hashCode() : 0);
        result = 31 * result + (summaryOn != null ? summaryOn.hashCode() : 0);
        result = 31 * result + (summaryOff != null ? summaryOff.hashCode() : 0);
        result = 31 * result + (summary != null ? summary.hashCode() : 0);
        return result;
    }

    /**
     * Overrides route through the typed setter so chained calls keep the OptionSwitchItemModel
     * type.
     */
    @Override
    public t_2 o6(long id) {
        setIdLong(id);
        return this;
    }

    @Override
    public t_2 p6(CharSequence id) {
        setIdText(id);
        return this;
    }

    @Override
    public String toString() {
        // The label names OptionSwitchModel_ rather than this class.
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
