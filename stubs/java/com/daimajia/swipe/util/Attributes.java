// Stand-in for com.daimajia.swipe:library (not served here): the item manager's open mode.
package com.daimajia.swipe.util;

public class Attributes {
    public enum Mode {
        Single, Multiple
    }
}
