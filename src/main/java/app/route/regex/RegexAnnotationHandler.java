/*
 * Routes requests by matching each URI against regular expressions. Each route added through
 * addRoute is turned into a RegexWrapperHandler and stored with its priority in the base handler.
 * A startup task loads the RegexHandlerType annotation routes into this handler. handle forces
 * that task to finish before dispatching, so routes exist even if startTask was never called.
 */
package app.route.regex;

import app.common.route.components.HandlerFactory;
import app.common.route.components.HandlerRegistry;
import app.common.route.core.BaseRouteHandler;
import app.common.route.core.RouteEndpoint;
import app.common.route.core.RouteLog;
import app.common.route.core.RouteOption;
import app.common.route.utils.RouteTask;
import app.core.router.RouteRequest;
import app.core.router.callback.RouteCallback;
import app.router.core.regex.InterceptorRegistry;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class RegexAnnotationHandler extends BaseRouteHandler implements InterceptorRegistry {
    //startup task to register this type handler
    private final RouteTask startupTask = new RouteTask("RegexAnnotationHandler") {
        @Override
        protected void doInit() {
            registerSelf();
        }
    };

    /**
     * Passes this handler and RegexHandlerType to HandlerRegistry.loadAnnotation, which is
     * expected to feed routes back through addRoute.
     */
    protected void registerSelf() {
        HandlerRegistry.loadAnnotation(this, RegexHandlerType.class);
    }

    public void startTask() {
        startupTask.start();
    }

    @Override
    public void handle(RouteRequest request, RouteCallback callback) {
        startupTask.ensureInit(); //ensure startup task has run
        super.handle(request, callback);
    }

    @Override
    public void addRoute(String pattern, Object holder,
                         boolean singleton, int priority, RouteOption... options) {
        // A route is dropped without an exception when its pattern is null or invalid, or when
        // HandlerFactory returns no endpoint; only a syntax error is logged.
        final Pattern compile = compilePattern(pattern);
        if (compile != null) {
            final RouteEndpoint endpoint =  HandlerFactory.create(holder, singleton, options);
            if (endpoint != null) {
                final RegexWrapperHandler handler = new RegexWrapperHandler(compile, priority, endpoint);
                addHandler(handler, priority);
            }
        }

    }

    /**
     * Returns null for a null pattern or a PatternSyntaxException; for example "[" fails to
     * compile, is logged, and its route is skipped.
     */
    private Pattern compilePattern(String pattern) {
        if (pattern != null) {
            try {
                return Pattern.compile(pattern);
            } catch (PatternSyntaxException e) {
                RouteLog.error(e);
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "RegexAnnotationHandler";
    }
}
