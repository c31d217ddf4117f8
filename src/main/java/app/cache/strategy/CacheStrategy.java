package app.cache.strategy;

import app.lib.cache.CacheLoader;
import app.lib.cache.CacheStore;
import app.lib.cache.StorageMode;
import app.lib.cache.model.CacheData;
import app.lib.cache.model.DataOrigin;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.NoSuchElementException;

import m.a.b0.f_2;
import m.a.b0.g_2;
import m.a.n_2;
import m.a.q_2;
import m.a.s_2;

/**
 * Each constant picks how cached and remote data are combined for one key; every strategy wraps
 * results in CacheData so callers can tell the origin.
 */
public enum CacheStrategy {
    // 仅使用缓存
    OnlyCache {
        @Override
        public <T> n_2<CacheData<T>> execute(final CacheStore provider, 
                                     final String key, 
                                     n_2<T> source, 
                                     Type type) {
            // The false flag here differs from every other cache load in this enum, which pass
            // true.
            return CacheLoader.loadCache(provider, key, type, false);
        }
    },
    
    // 优先使用缓存，如果没有缓存就使用远程数据
    FirstCache {
        @Override
        public <T> n_2<CacheData<T>> execute(final CacheStore provider, 
                                     final String key, 
                                     n_2<T> source, 
                                     Type type) {
            // Falls back to the remote load, which stores into memory and disk, only when the
            // cache stream ends without emitting.
            return CacheLoader.loadCache(provider, key, type, true)
                    .v0(CacheLoader.loadRemote(provider, key, source, StorageMode.MemoryAndDisk, false));
        }
    },
    
    // 使用缓存, 然后使用远程数据更新缓存
    CacheAndRemote {
        @Override
        public <T> n_2<CacheData<T>> execute(final CacheStore provider, 
                                     final String key, 
                                     n_2<T> source, 
                                     Type type) {
            // Both loads are built before subscribing; the remote one still stores its result in
            // memory and disk.
            n_2<CacheData<T>> cache = CacheLoader.loadCache(provider, key, type, true);
            n_2<CacheData<T>> remote = CacheLoader.loadRemote(provider, key, source, StorageMode.MemoryAndDisk, false);

            // Each source's error is swallowed into an empty stream, so one failing side never
            // stops the other from emitting.
            return n_2.n(cache.f0(new f_2<Throwable, q_2<? extends CacheData<T>>>() {
                @Override
                public q_2<? extends CacheData<T>> apply(Throwable t) {
                    return n_2.K();
                }
            }), remote.f0(new f_2<Throwable, q_2<? extends CacheData<T>>>() {
                @Override
                public q_2<? extends CacheData<T>> apply(Throwable t) {
                    return n_2.K();
                }
            })).N(new g_2<CacheData<T>>() {
                @Override
                public boolean test(CacheData<T> value) {
                    return value != null && value.getData() != null;
                }
            }).v0(new q_2<CacheData<T>>() {
                @Override
                public void c(s_2<? super CacheData<T>> observer) {
                    observer.a(new NoSuchElementException());
                }
            });
        }
    },
    
    // 使用远程数据，然后使用缓存数据
    FirstRemote {
        @Override
        public <T> n_2<CacheData<T>> execute(final CacheStore provider, 
                                     final String key, 
                                     n_2<T> source, 
                                     Type type) {
            n_2<CacheData<T>> cache = CacheLoader.loadCache(provider, key, type, true);
            n_2<CacheData<T>> remote = CacheLoader.loadRemote(provider, key, source, StorageMode.MemoryAndDisk, false);
            // Remote is listed first; taking one item means the cache is only reached when remote
            // emits nothing.
            return n_2.r(Arrays.asList(remote, cache)).w0(1L);
        }
    },
    
    // 远程数据, 不保存只返回数据（不使用缓存）
    None {
        @Override
        public <T> n_2<CacheData<T>> execute(final CacheStore provider, 
                                     final String key,
                                     n_2<T> source,
                                     Type type) {
            // Each remote item is wrapped as Remote origin under the given key and nothing is
            // stored; provider and type go unused.
            return source.b0(new f_2<T, CacheData<T>>() {
                @Override
                public CacheData<T> apply(T t) {
                    return new CacheData<>(DataOrigin.Remote, key, t);
                }
            });
        }
    },
    
    // 仅使用远程数据，然后缓存数据
    OnlyRemote {
        @Override
        public <T> n_2<CacheData<T>> execute(final CacheStore provider, 
                                     final String key, 
                                     n_2<T> source, 
                                     Type type) {
            // Cache is never read; the remote result is stored in memory and disk.
            return CacheLoader.loadRemote(provider, key, source, StorageMode.MemoryAndDisk, false);
        }
    };

    public abstract <T> n_2<CacheData<T>> execute(CacheStore provider, String key, n_2<T> source, Type type);
}
