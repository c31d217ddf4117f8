package app.common.route.registry;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the app/route/init classes register: for a type (a service api, or a registrar type such as
 * UriRouteAnnotation), under a key, the implementing class, and whether one instance is shared.
 */
public final class RouteRegistry {

    private static final class Entry {
        final Class<?> impl;
        final boolean singleton;

        Entry(Class<?> impl, boolean singleton) {
            this.impl = impl;
            this.singleton = singleton;
        }
    }

    private static final Map<Class<?>, Map<String, Entry>> ENTRIES = new HashMap<>();
    private static final Map<Class<?>, Object> SINGLETONS = new HashMap<>();

    private RouteRegistry() {
    }

    public static synchronized void register(Class<?> type, String key, Class<?> impl, boolean singleton) {
        Map<String, Entry> byKey = ENTRIES.get(type);
        if (byKey == null) {
            byKey = new LinkedHashMap<>();
            ENTRIES.put(type, byKey);
        }
        Entry old = byKey.put(key, new Entry(impl, singleton));
        if (old != null) {
            // Registered again (a new application instance): its shared instance belonged to the old one.
            SINGLETONS.remove(old.impl);
        }
    }

    /** Every class registered under the type, in registration order. */
    public static synchronized List<Class<?>> getImplementations(Class<?> type) {
        List<Class<?>> result = new ArrayList<>();
        Map<String, Entry> byKey = ENTRIES.get(type);
        if (byKey != null) {
            for (Entry entry : byKey.values()) {
                result.add(entry.impl);
            }
        }
        return result;
    }

    /**
     * The instance registered under type and key: built with a (Context) constructor when a context
     * is given and the class has one, else with its no-argument constructor; shared when registered
     * as singleton. Null when nothing is registered or the class cannot be built.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> type, String key, Context context) {
        Map<String, Entry> byKey = ENTRIES.get(type);
        Entry entry = byKey == null ? null : byKey.get(key);
        if (entry == null) {
            return null;
        }
        if (entry.singleton) {
            Object existing = SINGLETONS.get(entry.impl);
            if (existing != null) {
                return (T) existing;
            }
        }
        Object instance = newInstance(entry.impl, context);
        if (instance != null && entry.singleton) {
            SINGLETONS.put(entry.impl, instance);
        }
        return (T) instance;
    }

    public static Object newInstance(Class<?> impl, Context context) {
        try {
            if (context != null) {
                for (Constructor<?> constructor : impl.getConstructors()) {
                    Class<?>[] params = constructor.getParameterTypes();
                    if (params.length == 1 && params[0].isAssignableFrom(Context.class)) {
                        return constructor.newInstance(context);
                    }
                }
            }
            Constructor<?> constructor = impl.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
