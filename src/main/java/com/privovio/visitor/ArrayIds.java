/*
 * Holds one named int constant; static final primitives are inlined into callers at compile time.
 */
package com.privovio.visitor;

public final class ArrayIds {
    public static final int timezones = 2131755062;
}
