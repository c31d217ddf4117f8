package com.zchu.rxcache.data;

/**
 * Stand-in for RxCache's ResultFrom: where a result came from.
 */
public enum ResultFrom {
    Remote, Memory
}
