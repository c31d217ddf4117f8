package app.common.route.components;

/**
 * A registrar of routes into a handler of type T (the path table, or the regex handler).
 */
public interface RouteHandlerContract<T> {
    void register(T handler);
}
