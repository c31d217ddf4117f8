/*
 * Epoxy model for the holiday group header row, adding chainable setters, bind and unbind listener
 * hooks and value equality on top of HolidayNameEditModel. The name and text watcher setters call
 * onMutation() before writing, and both bind hooks call validateStateHasNotChangedSinceAdded, so
 * Epoxy can flag a model changed after it was added to a controller. equals and hashCode cover the
 * name, the text watcher and which listener fields are set; Epoxy's diffing relies on them to
 * decide whether a row needs rebinding.
 */
package com.privovio.policy.ui.holidaygroup.detail;

import android.text.TextWatcher;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.policy.R;

public class HolidayGroupHeaderModel extends HolidayNameEditModel implements GeneratedModel<HolidayNameEditModel.HolidayNameHolder>, HolidayGroupHeaderModelBuilder {
    /**
     * Each listener field is null-checked before use. In equals and hashCode only whether it is
     * null counts, never the listener itself.
     */
    private OnModelBoundListener<HolidayGroupHeaderModel, HolidayNameEditModel.HolidayNameHolder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<HolidayGroupHeaderModel, HolidayNameEditModel.HolidayNameHolder> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<HolidayGroupHeaderModel, HolidayNameEditModel.HolidayNameHolder> onVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<HolidayGroupHeaderModel, HolidayNameEditModel.HolidayNameHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    @Override // com.privovio.policy.ui.holidaygroup.detail.HolidayGroupHeaderModelBuilder
    public HolidayGroupHeaderModelBuilder textWatcher(TextWatcher textWatcher) {
        // Goes through setTextWatcher4 so the mutation check runs before the superclass stores the
        // watcher.
        setTextWatcher4(textWatcher);
        return this;
    }

    @Override
    protected HolidayNameEditModel.HolidayNameHolder createNewHolder() {
        // Each new view gets its own holder instance from HolidayNameEditModel.
        return new HolidayNameEditModel.HolidayNameHolder();
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(HolidayNameEditModel.HolidayNameHolder holder, int position) {
        OnModelBoundListener<HolidayGroupHeaderModel, HolidayNameEditModel.HolidayNameHolder> bindListener = this.onBindListener_epoxyGeneratedModel;
        if (bindListener != null) {
            // The listener runs before the validation below, so a listener that changes the model
            // during bind is caught there.
            bindListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(EpoxyViewHolder viewHolder, HolidayNameEditModel.HolidayNameHolder holder, int position) {
        // Before binding, checks that nothing changed between being added to the controller and
        // now.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public HolidayGroupHeaderModel setId(long id) {
        // Goes straight to the superclass ID setter with no onMutation() call here. The id(long)
        // override below also ends up here, and super.id reaches the base implementation, so there
        // is no loop.
        super.id(id);
        return this;
    }

    public HolidayGroupHeaderModel setSubtitle(CharSequence subtitle) {
        // The subtitle is not stored in this class: it only feeds the CharSequence ID overload, so
        // it reaches equals, hashCode and toString only through the superclass's handling of the
        // ID.
        super.id(subtitle);
        return this;
    }

    public HolidayGroupHeaderModel setName(String name) {
        // onMutation() must run before the write so Epoxy's immutability check sees the change.
        onMutation();
        this.name = name;
        return this;
    }

    public HolidayGroupHeaderModel setTextWatcher4(TextWatcher textWatcher) {
        onMutation();
        // The watcher is held by HolidayNameEditModel and read back through getTextWatcher() in
        // equals, hashCode and toString.
        super.setTextWatcher(textWatcher);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void unbind(HolidayNameEditModel.HolidayNameHolder object) {
        // Base cleanup runs first, so the unbind listener sees the holder after the superclass has
        // unbound it.
        super.unbind(object);
        OnModelUnboundListener<HolidayGroupHeaderModel, HolidayNameEditModel.HolidayNameHolder> unbindListener = this.onUnbindListener_epoxyGeneratedModel;
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, object);
        }
    }

    @Override // com.privovio.policy.ui.holidaygroup.detail.HolidayGroupHeaderModelBuilder
    public HolidayGroupHeaderModelBuilder subtitle(CharSequence subtitle) {
        setSubtitle(subtitle);
        return this;
    }

    @Override // com.privovio.policy.ui.holidaygroup.detail.HolidayGroupHeaderModelBuilder
    public HolidayGroupHeaderModelBuilder name(String name) {
        setName(name);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the base addTo, addWithDebugValidation lets the controller check this model now
        // that it has been added.
        addWithDebugValidation(controller);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HolidayGroupHeaderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HolidayGroupHeaderModel that = (HolidayGroupHeaderModel) o;
        // Models differ if one has a given listener and the other does not; which listener object
        // is set does not matter.
        if ((this.onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // The watcher is compared with its own equals. A watcher class that does not override it
        // makes two models equal only when they share the same watcher object.
        if (getTextWatcher() == null ? that.getTextWatcher() != null : !getTextWatcher().equals(that.getTextWatcher())) {
            return false;
        }
        String currentName = this.name;
        String otherName = that.name;
        // Two null names count as equal.
        return currentName == null ? otherName == null : currentName.equals(otherName);
    }

    @Override // com.privovio.policy.ui.holidaygroup.detail.HolidayNameEditModel
    protected int getDefaultLayout() {
        // Fixes the row to the header item layout.
        return R.layout.policy_holiday_group_header_item;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int hashCode() {
        int result = super.hashCode();
        // Starts at 1 and drops to 0 when the listener is null, the same 1/0 rule as the three
        // ternaries below.
        int visibilityChangedHash = 1;
        int bindHash = this.onBindListener_epoxyGeneratedModel != null ? 1 : 0;
        int unbindHash = this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0;
        int visibilityStateChangedHash = this.onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0;
        if (this.onVisibilityChangedListener_epoxyGeneratedModel == null) {
            visibilityChangedHash = 0;
        }
        // Terms are folded in the same order equals checks them, each step multiplying by 31 with
        // int wraparound. Worked case: with all four listeners, the watcher and the name null, the
        // result is super.hashCode() times 31^6 (887503681), wrapped to an int.
        int result2 = ((((((((((result * 31) + bindHash) * 31) + unbindHash) * 31) + visibilityStateChangedHash) * 31) + visibilityChangedHash) * 31) + (getTextWatcher() != null ? getTextWatcher().hashCode() : 0)) * 31;
        String currentName = this.name;
        return result2 + (currentName != null ? currentName.hashCode() : 0);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel id(long id) {
        // Routes the EpoxyModel ID call through setId so chained calls keep this model's type.
        setId(id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel id(CharSequence subtitle) {
        setSubtitle(subtitle);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public String toString() {
        // Shows only the watcher and name, then appends the superclass text.
        return "HolidayGroupHeaderModel_{textWatcher=" + getTextWatcher() + ", name=" + this.name + "}" + super.toString();
    }
}
