package com.privovio.rolemanage.ui.choosedepartment;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.privovio.data.models.user.Department;
import com.privovio.library.epoxy.BaseEpoxyHolder;
import com.privovio.library.ui.base.ModelClickListener;
import com.privovio.rolemanage.ViewIds;

/**
 * One team row (rm_team_item): the team's name; a click goes to the listener with this model.
 */
public abstract class SimpleDepartmentModel extends EpoxyModelWithHolder<SimpleDepartmentModel.Holder> {

    public Department department;
    public ModelClickListener<SimpleDepartmentModel> callback;

    @Override
    public void bind(Holder holder) {
        TextView tvName = holder.itemView.findViewById(ViewIds.tvName);
        tvName.setText(department == null ? "" : department.getName());
        if (callback != null) {
            callback.setModel(this);
        }
        holder.itemView.setOnClickListener(callback);
    }

    @Override
    public void unbind(Holder holder) {
        holder.itemView.setOnClickListener(null);
    }

    public static class Holder extends BaseEpoxyHolder {
    }
}
