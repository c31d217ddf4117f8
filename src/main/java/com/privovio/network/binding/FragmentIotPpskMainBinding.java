/*
 * View binding for the network_fragment_iot_ppsk_main layout. inflate builds the view tree without
 * attaching it, optionally adds it to the parent, and passes the root to bind. bind looks up each
 * required child by id in a fixed order and throws on the first one that is absent. When every
 * lookup succeeds, it wraps the views in an immutable holder. Callers then reach the status,
 * progress, copy and text views through public final fields, and the root through getRoot.
 */
package com.privovio.network.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.classic.common.MultipleStatusView;
import com.privovio.network.NetworkLayouts;
import com.privovio.network.ViewIds;

/**
 * The constructor is private, so instances come only from bind, and bind checks each view for null
 * before constructing; every field is therefore non-null once built.
 */
public final class FragmentIotPpskMainBinding implements androidx.viewbinding.ViewBinding {
    /**
     * bind casts the root, so the layout's top element must be a CoordinatorLayout or bind throws
     * ClassCastException.
     */
    private final CoordinatorLayout rootView;

    public final ImageView ivCopy;

    /**
     * Looked up under the ivProgress id, not an id matching this field's name.
     */
    public final ProgressBar progressBar;

    public final MultipleStatusView statusView;

    public final TextView tvConnected;

    public final TextView tvPsw;

    public final TextView tvSite;

    public final TextView tvSsid;

    private FragmentIotPpskMainBinding(CoordinatorLayout rootView, ConstraintLayout clPsw,
            ConstraintLayout clSite, ConstraintLayout clSsid,
            ConstraintLayout clWifi, ImageView ivCopy, ProgressBar progressBar,
            ImageView ivWifi, MultipleStatusView statusView,
            TextView tvConnected, TextView tvPsw, TextView tvPswTip,
            TextView tvSite, TextView tvSiteTip, TextView tvSsid,
            TextView tvSsidTip, TextView tvTip) {
        this.rootView = rootView;
        this.ivCopy = ivCopy;
        this.progressBar = progressBar;
        this.statusView = statusView;
        this.tvConnected = tvConnected;
        this.tvPsw = tvPsw;
        this.tvSite = tvSite;
        this.tvSsid = tvSsid;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, because it is then passed to addView.
     */
    public static FragmentIotPpskMainBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own root rather than the
        // parent; passing parent still lets the inflater build layout params from it.
        View root = inflater.inflate(NetworkLayouts.network_fragment_iot_ppsk_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The labeled block lets any failed lookup jump straight to the error path below, with id
     * still holding that view's id. For example, if clPsw is found but clSite is not, the block
     * exits with id equal to ViewIds.clSite, and the exception names that resource.
     */
    public static FragmentIotPpskMainBinding bind(View rootView) {
        // On the first missing view, id holds its resource id.
        int id;
        missingId: {
            id = ViewIds.clPsw;
            ConstraintLayout clPsw = rootView.findViewById(id);
            if (clPsw == null) {
                break missingId;
            }

            id = ViewIds.clSite;
            ConstraintLayout clSite = rootView.findViewById(id);
            if (clSite == null) {
                break missingId;
            }

            id = ViewIds.clSsid;
            ConstraintLayout clSsid = rootView.findViewById(id);
            if (clSsid == null) {
                break missingId;
            }

            id = ViewIds.clWifi;
            ConstraintLayout clWifi = rootView.findViewById(id);
            if (clWifi == null) {
                break missingId;
            }

            id = ViewIds.ivCopy;
            ImageView ivCopy = rootView.findViewById(id);
            if (ivCopy == null) {
                break missingId;
            }

            // The ProgressBar field is filled from the ivProgress id.
            id = ViewIds.ivProgress;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.ivWifi;
            ImageView ivWifi = rootView.findViewById(id);
            if (ivWifi == null) {
                break missingId;
            }

            id = ViewIds.statusView;
            MultipleStatusView statusView = rootView.findViewById(id);
            if (statusView == null) {
                break missingId;
            }

            id = ViewIds.tvConnected;
            TextView tvConnected = rootView.findViewById(id);
            if (tvConnected == null) {
                break missingId;
            }

            id = ViewIds.tvPsw;
            TextView tvPsw = rootView.findViewById(id);
            if (tvPsw == null) {
                break missingId;
            }

            id = ViewIds.tvPswTip;
            TextView tvPswTip = rootView.findViewById(id);
            if (tvPswTip == null) {
                break missingId;
            }

            id = ViewIds.tvSite;
            TextView tvSite = rootView.findViewById(id);
            if (tvSite == null) {
                break missingId;
            }

            id = ViewIds.tvSiteTip;
            TextView tvSiteTip = rootView.findViewById(id);
            if (tvSiteTip == null) {
                break missingId;
            }

            id = ViewIds.tvSsid;
            TextView tvSsid = rootView.findViewById(id);
            if (tvSsid == null) {
                break missingId;
            }

            id = ViewIds.tvSsidTip;
            TextView tvSsidTip = rootView.findViewById(id);
            if (tvSsidTip == null) {
                break missingId;
            }

            id = ViewIds.tvTip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded.
            return new FragmentIotPpskMainBinding((CoordinatorLayout) rootView, clPsw, clSite,
                    clSsid, clWifi, ivCopy, progressBar, ivWifi, statusView, tvConnected, tvPsw,
                    tvPswTip, tvSite, tvSiteTip, tvSsid, tvSsidTip, tvTip);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound holder.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
