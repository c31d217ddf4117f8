/*
 * Epoxy controller that builds one clickable row per team node, keyed by the node's id. Each row's
 * listener captures its node and reads the callback only at click time. So setCallback may come
 * before or after setData, and a click with no callback set does nothing.
 */
package com.privovio.rolemanage.ui.choosedepartment;

import android.content.Context;

import com.airbnb.epoxy.TypedEpoxyController;
import com.privovio.data.models.user.DepartmentNode;
import com.privovio.library.ui.base.ModelClickListener;

import java.util.List;

/**
 * The team list of the team chooser: one row a team; a click reports the team.
 */
public class ChooseDepartmentController extends TypedEpoxyController<List<DepartmentNode>> {

    Context context;
    String workerName;
    private OnDepartmentClickListener callback;

    public interface OnDepartmentClickListener {
        void onDepartmentClick(DepartmentNode node);
    }

    public void setCallback(OnDepartmentClickListener callback) {
        this.callback = callback;
    }

    @Override
    protected void buildModels(List<DepartmentNode> data) {
        // setData(null) builds no rows instead of failing.
        if (data == null) {
            return;
        }
        for (final DepartmentNode node : data) {
            new DepartmentItemModel()
                    .setDepartment(node.getDepartment())
                    .setListener(new ModelClickListener<SimpleDepartmentModel>() {
                        @Override
                        public void handleClick(SimpleDepartmentModel model) {
                            if (callback != null) {
                                callback.onDepartmentClick(node);
                            }
                        }
                    })
                    .id("team " + node.getId())
                    .addTo(this);
        }
    }
}
