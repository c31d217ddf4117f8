/*
 * Epoxy list model for the user-info row of a settings screen, holding a name, an email, an
 * AvatarLoader and a click callback. Its fluent setters call onMutation before writing the
 * inherited state, and the SettingLinkModelBuilder methods only forward to those setters. Epoxy
 * calls addTo when a controller builds its list, handlePreBind and handlePostBind around each
 * bind, and unbind when the view is released; the pre- and post-bind checks report a model that
 * changed after being added. equals and hashCode decide whether Epoxy treats a rebuilt model as
 * changed.
 */
package com.ui.android.ui.setting.item;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.uid.manager.R;
import com.privovio.basebusiness.image.avatar.AvatarLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SettingUserInfoItemModel extends AccountItemModel implements GeneratedModel<AccountItemModel.AccountItemHolder>, SettingLinkModelBuilder {
    /**
     * Lifecycle listeners. Only the bound and unbound ones are invoked here, and all four enter
     * equals and hashCode by presence alone, never by identity.
     */
    private OnModelBoundListener<SettingUserInfoItemModel, AccountItemHolder> onBoundListener;
    private OnModelUnboundListener<SettingUserInfoItemModel, AccountItemHolder> onUnboundListener;
    private OnModelVisibilityStateChangedListener<SettingUserInfoItemModel, AccountItemHolder> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<SettingUserInfoItemModel, AccountItemHolder> onVisibilityChangedListener;

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo places the model in the controller, then addWithDebugValidation registers it
        // for the validateStateHasNotChangedSinceAdded checks made at bind time.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.setting_user_info_item;
    }

    @Override
    public void unbind(AccountItemHolder holder) {
        super.unbind(holder);
        if (this.onUnboundListener != null) {
            this.onUnboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    protected AccountItemHolder createNewHolder() {
        return new AccountItemHolder();
    }

    @Override
    public void handlePostBind(AccountItemHolder holder, int i) {
        // The listener runs before the validation, so a listener that mutates the model makes the
        // check below report a change during bind; i is the adapter position.
        OnModelBoundListener<SettingUserInfoItemModel, AccountItemHolder> onModelBoundListener = this.onBoundListener;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, holder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, AccountItemHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Calls EpoxyModel.id(CharSequence) through super so it does not re-enter the id override
     * below, which itself delegates here.
     */
    public SettingUserInfoItemModel setIdentifierText(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * onMutation comes first so Epoxy can check that the model may still be changed before the
     * name is overwritten.
     */
    public SettingUserInfoItemModel setName3(String str) {
        onMutation();
        super.setName(str);
        return this;
    }

    public SettingUserInfoItemModel setEmailText(String str) {
        onMutation();
        super.setEmail(str);
        return this;
    }

    public SettingUserInfoItemModel setProfile2(AvatarLoader avatarLoader) {
        onMutation();
        super.setImageLoader(avatarLoader);
        return this;
    }

    /**
     * Stores the callback in the inherited listener field; equals compares it with equals, so a
     * new callback instance without its own equals makes the model compare as changed.
     */
    public SettingUserInfoItemModel setOnClickListener(Function0<Unit> function0) {
        onMutation();
        this.listener = function0;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SettingUserInfoItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SettingUserInfoItemModel settingUserInfoItemModel = (SettingUserInfoItemModel) o;
        // Listeners count only by whether they are set, so swapping one set listener for another
        // never makes two models unequal.
        if ((this.onBoundListener == null) != (settingUserInfoItemModel.onBoundListener == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null) != (settingUserInfoItemModel.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (settingUserInfoItemModel.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onUnboundListener == null) != (settingUserInfoItemModel.onUnboundListener == null)) {
            return false;
        }
        if (getName() == null ? settingUserInfoItemModel.getName() != null : !getName().equals(settingUserInfoItemModel.getName())) {
            return false;
        }
        if (getEmail() == null ? settingUserInfoItemModel.getEmail() != null : !getEmail().equals(settingUserInfoItemModel.getEmail())) {
            return false;
        }
        if (getImageLoader() == null ? settingUserInfoItemModel.getImageLoader() != null : !getImageLoader().equals(settingUserInfoItemModel.getImageLoader())) {
            return false;
        }
        // Once the click listeners match, the result rests on the two divider flags and
        // getPosition; a listener mismatch falls through to false.
        if (listener != null ? listener.equals(settingUserInfoItemModel.listener) : settingUserInfoItemModel.listener == null) {
            return isShowTopDivider() == settingUserInfoItemModel.isShowTopDivider() && isShowBottomDivider() == settingUserInfoItemModel.isShowBottomDivider() && getPosition() == settingUserInfoItemModel.getPosition();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mirrors equals in a fold that multiplies the running value by 31 and adds the next term,
        // counting listener presence and booleans as 1 or 0; flipping only showBottomDivider from
        // false to true adds 31, because that term is multiplied once more before getPosition is
        // added.
        return ((((((((((super.hashCode() * 31 + (this.onBoundListener != null ? 1 : 0)) * 31 + (this.onUnboundListener != null ? 1 : 0)) * 31 + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31 + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31 + (getName() != null ? getName().hashCode() : 0)) * 31 + (getEmail() != null ? getEmail().hashCode() : 0)) * 31 + (getImageLoader() != null ? getImageLoader().hashCode() : 0)) * 31 + (listener != null ? listener.hashCode() : 0)) * 31 + (isShowTopDivider() ? 1 : 0)) * 31 + (isShowBottomDivider() ? 1 : 0)) * 31 + getPosition();
    }

    /**
     * Listeners are left out; the inherited toString is appended after the closing brace.
     */
    public String toString() {
        return "SettingUserInfoItemModel_{name=" + getName() + ", email=" + getEmail() + ", avatarLoader=" + getImageLoader() + ", showTopDivider=" + isShowTopDivider() + ", showBottomDivider=" + isShowBottomDivider() + ", iconRes=" + getPosition() + "}" + super.toString();
    }

    /**
     * Builder methods forward to the setters: tip sets the name, listener the avatar loader,
     * content the id and key the email.
     */
    @Override // com.ui.android.ui.setting.item.SettingLinkModelBuilder
    public SettingUserInfoItemModel clickListener(Function0<Unit> function0) {
        setOnClickListener(function0);
        return this;
    }

    @Override // com.ui.android.ui.setting.item.SettingLinkModelBuilder
    public SettingUserInfoItemModel tip(String s) {
        setName3(s);
        return this;
    }

    @Override // com.ui.android.ui.setting.item.SettingLinkModelBuilder
    public SettingUserInfoItemModel listener(AvatarLoader avatarLoader) {
        setProfile2(avatarLoader);
        return this;
    }

    @Override // com.ui.android.ui.setting.item.SettingLinkModelBuilder
    public SettingUserInfoItemModel content(CharSequence charSequence) {
        setIdentifierText(charSequence);
        return this;
    }

    @Override // com.ui.android.ui.setting.item.SettingLinkModelBuilder
    public SettingUserInfoItemModel key(String s) {
        setEmailText(s);
        return this;
    }

    /**
     * setIdNumber calls super.id(long), so this override ends in EpoxyModel instead of looping
     * back to itself.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel id(long i) {
        setIdNumber(i);
        return this;
    }

    public SettingUserInfoItemModel setIdNumber(long i) {
        super.id(i);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel id(CharSequence charSequence) {
        setIdentifierText(charSequence);
        return this;
    }
}
