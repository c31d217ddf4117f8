// Stand-in for com.facebook.stetho:stetho (not served here).
package com.facebook.stetho.dumpapp;

public interface DumperPlugin {
    String getName();

    void dump(DumperContext dumpContext) throws DumpException;
}
