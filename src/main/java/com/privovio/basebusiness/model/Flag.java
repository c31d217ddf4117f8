/*
 * Mutable boolean holder; the no-argument constructor leaves enabled at false.
 */
package com.privovio.basebusiness.model;

public class Flag {

    public boolean enabled = false;

    public Flag() {
        this.enabled = false;
    }

    public Flag(boolean enabled) {
        this.enabled = enabled;
    }
}
