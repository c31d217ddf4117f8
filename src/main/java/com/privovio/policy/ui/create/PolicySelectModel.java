/*
 * Epoxy list-item model that shows a name and runs a Kotlin click callback, built on
 * ClickableNameModel and inflated from the policy select item layout. The name and click setters
 * call onMutation before writing and return this for chaining through PolicySelectModelBuilder.
 * The title goes to the base id instead of a field. addTo records the model's state, and the bind
 * hooks compare the current hashCode with it, so equals and hashCode must cover name and
 * clickListener.
 */
package com.privovio.policy.ui.create;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.privovio.policy.PolicyLayoutIds;

import kotlin.Unit;

public class PolicySelectModel extends ClickableNameModel implements
        GeneratedModel<ClickableNameModel.Holder>, PolicySelectModelBuilder {
    private OnModelBoundListener<PolicySelectModel, Holder> onBindListener;

    private OnModelUnboundListener<PolicySelectModel, Holder> onUnbindListener;

    private OnModelVisibilityChangedListener<PolicySelectModel, Holder> onVisibilityChangedListener;

    private OnModelVisibilityStateChangedListener<PolicySelectModel, Holder> onVisibilityStateChangedListener;

    public PolicySelectModel setClickListenerValue(final kotlin.jvm.functions.Function0<Unit> clickListener) {
        // Lets Epoxy reject a listener change on a model that was already added.
        onMutation();

        this.clickListener = clickListener;


        return this;
    }

    @Override
    protected Holder createNewHolder() {
        return new Holder();
    }

    @Override
    public void handlePostBind(final Holder object_, final int i_) {

        // The listener runs before validation, so any model change it makes during bind is caught.
        if (onBindListener != null) {
            onBindListener.onModelBound(this, object_, i_);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i_);

    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder_, final Holder object_,
            final int i_) {

        // Detects setters called between addTo and the bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i_);

    }

    public PolicySelectModel setIdValue(
            final long id) {
        super.id(id);


        return this;
    }

    public PolicySelectModel setTitleValue(
            final CharSequence title) {
        // The title becomes the model's id through the base id(CharSequence); no title field is
        // stored.
        super.id(title);


        return this;
    }

    public PolicySelectModel setNameValue(final String name) {
        // Marks the change before the name is replaced.
        onMutation();

        this.name = name;


        return this;
    }

    @Override
    public void unbind(final Holder object_) {
        // The base unbind runs first, then the unbind listener.
        super.unbind(object_);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, object_);
        }
    }

    @Override
    public PolicySelectModelBuilder setTitle(final CharSequence title) {
        return setTitleValue(title);
    }

    @Override
    public PolicySelectModelBuilder setName(final String name) {
        return setNameValue(name);
    }

    @Override
    public void addTo(final EpoxyController controller_) {
        // The controller takes the model first, then its state is recorded for the bind checks.
        super.addTo(controller_);
        addWithDebugValidation(controller_);
    }

    @Override
    public PolicySelectModelBuilder setClickListener(final kotlin.jvm.functions.Function0<Unit> clickListener) {
        return setClickListenerValue(clickListener);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PolicySelectModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PolicySelectModel that = (PolicySelectModel) o;
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        // clickListener is compared with equals, so unless the function type defines its own
        // equals, two models match only while they hold the same function instance.
        if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
            return false;
        }
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        // Layout inflated for this item.
        return PolicyLayoutIds.policy_select_item;
    }

    @Override
    public int hashCode() {
        // Starting from base hash h, with all four listeners unset, name null and clickListener
        // null, the result is h times 31 to the sixth power, because each of the six steps
        // multiplies by 31 and adds 0.
        int result_ = super.hashCode();
        result_ = 31 * result_ + (onBindListener != null ? 1 : 0);
        result_ = 31 * result_ + (onUnbindListener != null ? 1 : 0);
        result_ = 31 * result_ + (onVisibilityChangedListener != null ? 1 : 0);
        result_ = 31 * result_ + (onVisibilityStateChangedListener != null ? 1 : 0);
        result_ = 31 * result_ + (name != null ? name.hashCode() : 0);
        result_ = 31 * result_ + (clickListener != null ? clickListener.hashCode() : 0);
        return result_;
    }

    @Override
    public EpoxyModel id(long id) {
        // Both id overrides go through setters that call super.id, so neither calls back into
        // itself.
        setIdValue(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence id) {
        setTitleValue(id);
        return this;
    }

    @Override
    public String toString() {
        // Prints only the name before the base text, under the prefix SelectModel_.
        return "SelectModel_{"
                + "name=" + name
                + "}"
                + super.toString();
    }
}
