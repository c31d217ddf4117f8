package com.privovio.identification.ui.nfc;

import android.content.Intent;

/**
 * Reads the extras "/nfc" is opened with (SelectDevicesFragment's by-phone button sends them); a
 * missing extra gives null, or false for the flags.
 */
public class NfcActivityModule {

  /**
   * The activity itself serves as the view.
   */
  public NfcView provideView(NfcActivity activity) {
    return activity;
  }

  public String getWorkerId(NfcActivity activity) {
    return activity.getIntent().getStringExtra("EXTRA_WORKER_ID");
  }

  public String getWorkerFirstName(NfcActivity activity) {
    return activity.getIntent().getStringExtra("EXTRA_WORKER_FIRST_NAME");
  }

  public String getWorkerLastName(NfcActivity activity) {
    return activity.getIntent().getStringExtra("EXTRA_WORKER_LAST_NAME");
  }

  public String getWorkerAvatar(NfcActivity activity) {
    return activity.getIntent().getStringExtra("EXTRA_WORKER_AVATAR");
  }

  /**
   * "ADD_NFC_batch" puts the presenter in batch mode.
   */
  public String getFromSource(NfcActivity activity) {
    return activity.getIntent().getStringExtra("EXTRA_IS_FROM");
  }

  /**
   * The key is spelled "FROM_ADD_VISTOR", as the sender writes it.
   */
  public boolean isFromAddVisitor(NfcActivity activity) {
    Intent intent = activity.getIntent();
    return intent.getBooleanExtra("FROM_ADD_VISTOR", false);
  }

  public boolean isFromLocal(NfcActivity activity) {
    return activity.getIntent().getBooleanExtra("FROM_LOCAL", false);
  }
}
