/*
 * Epoxy list-row model for a user item that adds builder-style setters, the TipBuilder interface
 * and Epoxy's generated-model hooks to UserItemModel2. Each mutating setter records the change
 * through onMutation, either directly or through Epoxy's id, then stores the value on this class
 * or through a base-class setter; every TipBuilder method forwards to one of these setters and
 * returns this. The bind hooks check that the model's hash code has not changed since it was
 * added, so equals and hashCode must cover the state that affects the row.
 */
package com.privovio.user.ui.list;

import android.widget.CompoundButton;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.privovio.user.LayoutIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class UserModel extends UserItemModel2
    implements GeneratedModel<UserItemModel2.ItemHolder>, TipBuilder {
  /** The row-click and checked-change callbacks this builder was given (the base keeps the click in listener). */
  private Function0<Unit> clickListener;
  /**
   * Set by setCheckedChangeCallback and setOnClick; within this class only equals and hashCode
   * read it.
   */
  private Function0<Unit> checkedChangeCallback;
  /**
   * Optional Epoxy lifecycle listeners; equals and hashCode check only whether each is set, not
   * which listener it is.
   */
  private OnModelBoundListener<UserModel, ItemHolder> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<UserModel, ItemHolder> onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<UserModel, ItemHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<UserModel, ItemHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePreBind(EpoxyViewHolder viewParent, ItemHolder  holder, int position) {
    // With Epoxy debug validation on, this compares the current hashCode with the one recorded in
    // addTo and throws if they differ, so a model must not change between being added and being
    // bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ItemHolder  holder, int position) {
    // The bound listener runs after the base bind, and the state is checked again afterwards to
    // catch changes made during binding or by that listener.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ItemHolder  holder) {
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  protected ItemHolder createNewHolder() {
    // Epoxy calls this to create the holder for a new row.
    return new ItemHolder();
  }

  public UserModel setAvatar(String avatar) {
    // The value is stored through setLastName, so equals and hashCode see it as getLastName.
    onMutation();
    super.setLastName(avatar);
    return this;
  }

  public UserModel setClickListener(Function0<Unit> clickListener) {
    onMutation();
    // Kept here for equals and hashCode, and also handed to the base class as its listener.
    this.clickListener = clickListener;
    super.setListener(clickListener);
    return this;
  }

  public UserModel setNameText(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public UserModel withHighlight(String firstName) {
    onMutation();
    super.setHighlight(firstName);
    return this;
  }

  public UserModel withShowCheckBox(boolean showStatus) {
    onMutation();
    super.setShowCheckBox(showStatus);
    return this;
  }

  /**
   * Stored through setShowExtra, the same flag that setIndeterminate writes.
   */
  public UserModel setShowEdit(boolean showEdit) {
    onMutation();
    super.setShowExtra(showEdit);
    return this;
  }

  /**
   * Stored through setShowInfo, which setEnabled also reaches.
   */
  public UserModel setShowIndex(boolean showIndex) {
    onMutation();
    super.setShowInfo(showIndex);
    return this;
  }

  @Override
  public TipBuilder setCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
    // Forwards to withCheckedChangeListener; equals and hashCode then see only whether a listener
    // is set.
    withCheckedChangeListener(checkedChangeListener);
    return this;
  }

  public UserModel withShowStatus(boolean showInfo) {
    onMutation();
    super.setShowStatus(showInfo);
    return this;
  }

  public UserModel withStatus(String lastName) {
    onMutation();
    super.setStatus(lastName);
    return this;
  }

  @Override
  public TipBuilder setCancelable(boolean cancelable) {
    // setCancelable ends in setShowCheckBox, so it controls the checkbox flag.
    withShowCheckBox(cancelable);
    return this;
  }

  @Override
  public TipBuilder setVisible(boolean visible) {
    // setVisible ends in setShowStatus.
    withShowStatus(visible);
    return this;
  }

  @Override
  public TipBuilder setEnabled(boolean enabled) {
    setShowIndex(enabled);
    return this;
  }

  @Override
  public TipBuilder setText(String text) {
    withStatus(text);
    return this;
  }

  @Override
  public TipBuilder setOnClick(Function0 onClick) {
    // setOnClick stores the callback in checkedChangeCallback, not in the click listener.
    setCheckedChangeCallback(onClick);
    return this;
  }

  @Override
  public TipBuilder setTitle(CharSequence title) {
    // setTitle goes through setSearchText, which changes the model's Epoxy id rather than any
    // shown text.
    setSearchText(title);
    return this;
  }

  @Override
  public TipBuilder setHint(String hint) {
    // setHint writes the name field.
    setNameText(hint);
    return this;
  }

  @Override
  public TipBuilder setDescription(String description) {
    withHighlight(description);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo adds the model to the controller. addWithDebugValidation then records the hash
    // code that the pre-bind and post-bind checks compare against, and it must come after the
    // model is fully configured.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public TipBuilder setChecked(boolean checked) {
    withChecked(checked);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof UserModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    UserModel that = (UserModel) o;
    // The four Epoxy listeners and checkedChangeListener count only by whether they are set, while
    // clickListener and checkedChangeCallback must be equal objects. A new Function0 instance that
    // does not override equals therefore makes two otherwise identical models unequal and the row
    // is rebound.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (getFirstName() != null ? !getFirstName().equals(that.getFirstName()) : that.getFirstName() != null) {
      return false;
    }
    if (getLastName() != null ? !getLastName().equals(that.getLastName()) : that.getLastName() != null) {
      return false;
    }
    if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
      return false;
    }
    if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
      return false;
    }
    if (getHighlight() != null ? !getHighlight().equals(that.getHighlight()) : that.getHighlight() != null) {
      return false;
    }
    if (getShowStatus() != that.getShowStatus()) {
      return false;
    }
    if (checked != that.checked) {
      return false;
    }
    if (getShowCheckBox() != that.getShowCheckBox()) {
      return false;
    }
    if (getShowExtra() != that.getShowExtra()) {
      return false;
    }
    if (getShowInfo() != that.getShowInfo()) {
      return false;
    }
    if (getExtraText() != null ? !getExtraText().equals(that.getExtraText()) : that.getExtraText() != null) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    if ((checkedChangeListener == null) != (that.checkedChangeListener == null)) {
      return false;
    }
    if (checkedChangeCallback != null ? !checkedChangeCallback.equals(that.checkedChangeCallback) : that.checkedChangeCallback != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Combines the same fields as equals, in the same order, using result = 31 * result + part,
    // where a null or false part adds 0 and a set listener or true flag adds 1. Equal models
    // therefore hash alike, and the debug bind checks detect any change.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (getFirstName() != null ? getFirstName().hashCode() : 0);
    result = 31 * result + (getLastName() != null ? getLastName().hashCode() : 0);
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
    result = 31 * result + (getHighlight() != null ? getHighlight().hashCode() : 0);
    result = 31 * result + (getShowStatus() ? 1 : 0);
    result = 31 * result + (checked ? 1 : 0);
    result = 31 * result + (getShowCheckBox() ? 1 : 0);
    result = 31 * result + (getShowExtra() ? 1 : 0);
    result = 31 * result + (getShowInfo() ? 1 : 0);
    result = 31 * result + (getExtraText() != null ? getExtraText().hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (checkedChangeListener == null ? 0 : 1);
    result = 31 * result + (checkedChangeCallback != null ? checkedChangeCallback.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "UserModel_{"
        + "avatar=" + getEmail()
        + ", name=" + name
        + ", firstName=" + getFirstName()
        + ", lastName=" + getLastName()
        + ", email=" + getEmail()
        + ", status=" + getStatus()
        + ", searchKey=" + getHighlight()
        + ", showStatus=" + getShowStatus()
        + ", checked=" + checked
        + ", showEdit=" + getShowCheckBox()
        + ", showIndex=" + getShowExtra()
        + ", showInfo=" + getShowInfo()
        + ", index=" + getExtraText()
        + ", checkedChangeListener=" + checkedChangeListener
        + "}"
        + super.toString();
  }

  public UserModel setSearchKey(String searchKey) {
    onMutation();
    super.setFirstName(searchKey);
    return this;
  }

  @Override
  public TipBuilder setIcon(String icon) {
    // setIcon and setContent both end in setEmail, so whichever runs last wins.
    withUserId(icon);
    return this;
  }

  @Override
  public TipBuilder setOnDismiss(Function0 onDismiss) {
    // setOnDismiss becomes the click listener, the same callback setClickListener stores.
    setClickListener(onDismiss);
    return this;
  }

  @Override
  public TipBuilder setLabel(String label) {
    setAvatar(label);
    return this;
  }

  @Override
  public TipBuilder setTag(String tag) {
    // setTag stores its value through setFirstName.
    setSearchKey(tag);
    return this;
  }

  @Override
  public EpoxyModel id(long id) {
    // Both id overloads go through this class's setters. Those setters call super.id, which
    // reaches Epoxy's own method instead of these overrides, so there is no recursion.
    setIdentifier(id);
    return this;
  }

  public UserModel setIdentifier(long id) {
    // Epoxy's id setter records the mutation itself, so ids must also be set before the model is
    // added.
    super.id(id);
    return this;
  }

  public UserModel setCheckedChangeCallback(Function0<Unit> checkedChangeCallback) {
    onMutation();
    this.checkedChangeCallback = checkedChangeCallback;
    return this;
  }

  @Override
  public TipBuilder setContent(String content) {
    withEmail(content);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence searchText) {
    setSearchText(searchText);
    return this;
  }

  public UserModel withUserId(String email) {
    onMutation();
    super.setEmail(email);
    return this;
  }

  public UserModel withChecked(boolean checked) {
    onMutation();
    this.checked = checked;
    return this;
  }

  public UserModel withCheckedChangeListener(
      CompoundButton.OnCheckedChangeListener checkedChangeListener) {
    onMutation();
    this.checkedChangeListener = checkedChangeListener;
    return this;
  }

  public UserModel withEmail(String status) {
    onMutation();
    super.setEmail(status);
    return this;
  }

  public UserModel setSearchText(CharSequence searchText) {
    // Epoxy hashes the text into the model's long id, so two rows given the same text get the same
    // id.
    super.id(searchText);
    return this;
  }

  public UserModel setIndex(String index) {
    onMutation();
    // Stored through setExtraText, which equals, hashCode and toString read as getExtraText.
    super.setExtraText(index);
    return this;
  }

  @Override
  public TipBuilder setIndexLabel(String index) {
    setIndex(index);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used for every row built from this model.
    return LayoutIds.user_list_item;
  }

  @Override
  public TipBuilder setIndeterminate(boolean indeterminate) {
    // setIndeterminate ends in setShowExtra, the same flag setShowEdit writes.
    setShowEdit(indeterminate);
    return this;
  }
}
