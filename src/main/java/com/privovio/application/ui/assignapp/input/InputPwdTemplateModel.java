/*
 * Epoxy list-item model for a password input, built on InputTextModel. The builder calls hint, pwd
 * and onPasswordChanged go to withHint, withPwd and setPasswordChangeListener2. Each of these
 * calls onMutation and then sets the hint, the password value or the text-changed listener. equals
 * and hashCode combine these values with listener presence, so Epoxy diffing and its bind-time
 * state checks notice changes. toString hides the password value.
 */
package com.privovio.application.ui.assignapp.input;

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

public class InputPwdTemplateModel extends com.privovio.application.ui.assignapp.input.InputTextModel
        implements GeneratedModel<com.privovio.application.ui.assignapp.input.InputTextModel.InputTextHolder>, InputPwdTemplateBuilder {

    /**
     * When set, this listener is called from handlePostBind after each bind; only its presence
     * matters for equality.
     */
    private OnModelBoundListener<InputPwdTemplateModel, InputTextHolder> boundListener;

    private OnModelUnboundListener<InputPwdTemplateModel, InputTextHolder> unboundListener;

    /**
     * Visibility listener slots; equals and hashCode look only at whether each one is null.
     */
    private OnModelVisibilityChangedListener<InputPwdTemplateModel, InputTextHolder> visibilityStateListener;

    private OnModelVisibilityStateChangedListener<InputPwdTemplateModel, InputTextHolder> visibilityListener;

    @Override
    public InputPwdTemplateBuilder hint(String hint) {
        /** @see #withHint(String)*/
        withHint(hint);
        return this;
    }

    @Override
    public InputPwdTemplateBuilder pwd(String pwd) {
        /** @see #withPwd(String)*/
        withPwd(pwd);
        return this;
    }

    @Override
    public InputPwdTemplateBuilder onPasswordChanged(Function1<? super String, kotlin.Unit> clickListener) {
        /** @see #setOnTextChanged(Function1)*/
        setPasswordChangeListener2(clickListener);
        return this;
    }

    @Override
    protected InputTextHolder createNewHolder() {
        return new InputTextHolder();
    }

    @Override
    public void handlePostBind(InputTextHolder holder, int position) {
        // The bound listener runs before the state check, so any model change it makes is reported
        // by the check below.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        // Compares the current hashCode with the one recorded at add time and reports changes made
        // during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, InputTextHolder holder, int position) {
        // Catches changes made after the model was added to the controller but before it is bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo must run first; addWithDebugValidation then records the state that both bind
        // checks compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(InputTextHolder holder) {
        // The superclass unbind runs before the listener is told.
        super.unbind(holder);

        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public EpoxyModel id(long id) {
        // Both id overloads route through the typed setters, which keep the base EpoxyModel return
        // type for callers.
        setIdLong(id);
        return this;
    }

    public InputPwdTemplateModel setIdLong(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        setIdText(key);
        return this;
    }

    public InputPwdTemplateModel setIdText(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public InputPwdTemplateBuilder withId(CharSequence key) {
        // Returns the builder type so chains continue after setting the id.
        setIdText(key);
        return this;
    }

    public InputPwdTemplateModel withHint(String param) {
        // onMutation precedes every write so that Epoxy can reject changes to a model already
        // added to a controller.
        this.onMutation();
        super.setHint(param);
        return this;
    }

    public InputPwdTemplateModel withPwd(String param) {
        this.onMutation();
        // The password is stored with setPwd; it is compared and hashed by value but is never
        // printed.
        super.setPwd(param);
        return this;
    }

    public InputPwdTemplateModel setPasswordChangeListener2(Function1<? super String,
            kotlin.Unit>  param) {
        this.onMutation();
        // Each change of the field's text reaches this listener as a String.
        super.setOnTextChanged(param);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Layout that is inflated for this item.
        return AppLayouts.application_template_input_pwd;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof InputPwdTemplateModel)) return false;
        if (!super.equals(o)) return false;
        InputPwdTemplateModel that = (InputPwdTemplateModel) o;
        // Listeners count only by presence, so swapping one non-null callback for another does not
        // make the models unequal.
        if ((this.boundListener == null) != (that.boundListener == null)) return false;
        if ((this.unboundListener == null) != (that.unboundListener == null)) return false;
        if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        if ((this.visibilityListener == null) != (that.visibilityListener == null)) return false;
        // Hint and password are compared by value, and two nulls count as equal.
        if (getHint() != null ? !getHint().equals(that.getHint()) : that.getHint() != null) return false;
        if (getPwd() != null ? !getPwd().equals(that.getPwd()) : that.getPwd() != null) return false;
        if ((this.getOnTextChanged() == null) != (that.getOnTextChanged() == null)) return false;
        // Presence of the inherited validated listener also counts, even though this builder
        // offers no setter for it.
        if ((this.getOnValidated() == null) != (that.getOnValidated() == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Mirrors equals: listeners add 1 or 0, and strings add their own hash. A changed password
        // therefore changes the hash that the bind checks compare.
        _result = 31 * _result + (boundListener != null ? 1 : 0);
        _result = 31 * _result + (unboundListener != null ? 1 : 0);
        _result = 31 * _result + (visibilityStateListener != null ? 1 : 0);
        _result = 31 * _result + (visibilityListener != null ? 1 : 0);
        _result = 31 * _result + (getHint() != null ? getHint().hashCode() : 0);
        _result = 31 * _result + (getPwd() != null ? getPwd().hashCode() : 0);
        _result = 31 * _result + (getOnTextChanged() != null ? 1 : 0);
        _result = 31 * _result + (getOnValidated() != null ? 1 : 0);
        return _result;
    }

    @Override
    public String toString() {
        return "InputPwdTemplate_{"
                + "hint=" + getHint()
                + ", pwd=" + (getPwd() != null ? "***" : null)
                + "}"
                + super.toString();
    }
}
