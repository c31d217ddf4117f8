/*
 * Epoxy model for a list item laid out from LayoutIds.location_site_admin_item, filled through
 * SiteAdminModelBuilder. The interface methods forward to numbered setters that return the
 * concrete type and call onMutation before storing state inherited from SiteAdminModel. After
 * addTo, handlePreBind and handlePostBind verify that the state hashed by hashCode has not
 * changed. equals and hashCode compare the admin, the deletable and swipe flags, the callback, and
 * whether each lifecycle listener is set.
 */
package com.ui.location.ui.site;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.location.LayoutIds;
import com.privovio.data.models.user.SiteAdmin;

public class SiteAdminItemModel extends SiteAdminModel
        implements GeneratedModel<SiteAdminModel.AdminHolder>, SiteAdminModelBuilder {
    /**
     * Lifecycle callbacks; only their presence, not which object they are, affects equals and
     * hashCode.
     */
    private OnModelBoundListener<SiteAdminItemModel, SiteAdminModel.AdminHolder> boundListener;
    private OnModelUnboundListener<SiteAdminItemModel, SiteAdminModel.AdminHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<SiteAdminItemModel, SiteAdminModel.AdminHolder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<SiteAdminItemModel, SiteAdminModel.AdminHolder> visibilityChangedListener;

    @Override
    public SiteAdminModelBuilder setHasChangePermission(boolean hasChangePermission) {
        setHasChangePermission3(hasChangePermission);
        return this;
    }

    @Override
    public SiteAdminModelBuilder setAdmin(SiteAdmin admin) {
        setAdmin2(admin);
        return this;
    }

    @Override
    public void unbind(SiteAdminModel.AdminHolder object) {
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    public SiteAdminItemModel setAdmin2(SiteAdmin admin) {
        onMutation();
        this.admin = admin;
        return this;
    }

    /**
     * The callback goes through super.setListener after onMutation. equals and hashCode compare
     * getListener() with equals, so a new callback object on each build makes otherwise equal
     * models differ.
     */
    public SiteAdminItemModel setCallBack3(SiteAdminListener callBack) {
        onMutation();
        super.setListener(callBack);
        return this;
    }

    @Override
    protected SiteAdminModel.AdminHolder createNewHolder() {
        return new SiteAdminModel.AdminHolder();
    }

    @Override
    public void handlePostBind(SiteAdminModel.AdminHolder object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SiteAdminModel.AdminHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The permission flag is stored as swipeEnabled, and toString prints that field under the
     * hasChangePerssion label.
     */
    public SiteAdminItemModel setHasChangePermission3(boolean hasChangePermission) {
        onMutation();
        this.swipeEnabled = hasChangePermission;
        return this;
    }

    public SiteAdminItemModel setModelId(long id) {
        // super.id is required here, because id(long) in this class calls setModelId and calling
        // id would recurse.
        super.id(id);
        return this;
    }

    @Override
    public SiteAdminModelBuilder setCallBack(SiteAdminListener callBack) {
        setCallBack3(callBack);
        return this;
    }

    /**
     * Calls super.id for the same reason as setModelId; both setIdText and id(CharSequence) end
     * here.
     */
    public SiteAdminItemModel setIdText3(CharSequence idText) {
        super.id(idText);
        return this;
    }

    @Override
    public SiteAdminModelBuilder setIdText(CharSequence idText) {
        setIdText3(idText);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SiteAdminItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SiteAdminItemModel that = (SiteAdminItemModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if (admin != null ? !admin.equals(that.admin) : that.admin != null) {
            return false;
        }
        if (isDeletable() != that.isDeletable()) {
            return false;
        }
        if (swipeEnabled != that.swipeEnabled) {
            return false;
        }
        if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
            return false;
        }
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        return LayoutIds.location_site_admin_item;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (admin != null ? admin.hashCode() : 0);
        result = 31 * result + (isDeletable() ? 1 : 0);
        result = 31 * result + (swipeEnabled ? 1 : 0);
        result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
        return result;
    }

    @Override
    public EpoxyModel id(long id) {
        setModelId(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence sequence) {
        setIdText3(sequence);
        return this;
    }

    @Override
    public String toString() {
        return "SiteAdminModel_{"
                + "admin=" + admin
                + ", enable=" + isDeletable()
                + ", hasChangePerssion=" + swipeEnabled
                + ", callBack=" + getListener()
                + "}"
                + super.toString();
    }
}
