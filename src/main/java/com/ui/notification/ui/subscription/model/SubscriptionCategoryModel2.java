/*
 * Epoxy model for a subscription category header row that carries a title. Its builder-style
 * setters are reachable both directly and through SubscriptionCategoryModelBuilder. The interface
 * methods setTitle and setNumbers forward to setTitle2 and setNumberArray, which return the
 * concrete type for further chaining. Setting the title goes through onMutation, so the pre- and
 * post-bind validation can detect edits made after addTo. Equality adds the title and listener
 * presence to the parent's own comparison.
 */
package com.ui.notification.ui.subscription.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.ui.notification.NotificationLayout;

public class SubscriptionCategoryModel2 extends SubscriptionCategoryModel
        implements
        GeneratedModel<SubscriptionCategoryModel.Holder>,
        SubscriptionCategoryModelBuilder{
  private OnModelBoundListener<SubscriptionCategoryModel2, Holder> onBoundListener;

  private OnModelUnboundListener<SubscriptionCategoryModel2, Holder> onUnboundListener;

  private OnModelVisibilityChangedListener<SubscriptionCategoryModel2, Holder> onVisibilityChangedListener;

  private OnModelVisibilityStateChangedListener<SubscriptionCategoryModel2, Holder> onVisibilityStateChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for Epoxy's debug validation after the parent has added it, which gives
    // the later state checks their baseline.
    addWithDebugValidation(controller);
  }

  @Override
  protected Holder createNewHolder() {
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return NotificationLayout.notification_subscription_category;
  }

  @Override
  public void handlePostBind(Holder holder, int position) {
    // The bound listener runs first, so any change it makes to the model is caught by the
    // validation that follows.
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int position) {
    // Detects changes made between addTo and this bind, before any listener runs.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public SubscriptionCategoryModel2 setId(long id) {
    super.id(id);
    return this;
  }

  public SubscriptionCategoryModel2 setIdText(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public SubscriptionCategoryModelBuilder setNumbers(Number... numbers) {
    setNumberArray(numbers);
    return this;
  }

  public SubscriptionCategoryModel2 setNumberArray(Number... numbers) {
    // Uses the parent's id overload for several numbers, so the row id is derived from the whole
    // array rather than from one value.
    super.id(numbers); // 调用父方法
    return this;
  }

  @Override
  public SubscriptionCategoryModelBuilder setTitle(String title) {
    setTitle2(title);
    return this;
  }

  public SubscriptionCategoryModel2 setTitle2(String title) {
    // onMutation runs before the title is assigned, so a change after addTo is reported instead of
    // silently altering a bound row.
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    // The parent unbinds first, and only then is the unbound listener notified.
    super.unbind(object);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SubscriptionCategoryModel2)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SubscriptionCategoryModel2 that = (SubscriptionCategoryModel2) o;
    // Listeners count only by whether they are set, so their identity never affects equality.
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
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Kept in step with equals. A set listener adds 1 to its term; the title adds its own hash, or
    // 0 when null.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence id) {
    setIdText(id);
    return this;
  }

  @Override
  public String toString() {
    // Prints only the title along with the parent's text.
    return "SubscriptionCategoryModel_{" +
        "title=" + title +
        "}" + super.toString();
  }
}
