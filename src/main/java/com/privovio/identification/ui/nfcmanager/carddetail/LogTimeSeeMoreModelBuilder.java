/*
 * Chained setters for the see-more row: its click listener and its Epoxy id key.
 */
package com.privovio.identification.ui.nfcmanager.carddetail;

import android.view.View;

public interface LogTimeSeeMoreModelBuilder {
  LogTimeSeeMoreModelBuilder setListener(View.OnClickListener listener);

  LogTimeSeeMoreModelBuilder setKey(CharSequence key);
}
