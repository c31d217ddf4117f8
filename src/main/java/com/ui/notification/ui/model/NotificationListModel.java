/*
 * Epoxy model for one notification list row, built on NotificationModel with chainable setters,
 * bind hooks and value-based equality. Every content setter calls onMutation before it changes
 * state, and the pre- and post-bind hooks check that the model still matches its state when addTo
 * ran, so edits made after the model is added are caught. equals and hashCode cover message,
 * resource domain, time format, context and callback, and Epoxy uses them to decide whether a row
 * must be rebound. The four listener fields count only by whether they are set.
 */
package com.ui.notification.ui.model;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.ui.notification.NotificationLayout;
import com.privovio.data.models.notification.message.Message;

public class NotificationListModel extends NotificationModel
        implements
        GeneratedModel<NotificationModel.NotificationHolder> {
  private OnModelBoundListener<NotificationListModel, NotificationModel.NotificationHolder> onBoundListener;

  private OnModelUnboundListener<NotificationListModel, NotificationModel.NotificationHolder> onUnboundListener;

  private OnModelVisibilityChangedListener<NotificationListModel, NotificationModel.NotificationHolder> onVisibilityChangedListener;

  private OnModelVisibilityStateChangedListener<NotificationListModel, NotificationModel.NotificationHolder> onVisibilityStateChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The parent adds the model first, and then this call registers it for debug validation, which
    // later validateStateHasNotChangedSinceAdded calls compare against.
    addWithDebugValidation(controller);
  }

  /**
   * The callback is stored by the parent and compared with equals, so a new callback instance on
   * each build makes the model unequal and forces a rebind, unless the callback type defines its
   * own equality.
   */
  public NotificationListModel setCallBack(NotificationModel.ActionListener callBack) {
    onMutation();
    super.setListener(callBack);
    return this;
  }

  /**
   * Context passes through the parent's setter. Like the callback, it takes part in equals and
   * hashCode.
   */
  public NotificationListModel setContext2(Context context) {
    onMutation();
    super.setContext(context);
    return this;
  }

  @Override
  protected NotificationModel.NotificationHolder createNewHolder() {
    return new NotificationHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return NotificationLayout.notification_list_item;
  }

  @Override
  public void handlePostBind(NotificationModel.NotificationHolder holder, int position) {
    if (onBoundListener != null) {
      // The bound listener runs before validation, so a listener that mutates the model during
      // bind is caught by the next line.
      onBoundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, NotificationModel.NotificationHolder holder,
      int position) {
    // Catches any change made between addTo and the bind, which is before any listener runs.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The id setters call super.id directly. The id(long) and id(CharSequence) overrides below route
   * back here, so calling this.id inside these setters would recurse.
   */
  public NotificationListModel setId(long id) {
    super.id(id);
    return this;
  }

  public NotificationListModel setIdText(CharSequence id) {
    super.id(id);
    return this;
  }

  public NotificationListModel setMessage(Message message) {
    onMutation();
    this.message = message;
    return this;
  }

  public NotificationListModel setResourceDomain(String resourceDomain) {
    onMutation();
    this.resourceDomain = resourceDomain;
    return this;
  }

  public NotificationListModel setStrTimeFormat(String strTimeFormat) {
    onMutation();
    this.strTimeFormat = strTimeFormat;
    return this;
  }

  /**
   * The parent unbinds first, and only then is the unbound listener told.
   */
  @Override
  public void unbind(NotificationModel.NotificationHolder object) {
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
    if (!(o instanceof NotificationListModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NotificationListModel that = (NotificationListModel) o;
    // Listeners count only by whether they are set, so two models with different non-null bound
    // listeners can still be equal.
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
    if (resourceDomain != null ? !resourceDomain.equals(that.resourceDomain) : that.resourceDomain != null) {
      return false;
    }
    if (message != null ? !message.equals(that.message) : that.message != null) {
      return false;
    }
    // Context and callback are compared with equals, which for types that do not override it means
    // the same instance.
    if (getContext() != null ? !getContext().equals(that.getContext()) : that.getContext() != null) {
      return false;
    }
    if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
      return false;
    }
    if (strTimeFormat != null ? !strTimeFormat.equals(that.strTimeFormat) : that.strTimeFormat != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field, so equal models always hash the same. Each listener adds 1
    // when set and 0 when not; for example, a set onBoundListener turns that term from 31*result
    // into 31*result+1.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (resourceDomain != null ? resourceDomain.hashCode() : 0);
    result = 31 * result + (message != null ? message.hashCode() : 0);
    result = 31 * result + (getContext() != null ? getContext().hashCode() : 0);
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    result = 31 * result + (strTimeFormat != null ? strTimeFormat.hashCode() : 0);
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
    // Prints the content fields only; the listener fields are left out.
    return "NotificationListModel_{" +
        "resourceDomain=" + resourceDomain +
        ", message=" + message +
        ", context=" + getContext() +
        ", callBack=" + getListener() +
        ", strTimeFormat=" + strTimeFormat +
        "}" + super.toString();
  }
}
