/*
 * Epoxy list model for the settings version row, using the setting_version layout and a
 * VersionItemHolder. addTo registers it with a controller, handlePreBind and handlePostBind check
 * that it was not changed after being added, and unbind notifies an optional listener. Beyond
 * super.equals, its equality rests only on listener presence and the two divider flags, so nothing
 * else decides whether Epoxy rebinds it.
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

public class SettingVersionModel extends VersionItemModel implements GeneratedModel<VersionItemModel.VersionItemHolder>, SettingVersionModelBuilder {
    @Override
    protected int getDefaultLayout() {
        return R.layout.setting_version;
    }

    /**
     * Lifecycle listeners; the bound and unbound ones are called, and all four count in equals and
     * hashCode only by whether they are null.
     */
    private OnModelBoundListener<SettingVersionModel, VersionItemHolder> onBoundListener_Listener;
    private OnModelUnboundListener<SettingVersionModel, VersionItemHolder> onUnbound_UnboundListener;
    private OnModelVisibilityChangedListener<SettingVersionModel, VersionItemHolder> onVisibilityChanged_UnboundListener;
    private OnModelVisibilityStateChangedListener<SettingVersionModel, VersionItemHolder> onVisibilityStateChanged_UnboundListener;

    @Override
    protected VersionItemHolder createNewHolder() {
        return new VersionItemHolder();
    }

    @Override
    public void handlePostBind(VersionItemHolder versionItemHolder, int i) {
        // The listener is called before the post-bind check, so a mutation it makes is still
        // reported.
        OnModelBoundListener<SettingVersionModel, VersionItemHolder> onModelBoundListener = onBoundListener_Listener;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, versionItemHolder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, VersionItemHolder versionItemHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // Adds the model first, then registers it for the checks that handlePreBind and
        // handlePostBind run.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    /**
     * Both id setters call super.id directly, so the id overrides below can delegate here without
     * recursing.
     */
    public SettingVersionModel setIdNumber(long j) {
        super.id(j);
        return this;
    }

    public SettingVersionModel setIdentifierText(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public void unbind(VersionItemHolder versionItemHolder) {
        super.unbind(versionItemHolder);
        if (onUnbound_UnboundListener != null) {
            onUnbound_UnboundListener.onModelUnbound(this, versionItemHolder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SettingVersionModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SettingVersionModel that = (SettingVersionModel) o;
        if ((onBoundListener_Listener == null) != (that.onBoundListener_Listener == null)) {
            return false;
        }
        if ((onVisibilityChanged_UnboundListener == null) != (that.onVisibilityChanged_UnboundListener == null)) {
            return false;
        }
        if ((onVisibilityStateChanged_UnboundListener == null) != (that.onVisibilityStateChanged_UnboundListener == null)) {
            return false;
        }
        if ((onUnbound_UnboundListener == null) != (that.onUnbound_UnboundListener == null)) {
            return false;
        }
        // No content field is compared: two version models with equal divider flags and listener
        // presence are equal whenever super.equals holds.
        if (isShowTopDivider() != that.isShowTopDivider()) {
            return false;
        }
        return isShowBottomDivider() == that.isShowBottomDivider();
    }

    @Override
    public int hashCode() {
        // Same fold as equals; with every listener unset and both dividers false the result is
        // super.hashCode() times 31 six times, wrapping on overflow.
        return (((((super.hashCode() * 31 + (onBoundListener_Listener != null ? 1 : 0)) * 31 + (onUnbound_UnboundListener != null ? 1 : 0)) * 31 + (onVisibilityStateChanged_UnboundListener != null ? 1 : 0)) * 31 + (onVisibilityChanged_UnboundListener == null ? 0 : 1)) * 31 + (isShowTopDivider() ? 1 : 0)) * 31 + (isShowBottomDivider() ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SettingVersionModel_{showTopDivider=" + isShowTopDivider() + ", showBottomDivider=" + isShowBottomDivider() + "}" + super.toString();
    }

    /**
     * Builder entry point that sets the id from a CharSequence.
     */
    @Override // com.ui.android.ui.setting.item.SettingVersionModelBuilder
    public SettingVersionModel setIdentifier(CharSequence charSequence) {
        setIdentifierText(charSequence);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel id(long j) {
        setIdNumber(j);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel id(CharSequence charSequence) {
        setIdentifierText(charSequence);
        return this;
    }
}
