/*
 * Fluent builder contract for the add-filter row: a text id, an optional click listener and a
 * required label key.
 */
package com.ui.systemlog.ui.filter.event;

import android.view.View;

public interface AddFilterItemViewModelBuilder {
  AddFilterItemViewModelBuilder setId(CharSequence key);

  AddFilterItemViewModelBuilder setAddListener(
      View.OnClickListener addListener);

  AddFilterItemViewModelBuilder setKey(String key);
}
