package com.privovio.login.ui.pass.reset;

/**
 * Static setter LoginComponent uses to fill ResetPassActivity's email.
 */
public final class ResetPassActivityMembers {
  public static void injectEmail(ResetPassActivity instance, String email) {
    instance.email = email;
  }
}
