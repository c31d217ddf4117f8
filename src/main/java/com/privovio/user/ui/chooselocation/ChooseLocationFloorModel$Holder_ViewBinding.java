/*
 * Fills the child row holder's name text and checkbox from source and clears both on unbind. A
 * missing id or a view of the wrong class throws at construction, and a second unbind throws
 * IllegalStateException.
 */
package com.privovio.user.ui.chooselocation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privovio.user.ViewIds;

public class ChooseLocationFloorModel$Holder_ViewBinding implements Unbinder {
    private ChooseLocationFloorModel.Holder target;

    public ChooseLocationFloorModel$Holder_ViewBinding(ChooseLocationFloorModel.Holder holder, View source) {
        this.target = holder;
        holder.tvName = Utils.findRequiredViewAsType(source, ViewIds.tvName, "field 'tvName'", TextView.class);
        holder.cbCheck = Utils.findRequiredViewAsType(source, ViewIds.cbCheck, "field 'cbCheck'", CheckBox.class);
    }

    @Override
    public void unbind() {
        ChooseLocationFloorModel.Holder holder = this.target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled first, so the check above rejects repeated calls.
        this.target = null;
        holder.tvName = null;
        holder.cbCheck = null;
    }
}
