/*
 * Mutable record of one hit, whose fields Gson fills from JSON keys that differ from the Java
 * field names.
 */
package com.privovio.data.models.log;

import com.google.gson.annotations.SerializedName;

public class LogHit {
    @SerializedName("_id")
    private String id;
    @SerializedName("_source")
    private LogSource source;
    /**
     * The JSON key starts with an at sign, which is not legal in a Java identifier, so this
     * annotation maps it.
     */
    @SerializedName("@timestamp")
    private String timestamp;

    public String getId() {
        return this.id;
    }

    public LogSource getSource() {
        return this.source;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSource(LogSource source) {
        this.source = source;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
