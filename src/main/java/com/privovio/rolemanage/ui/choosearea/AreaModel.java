/*
 * Epoxy row model for a generic selectable area with a label, an icon and a checkbox. bind fills
 * the views from its fields. When enabled, it hands checkbox toggles to checkListener and
 * throttled row clicks to callback. When disabled, it swaps the checkbox drawable and removes the
 * listener.
 */
package com.privovio.rolemanage.ui.choosearea;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.privovio.rolemanage.RoleManageDrawableRes;
import com.privovio.rolemanage.ViewIds;

import app.util.BaseEpoxyHolder;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public abstract class AreaModel extends com.airbnb.epoxy.EpoxyModelWithHolder<AreaModel.Holder> {

    /**
     * bind reads these fields. A null or empty text shows as an empty label, and iconResId must be
     * a drawable resource id.
     */
    String text;
    boolean checked;
    CompoundButton.OnCheckedChangeListener checkListener;
    boolean enabled;
    int iconResId;
    AreaModel.SelectCallback callback;

    static class Holder extends BaseEpoxyHolder {
        @BindView(ViewIds.icArea)
        ImageView icArea;
        @BindView(ViewIds.divider)
        View divider;
        @BindView(ViewIds.cbCheck)
        CheckBox cbCheck;
        @BindView(ViewIds.tvArea)
        TextView tvArea;
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        holder.tvArea.setText(TextUtils.isEmpty(text) ? "" : text);
        holder.icArea.setImageResource(iconResId);
        if (enabled) {
            holder.cbCheck.setCompoundDrawablesWithIntrinsicBounds(RoleManageDrawableRes.rm_role_member_check_bg, 0, 0, 0);
            // Detaching first keeps setChecked from reporting the restored state as if the user
            // had toggled it; the listener is then attached as given.
            holder.cbCheck.setOnCheckedChangeListener(null);
            holder.cbCheck.setChecked(checked);
            holder.cbCheck.setOnCheckedChangeListener(checkListener);

            // At most one callback.onClick runs per 1500 ms window: later clicks inside the window
            // are dropped, and nothing happens if callback is null.
            com.jakewharton.rxbinding2.view.RxView.clicks(holder.getView()).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    if (callback != null) {
                        callback.onClick();
                    }
                }
            });
            holder.cbCheck.setEnabled(true);
            holder.getView().setEnabled(true);
        } else {
            holder.cbCheck.setCompoundDrawablesWithIntrinsicBounds(RoleManageDrawableRes.rm_role_member_check_ubable, 0, 0, 0);
            holder.cbCheck.setOnCheckedChangeListener(null);
            holder.cbCheck.setEnabled(false);
            holder.getView().setEnabled(false);
        }
    }

    /**
     * Notified when a row click gets through the throttle; it carries no arguments.
     */
    public interface SelectCallback{
        void onClick();
    }
}
