/*
 * Looks up the six views of a simple notification row in the inflated source view and assigns them
 * to the holder. unbind() sets all six back to null, so the holder stops pointing at the row's
 * views. A binding can be unbound only once; a second call throws.
 */
package com.ui.notification.ui.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ui.notification.NotificationIds;

public class SimpleNotificationModel$Holder_ViewBinding implements Unbinder {
  private SimpleNotificationModel$Holder target;

  public SimpleNotificationModel$Holder_ViewBinding(SimpleNotificationModel$Holder target,
      View source) {
    this.target = target;

    // Each typed lookup throws when its id is missing or the view has the wrong class, so a layout
    // change that breaks a binding fails here, at binding time, rather than at first use.
    target.tvDate = Utils.findRequiredViewAsType(source, NotificationIds.tvDate, "field \'tvDate\'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, NotificationIds.tvName, "field \'tvName\'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, NotificationIds.ivAvatar, "field \'ivAvatar\'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, NotificationIds.tvContent, "field \'tvContent\'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, NotificationIds.tvButton, "field \'tvButton\'", TextView.class);
    // The divider field is a plain View, so the untyped lookup is enough; it still throws if the
    // id is absent.
    target.divider = Utils.findRequiredView(source, NotificationIds.divider, "field \'divider\'");
  }

  @Override
  public void unbind() {
    SimpleNotificationModel$Holder target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind is detected by
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvName = null;
    target.ivAvatar = null;
    target.tvContent = null;
    target.tvButton = null;
    target.divider = null;
  }
}
