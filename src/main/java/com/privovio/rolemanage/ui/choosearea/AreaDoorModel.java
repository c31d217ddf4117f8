/*
 * Epoxy row model for a selectable door. bind shows the door's name and type icon. When the node
 * is enabled, it wires a checkbox whose toggles reach checkListener and a throttled row click that
 * reaches clickListener. Disabled nodes get a different checkbox drawable and no listeners.
 */
package com.privovio.rolemanage.ui.choosearea;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.privovio.basebusiness.helpers.DoorResources;
import com.privovio.data.models.building.BuildingNode;
import com.privovio.rolemanage.RoleManageDrawableRes;
import com.privovio.rolemanage.ViewIds;

import app.util.BaseEpoxyHolder;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public abstract class AreaDoorModel extends com.airbnb.epoxy.EpoxyModelWithHolder<AreaDoorModel.Holder> {

    /**
     * bind sets the checkbox to this state; user toggles are reported through checkListener and
     * are not written back to this field.
     */
    boolean checked;

    BuildingNode node;

    CheckChangeListener checkListener;

    ClickCallback clickListener;

    interface ClickCallback {
        void onClick();
    }

    public interface CheckChangeListener {
        void onCheckedChanged(boolean checked);
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(ViewIds.ivDoor)
        ImageView ivDoor;
        @BindView(ViewIds.tvName)
        TextView tvName;
        @BindView(ViewIds.cbCheck)
        CheckBox cbCheck;
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        holder.tvName.setText(node.getName());
        holder.ivDoor.setImageResource(DoorResources.getDoorIcon26(node.getDoor_type()));
        if (node.isEnable()) {
            holder.cbCheck.setCompoundDrawablesWithIntrinsicBounds(RoleManageDrawableRes.rm_role_member_check_bg, 0, 0, 0);
            // The old listener is detached before setChecked, so restoring state on a reused view
            // does not fire a callback for a change the user never made.
            holder.cbCheck.setOnCheckedChangeListener(null);
            holder.cbCheck.setChecked(checked);
            holder.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    checkListener.onCheckedChanged(isChecked);
                }
            });

            // throttleFirst passes the first click and drops any others within the next 1500 ms,
            // so a double tap within 1.5 s calls onClick once; a null clickListener is skipped.
            com.jakewharton.rxbinding2.view.RxView.clicks(holder.getView()).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    if (clickListener != null) {
                        clickListener.onClick();
                    }
                }
            });
            holder.cbCheck.setEnabled(true);
            holder.getView().setEnabled(true);
        } else {
            holder.cbCheck.setCompoundDrawablesWithIntrinsicBounds(RoleManageDrawableRes.rm_role_member_check_ubable, 0, 0, 0);
            // Clearing the listener and disabling both the checkbox and the row stop any callback
            // from a disabled door.
            holder.cbCheck.setOnCheckedChangeListener(null);
            holder.cbCheck.setEnabled(false);
            holder.getView().setEnabled(false);
        }
    }
}
