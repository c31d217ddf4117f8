// Stand-in for com.facebook.stetho:stetho (not served here).
package com.facebook.stetho.dumpapp;

import java.util.Iterator;

public class ArgsHelper {
    private ArgsHelper() {
    }

    public static String nextOptionalArg(Iterator<String> argsIter, String defaultValue) {
        return argsIter.hasNext() ? argsIter.next() : defaultValue;
    }
}
