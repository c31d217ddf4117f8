/*
 * Chaining interface for the selected-admins row: it sets the id, the no-argument callback and the
 * worker list to show, and each call returns the builder.
 */
package com.ui.android.ui.dashboard.hostdevice.admin.add;

import com.privovio.data.models.user.SimpleWorkerInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SelectedAdminModelBuilder {
    SelectedAdminModelBuilder withId(CharSequence charSequence);

    SelectedAdminModelBuilder onUsersChanged(Function0<Unit> function0);

    SelectedAdminModelBuilder users(List<SimpleWorkerInfo> list);
}
