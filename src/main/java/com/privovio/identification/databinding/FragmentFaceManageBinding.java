/*
 * Binds the fragment_face_manage layout. inflate creates the hierarchy and optionally adds it to
 * the parent, then calls bind. bind requires the refresh layout and the rvList recycler view, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.privovio.identification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privovio.identification.LayoutRes;
import com.privovio.identification.ViewIds;

public final class FragmentFaceManageBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final SmartRefreshLayout refreshLayout;


    /**
     * Looked up by the rvList id but exposed under this field name.
     */
    public final EpoxyRecyclerView recyclerView;

    private FragmentFaceManageBinding(ConstraintLayout rootView, SmartRefreshLayout refreshLayout, EpoxyRecyclerView rvList) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = rvList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }


    public static FragmentFaceManageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly, so bind sees the ConstraintLayout root. The code adds
        // the view itself only when asked, and it requires a non-null parent in that case.
        View root = inflater.inflate(LayoutRes.fragment_face_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static FragmentFaceManageBinding bind(View rootView) {
        // id always holds the most recently searched id, so the error message names the view that
        // was missing.
        int id = ViewIds.refreshLayout;
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
        if (refreshLayout != null) {
            id = ViewIds.rvList;
            EpoxyRecyclerView rvList = (EpoxyRecyclerView) rootView.findViewById(id);
            if (rvList != null) {
                return new FragmentFaceManageBinding((ConstraintLayout) rootView, refreshLayout, rvList);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
