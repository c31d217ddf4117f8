/*
 * Fills RoleDescModel.Holder's tvDesc from the row view and clears it again on unbind. A second
 * unbind throws because the target is already gone.
 */
package com.privovio.rolemanage.ui.role;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privovio.rolemanage.ViewIds;

public class RoleDescModel$Holder_ViewBinding implements Unbinder {
    private RoleDescModel.Holder target;

    public RoleDescModel$Holder_ViewBinding(RoleDescModel.Holder target, View view) {
        this.target = target;
        // Fails immediately if the row layout has no tvDesc view.
        target.tvDesc = Utils.findRequiredViewAsType(view, ViewIds.tvDesc, "field 'tvDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        RoleDescModel.Holder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvDesc = null;
        }
    }
}
