/*
 * Epoxy model for the row that shows the chosen admins as avatars. It adds a worker list and a
 * no-argument callback to WorkerAvatarsModel and binds the host_device_selected_admin_item layout.
 * The builder calls users, onUsersChanged and withId forward to setters that return this. equals
 * and hashCode cover the list, the callback and whether each Epoxy listener is set, so Epoxy can
 * diff rows and catch edits made after addTo.
 */
package com.ui.android.ui.dashboard.hostdevice.admin.add;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.uid.manager.R;
import com.privovio.data.models.user.SimpleWorkerInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy row showing the chosen admins. Setters call onMutation, so set users and the
 * callback before addTo; changing them afterwards throws.
 */
public class SelectedAdminModel extends WorkerAvatarsModel implements GeneratedModel<WorkerAvatarsModel.WorkerAvatarsHolder>, SelectedAdminModelBuilder {
    /**
     * Optional Epoxy lifecycle callbacks. Only their presence counts in equals and hashCode.
     */
    private OnModelBoundListener<SelectedAdminModel, WorkerAvatarsModel.WorkerAvatarsHolder> boundListener;
    private OnModelUnboundListener<SelectedAdminModel, WorkerAvatarsModel.WorkerAvatarsHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<SelectedAdminModel, WorkerAvatarsModel.WorkerAvatarsHolder> visibilityStateListener;
    private OnModelVisibilityChangedListener<SelectedAdminModel, WorkerAvatarsModel.WorkerAvatarsHolder> visibilityListener;

    @Override
    public SelectedAdminModel users(List<SimpleWorkerInfo> list) {
        setUsers(list);
        return this;
    }

    /**
     * Stores the callback in the inherited clickListener field. onMutation runs first, so the call
     * throws on a model that is already added.
     */
    public SelectedAdminModel setOnUsersChanged(Function0<Unit> function0) {
        onMutation();
        this.clickListener = function0;
        return this;
    }

    @Override
    protected WorkerAvatarsModel.WorkerAvatarsHolder createNewHolder() {
        return new WorkerAvatarsModel.WorkerAvatarsHolder();
    }

    /**
     * Notifies the bound listener with the position, then throws if the bind or that listener
     * changed the model's state.
     */
    @Override
    public void handlePostBind(WorkerAvatarsModel.WorkerAvatarsHolder workerAvatarsHolder, int i) {
        OnModelBoundListener<SelectedAdminModel, WorkerAvatarsModel.WorkerAvatarsHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, workerAvatarsHolder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * Throws if the model changed between addTo and this bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, WorkerAvatarsModel.WorkerAvatarsHolder workerAvatarsHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Ids pass straight to the parent's id method.
     */
    public SelectedAdminModel setId(long id) {
        super.id(id);
        return this;
    }

    public SelectedAdminModel setIdText(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * The parent's unbind work runs before the unbound listener is told.
     */
    @Override
    public void unbind(WorkerAvatarsModel.WorkerAvatarsHolder workerAvatarsHolder) {
        super.unbind(workerAvatarsHolder);
        OnModelUnboundListener<SelectedAdminModel, WorkerAvatarsModel.WorkerAvatarsHolder> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, workerAvatarsHolder);
        }
    }

    /**
     * Hands the list to setWorkers after the mutation check. The model keeps what setWorkers
     * stores, and equals and hashCode read it back through getWorkers.
     */
    public SelectedAdminModel setUsers(List<SimpleWorkerInfo> list) {
        onMutation();
        super.setWorkers(list);
        return this;
    }

    @Override
    public SelectedAdminModel withId(CharSequence charSequence) {
        setIdText(charSequence);
        return this;
    }

    /**
     * Adds the model, then records its hash code for the later change checks, so mutate the list
     * before this call and not after.
     */
    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    /**
     * Builder entry point; it simply delegates to setOnUsersChanged.
     */
    @Override
    public SelectedAdminModel onUsersChanged(Function0 function0) {
        setOnUsersChanged(function0);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SelectedAdminModel) || !super.equals(obj)) {
            return false;
        }
        SelectedAdminModel selectedAdminModel = (SelectedAdminModel) obj;
        // The four Epoxy listeners are compared only by whether each is null.
        if ((this.boundListener == null) != (selectedAdminModel.boundListener == null) || (this.unboundListener == null) != (selectedAdminModel.unboundListener == null) || (this.visibilityStateListener == null) != (selectedAdminModel.visibilityStateListener == null) || (this.visibilityListener == null) != (selectedAdminModel.visibilityListener == null)) {
            return false;
        }
        // Lists are compared with equals, so two lists with the same workers in the same order
        // match; a null list matches only another null list.
        if (getWorkers() == null ? selectedAdminModel.getWorkers() != null : !getWorkers().equals(selectedAdminModel.getWorkers())) {
            return false;
        }
        // Two null callbacks match; otherwise the callbacks' own equals decides.
        Function0<Unit> function0 = this.clickListener;
        Function0<Unit> function02 = selectedAdminModel.clickListener;
        if (function0 != null) {
            return function0.equals(function02);
        }
        if (function02 == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i;
        // Each field adds its value, and each step multiplies by 31. Example: super.hashCode() 0,
        // no listeners, an empty list (hash 1) and a null callback give (0 + 1) * 31 + 0 = 31.
        int hashCode = ((((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31) + (this.visibilityListener == null ? 0 : 1)) * 31) + (getWorkers() == null ? 0 : getWorkers().hashCode())) * 31;
        Function0<Unit> function0 = this.clickListener;
        if (function0 == null) {
            i = 0;
        } else {
            i = function0.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public EpoxyModel id(long id) {
        setId(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence) {
        setIdText(charSequence);
        return this;
    }

    @Override
    public String toString() {
        // Prints only the worker list and the parent's string; the callback is left out.
        return "SelectedAdminModel_{users=" + getWorkers() + "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // Row layout that Epoxy inflates for this model.
        return R.layout.host_device_selected_admin_item;
    }
}
