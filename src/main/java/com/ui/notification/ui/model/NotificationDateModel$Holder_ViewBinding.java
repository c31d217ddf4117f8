/*
 * Finds the date TextView in the inflated row and stores it on the holder, and clears that
 * reference again on unbind. Each binding can be unbound only once.
 */
package com.ui.notification.ui.model;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ui.notification.NotificationIds;

public class NotificationDateModel$Holder_ViewBinding implements Unbinder {
  private NotificationDateModel$Holder target;

  public NotificationDateModel$Holder_ViewBinding(NotificationDateModel$Holder target, View source) {
    this.target = target;

    // This lookup throws if the layout has no view with this id or if that view is not a TextView.
    target.tvDate = Utils.findRequiredViewAsType(source, NotificationIds.tvDate, "field \'tvDate\'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationDateModel$Holder target = this.target;
    // Clearing target first means a second unbind() reaches this check and fails instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
  }
}
