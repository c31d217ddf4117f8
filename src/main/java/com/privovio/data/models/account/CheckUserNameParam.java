/*
 * Immutable request value carrying one username; the generated builder rejects null.
 */
package com.privovio.data.models.account;

import org.immutables.value.Value;

@Value.Immutable
public interface CheckUserNameParam {
  String username();
}
