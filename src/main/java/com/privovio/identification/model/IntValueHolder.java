/*
 * Wraps one int, fixed at construction; no method here changes it.
 */
package com.privovio.identification.model;

public class IntValueHolder {
    private int value;

    public IntValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
