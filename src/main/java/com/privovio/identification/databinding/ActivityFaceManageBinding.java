/*
 * Binds the activity_face_manage layout. inflate creates the view hierarchy and passes its root to
 * bind. bind finds the status view, tabs, toolbar, title text and view pager by id, and throws if
 * any of them is absent. Only the status view, tabs and pager are kept as fields.
 */
package com.privovio.identification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.classic.common.MultipleStatusView;
import com.privovio.basebusiness.ui.tab.Tabs;
import com.privovio.identification.LayoutRes;
import com.privovio.identification.ViewIds;

public final class ActivityFaceManageBinding implements androidx.viewbinding.ViewBinding {
    /**
     * bind casts the root it receives to CoordinatorLayout, so a layout with a different root type
     * fails with a ClassCastException.
     */
    private final CoordinatorLayout rootView;

    public final MultipleStatusView statusView;

    public final Tabs tabs;


    public final ViewPager viewPager;

    private ActivityFaceManageBinding(CoordinatorLayout rootView, MultipleStatusView statusView, Tabs tabs, Toolbar toolbar, TextView tvTitle, ViewPager viewPager) {
        this.rootView = rootView;
        this.statusView = statusView;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout parameters are not resolved against any
     * container.
     */
    public static ActivityFaceManageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static ActivityFaceManageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind always receives the layout root rather than the
        // parent. When attachToParent is true, the view is added afterward, so parent must then be
        // non-null.
        View root = inflater.inflate(LayoutRes.activity_face_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static ActivityFaceManageBinding bind(View rootView) {
        // id is updated before each lookup, so when the chain stops at the first missing view, the
        // exception below names exactly that view's resource id.
        int id = ViewIds.statusView;
        MultipleStatusView statusView = (MultipleStatusView) rootView.findViewById(id);
        if (statusView != null) {
            id = ViewIds.tabs;
            Tabs tabs = (Tabs) rootView.findViewById(id);
            if (tabs != null) {
                id = ViewIds.toolbar;
                Toolbar toolbar = (Toolbar) rootView.findViewById(id);
                if (toolbar != null) {
                    id = ViewIds.tvTitle;
                    TextView tvTitle = (TextView) rootView.findViewById(id);
                    if (tvTitle != null) {
                        id = ViewIds.viewPager;
                        ViewPager viewPager = (ViewPager) rootView.findViewById(id);
                        if (viewPager != null) {
                            return new ActivityFaceManageBinding((CoordinatorLayout) rootView, statusView, tabs, toolbar, tvTitle, viewPager);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
