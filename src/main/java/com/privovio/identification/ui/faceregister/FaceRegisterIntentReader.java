/*
 * Reads the face register screen's launch arguments from the activity's intent for the Dagger
 * providers. Each getter falls back to an empty string, false or null when the activity has no
 * intent.
 */
package com.privovio.identification.ui.faceregister;

import android.content.Intent;

import com.privovio.data.models.notification.FaceRegisterPayloads;

public class FaceRegisterIntentReader {

  FaceRegisterView provideView(FaceRegisterActivity activity) {
    // The activity itself serves as the view.
    return activity;
  }

  String getFaceId(FaceRegisterActivity activity) {
    Intent intent = activity.getIntent();
    if (intent != null) {
      // Null when the extra is absent; the empty string below is used only when getIntent returns
      // null.
      return intent.getStringExtra("EXTRA_FACE_ID");
    }
    return "";
  }

  String getNotificationId(FaceRegisterActivity activity){
    Intent intent = activity.getIntent();
    if (intent != null) {
      return intent.getStringExtra("notificationId");
    }
    return "";
  }

  boolean isFromProfile(FaceRegisterActivity activity) {
    Intent intent = activity.getIntent();
    if (intent != null) {
      // Defaults to false both when the extra is missing and when there is no intent.
      return intent.getBooleanExtra("EXTRA_FROM_PROFILE", false);
    }
    return false;
  }

  public FaceRegisterPayloads getPayload(FaceRegisterActivity activity) {
    Intent intent = activity.getIntent();
    if (intent != null) {
      // The cast throws ClassCastException if "payload" holds a different Parcelable type.
      return ((FaceRegisterPayloads)intent.getParcelableExtra("payload"));
    }
    return null;
  }

  public String getWorkerId(FaceRegisterActivity activity) {
    Intent intent = activity.getIntent();
    if (intent != null) {
      return intent.getStringExtra("EXTRA_WORKER_ID");
    }
    return "";
  }
}
