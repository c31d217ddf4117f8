package com.zchu.rxcache.data;

/**
 * Stand-in for RxCache's CacheResult: a value with where it came from and its key.
 */
public class CacheResult<T> {
    private final ResultFrom from;
    private final String key;
    private final T data;

    public CacheResult(ResultFrom from, String key, T data) {
        this.from = from;
        this.key = key;
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
