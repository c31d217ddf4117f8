/*
 * Mutable holder for one public int, set at construction without bounds checks.
 */
package com.privovio.basebusiness.model;

public class Counter {

    public int count;

    public Counter(int count) {
        this.count = count;
    }
}
