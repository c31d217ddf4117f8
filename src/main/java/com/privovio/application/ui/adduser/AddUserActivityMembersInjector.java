/*
 * Sets AddUserActivity's appId field from an injected string value.
 */
package com.privovio.application.ui.adduser;

public final class AddUserActivityMembersInjector {
  public static void injectString(AddUserActivity instance, String value) {
    instance.appId = value;
  }
}
