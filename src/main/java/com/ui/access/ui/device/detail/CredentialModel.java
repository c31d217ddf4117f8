/*
 * Epoxy model for a credential row with a switch in the device detail list, built on
 * AbstractSwitchModel. Each CredentialModelBuilder method calls a set method, which runs
 * onMutation and then passes the value to a base-class setter. That setter's name often differs
 * from the builder attribute, so the builder name does not show which base property changes. addTo
 * records the model for debug validation, and handlePreBind and handlePostBind compare against the
 * hash recorded then, so every hashed property must stay fixed after the model is added.
 */
package com.ui.access.ui.device.detail;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.access.AccessLayoutIds;
import com.privovio.basebusiness.epoxy.BaseEpoxyHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CredentialModel extends AbstractSwitchModel implements GeneratedModel<BaseEpoxyHolder>, CredentialModelBuilder {
    /**
     * The four listener fields count in equals and hashCode only as null or non-null, never by
     * identity.
     */
    private OnModelBoundListener<CredentialModel, BaseEpoxyHolder> boundListener;
    private OnModelVisibilityStateChangedListener<CredentialModel, BaseEpoxyHolder> visibilityListener;
    private OnModelVisibilityChangedListener<CredentialModel, BaseEpoxyHolder> unboundListener;
    private OnModelUnboundListener<CredentialModel, BaseEpoxyHolder> visibilityStateListener;

    @Override
    public void handlePostBind(BaseEpoxyHolder holder, int position) {
        // Runs before the validation, so any change the listener makes to a hashed property is
        // caught by the check that follows.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public CredentialModel setChecked3(boolean checked) {
        onMutation();
        // The checked value is stored in the base enable property, which getEnable reads back.
        super.setEnable(checked);
        return this;
    }

    public CredentialModel setTypeIconRes(int typeIconRes) {
        onMutation();
        // The type icon goes into the base alertImageRes property.
        super.setAlertImageRes(typeIconRes);
        return this;
    }

    public CredentialModel setTypeTextRes(int typeTextRes) {
        onMutation();
        // The type text resource goes into the base type property.
        super.setType(typeTextRes);
        return this;
    }

    public CredentialModel applyCheckedChangeListener(Function1<? super Boolean, Unit> checkedChangeListener) {
        onMutation();
        // Kept in the inherited checkedChangeListener field. equals compares it with equals, and
        // hashCode uses its hashCode.
        super.setCheckedChangeListener(checkedChangeListener);
        return this;
    }

    public CredentialModel setShowMark(boolean showMark) {
        onMutation();
        // showMark is stored as the base checked state, which getChecked reads back.
        super.setChecked(showMark);
        return this;
    }

    public CredentialModel setMarkTextRes(int markTextRes) {
        onMutation();
        // The mark text resource goes into the base mark property.
        super.setMark(markTextRes);
        return this;
    }

    public CredentialModel setEnableSwitch(boolean enableSwitch) {
        onMutation();
        // enableSwitch is stored in the base alert property.
        super.setAlert(enableSwitch);
        return this;
    }

    public CredentialModel setNeedPrompt(boolean needPrompt) {
        onMutation();
        // needPrompt is stored in the base pending property.
        super.setPending(needPrompt);
        return this;
    }

    public CredentialModel setPromptRes(int promptRes) {
        onMutation();
        // promptRes is stored in the base imageRes property.
        super.setImageRes(promptRes);
        return this;
    }

    public CredentialModel setPromptClickListener(View.OnClickListener promptClickListener) {
        onMutation();
        // promptClickListener is stored as the base alertClickListener, which equals and hashCode
        // include.
        super.setAlertClickListener(promptClickListener);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, BaseEpoxyHolder object, int position) {
        // Checks before binding that the hash still matches the one recorded in addTo, so a change
        // made between adding and binding fails here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model is added first. addWithDebugValidation then records the controller and the
        // hash that the bind-time checks use.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(BaseEpoxyHolder object) {
        // The base unbind runs first. The unbound callback runs only when visibilityStateListener
        // is set.
        super.unbind(object);
        if (visibilityStateListener != null) {
            visibilityStateListener.onModelUnbound(this, object);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CredentialModel)) return false;
        // EpoxyModel's own fields are compared before this class's properties.
        if (!super.equals(o)) return false;
        CredentialModel that = (CredentialModel) o;
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
        if ((unboundListener == null) != (that.unboundListener == null)) return false;
        if (getChecked() != that.getChecked()) return false;
        if (getImageRes() != that.getImageRes()) return false;
        if (getType() != that.getType()) return false;
        if (getPending() != that.getPending()) return false;
        if (getMark() != that.getMark()) return false;
        if (getEnable() != that.getEnable()) return false;
        if (getAlert() != that.getAlert()) return false;
        if (getAlertImageRes() != that.getAlertImageRes()) return false;
        // Null matches only null; otherwise the listener's equals decides. For a lambda or
        // anonymous class without its own equals, that means identity, so a fresh listener on each
        // build counts as a change in Epoxy's diffing.
        if (getAlertClickListener() != null ? !getAlertClickListener().equals(that.getAlertClickListener()) : that.getAlertClickListener() != null) return false;
        if (checkedChangeListener != null ? !checkedChangeListener.equals(that.checkedChangeListener) : that.checkedChangeListener != null) return false;
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        return AccessLayoutIds.access_device_detail_credential_item;
    }

    @Override
    public int hashCode() {
        // Fields fold in order as result = 31 * result + value, and the int wraps on overflow.
        // Take a super hash of 0, every field before enable zero, false or null, enable true, and
        // the rest zero or null: result is 1 after the enable step, then is multiplied by 31 four
        // times, giving 923521.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (getChecked() ? 1 : 0);
        result = 31 * result + getImageRes();
        result = 31 * result + getType();
        result = 31 * result + (getPending() ? 1 : 0);
        result = 31 * result + getMark();
        result = 31 * result + (getEnable() ? 1 : 0);
        result = 31 * result + (getAlert() ? 1 : 0);
        result = 31 * result + getAlertImageRes();
        result = 31 * result + (getAlertClickListener() != null ? getAlertClickListener().hashCode() : 0);
        result = 31 * result + (checkedChangeListener != null ? checkedChangeListener.hashCode() : 0);
        return result;
    }

    @Override
    public CredentialModelBuilder checked(boolean checked) {
        setChecked3(checked);
        return this;
    }

    @Override
    public CredentialModelBuilder typeIconRes(int typeIconRes) {
        setTypeIconRes(typeIconRes);
        return this;
    }

    @Override
    public CredentialModelBuilder typeTextRes(int typeTextRes) {
        setTypeTextRes(typeTextRes);
        return this;
    }

    @Override
    public CredentialModelBuilder checkedChangeListener(Function1<? super Boolean, Unit> checkedChangeListener) {
        applyCheckedChangeListener(checkedChangeListener);
        return this;
    }

    @Override
    public CredentialModelBuilder showMark(boolean showMark) {
        setShowMark(showMark);
        return this;
    }

    @Override
    public CredentialModelBuilder markTextRes(int markTextRes) {
        setMarkTextRes(markTextRes);
        return this;
    }

    @Override
    public CredentialModelBuilder enableSwitch(boolean enableSwitch) {
        setEnableSwitch(enableSwitch);
        return this;
    }

    @Override
    public CredentialModelBuilder needPrompt(boolean needPrompt) {
        setNeedPrompt(needPrompt);
        return this;
    }

    @Override
    public CredentialModelBuilder promptRes(int promptRes) {
        setPromptRes(promptRes);
        return this;
    }

    @Override
    public CredentialModelBuilder promptClickListener(View.OnClickListener promptClickListener) {
        setPromptClickListener(promptClickListener);
        return this;
    }

    @Override
    public CredentialModelBuilder identifier(CharSequence identifier) {
        setIdentifier(identifier);
        return this;
    }

    @Override
    public EpoxyModel<BaseEpoxyHolder> id(long stableId) {
        setId(stableId);
        return this;
    }

    /**
     * setId and setIdentifier make no local onMutation call and leave the change to EpoxyModel.id.
     */
    public CredentialModel setId(long stableId) {
        super.id(stableId);
        return this;
    }

    @Override
    public EpoxyModel<BaseEpoxyHolder> id(CharSequence identifier) {
        setIdentifier(identifier);
        return this;
    }

    public CredentialModel setIdentifier(CharSequence identifier) {
        super.id(identifier);
        return this;
    }

    @Override
    public String toString() {
        return "CredentialModel_{"
                + "checked=" + getChecked()
                + ", typeIconRes=" + getImageRes()
                + ", typeTextRes=" + getType()
                + ", showMark=" + getPending()
                + ", markTextRes=" + getMark()
                + ", enableSwitch=" + getEnable()
                + ", needPrompt=" + getAlert()
                + ", promptRes=" + getAlertImageRes()
                + ", promptClickListener=" + getAlertClickListener()
                + "}"
                + super.toString();
    }
}
