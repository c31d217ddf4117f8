/*
 * Connects RemoteViewActivity's fields to views in its layout by id and wires the close, open,
 * speaker and mic clicks to its handler methods. The constructor must run after the layout is
 * inflated, because findRequiredView throws when an id is missing. The four clickable views are
 * kept so unbind can detach their listeners. unbind works only once.
 */
package com.ui.access.ui.remoteview;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ui.access.AccessIds;

public class RemoteViewActivity_ViewBinding implements Unbinder {
  private RemoteViewActivity target;

  private View ivCloseView;

  private View btOpenView;

  private View llSpeakerView;

  private View llMicView;

  /**
   * Looks up each view in source and casts it to the field's type. A missing id or wrong type
   * fails here with the quoted description in the message.
   */
  public RemoteViewActivity_ViewBinding(final RemoteViewActivity target, View source) {
    this.target = target;

    View view;
    view = butterknife.internal.Utils.findRequiredView(source, AccessIds.ivClose, "field 'ivClose' and method 'ivCloseClick'");
    target.ivClose = butterknife.internal.Utils.castView(view, AccessIds.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener filters rapid repeat taps, so one tap on close calls finish only
    // once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivCloseClick();
      }
    });
    target.ivBackground = butterknife.internal.Utils.findRequiredViewAsType(source, AccessIds.ivBackground, "field 'ivBackground'", ImageView.class);
    target.llConnecting = butterknife.internal.Utils.findRequiredViewAsType(source, AccessIds.llConnecting, "field 'llConnecting'", LinearLayout.class);
    target.ivConnecting = butterknife.internal.Utils.findRequiredViewAsType(source, AccessIds.ivConnecting, "field 'ivConnecting'", ImageView.class);
    target.tvLocation = butterknife.internal.Utils.findRequiredViewAsType(source, AccessIds.tvLocation, "field 'tvLocation'", TextView.class);
    target.llAccept = butterknife.internal.Utils.findRequiredViewAsType(source, AccessIds.llAccept, "field 'llAccept'", LinearLayout.class);
    view = butterknife.internal.Utils.findRequiredView(source, AccessIds.btOpen, "field 'btOpen' and method 'tvOpenClick'");
    target.btOpen = butterknife.internal.Utils.castView(view, AccessIds.btOpen, "field 'btOpen'", Button.class);
    btOpenView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvOpenClick();
      }
    });
    // The speaker container, not the ivSpeaker icon, carries the click, which goes to
    // ivVolumeClick.
    view = butterknife.internal.Utils.findRequiredView(source, AccessIds.llSpeaker, "field 'llSpeaker' and method 'ivVolumeClick'");
    target.llSpeaker = butterknife.internal.Utils.castView(view, AccessIds.llSpeaker, "field 'llSpeaker'", LinearLayout.class);
    llSpeakerView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivVolumeClick();
      }
    });
    // The mic click is likewise on the container llMic, while ivMic is bound only for its selected
    // state.
    view = butterknife.internal.Utils.findRequiredView(source, AccessIds.llMic, "field 'llMic' and method 'ivMicClick'");
    target.llMic = butterknife.internal.Utils.castView(view, AccessIds.llMic, "field 'llMic'", LinearLayout.class);
    llMicView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivMicClick();
      }
    });
    target.ivSpeaker = butterknife.internal.Utils.findRequiredViewAsType(source, AccessIds.ivSpeaker, "field 'ivSpeaker'", ImageView.class);
    target.ivMic = butterknife.internal.Utils.findRequiredViewAsType(source, AccessIds.ivMic, "field 'ivMic'", ImageView.class);
    target.mRemoteContainer = butterknife.internal.Utils.findRequiredViewAsType(source, AccessIds.container, "field 'mRemoteContainer'", FrameLayout.class);
    target.tvTime = butterknife.internal.Utils.findRequiredViewAsType(source, AccessIds.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RemoteViewActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast instead of nulling fields twice.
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

    // Removing the listeners stops the four views from keeping a reference to the activity through
    // the click handlers.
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
