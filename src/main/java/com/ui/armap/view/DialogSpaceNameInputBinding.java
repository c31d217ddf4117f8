/*
 * View binding for the space name input dialog. inflate loads the layout, and bind looks up each
 * required child, building the binding only when all of them exist. Callers then reach the name
 * field, icon, title, and cancel and next labels through public fields. A missing child makes bind
 * throw with that view's resource name.
 */
package com.ui.armap.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ui.armap.LayoutIds;
import com.ui.armap.ViewIds;

import androidx.viewbinding.ViewBinding;

public final class DialogSpaceNameInputBinding implements ViewBinding {

    /**
     * Root of the inflated layout; bind casts the given view to ConstraintLayout, so the root must
     * be one.
     */
    private final ConstraintLayout rootView;

    public final TextInputEditText nameEditText;

    public final ImageView iconView;

    public final TextInputLayout nameLayout;

    public final TextView cancelText;

    public final TextView nextText;

    public final TextView titleText;

    private DialogSpaceNameInputBinding(ConstraintLayout rootView,
                                        TextInputEditText nameEditText, ImageView iconView, TextInputLayout nameLayout,
                                        TextView cancelText, TextView nextText, TextView titleText, View viewDialogHead) {
        this.rootView = rootView;
        this.nameEditText = nameEditText;
        this.iconView = iconView;
        this.nameLayout = nameLayout;
        this.cancelText = cancelText;
        this.nextText = nextText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogSpaceNameInputBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached.
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated without attaching, so the root view itself is returned. When
     * attachToParent is true the root is added afterwards, which needs a non-null parent.
     */
    public static DialogSpaceNameInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.armap_dialog_space_name_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSpaceNameInputBinding bind(View rootView) {
        // Every required child view must be present; otherwise the id of the missing one is reported.
        int id;
        missingId:
        {
            // id is set before each lookup, so after a break it still holds the id of the first
            // view that was not found. Checks run in this order and stop at the first miss.
            id = ViewIds.etName;
            TextInputEditText nameEditText = rootView.findViewById(id);
            if (nameEditText == null) {
                break missingId;
            }

            id = ViewIds.ivIcon;
            ImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            id = ViewIds.tilName;
            TextInputLayout nameLayout = rootView.findViewById(id);
            if (nameLayout == null) {
                break missingId;
            }

            id = ViewIds.tvCancel;
            TextView cancelText = rootView.findViewById(id);
            if (cancelText == null) {
                break missingId;
            }

            id = ViewIds.tvNext;
            TextView nextText = rootView.findViewById(id);
            if (nextText == null) {
                break missingId;
            }

            id = ViewIds.tvTitle;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.vdHead;
            View vdHead = rootView.findViewById(id);
            if (vdHead == null) {
                break missingId;
            }
            return new DialogSpaceNameInputBinding((ConstraintLayout) rootView,
                    nameEditText, iconView, nameLayout,
                    cancelText, nextText, titleText, vdHead);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // and a NullPointerException is thrown instead of returning null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
