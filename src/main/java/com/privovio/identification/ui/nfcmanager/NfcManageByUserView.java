/*
 * View contract for the by-user screen: the screen receives a single NfcGeneralInfo to display.
 */
package com.privovio.identification.ui.nfcmanager;

import com.privovio.data.models.nfc.NfcGeneralInfo;

import app.resources.LifecycleMarker;

interface NfcManageByUserView extends LifecycleMarker {
  void showGeneralInfo(NfcGeneralInfo info);
}
