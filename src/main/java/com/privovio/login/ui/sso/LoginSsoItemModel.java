/*
 * An Epoxy list model for one single-sign-on provider row that renders LoginLayouts.login_sso_item
 * with a CompanyIdentityProvider and a click listener. Its setters go through onMutation(), and
 * addTo registers the model with the controller. The pre- and post-bind hooks then verify that
 * nothing changed since it was added. The provider and the click listener take part fully in
 * equals and hashCode, while lifecycle listeners count only by presence, so a new provider makes
 * the controller treat the row as changed.
 */
package com.privovio.login.ui.sso;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.privovio.data.models.sso.CompanyIdentityProvider;
import com.privovio.library.ui.base.ModelClickListener;
import com.privovio.login.LoginLayouts;

public class LoginSsoItemModel extends LoginSsoModel implements GeneratedModel<LoginSsoModel.Holder> {
    private OnModelBoundListener<LoginSsoItemModel, LoginSsoModel.Holder> onBindListener;
    private OnModelUnboundListener<LoginSsoItemModel, LoginSsoModel.Holder> onUnbindListener;
    private OnModelVisibilityChangedListener<LoginSsoItemModel, LoginSsoModel.Holder> onVisibilityChangedListener;
    private OnModelVisibilityStateChangedListener<LoginSsoItemModel, LoginSsoModel.Holder> onVisibilityStateChangedListener;

    /**
     * onMutation() first so a change after the model was handed to the controller fails loudly.
     */
    public LoginSsoItemModel setClickListener(ModelClickListener<LoginSsoModel> listener) {
        onMutation();
        this.clickListener = listener;
        return this;
    }

    @Override
    protected Holder createNewHolder() {
        // Each view the adapter creates gets a fresh holder of the type LoginSsoModel defines.
        return new LoginSsoModel.Holder();
    }

    /**
     * The bind listener runs, then validateStateHasNotChangedSinceAdded checks it did not change the model mid-bind.
     */
    @Override
    public void handlePostBind(LoginSsoModel.Holder holder, int position) {
        OnModelBoundListener<LoginSsoItemModel, LoginSsoModel.Holder> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, LoginSsoModel.Holder holder, int position) {
        // Runs before binding and takes no listener. A failure here means a setter ran after addTo
        // and before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * setId and setIdString pass through to EpoxyModel.id and return this type for chaining. The
     * id() overrides further down reuse them.
     */
    public LoginSsoItemModel setId(long j) {
        super.id(j);
        return this;
    }

    public LoginSsoItemModel setIdString(CharSequence idString) {
        super.id(idString);
        return this;
    }

    /**
     * Guarded by onMutation() like every setter; the provider is part of equals and hashCode.
     */
    public LoginSsoItemModel setProvider(CompanyIdentityProvider companyIdentityProvider) {
        onMutation();
        this.provider = companyIdentityProvider;
        return this;
    }

    /**
     * Hands the callback to EpoxyModel.spanSizeOverride, which a grid layout uses to size this
     * row, and returns this type for chaining.
     */
    public LoginSsoItemModel setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void unbind(LoginSsoModel.Holder holder) {
        // The base unbind runs first, then the unbind listener, if set, is notified with the same
        // holder.
        super.unbind(holder);
        OnModelUnboundListener<LoginSsoItemModel, LoginSsoModel.Holder> listener = this.onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // Registers with the controller, then records the model's state at add time so the bind
        // hooks can detect later edits.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public boolean equals(Object o) {
        // Identity gives true at once. A different type, or base fields that differ under
        // super.equals, give false before any field here is checked.
        if (o == this) {
            return true;
        }
        if (!(o instanceof LoginSsoItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LoginSsoItemModel that = (LoginSsoItemModel) o;
        // Listeners match on presence only, not identity, so replacing one set listener with
        // another leaves the models equal.
        if ((this.onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((this.onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        // Providers are compared with equals. Two nulls match, while one null and one set provider
        // do not.
        CompanyIdentityProvider companyIdentityProvider = this.provider;
        if (companyIdentityProvider == null ? that.provider != null : !companyIdentityProvider.equals(that.provider)) {
            return false;
        }
        // The click listener goes through equals, so its class decides whether a recreated
        // listener counts as a change.
        ModelClickListener<LoginSsoModel> modelClickListener = this.clickListener;
        ModelClickListener<LoginSsoModel> modelClickListener2 = that.clickListener;
        if (modelClickListener != null) {
            if (!modelClickListener.equals(modelClickListener2)) {
                return false;
            }
        } else if (modelClickListener2 != null) {
            return false;
        }
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        // The layout inflated for this row when no other layout is chosen.
        return LoginLayouts.login_sso_item;
    }

    @Override
    public int hashCode() {
        // Mirrors equals field by field. For example, with super.hashCode() of 1 and every field
        // null, six multiplications by 31 give 31^6 = 887503681. A provider hash p adds p*31, and
        // the click listener's hash is added last with no further multiply.
        int result = super.hashCode();
        int result2 = result * 31;
        int i = this.onBindListener != null ? 1 : 0;
        int result3 = (result2 + i) * 31;
        int i2 = this.onUnbindListener != null ? 1 : 0;
        int result4 = (result3 + i2) * 31;
        int i3 = this.onVisibilityChangedListener != null ? 1 : 0;
        int result5 = (result4 + i3) * 31;
        int i4 = this.onVisibilityStateChangedListener != null ? 1 : 0;
        int result6 = (result5 + i4) * 31;
        CompanyIdentityProvider companyIdentityProvider = this.provider;
        int result7 = (result6 + (companyIdentityProvider != null ? companyIdentityProvider.hashCode() : 0)) * 31;
        ModelClickListener<LoginSsoModel> modelClickListener = this.clickListener;
        return result7 + (modelClickListener != null ? modelClickListener.hashCode() : 0);
    }

    @Override
    public EpoxyModel id(long j) {
        // Narrows the return type of the base id methods so chained calls keep this model's
        // setters.
        setId(j);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence idString) {
        setIdString(idString);
        return this;
    }

    @Override
    public String toString() {
        // Lists the provider and the click listener, then appends the base model's description.
        return "LoginSsoModel_{provider=" + this.provider + ", clickListener=" + this.clickListener + "}" + super.toString();
    }

}
