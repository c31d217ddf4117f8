/*
 * Epoxy model for one subscription toggle row with a title, a summary, a checked state and a
 * check-change listener. Builder-interface setters forward to setters that return the concrete
 * type. The checked state is stored in the parent through setSelected/isSelected, not in a field
 * of this class. Every content setter calls onMutation first, so the pre- and post-bind checks
 * catch a model changed after addTo. equals and hashCode include the title, summary, listener,
 * checked state and listener presence, so toggling the checked state or passing a new listener
 * instance makes Epoxy treat the row as changed.
 */
package com.ui.notification.ui.subscription.model;

import android.widget.CompoundButton;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.ui.notification.NotificationLayout;

public class SubscriptionItemModel2 extends SubscriptionItemModel
        implements
        GeneratedModel<SubscriptionItemModel.Holder>,
        SubscriptionItemModelBuilder{
  private OnModelBoundListener<SubscriptionItemModel2, Holder> onBoundListener;

  private OnModelUnboundListener<SubscriptionItemModel2, Holder> onUnboundListener;

  private OnModelVisibilityChangedListener<SubscriptionItemModel2, Holder> onVisibilityChangedListener;

  private OnModelVisibilityStateChangedListener<SubscriptionItemModel2, Holder> onVisibilityStateChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Maps checked onto the parent's selected flag; equals and toString read it back through
   * isSelected().
   */
  public SubscriptionItemModel2 setCheckedValue(boolean checked) {
    onMutation();
    super.setSelected(checked);
    return this;
  }

  @Override
  public SubscriptionItemModelBuilder setChecked20(boolean checked) {
    // Interface form, returning the builder type, that forwards to setCheckedValue.
    setCheckedValue(checked);
    return this;
  }

  @Override
  protected Holder createNewHolder() {
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return NotificationLayout.notification_subscription_item;
  }

  @Override
  public void handlePostBind(Holder holder, int position) {
    if (onBoundListener != null) {
      // The bound listener runs before validation, so a listener that mutates the model during
      // bind is caught.
      onBoundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int position) {
    // Detects changes made between addTo and bind, before any listener runs.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public SubscriptionItemModel2 setId(long id) {
    super.id(id);
    return this;
  }

  public SubscriptionItemModel2 setIdText(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public SubscriptionItemModelBuilder setNumbers(Number... numbers) {
    // Forwards to setNumberArray so that the interface and concrete paths build the same id.
    setNumberArray(numbers);
    return this;
  }

  public SubscriptionItemModel2 setNumberArray(Number... numbers) {
    // Uses the parent's id overload for several numbers, so the row id is derived from the whole
    // array.
    super.id(numbers);
    return this;
  }

  @Override
  public SubscriptionItemModelBuilder setOnCheckedChangeListener2(CompoundButton.OnCheckedChangeListener listener) {
    setListener(listener);
    return this;
  }

  public SubscriptionItemModel2 setListener(CompoundButton.OnCheckedChangeListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public SubscriptionItemModelBuilder setSummary(String summary) {
    setSummary2(summary);
    return this;
  }

  /**
   * onMutation runs before assignment, so a summary change after addTo is reported.
   */
  public SubscriptionItemModel2 setSummary2(String summary) {
    onMutation();
    this.summary = summary;
    return this;
  }

  @Override
  public SubscriptionItemModelBuilder setTitle(String title) {
    setTitle3(title);
    return this;
  }

  /**
   * Same mutation check as the other setters, applied to the title.
   */
  public SubscriptionItemModel2 setTitle3(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    // The parent unbinds first, and only then is the unbound listener told.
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
    if (!(o instanceof SubscriptionItemModel2)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SubscriptionItemModel2 that = (SubscriptionItemModel2) o;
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
    if (summary != null ? !summary.equals(that.summary) : that.summary != null) {
      return false;
    }
    // Unlike the four Epoxy listener fields, the check-change listener is compared by equals and
    // not only by whether it is set.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    // The checked state takes part in equality, so flipping it alone marks the row as changed.
    if (isSelected() != that.isSelected()) {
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
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (summary != null ? summary.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    // The checked state is the last term: true adds 1 and false adds 0, so toggling only that
    // value changes the hash by exactly 1.
    result = 31 * result + (isSelected() ? 1 : 0);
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
    // The checked value is read through isSelected(), since the state is kept in the parent.
    return "SubscriptionItemModel_{" +
        "title=" + title +
        ", summary=" + summary +
        ", listener=" + listener +
        ", checked=" + isSelected() +
        "}" + super.toString();
  }
}
