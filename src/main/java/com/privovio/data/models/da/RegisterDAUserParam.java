/*
 * Immutables generates ImmutableRegisterDAUserParam from this, with its builder, with-methods and
 * copyOf.
 */
package com.privovio.data.models.da;

import org.immutables.value.Value;

@Value.Immutable
public interface RegisterDAUserParam {
    String username();

    String uum_worker_id();

    String uum_worker_name();
}
