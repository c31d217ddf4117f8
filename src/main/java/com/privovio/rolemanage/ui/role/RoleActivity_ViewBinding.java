/*
 * Connects RoleActivity to its layout. The constructor finds the toolbar and the search bar,
 * stores them in the activity's fields and makes a click on the search bar call search(); unbind
 * undoes all of this once.
 */
package com.privovio.rolemanage.ui.role;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privovio.rolemanage.ViewIds;

public class RoleActivity_ViewBinding implements Unbinder {
    private RoleActivity target;
    private View searchView;

    public RoleActivity_ViewBinding(RoleActivity q, View view) {
        this.target = q;
        // A required lookup fails at once when the layout lacks the view, rather than leaving the
        // field null.
        q.toolbar = Utils.findRequiredViewAsType(view, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        View view2 = Utils.findRequiredView(view, ViewIds.llSearch, "field 'llSearch' and method 'search'");
        q.llSearch = view2;
        this.searchView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                q.search();
            }
        });
    }

    @Override
    public void unbind() {
        RoleActivity target = this.target;
        if (target == null) {
            // A second unbind has nothing left to clear and is rejected.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.toolbar = null;
            target.llSearch = null;
            // Removing the listener drops the click handler, which holds a reference to the
            // activity.
            searchView.setOnClickListener(null);
            searchView = null;
        }
    }
}
