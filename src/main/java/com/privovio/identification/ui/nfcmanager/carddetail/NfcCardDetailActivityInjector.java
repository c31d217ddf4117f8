/*
 * Writes the given NfcCardDetailViewModel.AssistedFactory directly into the activity's
 * viewModelFactory field, with no null check.
 */
package com.privovio.identification.ui.nfcmanager.carddetail;

public final class NfcCardDetailActivityInjector {
  public static void injectPresenter(NfcCardDetailActivity instance,
      NfcCardDetailViewModel.AssistedFactory p_Factory){
    instance.viewModelFactory = p_Factory;
  }
}
