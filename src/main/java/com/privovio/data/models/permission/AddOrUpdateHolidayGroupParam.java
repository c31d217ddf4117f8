/*
 * Immutable request value for a holiday group; its generated implementation requires name and lets
 * every other attribute be null.
 */
package com.privovio.data.models.permission;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public interface AddOrUpdateHolidayGroupParam {
    String name();
    String site_id();
    String description();
    String company_id();
    String calendar_id();
    List<Holiday> customized_holidays();
    List<String> holidays();
}
