/*
 * Id and name pair; ImmutableCompanyItem requires both, non-null, before build succeeds.
 */
package com.privovio.data.models.da;

import org.immutables.value.Value;

@Value.Immutable
public interface CompanyItem {
    String id();

    String name();
}
