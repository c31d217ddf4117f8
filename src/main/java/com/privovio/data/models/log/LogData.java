/*
 * Carries two public lists, bucketed LogEntryData counts and LogHit records.
 */
package com.privovio.data.models.log;

import java.util.List;

public class LogData {
    public List<LogEntryData> buckets;
    public List<LogHit> hits;
}
