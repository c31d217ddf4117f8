/*
 * Converts a fractional pixel movement into the integer distance a view scrolls.
 */
package com.privovio.policy.widget.autoscroll;

public interface AutoScrollCallback {

    int computeScrollDistance(float movedInPixels);

}
