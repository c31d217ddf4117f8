/*
 * Describes one editable text row for an Epoxy list. The setters fill fields inherited from
 * UserItemEditModel, and the base class binds them into a Holder inflated from the
 * user_add_edit_item layout. Optional bound and unbound listeners are notified around binding.
 * Each setter calls onMutation first so Epoxy can detect a change made after the model was added
 * to a controller. addTo, handlePreBind and handlePostBind work together to check that the model
 * did not change between being added and being bound. equals and hashCode let Epoxy tell whether a
 * row's content changed on the next model build.
 */
package com.privovio.user.ui.add;

import android.text.TextWatcher;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.privovio.basebusiness.validation.rule.ItemRule;
import com.privovio.user.LayoutIds;

import java.util.List;

public class UserTextItemModel extends UserItemEditModel implements GeneratedModel<UserItemEditModel.Holder> {
    /**
     * Called from handlePostBind after the view is bound. Only whether it is set, not which object
     * it is, counts in equals and hashCode.
     */
    private OnModelBoundListener<UserTextItemModel, UserItemEditModel.Holder> onBindListener_epoxyGeneratedModel;
    /**
     * Called from unbind after super.unbind returns.
     */
    private OnModelUnboundListener<UserTextItemModel, UserItemEditModel.Holder> onDetachListener_epoxyGeneratedModel;
    /**
     * Like the other listener fields, this one affects equals and hashCode only by being null or
     * not.
     */
    private OnModelVisibilityChangedListener<UserTextItemModel, UserItemEditModel.Holder> onVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<UserTextItemModel, UserItemEditModel.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Every setter calls onMutation() before writing its field and returns this for chaining. Keep that
     * order in new setters.
     */
    public UserTextItemModel setCallback(UserItemEditModel.OnValidationListener callback) {
        onMutation();
        validationListener = callback;
        return this;
    }

    /**
     * Epoxy calls this to get a fresh holder for each new view. The Holder type is shared with the
     * base class.
     */
    @Override
    protected UserItemEditModel.Holder createNewHolder() {
        return new UserItemEditModel.Holder();
    }

    @Override
    public void handlePostBind(UserItemEditModel.Holder holder, int i) {
        // The bind listener runs before the check below. A listener that mutates the model is
        // therefore reported as a change during bind.
        OnModelBoundListener<UserTextItemModel, UserItemEditModel.Holder> listener = this.onBindListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, holder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, UserItemEditModel.Holder holder, int i) {
        // If any setter ran after addTo, the state recorded at add time no longer matches, and
        // Epoxy reports the error with this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    public UserTextItemModel setHint(String hint) {
        onMutation();
        this.hint = hint;
        return this;
    }

    /**
     * Only forwards to super.id(long) and does not write maxLength. It must call super.id rather
     * than id, because id(long) below calls this method and would then recurse without end.
     */
    public UserTextItemModel setMaxCountValue(long id) {
        super.id(id);
        return this;
    }

    /**
     * Only forwards to super.id(CharSequence) and does not touch hint. It follows the same
     * super.id rule as setMaxCountValue.
     */
    public UserTextItemModel setHintText(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public UserTextItemModel setInputType(int i) {
        onMutation();
        inputType = i;
        return this;
    }

    public UserTextItemModel setKey(String key) {
        onMutation();
        name = key;
        return this;
    }

    public UserTextItemModel setMaxCount(int i) {
        onMutation();
        maxLength = i;
        return this;
    }

    public UserTextItemModel setNeedRequestFocus(boolean needRequestFocus) {
        onMutation();
        focusOnBind = needRequestFocus;
        return this;
    }

    public UserTextItemModel setTextWatcher(TextWatcher textWatcher) {
        onMutation();
        this.textWatcher = textWatcher;
        return this;
    }


    @Override
    public void unbind(UserItemEditModel.Holder holder) {
        // Base cleanup runs first, and the unbound listener is notified afterwards.
        super.unbind(holder);
        OnModelUnboundListener<UserTextItemModel, UserItemEditModel.Holder> listener = this.onDetachListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    public UserTextItemModel setValue(String value) {
        onMutation();
        text = value;
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // super.addTo registers the model with the controller. addWithDebugValidation then records
        // its state so that handlePreBind and handlePostBind can detect later changes.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserTextItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        UserTextItemModel other = (UserTextItemModel) obj;
        // Listeners count only by presence. Two models whose bind listeners are different non-null
        // objects are still equal, so swapping one listener for another does not by itself make
        // the models unequal.
        if ((this.onBindListener_epoxyGeneratedModel == null) != (other.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onDetachListener_epoxyGeneratedModel == null) != (other.onDetachListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener_epoxyGeneratedModel == null) != (other.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (other.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // The remaining checks mirror hashCode field by field and in the same order. A field added
        // to one must be added to the other, or equal models would hash differently.
        if (this.maxLength != other.maxLength) {
            return false;
        }
        String text = this.text;
        if (text == null ? other.text != null : !text.equals(other.text)) {
            return false;
        }
        String name = this.name;
        if (name == null ? other.name != null : !name.equals(other.name)) {
            return false;
        }
        String hint = this.hint;
        if (hint == null ? other.hint != null : !hint.equals(other.hint)) {
            return false;
        }
        TextWatcher textWatcher = this.textWatcher;
        // textWatcher and validationListener are compared with their own equals. Unless the
        // listener class overrides equals, a fresh instance on each build makes the models
        // unequal.
        if (textWatcher == null ? other.textWatcher != null : !textWatcher.equals(other.textWatcher)) {
            return false;
        }
        OnValidationListener callback = this.validationListener;
        if (callback == null ? other.validationListener != null : !callback.equals(other.validationListener)) {
            return false;
        }
        if (this.inputType != other.inputType) {
            return false;
        }
        if (this.textColor != other.textColor) {
            return false;
        }
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener == null ? other.clickListener != null : !onClickListener.equals(other.clickListener)) {
            return false;
        }
        if (this.enabled != other.enabled) {
            return false;
        }
        if (this.focusOnBind != other.focusOnBind) {
            return false;
        }
        if (this.errorTextColor != other.errorTextColor) {
            return false;
        }
        if (this.visible != other.visible) {
            return false;
        }
        List<ItemRule> list = this.validators;
        if (list == null ? other.validators != null : !list.equals(other.validators)) {
            return false;
        }
        return this.lastField == other.lastField;
    }

    @Override
    protected int getDefaultLayout() {
        // Layout inflated for this row when no other layout is set on the model.
        return LayoutIds.user_add_edit_item;
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier chain over the same fields as equals, where each listener adds 1
        // when set and 0 when null. Example: with super.hashCode() = 0, only the bind listener
        // set, and maxLength = 5, the steps give 1, 31, 961, 29791, 923521, then 923526 before the
        // final multiplication by 31. Int overflow simply wraps.
        int hashCode = ((((((((((super.hashCode() * 31) + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onDetachListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + this.maxLength) * 31;
        String text = this.text;
        // i is 0 and is what a null validators list contributes on the last line.
        int i = 0;
        int hashCode2 = (hashCode + (text != null ? text.hashCode() : 0)) * 31;
        String name = this.name;
        int hashCode3 = (hashCode2 + (name != null ? name.hashCode() : 0)) * 31;
        String hint = this.hint;
        int hashCode4 = (hashCode3 + (hint != null ? hint.hashCode() : 0)) * 31;
        TextWatcher textWatcher = this.textWatcher;
        int hashCode5 = (hashCode4 + (textWatcher != null ? textWatcher.hashCode() : 0)) * 31;
        OnValidationListener callback = this.validationListener;
        int hashCode6 = (((((hashCode5 + (callback != null ? callback.hashCode() : 0)) * 31) + this.inputType) * 31) + this.textColor) * 31;
        View.OnClickListener onClickListener = this.clickListener;
        int hashCode7 = (((((((hashCode6 + (onClickListener != null ? onClickListener.hashCode() : 0)) * 31) + (this.enabled ? 1 : 0)) * 31) + (this.focusOnBind ? 1 : 0)) * 31) + this.errorTextColor) * 31;
        int i2 = (hashCode7 + (this.visible ? 1 : 0)) * 31;
        List<ItemRule> list = this.validators;
        return ((i2 + (list != null ? list.hashCode() : i)) * 31) + (this.lastField ? 1 : 0);
    }

    @Override
    public EpoxyModel id(long id) {
        // Epoxy's id setters are routed through the chaining setters, so both paths end in the
        // base id logic. See setMaxCountValue for why those call super.id.
        setMaxCountValue(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence) {
        setHintText(charSequence);
        return this;
    }

    @Override
    public String toString() {
        // Labels differ from field names: maxCount= is maxLength, value= is text, key= is name,
        // callback= is validationListener, isEditAble= is enabled, needRequestFocus= is
        // focusOnBind, imeOptions= is errorTextColor, marginTop= is visible, rules= is validators
        // and isDone= is lastField.
        return "UserItemEditModel_{maxCount=" + this.maxLength + ", value=" + this.text + ", key=" + this.name + ", hint=" + this.hint + ", textWatcher=" + this.textWatcher + ", callback=" + this.validationListener + ", inputType=" + this.inputType + ", textColor=" + this.textColor + ", clickListener=" + this.clickListener + ", isEditAble=" + this.enabled + ", needRequestFocus=" + this.focusOnBind + ", imeOptions=" + this.errorTextColor + ", marginTop=" + this.visible + ", rules=" + this.validators + ", isDone=" + this.lastField + "}" + super.toString();
    }
}
