/*
 * Binds the network_fragment_iot_register_device layout. inflate builds the tree detached,
 * optionally adds it to the parent, and hands it to bind. bind requires all sixteen listed
 * children and throws on the first one it cannot find. The resulting holder exposes the MAC and
 * name inputs, two constraint groups, the progress indicator and the cancel, continue and submit
 * texts as final fields. Several of these fields are looked up under ids whose names differ from
 * the field names.
 */
package com.privovio.network.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.privovio.network.NetworkLayouts;
import com.privovio.network.ViewIds;
import com.privovio.network.ui.wifi.iot.general.register.MacAddressEditText;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * The constructor is private, so every instance comes from bind with each exposed field already
 * checked to be non-null.
 */
public final class FragmentIotRegisterDeviceBinding implements androidx.viewbinding.ViewBinding {
    /**
     * bind casts the root to CoordinatorLayout, so the layout's top element must be one or bind
     * throws ClassCastException.
     */
    private final CoordinatorLayout rootView;

    /**
     * Bound from the etMac id, and nameEditText below from etName.
     */
    public final MacAddressEditText macEditText;

    public final EditText nameEditText;

    /**
     * Bound from groupInit, and successGroup from groupSuccess; setting visibility on a constraint
     * Group applies it to every view the group references.
     */
    public final Group initGroup;

    public final Group successGroup;

    /**
     * Bound from the loading id.
     */
    public final MaterialProgressBar progressBar;

    /**
     * cancelText, continueText and submitText are bound from tvCancel, tvContinue and tvSubmit
     * respectively.
     */
    public final TextView cancelText;

    public final TextView continueText;

    public final TextView submitText;

    private FragmentIotRegisterDeviceBinding(CoordinatorLayout rootView,
            View divider, View divider1, View divider2,
            MacAddressEditText macEditText, EditText nameEditText,
            Group initGroup, Group successGroup, ImageView ivSuccess,
            MaterialProgressBar progressBar, TextView cancelText,
            TextView continueText, TextView tvMac, TextView tvName,
            TextView submitText, TextView tvSuccess, TextView tvTitle) {
        this.rootView = rootView;
        this.macEditText = macEditText;
        this.nameEditText = nameEditText;
        this.initGroup = initGroup;
        this.successGroup = successGroup;
        this.progressBar = progressBar;
        this.cancelText = cancelText;
        this.continueText = continueText;
        this.submitText = submitText;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, since it is then passed to addView.
     */
    public static FragmentIotRegisterDeviceBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root for bind, while parent
        // still supplies layout params.
        View root = inflater.inflate(NetworkLayouts.network_fragment_iot_register_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first stores its id, so breaking out of the labeled block leaves id naming the
     * first missing view. For example, if divider, divider1 and divider2 exist but etMac does not,
     * id equals ViewIds.etMac and the exception names that resource. Later views are not looked up
     * at all.
     */
    public static FragmentIotRegisterDeviceBinding bind(View rootView) {
        // On the first missing view, id holds its resource id.
        int id;
        missingId: {
            id = ViewIds.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.divider1;
            View divider1 = rootView.findViewById(id);
            if (divider1 == null) {
                break missingId;
            }

            id = ViewIds.divider2;
            View divider2 = rootView.findViewById(id);
            if (divider2 == null) {
                break missingId;
            }

            id = ViewIds.etMac;
            MacAddressEditText macEditText = rootView.findViewById(id);
            if (macEditText == null) {
                break missingId;
            }

            id = ViewIds.etName;
            EditText nameEditText = rootView.findViewById(id);
            if (nameEditText == null) {
                break missingId;
            }

            id = ViewIds.groupInit;
            Group initGroup = rootView.findViewById(id);
            if (initGroup == null) {
                break missingId;
            }

            id = ViewIds.groupSuccess;
            Group successGroup = rootView.findViewById(id);
            if (successGroup == null) {
                break missingId;
            }

            id = ViewIds.ivSuccess;
            ImageView ivSuccess = rootView.findViewById(id);
            if (ivSuccess == null) {
                break missingId;
            }

            id = ViewIds.loading;
            MaterialProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.tvCancel;
            TextView cancelText = rootView.findViewById(id);
            if (cancelText == null) {
                break missingId;
            }

            id = ViewIds.tvContinue;
            TextView continueText = rootView.findViewById(id);
            if (continueText == null) {
                break missingId;
            }

            id = ViewIds.tvMac;
            TextView tvMac = rootView.findViewById(id);
            if (tvMac == null) {
                break missingId;
            }

            id = ViewIds.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = ViewIds.tvSubmit;
            TextView submitText = rootView.findViewById(id);
            if (submitText == null) {
                break missingId;
            }

            id = ViewIds.tvSuccess;
            TextView tvSuccess = rootView.findViewById(id);
            if (tvSuccess == null) {
                break missingId;
            }

            id = ViewIds.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups returned non-null views.
            return new FragmentIotRegisterDeviceBinding((CoordinatorLayout) rootView, divider,
                    divider1, divider2, macEditText, nameEditText, initGroup, successGroup,
                    ivSuccess, progressBar, cancelText, continueText, tvMac, tvName, submitText,
                    tvSuccess, tvTitle);
        }
        // Converts the numeric id to its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps callers from holding a partly bound holder.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
