/*
 * Epoxy row model for one user in the selected list. It holds a SimpleWorkerInfo, a checked flag
 * set through the base updateChecked and a CheckedListener set through the base setListener, and
 * inflates cu_selected_user_item. Setters run onMutation first, so a model already in a controller
 * is rejected before it changes. addTo records the state, and the bind hooks check it afterwards.
 * equals and hashCode cover the checked flag and the worker, but only whether a checked-change
 * listener is present.
 */
package com.ui.chooseuser.ui.selected;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ui.chooseuser.R;
import com.privovio.data.models.user.SimpleWorkerInfo;

public class SelectedUserModel_ extends SelectedUserModel implements GeneratedModel<SelectedUserModel.ViewHolder>, SelectedUserModelBuilder {
    /**
     * Optional lifecycle callbacks. Like the checked-change listener, they count only as set or
     * unset.
     */
    private OnModelBoundListener<SelectedUserModel_, SelectedUserModel.ViewHolder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SelectedUserModel_, SelectedUserModel.ViewHolder> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SelectedUserModel_, SelectedUserModel.ViewHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SelectedUserModel_, SelectedUserModel.ViewHolder> onVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public SelectedUserModelBuilder worker(SimpleWorkerInfo worker) {
        setWorkerInfo(worker);
        return this;
    }

    @Override
    protected SelectedUserModel.ViewHolder createNewHolder() {
        return new SelectedUserModel.ViewHolder();
    }

    public SelectedUserModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void handlePostBind(ViewHolder object, int position) {
        OnModelBoundListener<SelectedUserModel_, SelectedUserModel.ViewHolder> l0Var = this.onBindListener_epoxyGeneratedModel;
        if (l0Var != null) {
            l0Var.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Equal char sequences produce equal ids.
     */
    public SelectedUserModel_ id(CharSequence query) {
        super.id(query);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ViewHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(ViewHolder object) {
        // Base unbind runs before the unbind listener is notified.
        super.unbind(object);
        OnModelUnboundListener<SelectedUserModel_, SelectedUserModel.ViewHolder> p0Var = this.onUnbindListener_epoxyGeneratedModel;
        if (p0Var != null) {
            p0Var.onModelUnbound(this, object);
        }
    }

    @Override
    public SelectedUserModelBuilder query(CharSequence query) {
        id(query);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Adds to the controller, then records the baseline state for the bind checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public SelectedUserModelBuilder checked(boolean checked) {
        setChecked(checked);
        return this;
    }

    @Override
    public SelectedUserModelBuilder checkedChangeListener(SelectedUserModel.CheckedListener listener) {
        setCheckedChangeListener(listener);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.cu_selected_user_item;
    }


    @Override
    public String toString() {
        return "SelectedUserModel_{checked=" + isChecked() + ", checkedChangeListener=" + getListener() + ", worker=" + this.worker + "}" + super.toString();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        int result2 = result * 31;
        int result3 = 1;
        // Listeners only contribute whether they are set.
        int result4 = (((result2 + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        if (this.onVisibilityStateChangedListener_epoxyGeneratedModel == null) {
            result3 = 0;
        }
        int result5 = (((((result4 + result3) * 31) + (this.onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (isChecked() ? 1 : 0)) * 31;
        int result6 = (result5 + (getListener() != null ? 1 : 0)) * 31;
        SimpleWorkerInfo simpleWorkerInfo = this.worker;
        return result6 + (simpleWorkerInfo != null ? simpleWorkerInfo.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SelectedUserModel_) || !super.equals(o)) {
            return false;
        }
        SelectedUserModel_ that = (SelectedUserModel_) o;
        if ((this.onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null) || isChecked() != that.isChecked()) {
            return false;
        }
        if ((getListener() == null) != (that.getListener() == null)) {
            return false;
        }
        SimpleWorkerInfo simpleWorkerInfo = this.worker;
        SimpleWorkerInfo simpleWorkerInfo2 = that.worker;
        if (simpleWorkerInfo != null) {
            return simpleWorkerInfo.equals(simpleWorkerInfo2);
        }
        return simpleWorkerInfo2 == null;
    }

    /**
     * The flag goes through the base updateChecked and is read back with isChecked.
     */
    public SelectedUserModel_ setChecked(boolean checked) {
        onMutation();
        super.updateChecked(checked);
        return this;
    }

    /**
     * Stored with the base setListener; since only its presence is compared, replacing it with
     * another listener does not change the hash.
     */
    public SelectedUserModel_ setCheckedChangeListener(SelectedUserModel.CheckedListener listener) {
        onMutation();
        super.setListener(listener);
        return this;
    }

    /**
     * Writes the worker field directly after the mutation check.
     */
    public SelectedUserModel_ setWorkerInfo(SimpleWorkerInfo worker) {
        onMutation();
        this.worker = worker;
        return this;
    }
}
