/*
 * Static setters write a Context, a CredentialNameUtil and LocationPreferences into a
 * VisitorEditController after it is constructed, so those fields must be visible from this
 * package.
 */
package com.privovio.visitor.ui.edit;

import android.content.Context;

import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.visitor.data.local.CredentialNameUtil;

public final class VisitorEditControllerInjector {
  public static void injectContext(VisitorEditController instance, Context context) {
    instance.context = context;
  }

  public static void injectCredentialNameUtil(VisitorEditController instance,
      CredentialNameUtil credentialNameUtil) {
    instance.credentialNameUtil = credentialNameUtil;
  }

  public static void injectLocationPreference(VisitorEditController instance,
      LocationPreferences locationPreference) {
    instance.locationPreference = locationPreference;
  }
}
