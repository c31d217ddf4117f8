package com.ui.access.ui.remoteview;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ui.access.AccessIds;

/**
 * Binds the view fields and click handlers; a() clears them and throws if called twice.
 */
public class RemoteViewActivity_ViewBinding implements Unbinder {
  private RemoteViewActivity target;

  private View ivCloseView;

  private View btOpenView;

  private View llSpeakerView;

  private View llMicView;

  public RemoteViewActivity_ViewBinding(final RemoteViewActivity target, View source) {
    this.target = target;

    View view;
    // Views with click handlers are kept so a() can detach their listeners.
    view = butterknife.c.c.c(source, AccessIds.ivClose, "field 'ivClose' and method 'ivCloseClick'");
    target.ivClose = butterknife.c.c.a(view, AccessIds.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new butterknife.c.b() {
      @Override
      public void a(View p0) {
        target.ivCloseClick();
      }
    });
    target.ivBackground = butterknife.c.c.d(source, AccessIds.ivBackground, "field 'ivBackground'", ImageView.class);
    target.llConnecting = butterknife.c.c.d(source, AccessIds.llConnecting, "field 'llConnecting'", LinearLayout.class);
    target.ivConnecting = butterknife.c.c.d(source, AccessIds.ivConnecting, "field 'ivConnecting'", ImageView.class);
    target.tvLocation = butterknife.c.c.d(source, AccessIds.tvLocation, "field 'tvLocation'", TextView.class);
    target.llAccept = butterknife.c.c.d(source, AccessIds.llAccept, "field 'llAccept'", LinearLayout.class);
    view = butterknife.c.c.c(source, AccessIds.btOpen, "field 'btOpen' and method 'tvOpenClick'");
    target.btOpen = butterknife.c.c.a(view, AccessIds.btOpen, "field 'btOpen'", Button.class);
    btOpenView = view;
    view.setOnClickListener(new butterknife.c.b() {
      @Override
      public void a(View p0) {
        target.tvOpenClick();
      }
    });
    view = butterknife.c.c.c(source, AccessIds.llSpeaker, "field 'llSpeaker' and method 'ivVolumeClick'");
    target.llSpeaker = butterknife.c.c.a(view, AccessIds.llSpeaker, "field 'llSpeaker'", LinearLayout.class);
    llSpeakerView = view;
    view.setOnClickListener(new butterknife.c.b() {
      @Override
      public void a(View p0) {
        target.ivVolumeClick();
      }
    });
    view = butterknife.c.c.c(source, AccessIds.llMic, "field 'llMic' and method 'ivMicClick'");
    target.llMic = butterknife.c.c.a(view, AccessIds.llMic, "field 'llMic'", LinearLayout.class);
    llMicView = view;
    view.setOnClickListener(new butterknife.c.b() {
      @Override
      public void a(View p0) {
        target.ivMicClick();
      }
    });
    target.ivSpeaker = butterknife.c.c.d(source, AccessIds.ivSpeaker, "field 'ivSpeaker'", ImageView.class);
    target.ivMic = butterknife.c.c.d(source, AccessIds.ivMic, "field 'ivMic'", ImageView.class);
    target.mRemoteContainer = butterknife.c.c.d(source, AccessIds.container, "field 'mRemoteContainer'", FrameLayout.class);
    target.tvTime = butterknife.c.c.d(source, AccessIds.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void a() {
    RemoteViewActivity target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivBackground = null;
    target.llConnecting = null;
    target.ivConnecting = null;
    target.tvLocation = null;
    target.llAccept = null;
    target.btOpen = null;
    target.llSpeaker = null;
    target.llMic = null;
    target.ivSpeaker = null;
    target.ivMic = null;
    target.mRemoteContainer = null;
    target.tvTime = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btOpenView.setOnClickListener(null);
    btOpenView = null;
    llSpeakerView.setOnClickListener(null);
    llSpeakerView = null;
    llMicView.setOnClickListener(null);
    llMicView = null;
  }
}
