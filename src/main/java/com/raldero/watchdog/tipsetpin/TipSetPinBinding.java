/*
 * Binds the fragment_tip_set_pin layout: inflate loads the layout and passes its root to bind,
 * which looks up five required child views and throws if any is missing. Callers get the root, the
 * enable button and the close icon.
 */
package com.raldero.watchdog.tipsetpin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldero.watchdog.WatchdogLayouts;
import com.raldero.watchdog.ViewIds;

public final class TipSetPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btEnable;

  @NonNull
  public final ImageView ivClose;

  private TipSetPinBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btEnable,
      @NonNull ImageView ivClose, @NonNull ImageView ivTip, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btEnable = btEnable;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipSetPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipSetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and then adds the view itself when asked; the
    // parent, if given, still supplies layout params during inflation.
    View root = inflater.inflate(WatchdogLayouts.fragment_tip_set_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipSetPinBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // Each null lookup breaks out; for example, if the ivClose lookup returns null, id holds
    // ViewIds.ivClose and the thrown message ends with that id's resource name.
    missingId: {
      id = ViewIds.btEnable;
      AppCompatButton btEnable = rootView.findViewById(id);
      if (btEnable == null) {
        break missingId;
      }

      id = ViewIds.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.ivTip;
      ImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = ViewIds.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type makes this cast throw
      // ClassCastException.
      return new TipSetPinBinding((ConstraintLayout) rootView, btEnable, ivClose, ivTip, tvTip,
          tvTitle);
    }
    // Reached only through a break, so id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
