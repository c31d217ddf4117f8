/*
 * Fluent builder contract for a selected-workers row: it sets the worker list, the delete callback
 * and a text id, and each call returns the builder for chaining.
 */
package com.ui.systemlog.ui.filter.door;

import com.privovio.data.models.user.SimpleWorkerInfo;

import java.util.List;

public interface UserContainerModelBuilder {
  UserContainerModelBuilder setUsers(List<SimpleWorkerInfo> users);

  UserContainerModelBuilder setCallback(SelectedWorkersModel.WorkerDeleteCallback callback);

  UserContainerModelBuilder setId(CharSequence key);
}
