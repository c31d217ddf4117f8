/*
 * Static setters that write a Context, a CredentialNameUtil and a LocationPreferences directly
 * into a VisitorAddController's fields. They run after construction, for example after
 * VisitorAddController_Factory.newInstance, and the controller depends on them being set before it
 * uses those fields.
 */
package com.privovio.visitor.ui.add;

import android.content.Context;

import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.visitor.data.local.CredentialNameUtil;

public final class VisitorAddController_MembersInjector {
  public static void injectContext(VisitorAddController instance, Context context) {
    instance.context = context;
  }

  public static void injectCredentialNameUtil(VisitorAddController instance,
      CredentialNameUtil credentialNameUtil) {
    instance.credentialNameUtil = credentialNameUtil;
  }

  public static void injectLocationPreference(VisitorAddController instance,
      LocationPreferences locationPreference) {
    instance.locationPreference = locationPreference;
  }
}
