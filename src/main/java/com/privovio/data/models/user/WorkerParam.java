/*
 * Wraps one worker ID; the generated builder rejects null and requires it before build.
 */
package com.privovio.data.models.user;

import org.immutables.value.Value;

@Value.Immutable
public interface WorkerParam {
    String worker_id();
}
