/*
 * Reads the screen's inputs from the launching activity. The activity serves as its own view, and
 * the selected location id, worker id and type come from intent extras.
 */
package com.privovio.user.ui.chooselocation;

import android.content.Intent;

public class ChooseLocationModule {

  ChooseLocationView provideView(ChooseLocationActivity activity) {
    return activity;
  }

  String provideSelectedLocationId(ChooseLocationActivity activity) {
    Intent intent = activity.getIntent();
    if (intent != null) {
      // An absent extra gives null here; the empty string is returned only when there is no
      // intent.
      return intent.getStringExtra("SELECTED_LOCATION_ID");
    }
    return "";
  }

  String provideWorkerId(ChooseLocationActivity activity) {
    Intent intent = activity.getIntent();
    if (intent != null) {
      return intent.getStringExtra("EXTRA_WORKER_ID");
    }
    return "";
  }

  int provideType(ChooseLocationActivity activity) {
    Intent intent = activity.getIntent();
    if (intent != null) {
      return intent.getIntExtra("TYPE", 0);
    }
    return 0;
  }

}
