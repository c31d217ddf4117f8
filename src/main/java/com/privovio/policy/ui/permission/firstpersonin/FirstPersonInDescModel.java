/*
 * Epoxy model for a titled description row on the first-person-in list, inflated from
 * policy_first_person_in_desc_item. It carries the titleRes int and the top-divider flag held by
 * DividedTitleModel. Setters call onMutation() and then the parent setter, and builder methods
 * forward to them. Bind hooks verify that nothing changed after addTo, and equals and hashCode
 * cover both values plus which lifecycle listeners are set.
 */
package com.privovio.policy.ui.permission.firstpersonin;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.privovio.policy.PolicyLayoutIds;

public class FirstPersonInDescModel extends DividedTitleModel implements GeneratedModel<DividedTitleModel.TitleHolder>, FirstPersonInDescModelBuilder {
  /**
   * Invoked in handlePostBind, before the post-bind validation.
   */
  private OnModelBoundListener<FirstPersonInDescModel, DividedTitleModel.TitleHolder> onBoundListener;

  private OnModelUnboundListener<FirstPersonInDescModel, DividedTitleModel.TitleHolder> onUnboundListener;

  /**
   * OnModelVisibilityChangedListener and OnModelVisibilityStateChangedListener are not set by any code in this class. They only affect equals and hashCode, and
   * only by whether they are null.
   */
  private OnModelVisibilityChangedListener<FirstPersonInDescModel, DividedTitleModel.TitleHolder> onVisibilityChangedListener;

  private OnModelVisibilityStateChangedListener<FirstPersonInDescModel, DividedTitleModel.TitleHolder> onVisibilityStateChangedListener;

  /**
   * onMutation() comes first so a change after the model joins a controller is caught; the
   * parent's setTitleRes stores the value.
   */
  public FirstPersonInDescModel withTitleRes(int titleRes) {
    onMutation();
    super.setTitleRes(titleRes);
    return this;
  }

  @Override
  public FirstPersonInDescModelBuilder titleRes(int titleRes) {
    withTitleRes(titleRes);
    return this;
  }

  public FirstPersonInDescModel withShowTopDivider(boolean showTopDivider) {
    onMutation();
    super.setShowTopDivider(showTopDivider);
    return this;
  }

  @Override
  public FirstPersonInDescModelBuilder showTopDivider(boolean showTopDivider) {
    withShowTopDivider(showTopDivider);
    return this;
  }

  /**
   * Id setters skip onMutation(); the parent EpoxyModel.id stores the id.
   */
  public FirstPersonInDescModel withLongId(long id) {
    super.id(id);
    return this;
  }

  public FirstPersonInDescModel withId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FirstPersonInDescModelBuilder key(CharSequence key) {
    withId(key);
    return this;
  }

  /**
   * Calls through withLongId to super.id, so this override is not re-entered.
   */
  @Override
  public EpoxyModel id(long id) {
    withLongId(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    withId(key);
    return this;
  }

  @Override
  public void handlePostBind(DividedTitleModel.TitleHolder object, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, object, position);
    }
    // Runs after the listener, so changes made inside onModelBound are reported as made during
    // bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DividedTitleModel.TitleHolder object, int position) {
    // Fails if a setter ran after addTo and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(DividedTitleModel.TitleHolder object) {
    // The parent unbind runs first, then the unbound listener.
    super.unbind(object);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // Records the model for the checks in the two bind hooks.
    addWithDebugValidation(epoxyController);
  }

  @Override
  protected DividedTitleModel.TitleHolder createNewHolder() {
    return new DividedTitleModel.TitleHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return PolicyLayoutIds.policy_first_person_in_desc_item;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FirstPersonInDescModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FirstPersonInDescModel that = (FirstPersonInDescModel) o;
    // Listeners are compared only by whether each one is set.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if (getTitleRes() != that.getTitleRes()) {
      return false;
    }
    if (getShowTopDivider() != that.getShowTopDivider()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    // titleRes is added as its raw int. For example, with a prior result r and titleRes 5, this
    // step gives 31 * r + 5.
    result = 31 * result + getTitleRes();
    result = 31 * result + (getShowTopDivider() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Output starts with DescModel_ and labels the titleRes value textRes, with the parent's
    // toString appended.
    return "DescModel_{"
        + "textRes=" + getTitleRes()
        + ", showTopDivider=" + getShowTopDivider()
        + "}"
        + super.toString();
  }
}
