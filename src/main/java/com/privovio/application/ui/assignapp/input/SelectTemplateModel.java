/*
 * Epoxy list-item model for a selectable row, built on AssignAppInputModel. The builder calls
 * hint, content and clickListener go to withHint, withContent and withClickListener. Each of these
 * calls onMutation and then sets the inherited hint, text or click listener. Unlike the listeners
 * of the other input models, the click listener is compared and hashed with its own equals and
 * hashCode. equals and hashCode therefore drive both Epoxy diffing and the bind-time state checks.
 */
package com.privovio.application.ui.assignapp.input;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.privovio.application.AppLayouts;

public class SelectTemplateModel extends com.privovio.application.ui.assignapp.input.AssignAppInputModel
        implements GeneratedModel<com.privovio.application.ui.assignapp.input.AssignAppInputModel.InputHolder>, SelectTemplateBuilder {

    /**
     * When set, this listener is called from handlePostBind after each bind; only its presence
     * counts in equality.
     */
    private OnModelBoundListener<SelectTemplateModel, InputHolder> boundListener;

    private OnModelUnboundListener<SelectTemplateModel, InputHolder> unboundListener;

    /**
     * Visibility listener slots; equals and hashCode look only at whether each one is null.
     */
    private OnModelVisibilityChangedListener<SelectTemplateModel, InputHolder> visibilityStateListener;

    private OnModelVisibilityStateChangedListener<SelectTemplateModel, InputHolder> visibilityListener;

    @Override
    protected InputHolder createNewHolder() {
        return new InputHolder();
    }

    @Override
    public void handlePostBind(InputHolder holder, int position) {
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
    public void handlePreBind(EpoxyViewHolder viewHolder, InputHolder holder, int position) {
        // Catches changes made after the model was added but before it is bound.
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
    public void unbind(InputHolder holder) {
        // The superclass unbind runs before the listener is told.
        super.unbind(holder);

        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        // Both id overloads route through the typed setters while keeping the base EpoxyModel
        // return type.
        setIdLong(id);
        return this;
    }

    public SelectTemplateModel setIdLong(long id) {
        super.id(id);
        return this;
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(CharSequence key) {
        setIdText(key);
        return this;
    }

    public SelectTemplateModel setIdText(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SelectTemplateBuilder withId(CharSequence key) {
        // Returns the builder type so chains continue after setting the id.
        setIdText(key);
        return this;
    }

    @Override
    public SelectTemplateBuilder hint(String hint) {
        /** @see #withHint(String)*/
        withHint(hint);
        return this;
    }

    public SelectTemplateModel withHint(String param) {
        // onMutation precedes every write so that Epoxy can reject changes to a model already
        // added to a controller.
        this.onMutation();
        super.setHint(param);
        return this;
    }

    @Override
    public SelectTemplateBuilder content(String content) {
        /** @see #withContent(String)*/
        withContent(content);
        return this;
    }

    public SelectTemplateModel withContent(String param) {
        this.onMutation();
        // The content is stored as the inherited text property.
        super.setText(param);
        return this;
    }

    @Override
    public SelectTemplateBuilder clickListener(View.OnClickListener clickListener) {
        withClickListener(clickListener);
        return this;
    }

    public SelectTemplateModel withClickListener(View.OnClickListener clickListener) {
        this.onMutation();
        // The click listener is stored through the superclass setter, which binds it to the row
        // view.
        super.setClickListener(clickListener);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Layout that is inflated for this item.
        return AppLayouts.application_template_select;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SelectTemplateModel)) return false;
        if (!super.equals(o)) return false;
        SelectTemplateModel that = (SelectTemplateModel) o;
        // Bound, unbound and visibility listeners count only by presence.
        if ((this.boundListener == null) != (that.boundListener == null)) return false;
        if ((this.unboundListener == null) != (that.unboundListener == null)) return false;
        if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        if ((this.visibilityListener == null) != (that.visibilityListener == null)) return false;
        // Hint and content are compared by value, and two nulls count as equal.
        if (getHint() != null ? !getHint().equals(that.getHint()) : that.getHint() != null) return false;
        if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) return false;
        // The click listener is compared with its own equals. Unless the listener overrides
        // equals, a new listener instance on each model build makes the models unequal and leads
        // Epoxy to rebind the row.
        if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Mirrors equals: each lifecycle listener adds 1 or 0, while hint, content and click
        // listener add their own hash codes.
        _result = 31 * _result + (boundListener != null ? 1 : 0);
        _result = 31 * _result + (unboundListener != null ? 1 : 0);
        _result = 31 * _result + (visibilityStateListener != null ? 1 : 0);
        _result = 31 * _result + (visibilityListener != null ? 1 : 0);
        _result = 31 * _result + (getHint() != null ? getHint().hashCode() : 0);
        _result = 31 * _result + (getText() != null ? getText().hashCode() : 0);
        _result = 31 * _result + (getClickListener() != null ? getClickListener().hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        // The labels follow the builder names: content prints the inherited text property.
        return "SelectTemplate_{"
                + "hint=" + getHint()
                + ", content=" + getText()
                + ", clickListener=" + getClickListener()
                + "}"
                + super.toString();
    }
}
