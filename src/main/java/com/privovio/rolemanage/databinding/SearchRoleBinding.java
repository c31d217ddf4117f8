/*
 * View binding for the search-role screen. inflate loads the layout and delegates to bind, which
 * looks up the required child views and wraps the nested search bar in its own
 * SearchLayoutBinding. Only the root and that nested binding are kept as fields.
 */
package com.privovio.rolemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.privovio.basebusiness.databinding.SearchLayoutBinding;
import com.privovio.rolemanage.RoleManageResources;
import com.privovio.rolemanage.ViewIds;

public final class SearchRoleBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final SearchLayoutBinding searchLayout;

    private SearchRoleBinding(LinearLayout rootView, FrameLayout container,
            LinearLayout rootLayout, SearchLayoutBinding searchLayout) {
        this.rootView = rootView;
        this.searchLayout = searchLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SearchRoleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false and then added by hand, so passing
     * attachToParent as true needs a non-null parent.
     */
    public static SearchRoleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(RoleManageResources.activity_search_role, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchRoleBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this block leaves id
        // holding the first missing view, which the exception message below names.
        missingId: {
            id = ViewIds.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }
            // The root view must be a LinearLayout; any other type fails this cast with
            // ClassCastException.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = ViewIds.search_layout;
            View searchLayout = rootView.findViewById(id);
            if (searchLayout == null) {
                break missingId;
            }
            SearchLayoutBinding binding_searchLayout = SearchLayoutBinding.bind(searchLayout);

            return new SearchRoleBinding((LinearLayout) rootView, container, rootLayout,
                    binding_searchLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
