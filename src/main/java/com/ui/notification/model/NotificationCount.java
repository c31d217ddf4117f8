/*
 * Holds one int notification count, fixed at construction and read through a getter.
 */
package com.ui.notification.model;

public class NotificationCount {

    private int count;

    public NotificationCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
