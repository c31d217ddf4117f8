/*
 * Chained setters for an option row: text color, label, click listener and Epoxy id key, each
 * returning the builder.
 */
package com.privovio.identification.ui.nfcmanager.carddetail;

import android.view.View;

public interface NfcCardOptionModelBuilder {
  NfcCardOptionModelBuilder setColor(int textColor);

  NfcCardOptionModelBuilder setOption(String option);

  NfcCardOptionModelBuilder setListener(View.OnClickListener listener);

  NfcCardOptionModelBuilder setKey(CharSequence key);
}
