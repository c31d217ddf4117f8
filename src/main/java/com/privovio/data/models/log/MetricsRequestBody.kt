/*
 * Holds optional metric query parameters as nullable strings plus an array of metric names. It
 * overrides equality and hashing so that two bodies whose arrays hold the same names in the same
 * order compare equal and hash alike.
 */
package com.privovio.data.models.log

data class MetricsRequestBody(
        val metric_names: Array<String> ? = null,
        val since: String ? = null,
        val until: String ? = null,
        val bucket_width: String ? = null,
        val time_zone: String ? = null
) {
    // Compares metric_names by content, not by array identity
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MetricsRequestBody

        // Two null arrays count as equal, but a null array never equals a non-null one, even an
        // empty array.
        if (metric_names != null) {
            if (other.metric_names == null) return false
            if (!metric_names.contentEquals(other.metric_names)) return false
        } else if (other.metric_names != null) return false
        if (since != other.since) return false
        if (until != other.until) return false
        if (bucket_width != other.bucket_width) return false
        if (time_zone != other.time_zone) return false

        return true
    }

    override fun hashCode(): Int {
        // contentHashCode keeps hashing consistent with the content-based equals. Each null field
        // adds 0 before the next multiply-by-31 step.
        var result = metric_names?.contentHashCode() ?: 0
        result = 31 * result + (since?.hashCode() ?: 0)
        result = 31 * result + (until?.hashCode() ?: 0)
        result = 31 * result + (bucket_width?.hashCode() ?: 0)
        result = 31 * result + (time_zone?.hashCode() ?: 0)
        return result
    }
}
