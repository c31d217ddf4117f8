package app.core.router.interceptor;

/**
 * Handed to a RouteInterceptor: onContinue lets the route go on to the next interceptor and then
 * the screen; onInterrupt stops it with the given code.
 */
public interface InterceptorCallback {
    void onContinue();

    void onInterrupt(int code);
}
