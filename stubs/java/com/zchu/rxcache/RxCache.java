package com.zchu.rxcache;

import com.zchu.rxcache.data.CacheResult;
import com.zchu.rxcache.strategy.IObservableStrategy;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Stand-in for the RxCache library (com.zchu:rxcache, not served by any registry here): only the
 * members this app calls. Keeps cached values in memory for the life of the process.
 */
public class RxCache {
    private static final RxCache DEFAULT = new RxCache();

    private final Map<String, Object> memory = new HashMap<>();

    public static RxCache getDefault() {
        return DEFAULT;
    }

    public <T> ObservableTransformer<T, CacheResult<T>> transformObservable(final String key, final Type type,
                                                                           final IObservableStrategy strategy) {
        return new ObservableTransformer<T, CacheResult<T>>() {
            @Override
            public ObservableSource<CacheResult<T>> apply(Observable<T> upstream) {
                return strategy.execute(RxCache.this, key, upstream, type);
            }
        };
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T load(String key, Type type) {
        return (T) memory.get(key);
    }

    public synchronized <T> void save(String key, T value, CacheTarget target) {
        if (value != null) {
            memory.put(key, value);
        }
    }
}
