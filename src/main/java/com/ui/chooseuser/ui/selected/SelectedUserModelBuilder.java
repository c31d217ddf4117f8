/*
 * Chainable builder calls for a selected user row: set worker info, checked state, checked-change
 * listener, and the row id through query.
 */
package com.ui.chooseuser.ui.selected;

import com.privovio.data.models.user.SimpleWorkerInfo;

public interface SelectedUserModelBuilder {
    SelectedUserModelBuilder checkedChangeListener(SelectedUserModel.CheckedListener checkedListener);

    SelectedUserModelBuilder query(CharSequence charSequence);

    SelectedUserModelBuilder checked(boolean z);

    SelectedUserModelBuilder worker(SimpleWorkerInfo simpleWorkerInfo);
}
