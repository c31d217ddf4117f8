/*
 * Epoxy list-item model for a length-limited text field, built on TextLimitFieldModel. Builder
 * calls map onto inherited properties: userName sets the helper text, lastName sets the hint,
 * firstName sets the field text, and the two callbacks set the text-changed and validated
 * listeners. Each setter calls onMutation before it writes. equals and hashCode cover those
 * properties, so Epoxy's diffing and its add-to-bind state checks see every change. When the bound
 * and unbound listeners are non-null, they are invoked around bind and unbind.
 */
package com.privovio.application.ui.assignapp;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.privovio.application.AppLayouts;

import kotlin.jvm.functions.Function1;

public class AppAssignUserNameModel extends com.privovio.application.ui.assignapp.TextLimitFieldModel
        implements GeneratedModel<com.privovio.application.ui.assignapp.TextLimitFieldModel.TextFieldHolder>, com.privovio.application.ui.assignapp.AppAssignUserNameBuilder {

    /**
     * When set, this listener is called from handlePostBind after each bind; only its presence
     * counts in equals and hashCode.
     */
    private OnModelBoundListener<AppAssignUserNameModel, TextLimitFieldModel.TextFieldHolder> boundListener;

    /**
     * When set, this listener is called after the superclass has unbound the holder.
     */
    private OnModelUnboundListener<AppAssignUserNameModel, TextLimitFieldModel.TextFieldHolder> unboundListener;

    /**
     * Visibility listener slots; only whether each one is null takes part in equality and hashing.
     */
    private OnModelVisibilityChangedListener<AppAssignUserNameModel, TextLimitFieldModel.TextFieldHolder> visibilityStateListener;

    private OnModelVisibilityStateChangedListener<AppAssignUserNameModel, TextLimitFieldModel.TextFieldHolder> visibilityListener;

    @Override
    public AppAssignUserNameBuilder userName(String userName) {
        // The user name goes into the field's helper text, not into its text.
        setUserName(userName);
        return this;
    }

    @Override
    public AppAssignUserNameBuilder lastName(String lastName) {
        setLastName(lastName);
        return this;
    }

    @Override
    public AppAssignUserNameBuilder firstName(String firstName) {
        setFirstName(firstName);
        return this;
    }

    @Override
    public AppAssignUserNameBuilder onFirstNameChanged(Function1<? super String, kotlin.Unit> clickListener) {
        /** @see #setOnTextChanged(Function1)*/
        setFirstNameChangeListener(clickListener);
        return this;
    }

    @Override
    protected TextFieldHolder createNewHolder() {
        return new TextFieldHolder();
    }

    @Override
    public void handlePostBind(TextFieldHolder holder, int position) {
        // The bound listener runs before the state check, so any model change it makes is reported
        // by the check below.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        // Compares the current hashCode with the one recorded when the model was added, so a
        // property change made during bind is reported with this message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, TextFieldHolder holder, int position) {
        // Runs before binding and catches changes made after addTo but before the view is bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo must run first; addWithDebugValidation then records the state that the
        // pre-bind and post-bind checks compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(TextFieldHolder holder) {
        // The superclass unbind runs first, so the listener receives a holder that is already
        // unbound.
        super.unbind(holder);

        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public EpoxyModel id(long id) {
        // Both id overloads go through the typed setters, which pass the value to EpoxyModel.id
        // while callers keep the base return type.
        setIdLong(id);
        return this;
    }

    public AppAssignUserNameModel setIdLong(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        setIdText(key);
        return this;
    }

    public AppAssignUserNameModel setIdText(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public AppAssignUserNameBuilder withId(CharSequence key) {
        // Same effect as id(CharSequence), but it returns the builder type so builder chains
        // continue.
        setIdText(key);
        return this;
    }

    public AppAssignUserNameModel setUserName(String param) {
        // onMutation comes before every write so that Epoxy can reject changes to a model already
        // added to a controller.
        this.onMutation();
        super.setHelperText(param);
        return this;
    }

    public AppAssignUserNameModel setLastName(String param) {
        this.onMutation();
        // The last name becomes the field's hint.
        super.setHint(param);
        return this;
    }

    public AppAssignUserNameModel setFirstName(String param) {
        this.onMutation();
        // The first name becomes the field's text content.
        super.setText(param);
        return this;
    }

    public AppAssignUserNameModel setFirstNameChangeListener(Function1<? super String,
            kotlin.Unit>  param) {
        this.onMutation();
        // This listener receives each new text string of the field.
        super.setOnTextChanged(param);
        return this;
    }

    public AppAssignUserNameModel setVisibilityChangeListener(Function1<? super Boolean,
            kotlin.Unit>  param) {
        this.onMutation();
        // The visibility callback is stored as the validated listener, so it fires with a Boolean
        // whenever TextLimitFieldModel invokes that callback.
        super.setOnValidated(param);
        return this;
    }

    @Override
    public AppAssignUserNameBuilder onVisibilityChanged(Function1<? super Boolean, kotlin.Unit> param) {
        setVisibilityChangeListener(param);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Layout that is inflated for this item.
        return AppLayouts.application_assign_user_name;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AppAssignUserNameModel)) return false;
        // The superclass comparison runs first, then this class's own properties.
        if (!super.equals(o)) return false;
        AppAssignUserNameModel that = (AppAssignUserNameModel) o;
        // Listeners count only by presence: if two models both hold non-null listeners, they
        // compare equal even when the listeners differ, so replacing one callback with another
        // does not by itself make Epoxy rebind.
        if ((this.boundListener == null) != (that.boundListener == null)) return false;
        if ((this.unboundListener == null) != (that.unboundListener == null)) return false;
        if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        if ((this.visibilityListener == null) != (that.visibilityListener == null)) return false;
        // Text, hint and helper text are compared by value, and two nulls count as equal.
        if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) return false;
        if (getHint() != null ? !getHint().equals(that.getHint()) : that.getHint() != null) return false;
        if (getHelperText() != null ? !getHelperText().equals(that.getHelperText()) : that.getHelperText() != null) return false;
        if ((this.getOnTextChanged() == null) != (that.getOnTextChanged() == null)) return false;
        if ((this.getOnValidated() == null) != (that.getOnValidated() == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Mirrors equals: each listener adds 1 when present and 0 when absent, and each string
        // adds its own hash. For example, if only boundListener goes from null to set, this step
        // gains 1, and that difference is multiplied by 31 eight more times (wrapping on int
        // overflow) before it is returned.
        _result = 31 * _result + (boundListener != null ? 1 : 0);
        _result = 31 * _result + (unboundListener != null ? 1 : 0);
        _result = 31 * _result + (visibilityStateListener != null ? 1 : 0);
        _result = 31 * _result + (visibilityListener != null ? 1 : 0);
        _result = 31 * _result + (getText() != null ? getText().hashCode() : 0);
        _result = 31 * _result + (getHint() != null ? getHint().hashCode() : 0);
        _result = 31 * _result + (getHelperText() != null ? getHelperText().hashCode() : 0);
        _result = 31 * _result + (getOnTextChanged() != null ? 1 : 0);
        _result = 31 * _result + (getOnValidated() != null ? 1 : 0);
        return _result;
    }

    @Override
    public String toString() {
        // The labels follow the builder names: firstName prints the text, lastName the hint, and
        // userName the helper text.
        return "AppAssignUserName_{"
                + "firstName=" + getText()
                + ", lastName=" + getHint()
                + ", userName=" + getHelperText()
                + "}"
                + super.toString();
    }
}
