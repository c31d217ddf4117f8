/*
 * Describes one door direction row for an Epoxy list, binding through FilterOptionModel.Holder and
 * inflating the direction item layout. The label comes from a string resource id or a plain
 * string, stored in the parent's titleRes and title. showSummary and checked map to the parent's
 * hasSummary and checked. Each setter calls onMutation before writing, and addTo registers the
 * model so the pre-bind and post-bind checks fail if hashCode changed after it was added.
 */
package com.ui.systemlog.ui.filter.door;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.systemlog.LayoutIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DirectionItemModel extends FilterOptionModel implements GeneratedModel<FilterOptionModel.Holder>, DoorDirectionModelBuilder {
    /**
     * Optional lifecycle callbacks; only whether each one is set takes part in equals and
     * hashCode.
     */
    private OnModelBoundListener<DirectionItemModel, Holder> onBoundListener;
    private OnModelUnboundListener<DirectionItemModel, Holder> onUnboundListener;
    private OnModelVisibilityChangedListener<DirectionItemModel, Holder> onVisibilityChangedListener;
    private OnModelVisibilityStateChangedListener<DirectionItemModel, Holder> onVisibilityStateChangedListener;

    @Override
    public DoorDirectionModelBuilder showSummary(boolean z) {
        setShowSummary(z);
        return this;
    }

    /**
     * Stores the checked state in the parent. Because this state feeds equals and hashCode,
     * toggling it gives a model that Epoxy treats as changed and rebinds.
     */
    public DirectionItemModel setIsChecked(boolean z) {
        onMutation();
        super.setChecked(z);
        return this;
    }

    public DirectionItemModel clickListener(Function0<Unit> function0) {
        onMutation();
        this.clickListener = function0;
        return this;
    }

    @Override
    protected Holder createNewHolder() {
        return new Holder();
    }

    /**
     * Sets the label from a string resource id. The plain string form is kept separately in title,
     * and equals compares both.
     */
    public DirectionItemModel setDirectionRes(int i) {
        onMutation();
        super.setTitleRes(i);
        return this;
    }

    public DirectionItemModel setDirectionStr(String str) {
        onMutation();
        super.setTitle(str);
        return this;
    }

    @Override
    public void handlePostBind(Holder holder, int i) {
        OnModelBoundListener<DirectionItemModel, Holder> onModelBoundListener = this.onBoundListener;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, holder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public DoorDirectionModelBuilder withId(CharSequence charSequence) {
        idText(charSequence);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Holder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    public DirectionItemModel idLong(long j) {
        super.id(j);
        return this;
    }

    public DirectionItemModel idText(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // Adds through the parent first, then registers the model for debug validation; the bind
        // checks compare against this recorded state.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public DoorDirectionModelBuilder onClick(Function0 function0) {
        clickListener(function0);
        return this;
    }

    @Override
    public DoorDirectionModelBuilder checked(boolean z) {
        setIsChecked(z);
        return this;
    }

    /**
     * Builds the id from several numbers through EpoxyModel's id(Number...), which combines them
     * into a single id.
     */
    public DirectionItemModel setIds(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    /**
     * Sets the parent's hasSummary flag.
     */
    public DirectionItemModel setShowSummary(boolean z) {
        onMutation();
        super.setHasSummary(z);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DirectionItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        DirectionItemModel directionItemModel = (DirectionItemModel) obj;
        if ((this.onBoundListener == null) != (directionItemModel.onBoundListener == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null) != (directionItemModel.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (directionItemModel.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onUnboundListener == null) != (directionItemModel.onUnboundListener == null)) {
            return false;
        }
        if (getTitleRes() != directionItemModel.getTitleRes()) {
            return false;
        }
        if (getTitle() == null ? directionItemModel.getTitle() != null : !getTitle().equals(directionItemModel.getTitle())) {
            return false;
        }
        if (getHasSummary() != directionItemModel.getHasSummary()) {
            return false;
        }
        if (getChecked() != directionItemModel.getChecked()) {
            return false;
        }
        Function0<Unit> function0 = this.clickListener;
        Function0<Unit> function02 = directionItemModel.clickListener;
        if (function0 != null) {
            if (function0.equals(function02)) {
                return true;
            }
        } else if (function02 == null) {
            return true;
        }
        return false;
    }

    @Override
    public void unbind(Holder holder) {
        super.unbind(holder);
        OnModelUnboundListener<DirectionItemModel, Holder> onModelUnboundListener = this.onUnboundListener;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public DoorDirectionModelBuilder directionStr(String str) {
        setDirectionStr(str);
        return this;
    }

    @Override
    public DoorDirectionModelBuilder ids(Number[] numberArr) {
        setIds(numberArr);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return LayoutIds.systemlog_door_filter_direcation_item;
    }

    @Override
    public int hashCode() {
        int i;
        int hashCode = ((((((((((((((((super.hashCode() * 31) + (this.onBoundListener != null ? 1 : 0)) * 31) + (this.onUnboundListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31) + getTitleRes()) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31) + (getHasSummary() ? 1 : 0)) * 31) + (getChecked() ? 1 : 0)) * 31;
        Function0<Unit> function0 = this.clickListener;
        if (function0 != null) {
            i = function0.hashCode();
        } else {
            i = 0;
        }
        return hashCode + i;
    }

    @Override
    public EpoxyModel id(long j) {
        idLong(j);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence) {
        idText(charSequence);
        return this;
    }

    @Override
    public DoorDirectionModelBuilder directionRes(int i) {
        setDirectionRes(i);
        return this;
    }

    @Override
    public String toString() {
        return "DirectionModel_{directionRes=" + getTitleRes() + ", directionStr=" + getTitle() + ", showSummary=" + getHasSummary() + ", checked=" + getChecked() + "}" + super.toString();
    }
}
