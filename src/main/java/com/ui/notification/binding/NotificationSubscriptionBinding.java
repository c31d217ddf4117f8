/*
 * Binds the notification subscription layout. bind looks up three required child views by id and
 * wraps them together with the root. The inflate overloads inflate the layout and pass its root to
 * bind. If a child view is missing, binding ends with a NullPointerException that names its
 * resource id.
 */
package com.ui.notification.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ui.notification.NotificationIds;
import com.ui.notification.NotificationLayout;

public final class NotificationSubscriptionBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final EpoxyRecyclerView recyclerView;

    /**
     * bind checks that the divider view and the ImageView exist, but they are not stored; only the
     * root and the list are kept.
     */
    private NotificationSubscriptionBinding(ConstraintLayout constraintLayout, View view, ImageView imageView, EpoxyRecyclerView epoxyRecyclerView) {
        this.rootView = constraintLayout;
        this.recyclerView = epoxyRecyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static NotificationSubscriptionBinding bind(View view) {
        // id is reassigned before each lookup, so on failure it still holds the id of the first
        // missing view. For example, if the divider is found but ivBack is not, the exception
        // names ivBack.
        int id = NotificationIds.divider;
        View viewById = view.findViewById(id);
        if (viewById != null) {
            id = NotificationIds.ivBack;
            ImageView imageView = (ImageView) view.findViewById(id);
            if (imageView != null) {
                id = NotificationIds.rvList;
                EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) view.findViewById(id);
                if (epoxyRecyclerView != null) {
                    // The cast assumes the layout root is a ConstraintLayout; any other root type
                    // throws ClassCastException here.
                    return new NotificationSubscriptionBinding((ConstraintLayout)view, viewById, imageView, epoxyRecyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static NotificationSubscriptionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static NotificationSubscriptionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The layout is always inflated unattached and then added by hand when z is true, so
        // attaching needs a non-null viewGroup. With z false, viewGroup may be null, as the
        // one-argument overload passes.
        View inflate = layoutInflater.inflate(NotificationLayout.activity_notification_subscription, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
