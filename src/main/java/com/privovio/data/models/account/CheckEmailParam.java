/*
 * Immutable request value carrying one email; the generated builder rejects null.
 */
package com.privovio.data.models.account;

import org.immutables.value.Value;

@Value.Immutable
public interface CheckEmailParam {
  String email();
}
