package app.common.route.core;

/**
 * An option given with a regex route when its endpoint is created.
 */
public interface RouteOption {
}
