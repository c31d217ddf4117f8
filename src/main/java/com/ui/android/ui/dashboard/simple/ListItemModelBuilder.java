/*
 * Chained setters for a list model holding WorkbenchItem entries, a key and a WorkbenchModel click
 * listener.
 */
package com.ui.android.ui.dashboard.simple;

import java.util.List;

public interface ListItemModelBuilder {
  ListItemModelBuilder setItems(List<WorkbenchItem> paramList);
  
  ListItemModelBuilder setKey(CharSequence paramCharSequence);
  
  ListItemModelBuilder setOnItemClickListener(WorkbenchModel.WorkbenchItemClickListener paramWorkbenchItemClickListener);
}
