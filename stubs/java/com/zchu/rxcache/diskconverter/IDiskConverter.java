package com.zchu.rxcache.diskconverter;

/**
 * Stand-in for RxCache's IDiskConverter (how values are written to the disk cache); no member is called.
 */
public interface IDiskConverter {
}
