/*
 * Chainable setter contract for an NFC item model. NfcItemModel implements each method by calling
 * its own setter and returning itself.
 */
package com.privovio.visitor.ui.credential.nfc;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface NfcItemModelBuilder {
  NfcItemModelBuilder id(CharSequence id);

  NfcItemModelBuilder name(CharSequence name);

  NfcItemModelBuilder checked(boolean isChecked);

  NfcItemModelBuilder showIcon(boolean showIcon);

  NfcItemModelBuilder onCheckedChange(
      Function1<? super Boolean, Unit> onCheckedChange);
}
