package com.privovio.data.models.log;

/**
 * Bucket row whose key holds seconds in the raw data.
 */
public class LogEntryData {
    public int doc_count;
    public String group;
    private long key;
    public String key_as_string;

    // key is in seconds; returned in milliseconds
    public long getKey() {
        // Multiplies as long, so 1700000000 seconds gives 1700000000000 milliseconds without int
        // overflow.
        return this.key * ((long) 1000);
    }
}
