package com.privovio.basebusiness.startup;

/**
 * Wrapper for a value of type T; it declares no members.
 */
public interface ValueHolder<T> {
}
