/*
 * Binds one department row of an Epoxy list from public fields that the model's builder sets
 * before Epoxy calls bind. bind finds the name, check box and arrow views by id in the holder's
 * itemView and copies the fields onto them, and unbind detaches the listeners again. A check
 * change is reported with the bound department through DepartCheckListener, and a row tap goes to
 * clickListener.
 */
package com.privovio.rolemanage.ui.chooserolemember;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.DepartmentNode;
import com.privovio.library.epoxy.BaseEpoxyHolder;
import com.privovio.rolemanage.ViewIds;

/**
 * One team row of the member chooser (rm_department_item): the team's name, a check box and an
 * arrow that opens its members.
 */
public abstract class DepartRoleMemberModel extends EpoxyModelWithHolder<DepartRoleMemberModel.Holder> {

    public Department department;
    public DepartmentNode node;
    public boolean checked;
    public boolean expand;
    public boolean isVisible = true;
    public boolean showArrow;
    public int count;
    public DepartCheckListener checkedChangeListener;
    public View.OnClickListener clickListener;

    public interface DepartCheckListener {
        void onCheckedChanged(Department department, boolean checked);
    }

    @Override
    public void bind(Holder holder) {
        // With isVisible false the row is GONE, so it takes no space while its model stays in the
        // list.
        holder.itemView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        TextView tvName = holder.itemView.findViewById(ViewIds.tvName);
        CheckBox cbCheck = holder.itemView.findViewById(ViewIds.cbCheck);
        View ivArrow = holder.itemView.findViewById(ViewIds.ivArrow);
        tvName.setText(department == null ? "" : department.getName());
        ivArrow.setVisibility(showArrow ? View.VISIBLE : View.GONE);
        // The arrow turns 90 degrees while expand is set and sits at 0 otherwise.
        ivArrow.setRotation(expand ? 90 : 0);
        // The old listener is dropped before setChecked, or a recycled view would report this
        // programmatic check through an earlier bind's listener.
        cbCheck.setOnCheckedChangeListener(null);
        cbCheck.setChecked(checked);
        cbCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (checkedChangeListener != null) {
                checkedChangeListener.onCheckedChanged(department, isChecked);
            }
        });
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(Holder holder) {
        // Leaves a recycled view with no callbacks into this model until the next bind sets new
        // ones.
        CheckBox cbCheck = holder.itemView.findViewById(ViewIds.cbCheck);
        cbCheck.setOnCheckedChangeListener(null);
        holder.itemView.setOnClickListener(null);
    }

    public static class Holder extends BaseEpoxyHolder {
    }
}
