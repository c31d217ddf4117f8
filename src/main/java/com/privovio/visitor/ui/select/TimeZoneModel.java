/*
 * Describes one selectable time zone row in an Epoxy list, with a name, an icon resource, a
 * checked flag and a check-change listener, shown with the visitor_select_timezone_model layout.
 * The name is kept in a field here, while the icon, the checked flag and the listener go through
 * SelectItemModel setters and getters. Every setter calls onMutation before writing, and the
 * builder methods forward to those setters. addTo saves the hash and both bind hooks compare it
 * again, so the four values, plus whether each Epoxy listener is set, decide when a row counts as
 * changed.
 */
package com.privovio.visitor.ui.select;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.visitor.LayoutRes;

public class TimeZoneModel extends SelectItemModel
        implements GeneratedModel<SelectItemModel.ViewHolder>, TimeZoneModelBuilder {
    /**
     * Optional Epoxy callbacks; equals and hashCode count only whether each one is set.
     */
    private OnModelBoundListener<TimeZoneModel, ViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<TimeZoneModel, ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<TimeZoneModel, ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<TimeZoneModel, ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public TimeZoneModel() {
    }

    @Override
    protected SelectItemModel.ViewHolder createNewHolder() {
        return new SelectItemModel.ViewHolder();
    }

    @Override
    public void handlePostBind(ViewHolder object, int position) {
        OnModelBoundListener<TimeZoneModel, ViewHolder> listener = onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener
                    .onModelBound(this, object, position);
        }
        // This check runs after the bound listener, so if that listener changes the model during
        // binding, the check fails.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ViewHolder object, int position) {
        // Catches any edit made after addTo and before the view is bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public TimeZoneModel setId(long id) {
        // Uses super.id because id(long) calls this method, so going through id here would
        // recurse.
        super.id(id);
        return this;
    }

    @Override
    public TimeZoneModel id(long id) {
        setId(id);
        return this;
    }

    public TimeZoneModel setIdText(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(ViewHolder object) {
        super.unbind(object);
        OnModelUnboundListener<TimeZoneModel, ViewHolder> listener = onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener
                    .onModelUnbound(this, object);
        }
    }

    @Override
    public TimeZoneModel id(CharSequence id) {
        setIdText(id);
        return this;
    }

    public TimeZoneModel setName(String name) {
        // onMutation comes before the write in every setter, so Epoxy can block changes made after
        // addTo.
        onMutation();
        this.name = name;
        return this;
    }

    public TimeZoneModel setChecked(boolean checked) {
        onMutation();
        // The checked flag lives in SelectItemModel and is reached only through setIsChecked and
        // isChecked.
        super.setIsChecked(checked);
        return this;
    }

    public TimeZoneModel setIconRes(int iconResId) {
        onMutation();
        super.setIconResId(iconResId);
        return this;
    }

    public TimeZoneModel setCheckedChangeListener(
            CheckedChangeListener checkedChangeListener) {
        onMutation();
        // The listener is stored in SelectItemModel. Unlike the Epoxy listeners, equals and
        // hashCode compare it with its own equals, not just by whether it is null.
        super.setCheckListener(checkedChangeListener);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Saves the hash of the current state right after adding; the validate calls later compare
        // against this value.
        addWithDebugValidation(controller);
    }

    @Override
    public TimeZoneModelBuilder name(String name) {
        setName(name);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimeZoneModel)) return false;
        if (!super.equals(o)) return false;

        TimeZoneModel that = (TimeZoneModel) o;

        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        // The name check is null-safe: two nulls match, but null against a value does not.
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (getIconResId() != that.getIconResId()) {
            return false;
        }
        if (isChecked() != that.isChecked()) {
            return false;
        }
        // The check listener is compared with its own equals. A new listener instance that does
        // not override equals makes an otherwise identical model unequal, so Epoxy treats the row
        // as changed.
        return !(getCheckListener() != null ? !getCheckListener().equals(that.getCheckListener()) : that.getCheckListener() != null);
    }

    @Override
    protected int getDefaultLayout() {
        return LayoutRes.visitor_select_timezone_model;
    }

    @Override
    public TimeZoneModelBuilder iconRes(int iconResId) {
        setIconRes(iconResId);
        return this;
    }

    @Override
    public TimeZoneModelBuilder checked(boolean checked) {
        setChecked(checked);
        return this;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        // The icon id is added as is. For example, with no listeners, a null name and icon id 5,
        // the value before this step is super.hashCode() times 31 to the fifth power; this step
        // turns it into that value times 31, plus 5.
        result = 31 * result + getIconResId();
        // Adds 1 when checked and 0 otherwise, matching the boolean test in equals.
        result = 31 * result + (isChecked() ? 1 : 0);
        result = 31 * result + (getCheckListener() != null ? getCheckListener().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Log output labels this model SelectTimeZoneModel_ and lists the four row values before
        // the base class text.
        return "SelectTimeZoneModel_{" +
                "name=" + name +
                ", iconRes=" + getIconResId() +
                ", checked=" + isChecked() +
                ", checkedChangeListener=" + getCheckListener() +
                "}" + super.toString();
    }

    @Override
    public TimeZoneModelBuilder checkedChangeListener(
            CheckedChangeListener checkedChangeListener) {
        // Forwards to setCheckedChangeListener, so onMutation guards this builder path too.
        setCheckedChangeListener(checkedChangeListener);
        return this;
    }
}
