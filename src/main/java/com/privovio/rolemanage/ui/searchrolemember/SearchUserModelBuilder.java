/*
 * Defines the chainable setters for a search-result row, which SearchUserItemModel implements.
 * Every method returns the builder so calls can be chained.
 */
package com.privovio.rolemanage.ui.searchrolemember;

import com.privovio.data.models.user.SimpleWorkerInfo;

public interface SearchUserModelBuilder {
  SearchUserModelBuilder setWorker(SimpleWorkerInfo worker);
  SearchUserModelBuilder setSearchKey(CharSequence searchKey);
  SearchUserModelBuilder checked(boolean checked);

  /**
   * 选中切换监听
   */
  SearchUserModelBuilder setCheckedChangeListener(
      WorkerItemModel.CheckedChangeListener listener);
}
