/*
 * Binds one person row of an Epoxy list from public fields set before Epoxy calls bind: a name, an
 * e-mail and a check box, each found by id in the holder's itemView. A check change goes to
 * StaffCheckListener with the bound worker. A row tap goes to StaffClickListener, or toggles the
 * box when no click listener is set. unbind removes both listeners.
 */
package com.privovio.rolemanage.ui.chooserolemember;

import android.widget.CheckBox;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.privovio.data.models.user.SimpleWorkerInfo;
import com.privovio.library.epoxy.BaseEpoxyHolder;
import com.privovio.rolemanage.ViewIds;

/**
 * One person row of the member chooser (rm_role_item): name, e-mail and a check box; a disabled
 * person can't be checked.
 */
public abstract class StaffRoleMemberModel extends EpoxyModelWithHolder<StaffRoleMemberModel.Holder> {

    public SimpleWorkerInfo worker;
    public boolean checked;
    public boolean enabled = true;
    public StaffCheckListener checkListener;
    public StaffClickListener clickListener;

    public interface StaffCheckListener {
        void onCheckedChanged(SimpleWorkerInfo worker, boolean checked);
    }

    public interface StaffClickListener {
        void onClick(SimpleWorkerInfo worker);
    }

    @Override
    public void bind(Holder holder) {
        TextView tvName = holder.itemView.findViewById(ViewIds.tvName);
        TextView tvMail = holder.itemView.findViewById(ViewIds.tvMail);
        CheckBox cbCheck = holder.itemView.findViewById(ViewIds.cbCheck);
        tvName.setText(worker == null ? "" : worker.getWorkerName());
        tvMail.setText(worker == null || worker.getWorkerEmail() == null ? "" : worker.getWorkerEmail());
        // Clearing first stops setChecked from reporting this bind's value through a listener left
        // by an earlier bind.
        cbCheck.setOnCheckedChangeListener(null);
        cbCheck.setChecked(checked);
        // The box is enabled only when the model allows it, a worker is bound and that worker is
        // enabled; e.g. enabled true with worker.isEnabled() false leaves it off. The row copies
        // the result.
        cbCheck.setEnabled(enabled && worker != null && worker.isEnabled());
        holder.itemView.setEnabled(cbCheck.isEnabled());
        cbCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (checkListener != null) {
                checkListener.onCheckedChanged(worker, isChecked);
            }
        });
        // A tap on a disabled row does nothing, and a toggle here fires the check listener set
        // just above.
        holder.itemView.setOnClickListener(v -> {
            if (!cbCheck.isEnabled()) {
                return;
            }
            if (clickListener != null) {
                clickListener.onClick(worker);
            } else {
                cbCheck.toggle();
            }
        });
    }

    @Override
    public void unbind(Holder holder) {
        CheckBox cbCheck = holder.itemView.findViewById(ViewIds.cbCheck);
        cbCheck.setOnCheckedChangeListener(null);
        holder.itemView.setOnClickListener(null);
    }

    public static class Holder extends BaseEpoxyHolder {
    }
}
