/*
 * Holds one filter condition and a list of aggs conditions.
 */
package com.privovio.data.models.log;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public interface DpsSearchParams {
    DpsSearchCondition filter();
    List<DpsSearchCondition> aggs();
}
