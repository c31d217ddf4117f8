package com.zchu.rxcache;

import com.zchu.rxcache.data.CacheResult;
import com.zchu.rxcache.diskconverter.IDiskConverter;
import com.zchu.rxcache.strategy.IObservableStrategy;

import java.io.File;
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
    private static volatile RxCache DEFAULT = new RxCache();

    private final Map<String, Object> memory = new HashMap<>();

    public static RxCache getDefault() {
        return DEFAULT;
    }

    /** Makes the given cache the one getDefault() returns (basebusiness's CacheInitializer). */
    public static void initializeDefault(RxCache rxCache) {
        DEFAULT = rxCache;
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

    /** Empties the cache at once (shell's logout calls it); the Observable only reports that it is done. */
    public synchronized Observable<Boolean> clear() {
        memory.clear();
        return Observable.just(true);
    }

    /**
     * RxCache's builder; this stand-in keeps values in memory only, so the disk settings are
     * recorded and not used.
     */
    public static final class Builder {
        private int appVersion;
        private File diskDir;
        private IDiskConverter diskConverter;
        private boolean debug;

        public Builder appVersion(int appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder diskDir(File diskDir) {
            this.diskDir = diskDir;
            return this;
        }

        public Builder diskConverter(IDiskConverter converter) {
            this.diskConverter = converter;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public RxCache build() {
            return new RxCache();
        }
    }
}
