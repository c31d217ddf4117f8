/*
 * Chooses how an RxCache-backed read combines the cached entry for a key with a remote source
 * Observable. Every constant builds its stream from RxCacheHelper.loadCache and loadRemote, except
 * None, which maps the source directly. Every loadRemote call here passes
 * CacheTarget.MemoryAndDisk. The caller picks a constant and passes the provider, the key, the
 * source and the element Type that loadCache needs.
 */
package app.cache.strategy;

import com.zchu.rxcache.RxCacheHelper;
import com.zchu.rxcache.RxCache;
import com.zchu.rxcache.CacheTarget;
import com.zchu.rxcache.data.CacheResult;
import com.zchu.rxcache.data.ResultFrom;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.NoSuchElementException;

import com.zchu.rxcache.strategy.IObservableStrategy;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * Each constant picks how cached and remote data are combined for one key; every strategy wraps
 * results in CacheResult so callers can tell the origin.
 */
public enum CacheStrategy implements IObservableStrategy {
    // 仅使用缓存
    OnlyCache {
        @Override
        public <T> Observable<CacheResult<T>> execute(final RxCache provider, 
                                     final String key, 
                                     Observable<T> source, 
                                     Type type) {
            // The source is never subscribed here, so the result comes from the cache alone.
            return RxCacheHelper.loadCache(provider, key, type, false);
        }
    },
    
    // 优先使用缓存，如果没有缓存就使用远程数据
    FirstCache {
        @Override
        public <T> Observable<CacheResult<T>> execute(final RxCache provider, 
                                     final String key, 
                                     Observable<T> source, 
                                     Type type) {
            // switchIfEmpty subscribes to the remote only when the cache load completes without
            // emitting, so a cache hit never triggers a remote request.
            return RxCacheHelper.<T>loadCache(provider, key, type, true)
                    .switchIfEmpty(RxCacheHelper.loadRemote(provider, key, source, CacheTarget.MemoryAndDisk, false));
        }
    },
    
    // 使用缓存, 然后使用远程数据更新缓存
    CacheAndRemote {
        @Override
        public <T> Observable<CacheResult<T>> execute(final RxCache provider, 
                                     final String key, 
                                     Observable<T> source, 
                                     Type type) {
            Observable<CacheResult<T>> cache = RxCacheHelper.loadCache(provider, key, type, true);
            Observable<CacheResult<T>> remote = RxCacheHelper.loadRemote(provider, key, source, CacheTarget.MemoryAndDisk, false);

            // Each half turns its own error into an empty stream. A failing cache therefore still
            // lets the remote run, and a failing remote after a cache hit does not fail the whole
            // stream. concat keeps the cached result ahead of the remote one.
            return Observable.concat(cache.onErrorResumeNext(new Function<Throwable, ObservableSource<? extends CacheResult<T>>>() {
                @Override
                public ObservableSource<? extends CacheResult<T>> apply(Throwable t) {
                    return Observable.empty();
                }
            }), remote.onErrorResumeNext(new Function<Throwable, ObservableSource<? extends CacheResult<T>>>() {
                @Override
                public ObservableSource<? extends CacheResult<T>> apply(Throwable t) {
                    return Observable.empty();
                }
            })).filter(new Predicate<CacheResult<T>>() {
                @Override
                public boolean test(CacheResult<T> value) {
                    return value != null && value.getData() != null;
                }
            }).switchIfEmpty(new ObservableSource<CacheResult<T>>() {
                @Override
                public void subscribe(Observer<? super CacheResult<T>> observer) {
                    observer.onError(new NoSuchElementException());
                }
            });
        }
    },
    
    // 使用远程数据，然后使用缓存数据
    FirstRemote {
        @Override
        public <T> Observable<CacheResult<T>> execute(final RxCache provider, 
                                     final String key, 
                                     Observable<T> source, 
                                     Type type) {
            Observable<CacheResult<T>> cache = RxCacheHelper.loadCache(provider, key, type, true);
            Observable<CacheResult<T>> remote = RxCacheHelper.loadRemote(provider, key, source, CacheTarget.MemoryAndDisk, false);
            // Remote is tried first, and the cache is read only if the remote errors or emits
            // nothing. take(1) stops after the first result, so a successful remote means the
            // cache is never read. If both fail, the delayed errors are reported together.
            return Observable.concatDelayError(Arrays.asList(remote, cache)).take(1L);
        }
    },
    
    // 远程数据, 不保存只返回数据（不使用缓存）
    None {
        @Override
        public <T> Observable<CacheResult<T>> execute(final RxCache provider, 
                                     final String key,
                                     Observable<T> source,
                                     Type type) {
            // Each source item is tagged as Remote without going through loadRemote, so nothing is
            // written to the cache.
            return source.map(new Function<T, CacheResult<T>>() {
                @Override
                public CacheResult<T> apply(T t) {
                    return new CacheResult<>(ResultFrom.Remote, key, t);
                }
            });
        }
    },
    
    // 仅使用远程数据，然后缓存数据
    OnlyRemote {
        @Override
        public <T> Observable<CacheResult<T>> execute(final RxCache provider, 
                                     final String key, 
                                     Observable<T> source, 
                                     Type type) {
            // This is the same remote load that FirstCache uses as its fallback, but the cache is
            // never consulted first.
            return RxCacheHelper.loadRemote(provider, key, source, CacheTarget.MemoryAndDisk, false);
        }
    };

    /**
     * Every constant must implement this. The Type argument is used only by loadCache, so None and
     * OnlyRemote ignore it.
     */
    public abstract <T> Observable<CacheResult<T>> execute(RxCache provider, String key, Observable<T> source, Type type);
}
