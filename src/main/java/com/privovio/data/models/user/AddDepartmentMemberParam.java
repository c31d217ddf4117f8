/*
 * Immutables value type that declares no attributes, so its instances carry no data.
 */
package com.privovio.data.models.user;

import org.immutables.value.Value;

@Value.Immutable
public interface AddDepartmentMemberParam {
}
