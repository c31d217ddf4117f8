package com.privovio.data.models.log;

import org.immutables.value.Value;

/**
 * The Immutables processor generates ImmutableSearchCondition from this interface.
 */
@Value.Immutable
public interface SearchCondition {
    String bucket_width();
    String filter();
    String since();
    String site_id();
    String timezone();
    String until();
}
