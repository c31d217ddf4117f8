package com.zchu.rxcache;

/**
 * Stand-in for RxCache's CacheTarget: where a remote result is kept.
 */
public enum CacheTarget {
    MemoryAndDisk
}
