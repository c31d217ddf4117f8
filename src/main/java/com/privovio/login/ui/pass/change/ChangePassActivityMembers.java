/*
 * Assigns the given Policy, unchecked, to a ChangePassActivity's policy field.
 */
package com.privovio.login.ui.pass.change;

import com.privovio.data.models.account.Policy;

public final class ChangePassActivityMembers {
  public static void setPolicy(ChangePassActivity instance, Policy policy) {
    instance.policy = policy;
  }
}
