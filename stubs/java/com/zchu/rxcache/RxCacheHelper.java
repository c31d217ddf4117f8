package com.zchu.rxcache;

import com.zchu.rxcache.data.CacheResult;
import com.zchu.rxcache.data.ResultFrom;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Stand-in for RxCache's RxCacheHelper: the cached value, or the remote one (which is then kept).
 */
public final class RxCacheHelper {
    private RxCacheHelper() {
    }

    /** The cached value as a Memory result; with none, an empty stream when needEmpty, else an error. */
    public static <T> Observable<CacheResult<T>> loadCache(final RxCache rxCache, final String key, final Type type,
                                                           final boolean needEmpty) {
        return Observable.defer(new Callable<ObservableSource<CacheResult<T>>>() {
            @Override
            public ObservableSource<CacheResult<T>> call() {
                T value = rxCache.load(key, type);
                if (value != null) {
                    return Observable.just(new CacheResult<>(ResultFrom.Memory, key, value));
                }
                return needEmpty ? Observable.<CacheResult<T>>empty()
                        : Observable.<CacheResult<T>>error(new IllegalStateException("no cache for " + key));
            }
        });
    }

    /** The source's values as Remote results, each kept under key; errors end in an empty stream when needEmpty. */
    public static <T> Observable<CacheResult<T>> loadRemote(final RxCache rxCache, final String key, Observable<T> source,
                                                            final CacheTarget target, boolean needEmpty) {
        Observable<CacheResult<T>> remote = source.map(new Function<T, CacheResult<T>>() {
            @Override
            public CacheResult<T> apply(T value) {
                rxCache.save(key, value, target);
                return new CacheResult<>(ResultFrom.Remote, key, value);
            }
        });
        return needEmpty ? remote.onErrorResumeNext(Observable.<CacheResult<T>>empty()) : remote;
    }
}
