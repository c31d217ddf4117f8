/*
 * Chainable setter contract for a worker row, implemented by UserItemModel2 through its
 * onMutation-guarded setters.
 */
package com.ui.chooseuser.ui;

import com.privovio.data.models.user.SimpleWorkerInfo;

public interface UserItemModelBuilder {

  UserItemModelBuilder setWorkerInfo(SimpleWorkerInfo workerInfo);

  UserItemModelBuilder setId(CharSequence id);

  UserItemModelBuilder setOnCheckedChange(UserItemBaseModel.CheckedChangeListener listener);

  UserItemModelBuilder setChecked(boolean checked);
}
