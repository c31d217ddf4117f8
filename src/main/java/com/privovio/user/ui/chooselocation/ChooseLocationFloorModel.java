/*
 * Row model for one child location with a checkbox. For an enabled node, bind shows the stored
 * check state, wires checkbox changes to checkedChangeListener, and sends throttled row clicks to
 * callback. For a disabled node, it swaps in the disabled drawable, removes the checkbox listener,
 * and disables both the checkbox and the row.
 */
package com.privovio.user.ui.chooselocation;

import android.widget.CheckBox;
import com.privovio.user.ViewIds;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.util.BaseEpoxyHolder;
import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.privovio.data.models.building.BuildingNode;
import com.privovio.user.DrawableIds;

import java.util.concurrent.TimeUnit;

public abstract class ChooseLocationFloorModel extends EpoxyModelWithHolder<ChooseLocationFloorModel.Holder> {
    BuildingNode floor;
    boolean isCheck;
    CheckedChangeListener checkedChangeListener;
    Callback callback;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // floor must be set before bind, because it is read without a null check.
        holder.tvName.setText(floor.getName());
        if (floor.isEnable()) {
            holder.cbCheck.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.uum_check_bg, 0, 0, 0);
            // The old listener is removed before setChecked. Restoring isCheck on a recycled view
            // then does not report a change for the node that used the view before.
            holder.cbCheck.setOnCheckedChangeListener(null);
            holder.cbCheck.setChecked(isCheck);
            holder.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // checkedChangeListener is called without a null check, so it must be set for enabled
                    // nodes. callback below is checked.
                    checkedChangeListener.onCheckedChanged(b);
                }
            });

            // Row clicks reach callback through this stream; a null listener just
            // ignores them.
            com.jakewharton.rxbinding2.view.RxView.clicks(holder.getView())
                    .throttleFirst(1500, TimeUnit.MILLISECONDS)
                    .subscribe(new io.reactivex.functions.Consumer<Object>() {
                        // throttleFirst lets the first click through and drops others within 1500
                        // ms. Each bind of an enabled node subscribes again on the row view.
                        @Override
                        public void accept(Object o) {
                            if (callback != null) {
                                callback.onClick();
                            }
                        }
                    });
            // Re-enabled explicitly because a recycled view may have been disabled by the other
            // branch.
            holder.cbCheck.setEnabled(true);
            holder.getView().setEnabled(true);
        } else {
            holder.cbCheck.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.uum_check_unable, 0, 0, 0);
            // isCheck is not applied in this branch. Clearing the listener keeps later changes to
            // this checkbox from reaching checkedChangeListener.
            holder.cbCheck.setOnCheckedChangeListener(null);
            holder.cbCheck.setEnabled(false);
            holder.getView().setEnabled(false);
        }
    }


    static class Holder extends BaseEpoxyHolder {
        @BindView(ViewIds.tvName)
        TextView tvName;
        @BindView(ViewIds.cbCheck)
        CheckBox cbCheck;
    }

    /**
     * Receives the checkbox's new state for each change made while the listener is attached.
     */
    public interface CheckedChangeListener {
        void onCheckedChanged(boolean b);
    }

    /**
     * Invoked for row clicks that pass the throttle.
     */
    interface Callback {
        void onClick();
    }
}
