/*
 * Epoxy model for a department title row that extends GroupItemTitleModel with fluent setters, the
 * department title layout and Epoxy's bind-time checks. Each setter calls onMutation before it
 * writes an inherited field, so Epoxy can catch changes made after the model is added to a
 * controller. addTo records the model's state, and handlePreBind and handlePostBind compare the
 * model against that state around each bind. The comparison uses equals and hashCode, which cover
 * every displayed field plus whether each listener is present. Bound and unbound listeners fire
 * after bind and after unbind.
 */
package com.privovio.user.ui.department.info;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.library.ui.base.ModelClickListener;
import com.privovio.user.R;

public class DepartmentTitleItemModel extends GroupItemTitleModel implements GeneratedModel<GroupItemTitleModel.Holder> {
    /**
     * These are optional callbacks. equals and hashCode look only at whether each one is non-null,
     * not at which instance it is.
     */
    private OnModelBoundListener<DepartmentTitleItemModel, Holder> boundListener;
    private OnModelUnboundListener<DepartmentTitleItemModel, Holder> unboundListener;
    private OnModelVisibilityStateChangedListener<DepartmentTitleItemModel, Holder> visibilityStateListener;
    private OnModelVisibilityChangedListener<DepartmentTitleItemModel, Holder> visibilityChangedListener;

    @Override
    public void unbind(Holder object) {
        super.unbind(object);
        // The field is copied to a local before the null check, so the call uses the same
        // reference that was tested.
        OnModelUnboundListener<DepartmentTitleItemModel, Holder> unboundListener = this.unboundListener;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    protected Holder createNewHolder() {
        return new Holder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.user_department_title_item;
    }

    @Override
    public void handlePostBind(Holder object, int position) {
        // The bound listener runs before the validation below, so a listener that changes a hashed
        // field during bind makes that check fail.
        OnModelBoundListener<DepartmentTitleItemModel, Holder> boundListener = this.boundListener;
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        // Compares the current hashCode with the one stored when the model was added, and fails
        // with this message if any field covered by hashCode changed.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Holder object, int position) {
        // Runs the same check before binding, catching changes made between addTo and the first
        // bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public DepartmentTitleItemModel id(long id) {
        super.id(id);
        return this;
    }

    public DepartmentTitleItemModel title(CharSequence title) {
        // Passes the text to the superclass id(CharSequence), so the text becomes the model's id;
        // the displayed title is set by setTitleText.
        super.id(title);
        return this;
    }

    public DepartmentTitleItemModel listener(ModelClickListener<GroupItemTitleModel> optionListener) {
        // onMutation lets Epoxy reject the change once the model is added to a controller, so
        // every setter must run before addTo.
        onMutation();
        // The callback takes part in equals and hashCode through its own equals and hashCode.
        // Unless the listener type defines them, a new instance on each build makes the model
        // differ from the previous one.
        optionCallback = optionListener;
        return this;
    }

    public DepartmentTitleItemModel showOption(boolean showOption) {
        onMutation();
        this.showOption = showOption;
        return this;
    }

    public DepartmentTitleItemModel setTitleText(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    public DepartmentTitleItemModel titleColorId(int titleColorId) {
        onMutation();
        // Stores a colour resource id, and equality compares the raw int.
        this.titleColorRes = titleColorId;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo puts the model in the controller, and addWithDebugValidation then records
        // the state that handlePreBind and handlePostBind validate against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }


    @Override
    public boolean equals(Object o) {
        // After the identity shortcut, the other object must be this type and must pass the
        // superclass comparison.
        if (o == this) return true;
        if (!(o instanceof DepartmentTitleItemModel)) return false;
        if (!super.equals(o)) return false;
        DepartmentTitleItemModel that = (DepartmentTitleItemModel) o;
        // Listeners count only by presence, so two models with different non-null bound listeners
        // are equal here. This matches hashCode adding 1 or 0 for each listener.
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((unboundListener == null) != (that.unboundListener == null))
            return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null))
            return false;
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null))
            return false;
        // Object fields are compared null-safely: two nulls match, while a null and a non-null do
        // not.
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (editCallback != null ? !editCallback.equals(that.editCallback) : that.editCallback != null)
            return false;
        if (optionCallback != null ? !optionCallback.equals(that.optionCallback) : that.optionCallback != null)
            return false;
        // Flags and resource ids compare by plain value.
        if (editable != that.editable) return false;
        if (showOption != that.showOption) return false;
        if (hasRightMargin != that.hasRightMargin) return false;
        if (hideSpacer != that.hideSpacer) return false;
        if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)
            return false;
        if (titleColorRes != that.titleColorRes) return false;
        return backgroundColorRes == that.backgroundColorRes;

    }

    @Override
    public int hashCode() {
        // Folds each field in the same order as equals, using multiplier 31; booleans and listener
        // presence add 1 or 0, and nulls add 0. Example: with a superclass hash of 0 and only
        // boundListener set, the first two steps give 31*0+1 = 1, then 31*1+0 = 31.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (editCallback != null ? editCallback.hashCode() : 0);
        result = 31 * result + (optionCallback != null ? optionCallback.hashCode() : 0);
        result = 31 * result + (editable ? 1 : 0);
        result = 31 * result + (showOption ? 1 : 0);
        result = 31 * result + (hasRightMargin ? 1 : 0);
        result = 31 * result + (hideSpacer ? 1 : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + titleColorRes;
        result = 31 * result + backgroundColorRes;
        return result;
    }


    @Override
    public EpoxyModel id(CharSequence title) {
        // Routes id(CharSequence) through title(CharSequence), so the call still ends in super.id
        // and returns this type for chaining.
        return title(title);
    }

    @Override
    public String toString() {
        // Labels differ from the field names: editCallback prints as listener, editable as
        // showEdit, hideSpacer as hintDivider and subtitle as desc.
        return "GroupItemTitleModel_{" +
                "title=" + title +
                ", listener=" + editCallback +
                ", optionListener=" + optionCallback +
                ", showEdit=" + editable +
                ", showOption=" + showOption +
                ", marginRight=" + hasRightMargin +
                ", hintDivider=" + hideSpacer +
                ", desc=" + subtitle +
                ", titleColorId=" + titleColorRes +
                ", bgColorId=" + backgroundColorRes +
                "}" + super.toString();
    }
}
