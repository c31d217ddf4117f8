/*
 * Immutables value type wrapping a list of string ids; ImmutableIdsParam implements it.
 */
package com.privovio.data.models;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public interface IdsParam {
    List<String> ids();
}
