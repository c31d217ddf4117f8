// Stand-in for com.facebook.stetho:stetho (not served here).
package com.facebook.stetho.dumpapp;

public class DumpException extends Exception {
    public DumpException(String message) {
        super(message);
    }
}
