/*
 * Sets a controller's context and CredentialNameUtil fields directly. They are filled in after
 * construction rather than passed to the constructor.
 */
package com.privovio.visitor.ui.detail;

import android.content.Context;
import com.privovio.visitor.data.local.CredentialNameUtil;

public final class VisitorDetailControllerInjector {
  public static void setContext(VisitorDetailController target, Context context) {
    target.context = context;
  }

  public static void setCredentialNameUtil(VisitorDetailController target,
      CredentialNameUtil credentialNameUtil) {
    target.credentialNameUtil = credentialNameUtil;
  }
}
