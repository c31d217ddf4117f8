/*
 * Supplies the by-user fragment as its own view interface.
 */
package com.privovio.identification.ui.nfcmanager;

public class NfcManageByUserModule {
  NfcManageByUserView provideByUserView(NfcManageByUserFragment fragment) {
    return fragment;
  }
}
