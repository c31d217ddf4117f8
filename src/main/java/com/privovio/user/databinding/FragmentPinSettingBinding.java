/*
 * Gives typed access to the views of the user_fragment_pin_setting layout. inflate builds the view
 * tree and hands its root to bind, which looks up each required child by ID and wraps the results
 * in one instance. The public fields expose the text input, copy icon and the alert, cancel,
 * generate and save text views, and getRoot returns the ConstraintLayout root. bind throws if any
 * required child ID is absent, so a caller gets either a complete binding or an exception, never a
 * partly filled one.
 */
package com.privovio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.privovio.user.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentPinSettingBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText etPin;

    @NonNull
    public final ImageView icCopy;

    @NonNull
    public final TextView tvAlert;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvGenerate;

    @NonNull
    public final TextView tvSave;

    private FragmentPinSettingBinding(@NonNull ConstraintLayout rootView,@NonNull TextInputEditText etPin,@NonNull ImageView icCopy,@NonNull TextInputLayout inputPin,@NonNull TextView tvAlert,@NonNull TextView tvCancel,@NonNull TextView tvGenerate,@NonNull TextView tvSave,@NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etPin = etPin;
        this.icCopy = icCopy;
        this.tvAlert = tvAlert;
        this.tvCancel = tvCancel;
        this.tvGenerate = tvGenerate;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPinSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the inflated layout root rather
        // than the parent, while parent still supplies layout params; when attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.user_fragment_pin_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPinSettingBinding bind(@NonNull View rootView) {
        // id always holds the ID of the most recent lookup, so a break out of the labelled block
        // leaves it naming the first missing view; e.g. if etPin and icCopy resolve but inputPin
        // does not, the exception message carries inputPin's resource name.
        int id;
        missingId: {
            id = R.id.etPin;
            TextInputEditText etPin = rootView.findViewById(id);
            if (etPin == null) {
                break missingId;
            }
            id = R.id.icCopy;
            ImageView icCopy = rootView.findViewById(id);
            if (icCopy == null) {
                break missingId;
            }
            id = R.id.inputPin;
            TextInputLayout inputPin = rootView.findViewById(id);
            if (inputPin == null) {
                break missingId;
            }
            id = R.id.tvAlert;
            TextView tvAlert = rootView.findViewById(id);
            if (tvAlert == null) {
                break missingId;
            }
            id = R.id.tvCancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tvGenerate;
            TextView tvGenerate = rootView.findViewById(id);
            if (tvGenerate == null) {
                break missingId;
            }
            id = R.id.tvSave;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new FragmentPinSettingBinding((ConstraintLayout) rootView, etPin, icCopy,
                    inputPin, tvAlert, tvCancel, tvGenerate, tvSave, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
