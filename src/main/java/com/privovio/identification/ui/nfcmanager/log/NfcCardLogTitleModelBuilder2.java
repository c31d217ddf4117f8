/*
 * Builds one title row of the card log list for Epoxy. Each fluent setter records a mutation and
 * then stores one display field: avatar URL, disabled flag, first and last name, card number,
 * integer status or card type. The builder-interface methods only forward to those setters. Once
 * added to a controller, the model is checked before and after binding against the state it had
 * when added. equals and hashCode cover every display field and the three click listeners, so a
 * change to any of them counts as a different row.
 */
package com.privovio.identification.ui.nfcmanager.log;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.identification.LayoutRes;

/**
 * Model for the card log title item
 */
public class NfcCardLogTitleModelBuilder2 extends NfcCardLogTitleModel
implements GeneratedModel<NfcCardLogTitleModel.Holder>, NfcCardLogTitleModelBuilder {
  /**
   * Optional Epoxy lifecycle callbacks. equals and hashCode look only at whether each one is set,
   * so replacing one non-null listener with another does not count as a change.
   */
  private OnModelBoundListener<NfcCardLogTitleModelBuilder2, NfcCardLogTitleModel.Holder> boundListener;
  private OnModelUnboundListener<NfcCardLogTitleModelBuilder2, NfcCardLogTitleModel.Holder> unboundListener;
  private OnModelVisibilityStateChangedListener<NfcCardLogTitleModelBuilder2, NfcCardLogTitleModel.Holder> visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<NfcCardLogTitleModelBuilder2, NfcCardLogTitleModel.Holder> visibilityChangedListener;

  @Override
  protected int getDefaultLayout() {
    // The row inflates this layout unless another layout is set on the model.
    return LayoutRes.identification_card_log_title_item;
  }

  public NfcCardLogTitleModelBuilder2 setAvatar(String avatar) {
    // onMutation runs before the write so Epoxy can catch a change to a model already added to a
    // controller; every setter below keeps this order.
    onMutation();
    this.avatarUrl = avatar;
    return this;
  }

    public NfcCardLogTitleModelBuilder2 setDisable(boolean disable) {
    onMutation();
    this.disabled = disable;
    return this;
  }

    public NfcCardLogTitleModelBuilder2 setFirstName3(String firstName) {
    onMutation();
    this.firstName = firstName;
    return this;
  }

  public NfcCardLogTitleModelBuilder2 setLastName3(String lastName) {
    onMutation();
    this.lastName = lastName;
    return this;
  }

  public NfcCardLogTitleModelBuilder2 setCard(String card) {
    onMutation();
    this.cardNumber = card;
    return this;
  }

    public NfcCardLogTitleModelBuilder2 setStatus3(int status) {
    onMutation();
    this.status = status;
    return this;
  }

    public NfcCardLogTitleModelBuilder2 setType(String type) {
    onMutation();
    this.cardType = type;
    return this;
  }

  /**
   * Both id overloads route through the superclass so the id is recorded in one place.
   */
  @Override
  public NfcCardLogTitleModelBuilder2 id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NfcCardLogTitleModelBuilder2 id(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * The interface methods return the builder type and forward to the concrete setters, so both
   * paths go through the same mutation check.
   */
  @Override
  public NfcCardLogTitleModelBuilder setAvatarUrl(String avatarUrl) {
    return setAvatar(avatarUrl);
  }

  @Override
  public NfcCardLogTitleModelBuilder setDisabled(boolean disabled) {
    return setDisable(disabled);
  }

  @Override
  public NfcCardLogTitleModelBuilder setFirstName(String firstName) {
    return setFirstName3(firstName);
  }

  @Override
  public NfcCardLogTitleModelBuilder setLastName(String lastName) {
    return setLastName3(lastName);
  }

  @Override
  public NfcCardLogTitleModelBuilder setCardNumber(String cardNumber) {
    return setCard(cardNumber);
  }

  @Override
  public NfcCardLogTitleModelBuilder setStatus(int status) {
    return setStatus3(status);
  }

  @Override
  public NfcCardLogTitleModelBuilder setCardType(String cardType) {
    return setType(cardType);
  }

  @Override
  public NfcCardLogTitleModelBuilder setName(CharSequence name) {
    // The name becomes the model id rather than a displayed field, so two rows given the same name
    // get the same id.
    return id(name);
  }

  @Override
  protected Holder createNewHolder() {
    return new Holder();
  }

  @Override
  public void handlePostBind(Holder holder, int position) {
    if (boundListener != null) {
      // The bound listener runs before the check, so a listener that changes the model triggers
      // the error about a change during the bind call.
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int position) {
    // Compares the current state with the state recorded when the model was added; a setter called
    // in between is reported here with the bind position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(Holder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof NfcCardLogTitleModelBuilder2)) return false;
    if (!super.equals(o)) return false;
    NfcCardLogTitleModelBuilder2 that = (NfcCardLogTitleModelBuilder2) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    // Display fields compare null-safely: two null avatar URLs are equal, while null against
    // non-null is not. For example, status 2 against status 3 makes the models unequal.
    if (avatarUrl != null ? !avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null) return false;
    if (disabled != that.disabled) return false;
    if (firstName != null ? !firstName.equals(that.firstName) : that.firstName != null) return false;
    if (lastName != null ? !lastName.equals(that.lastName) : that.lastName != null) return false;
    if (cardNumber != null ? !cardNumber.equals(that.cardNumber) : that.cardNumber != null) return false;
    if (status != that.status) return false;
    if (cardType != null ? !cardType.equals(that.cardType) : that.cardType != null) return false;
    // Unlike the lifecycle callbacks, the click listeners compare by their own equals, so a new
    // listener instance that does not override equals makes the model differ.
    if (nameClickListener != null ? !nameClickListener.equals(that.nameClickListener) : that.nameClickListener != null) return false;
    if (avatarClickListener != null ? !avatarClickListener.equals(that.avatarClickListener) : that.avatarClickListener != null) return false;
    return cardClickListener != null ? cardClickListener.equals(that.cardClickListener) : that.cardClickListener == null;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds the next field, over the same fields equals checks, so
    // equal models hash alike; a set listener adds 1, a null one adds 0.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
    result = 31 * result + (disabled ? 1 : 0);
    result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
    result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
    result = 31 * result + (cardNumber != null ? cardNumber.hashCode() : 0);
    result = 31 * result + status;
    result = 31 * result + (cardType != null ? cardType.hashCode() : 0);
    result = 31 * result + (nameClickListener != null ? nameClickListener.hashCode() : 0);
    result = 31 * result + (avatarClickListener != null ? avatarClickListener.hashCode() : 0);
    result = 31 * result + (cardClickListener != null ? cardClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The labels follow the setter names rather than the fields: avatarUrl prints as avatar and
    // cardClickListener as recoverListener.
    return "NfcCardLogTitleModel_{" +
             "avatar=" + avatarUrl +
             ", disable=" + disabled +
             ", firstName=" + firstName +
             ", lastName=" + lastName +
             ", card=" + cardNumber +
             ", status=" + status +
             ", type=" + cardType +
             ", assignListener=" + nameClickListener +
             ", unAssignListener=" + avatarClickListener +
             ", recoverListener=" + cardClickListener +
           "}" + super.toString();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation records the state that the bind checks compare against, when the
    // controller has debug validation on.
    addWithDebugValidation(controller);
  }

}
