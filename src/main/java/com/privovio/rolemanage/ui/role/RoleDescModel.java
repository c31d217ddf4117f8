/*
 * An Epoxy row that writes the desc string into its holder's tvDesc on every bind; the @BindView
 * mapping fills that holder field.
 */
package com.privovio.rolemanage.ui.role;

import android.widget.TextView;

import butterknife.BindView;
import com.privovio.rolemanage.ViewIds;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.util.BaseEpoxyHolder;

public abstract class RoleDescModel extends EpoxyModelWithHolder<RoleDescModel.Holder> {

    public String desc;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        holder.tvDesc.setText(desc);
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(ViewIds.tvDesc)
        TextView tvDesc;
    }
}
