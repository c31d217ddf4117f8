/*
 * Binds UdaAuthorizationActivity's views and its two click handlers, and undoes both on unbind.
 * The clicked views are kept in their own fields so their listeners can be cleared later, after
 * the activity's fields have been nulled. Unbind may run only once.
 */
package com.ui.android.ui.qr.udaauthorization;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.ui.uid.manager.R;

public class UdaAuthorizationActivity_ViewBinding implements Unbinder {
  private UdaAuthorizationActivity target;

  /**
   * Kept so unbind can detach the listener without going through target.btAccept.
   */
  private View acceptView;

  private View cancelView;

  public UdaAuthorizationActivity_ViewBinding(final UdaAuthorizationActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up first as a plain View so the same instance can take the listener and also be cast
    // into the typed field.
    view = Utils.findRequiredView(source, R.id.btAccept, "field 'btAccept' and method 'requestAuthorize'");
    target.btAccept = Utils.castView(view, R.id.btAccept, "field 'btAccept'", Button.class);
    acceptView = view;
    // DebouncingOnClickListener drops extra taps that arrive straight after one already handled,
    // which limits repeated submissions from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestAuthorize(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'btCancel' and method 'cancel'");
    // The layout id is tvCancel but the field is btCancel; the message strings name the field.
    target.btCancel = Utils.castView(view, R.id.tvCancel, "field 'btCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    UdaAuthorizationActivity target = this.target;
    // Throws on a second call, because target is nulled here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.btAccept = null;
    target.btCancel = null;
    target.statusView = null;

    // Listeners are removed so the discarded views no longer point back to the activity through
    // the click handlers.
    acceptView.setOnClickListener(null);
    acceptView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
