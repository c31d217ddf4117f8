/*
 * Returns a new CredentialsController on every get(); the controller takes no constructor
 * arguments, so its context field is not set here.
 */
package com.privovio.identification.ui.credentials;

import dagger.internal.Factory;

public final class CredentialsControllerFactory implements Factory<CredentialsController> {
  public static CredentialsController create() {
    return new CredentialsController();
  }

  @Override
  public CredentialsController get() {
    return create();
  }
}
