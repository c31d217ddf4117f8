/*
 * Epoxy model for one holiday row in a holiday group's detail list, adding chainable setters, bind
 * and unbind hooks and value equality on top of HolidayItemModel. It holds the holiday, edit and
 * delete callbacks, a SwipeItemManager and the swipe flag. Setters for these call onMutation()
 * first, while the ID setters setId, setSubtitle and setFlags pass straight to the superclass id
 * overloads. equals and hashCode cover all of these plus which listener fields are set, which
 * Epoxy's diffing compares to decide when a row must be rebound.
 */
package com.privovio.policy.ui.holidaygroup.detail;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.data.models.permission.Holiday;
import com.privovio.library.epoxy.SwipeItemManager;
import com.privovio.policy.R;

import kotlin.Unit;

public class HolidayModel extends HolidayItemModel implements GeneratedModel<HolidayItemModel.HolidayItemHolder>, HolidayModelBuilder {
    /**
     * Only whether each listener is null enters equals and hashCode. Each is null-checked before
     * it is called.
     */
    private OnModelBoundListener<HolidayModel, HolidayItemModel.HolidayItemHolder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<HolidayModel, HolidayItemModel.HolidayItemHolder> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<HolidayModel, HolidayItemModel.HolidayItemHolder> onVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<HolidayModel, HolidayItemModel.HolidayItemHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    @Override // com.privovio.policy.ui.holidaygroup.detail.HolidayModelBuilder
    public HolidayModelBuilder canEdit(boolean canEdit) {
        setCanEdit(canEdit);
        return this;
    }

    /**
     * Edit permission is stored as the superclass swipe flag, so turning off editing also turns
     * off swiping. equals, hashCode and toString read it back through getSwipeEnabled().
     */
    public HolidayModel setCanEdit(boolean canEdit) {
        onMutation();
        super.setSwipeEnabled(canEdit);
        return this;
    }

    @Override
    protected HolidayItemModel.HolidayItemHolder createNewHolder() {
        // Each new view gets its own holder from HolidayItemModel.
        return new HolidayItemModel.HolidayItemHolder();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    protected int getDefaultLayout() {
        // Fixes the row to the holiday group detail item layout.
        return R.layout.policy_holiday_group_detail_holiday_item;
    }

    @Override // com.privovio.policy.ui.holidaygroup.detail.HolidayModelBuilder
    public HolidayModelBuilder flags(Number[] flags) {
        // The array is passed on as varargs to setFlags.
        setFlags(flags);
        return this;
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(HolidayItemModel.HolidayItemHolder holder, int position) {
        OnModelBoundListener<HolidayModel, HolidayItemModel.HolidayItemHolder> bindListener = this.onBindListener_epoxyGeneratedModel;
        if (bindListener != null) {
            // The listener runs before the validation below, so a listener that changes the model
            // during bind is caught there.
            bindListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(EpoxyViewHolder viewHolder, HolidayItemModel.HolidayItemHolder holder, int position) {
        // Before binding, checks that nothing changed between being added to the controller and
        // now.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override // com.privovio.policy.ui.holidaygroup.detail.HolidayModelBuilder
    public HolidayModelBuilder holiday(Holiday holiday) {
        setHoliday(holiday);
        return this;
    }

    public HolidayModel setHoliday(Holiday holiday) {
        // onMutation() precedes the write so Epoxy's immutability check sees it. The holiday is
        // compared with its own equals in equals().
        onMutation();
        this.holiday = holiday;
        return this;
    }

    public HolidayModel setId(long id) {
        // Straight to the superclass ID setter with no onMutation() here. The id(long) override
        // below lands here as well, and super.id does not call back into it.
        super.id(id);
        return this;
    }

    public HolidayModel setSubtitle(CharSequence subtitle) {
        // The subtitle only feeds the CharSequence ID overload and is not kept in a field of this
        // class.
        super.id(subtitle);
        return this;
    }

    @Override // com.privovio.policy.ui.holidaygroup.detail.HolidayModelBuilder
    public HolidayModelBuilder onEditClick(kotlin.jvm.functions.Function0 onEditClick) {
        setOnEditClick(onEditClick);
        return this;
    }

    /**
     * Callbacks take part in equals. A new lambda object made on every build can make an otherwise
     * identical model compare unequal and be rebound.
     */
    public HolidayModel setOnEditClick(kotlin.jvm.functions.Function0<Unit> onEditClick) {
        onMutation();
        this.onEditClick = onEditClick;
        return this;
    }

    public HolidayModel setFlags(Number... flags) {
        // The numbers go to the superclass's Number varargs ID overload and are not stored. They
        // affect the model only through its ID, not through this class's equals, hashCode or
        // toString.
        super.id(flags);
        return this;
    }

    @Override // com.privovio.policy.ui.holidaygroup.detail.HolidayModelBuilder
    public HolidayModelBuilder itemManager(SwipeItemManager itemManagerImpl) {
        setItemManager(itemManagerImpl);
        return this;
    }

    /**
     * The manager is compared with its own equals, so passing a different manager object can
     * change the model's equality.
     */
    public HolidayModel setItemManager(SwipeItemManager currentItemManager) {
        onMutation();
        this.itemManager = currentItemManager;
        return this;
    }

    @Override // com.privovio.policy.ui.holidaygroup.detail.HolidayModelBuilder
    public HolidayModelBuilder onDeleteClick(kotlin.jvm.functions.Function0 onDeleteClick) {
        setOnDeleteClick(onDeleteClick);
        return this;
    }

    public HolidayModel setOnDeleteClick(kotlin.jvm.functions.Function0<Unit> onDeleteClick) {
        // Same mutation rule as the other callback setter: the check runs first, then the field is
        // replaced.
        onMutation();
        this.onDeleteClick = onDeleteClick;
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the base addTo, addWithDebugValidation lets the controller check this model now
        // that it has been added.
        addWithDebugValidation(controller);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void unbind(HolidayItemModel.HolidayItemHolder holder) {
        // Base cleanup runs first, so the unbind listener sees the holder after the superclass has
        // unbound it.
        super.unbind(holder);
        OnModelUnboundListener<HolidayModel, HolidayItemModel.HolidayItemHolder> unbindListener = this.onUnbindListener_epoxyGeneratedModel;
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, holder);
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HolidayModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HolidayModel that = (HolidayModel) o;
        // Models differ if one has a given listener and the other does not; which listener object
        // is set does not matter.
        if ((this.onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        Holiday holiday = this.holiday;
        // Each reference field below is compared null-safely: two nulls match, and one null
        // against a value does not.
        if (holiday == null ? that.holiday != null : !holiday.equals(that.holiday)) {
            return false;
        }
        kotlin.jvm.functions.Function0<Unit> deleteClick = this.onDeleteClick;
        if (deleteClick == null ? that.onDeleteClick != null : !deleteClick.equals(that.onDeleteClick)) {
            return false;
        }
        kotlin.jvm.functions.Function0<Unit> editClick = this.onEditClick;
        if (editClick == null ? that.onEditClick != null : !editClick.equals(that.onEditClick)) {
            return false;
        }
        SwipeItemManager currentItemManager = this.itemManager;
        if (currentItemManager == null ? that.itemManager != null : !currentItemManager.equals(that.itemManager)) {
            return false;
        }
        // Compared last, as a plain boolean.
        return getSwipeEnabled() == that.getSwipeEnabled();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int hashCode() {
        int result = super.hashCode();
        int shifted = result * 31;
        // Starts at 1 and drops to 0 when the listener is null, matching the 1/0 ternaries above
        // it.
        int visibilityChangedHash = 1;
        int bindHash = this.onBindListener_epoxyGeneratedModel != null ? 1 : 0;
        int unbindHash = this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0;
        int visibilityStateChangedHash = this.onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0;
        if (this.onVisibilityChangedListener_epoxyGeneratedModel == null) {
            visibilityChangedHash = 0;
        }
        // The four listener terms are folded in the same order equals checks them, each step
        // multiplying by 31 with int wraparound.
        int result2 = ((((((shifted + bindHash) * 31) + unbindHash) * 31) + visibilityStateChangedHash) * 31) + visibilityChangedHash;
        Holiday holiday = this.holiday;
        int itemManagerHash = 0;
        int result4 = (result2 * 31) + (holiday != null ? holiday.hashCode() : 0);
        kotlin.jvm.functions.Function0<Unit> deleteClick = this.onDeleteClick;
        // The remaining terms follow in equals order: holiday, delete callback, edit callback,
        // item manager, swipe flag.
        int result5 = result4 * 31;
        int result6 = result5 + (deleteClick != null ? deleteClick.hashCode() : 0);
        kotlin.jvm.functions.Function0<Unit> editClick = this.onEditClick;
        int result7 = ((result6 * 31) + (editClick != null ? editClick.hashCode() : 0)) * 31;
        SwipeItemManager currentItemManager = this.itemManager;
        if (currentItemManager != null) {
            itemManagerHash = currentItemManager.hashCode();
        }
        // Worked case: with every listener, callback, the holiday and the manager null and swiping
        // off, the result is super.hashCode() times 31^9 wrapped to an int; swiping on adds 1.
        return ((result7 + itemManagerHash) * 31) + (getSwipeEnabled() ? 1 : 0);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel id(long id) {
        // Routes the EpoxyModel ID call through setId so chained calls keep this model's type.
        setId(id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel id(CharSequence subtitle) {
        setSubtitle(subtitle);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public String toString() {
        // Shows the holiday, manager and swipe flag but not the callbacks, then appends the
        // superclass text.
        return "HolidayModel_{holiday=" + this.holiday + ", itemManagerImpl=" + this.itemManager + ", canEdit=" + getSwipeEnabled() + "}" + super.toString();
    }
}
