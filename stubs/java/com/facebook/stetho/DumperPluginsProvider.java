// Stand-in for com.facebook.stetho:stetho (not served here).
package com.facebook.stetho;

import com.facebook.stetho.dumpapp.DumperPlugin;

public interface DumperPluginsProvider {
    Iterable<DumperPlugin> get();
}
