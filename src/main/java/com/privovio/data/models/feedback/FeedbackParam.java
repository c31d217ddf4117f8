/*
 * Abstract value with seven attributes, six strings and one boolean; ImmutableFeedbackParam
 * implements it, and its builder requires every one to be set.
 */
package com.privovio.data.models.feedback;

import org.immutables.value.Value;

@Value.Immutable
public abstract class FeedbackParam {
    public abstract String account_id();

    public abstract String category();

    public abstract String client_type();

    public abstract String client_unique_id();

    public abstract boolean has_log_file();

    public abstract String note();

    public abstract String worker_id();
}
