package com.privovio.basebusiness.startup;

/**
 * Gives a value of type T when asked, so a stat field is read at report time.
 */
public interface ValueHolder<T> {
    T get();
}
