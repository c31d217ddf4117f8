/*
 * Contract for objects that expose an integer start time and end time.
 */
package com.privovio.data.models;

public interface Draggable {
    int getStartTime();
    int getEndTime();
}
