/*
 * Epoxy model for a list item laid out from LayoutIds.location_doors_building_item. Callers chain
 * the setters to fill fields inherited from BuildingModel, then add the model to an
 * EpoxyController. addTo records the model's state, and handlePreBind and handlePostBind then
 * check through validateStateHasNotChangedSinceAdded that nothing changed before or during
 * binding. equals and hashCode drive Epoxy's diffing and must cover the same fields; the four
 * lifecycle listeners count only by whether they are set.
 */
package com.ui.location.ui.site;

import android.graphics.drawable.Drawable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.location.LayoutIds;
import com.privovio.library.ui.base.ModelClickListener;

public class BuildingItemModel extends BuildingModel implements GeneratedModel<BuildingModel.Holder> {
    /**
     * Lifecycle callbacks typed to this class. equals and hashCode see only whether each one is
     * non-null, so swapping one instance for another is not treated as a change.
     */
    private OnModelBoundListener<BuildingItemModel, BuildingModel.Holder> boundListener;
    private OnModelUnboundListener<BuildingItemModel, BuildingModel.Holder> unboundListener;
    private OnModelVisibilityStateChangedListener<BuildingItemModel, BuildingModel.Holder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<BuildingItemModel, BuildingModel.Holder> visibilityChangedListener;

    /**
     * Like the other field setters here, this calls onMutation before writing so Epoxy can flag a
     * change to a model that is already added to a controller. It returns this so calls can be
     * chained.
     */
    public BuildingItemModel setChecked(boolean checked) {
        onMutation();
        this.checked = checked;
        return this;
    }

    public BuildingItemModel setClickListener(ModelClickListener<BuildingModel> clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    protected BuildingModel.Holder createNewHolder() {
        return new BuildingModel.Holder();
    }

    /**
     * Stores the value in hostDeviceCount, which equals, hashCode and toString report under that
     * name.
     */
    public BuildingItemModel setCustomCount(int hostDeviceCount) {
        onMutation();
        this.hostDeviceCount = hostDeviceCount;
        return this;
    }

    /**
     * countIcon is compared with equals, which Drawable inherits from Object. Only the same
     * instance therefore counts as equal, and a new Drawable on each build reads as a change.
     */
    public BuildingItemModel setCustomCountDrawable(Drawable countIcon) {
        onMutation();
        this.countIcon = countIcon;
        return this;
    }

    @Override
    public void handlePostBind(BuildingModel.Holder object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, BuildingModel.Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public BuildingItemModel setHideAllCountView(boolean hideCounts) {
        onMutation();
        this.hideCounts = hideCounts;
        return this;
    }

    /**
     * Must call super.id, not id, because id(long) below is overridden to call this method and
     * would recurse without end. Unlike the field setters, this does not call onMutation itself.
     */
    public BuildingItemModel setModelId(long id) {
        super.id(id);
        return this;
    }

    /**
     * Passes the text key to the base id method; super is used for the same reason as in
     * setModelId.
     */
    public BuildingItemModel setIdText(CharSequence idText) {
        super.id(idText);
        return this;
    }

    public BuildingItemModel setName(String name) {
        onMutation();
        this.name = name;
        return this;
    }

    public BuildingItemModel setNameSupportSelected(boolean selectable) {
        onMutation();
        this.selectable = selectable;
        return this;
    }

    /**
     * The base class unbinds first, and only then is unboundListener, if set, told about it.
     */
    @Override
    public void unbind(BuildingModel.Holder object) {
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    public BuildingItemModel setUserCount(int userCount) {
        onMutation();
        this.userCount = userCount;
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
        if (!(o instanceof BuildingItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BuildingItemModel that = (BuildingItemModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if (userCount != that.userCount) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (hostDeviceCount != that.hostDeviceCount) {
            return false;
        }
        if (countIcon != null ? !countIcon.equals(that.countIcon) : that.countIcon != null) {
            return false;
        }
        if (checked != that.checked) {
            return false;
        }
        if (selectable != that.selectable) {
            return false;
        }
        if (hideCounts != that.hideCounts) {
            return false;
        }
        // clickListener is compared by equals rather than by presence. Passing a new listener
        // object on each build makes otherwise identical models unequal.
        if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
            return false;
        }
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        return LayoutIds.location_doors_building_item;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + userCount;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + hostDeviceCount;
        result = 31 * result + (countIcon != null ? countIcon.hashCode() : 0);
        result = 31 * result + (checked ? 1 : 0);
        result = 31 * result + (selectable ? 1 : 0);
        result = 31 * result + (hideCounts ? 1 : 0);
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        return result;
    }

    @Override
    public EpoxyModel id(long id) {
        setModelId(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence sequence) {
        setIdText(sequence);
        return this;
    }

    @Override
    public String toString() {
        return "BuildingModel_{"
                + "userCount=" + userCount
                + ", name=" + name
                + ", hostDeviceCount=" + hostDeviceCount
                + ", countIcon=" + countIcon
                + ", checked=" + checked
                + ", selectable=" + selectable
                + ", hideCounts=" + hideCounts
                + ", click_listener=" + clickListener
                + "}"
                + super.toString();
    }
}
