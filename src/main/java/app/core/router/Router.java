package app.core.router;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.common.route.components.HandlerRegistry;
import app.common.route.uri.UriRouteAnnotation;
import app.core.router.callback.RouteCallback;
import app.core.router.interceptor.InterceptorCallback;
import app.core.router.interceptor.RouteInterceptor;
import app.route.regex.RegexAnnotationHandler;
import app.route.regex.RegexHandlerType;
import app.router.core.uri.RouteRegistry;

/**
 * The router: resolves a path to the activity the routes registered for it, runs that route's
 * interceptors, then starts the activity with the request's extras, flags, request code, options
 * and animation, and tells the request's callback. A uri no path matches goes to the regex routes.
 * Services registered by the route-init classes are found with getService.
 */
public final class Router {

    private static RouteRegistry routes;
    private static int loadedRegistrars;
    private static RegexAnnotationHandler regexHandler;
    private static int loadedRegexRegistrars;
    /** The scheme of the app's own links. */
    private static final String APP_SCHEME = "uum";
    private static Context appContext;
    private static RouteCallback globalCallback;

    private Router() {
    }

    /** Keeps the application context: services asked for without a context are built with it. */
    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Told of every route's outcome, after the request's own callback. */
    public static void setGlobalCallback(RouteCallback callback) {
        globalCallback = callback;
    }

    /** Loads the route table now rather than at the first route. */
    public static void lazyInit() {
        routes();
    }

    /** Routes the uri an activity was opened with (a deep link), with the intent's extras. */
    public static void startFromIntent(Activity activity, RouteCallback callback) {
        Uri data = activity.getIntent() == null ? null : activity.getIntent().getData();
        RouteRequest request = build(data == null ? "" : data.toString());
        if (activity.getIntent() != null) {
            request.withExtras(activity.getIntent().getExtras());
        }
        request.navigate(activity, callback);
    }

    public static RouteRequest build(String path) {
        return new RouteRequest(path);
    }

    public static <T> T getService(Class<T> api, String key) {
        return app.common.route.registry.RouteRegistry.get(api, key, appContext);
    }

    public static <T> T getService(Class<T> api, String key, Context context) {
        return app.common.route.registry.RouteRegistry.get(api, key, context != null ? context : appContext);
    }

    /**
     * The path table, filled on first use by every registrar registered as UriRouteAnnotation, and
     * again once more registrars have been registered since.
     */
    public static synchronized RouteRegistry routes() {
        int registrars = app.common.route.registry.RouteRegistry.getImplementations(UriRouteAnnotation.class).size();
        if (routes == null || registrars != loadedRegistrars) {
            RouteRegistry table = new RouteRegistry();
            HandlerRegistry.loadAnnotation(table, UriRouteAnnotation.class);
            routes = table;
            loadedRegistrars = registrars;
        }
        return routes;
    }

    /** The regex routes, likewise loaded again once more regex registrars have been registered. */
    private static synchronized RegexAnnotationHandler regexHandler() {
        int registrars = app.common.route.registry.RouteRegistry.getImplementations(RegexHandlerType.class).size();
        if (regexHandler == null || registrars != loadedRegexRegistrars) {
            regexHandler = new RegexAnnotationHandler();
            loadedRegexRegistrars = registrars;
        }
        return regexHandler;
    }

    static void start(final RouteRequest request, Object from) {
        request.setFrom(from, contextOf(from));
        final RouteCallback callback = withGlobal(request.getCallback());
        if (request.getContext() == null) {
            fail(request, RouteRequest.CODE_ERROR);
            return;
        }
        Uri uri = request.getUri();
        RouteRegistry.Route route = routes().find(uri.getScheme(), uri.getHost(), uri.getPath());
        if (route == null && APP_SCHEME.equals(uri.getScheme())) {
            // The app's own links (SchemeFilterActivity's filter) name the plain paths: uum://a/b is /a/b,
            // as RouteIntentService and the push service turn them into paths.
            route = routes().find("", "", "/" + uri.getHost() + (uri.getPath() == null ? "" : uri.getPath()));
        }
        if (route == null) {
            regexHandler().handle(request, callback);
            return;
        }
        intercept(request, route, 0);
    }

    private static void intercept(final RouteRequest request, final RouteRegistry.Route route, final int index) {
        List<RouteInterceptor> interceptors = route.interceptors;
        if (index >= interceptors.size()) {
            launch(request, route);
            return;
        }
        interceptors.get(index).intercept(request, new InterceptorCallback() {
            private boolean answered;

            @Override
            public void onContinue() {
                if (!answered) {
                    answered = true;
                    intercept(request, route, index + 1);
                }
            }

            @Override
            public void onInterrupt(int code) {
                if (!answered) {
                    answered = true;
                    fail(request, code);
                }
            }
        });
    }

    private static void launch(RouteRequest request, RouteRegistry.Route route) {
        Context context = request.getContext();
        Object from = request.getFrom();
        Intent intent = new Intent();
        intent.setClassName(context, route.activityClassName);
        intent.putExtras(request.getExtras());
        intent.addFlags(request.getFlags());
        if (!(context instanceof Activity)) {
            // Started from the application, a service or a receiver: a screen needs a task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        int requestCode = request.getRequestCode();
        try {
            if (requestCode >= 0 && from instanceof Fragment) {
                ((Fragment) from).startActivityForResult(intent, requestCode, request.getOptions());
            } else if (requestCode >= 0 && context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, request.getOptions());
            } else {
                context.startActivity(intent, request.getOptions());
            }
            if (context instanceof Activity && (request.getEnterAnim() >= 0 || request.getExitAnim() >= 0)) {
                ((Activity) context).overridePendingTransition(Math.max(request.getEnterAnim(), 0),
                        Math.max(request.getExitAnim(), 0));
            }
        } catch (ActivityNotFoundException e) {
            fail(request, RouteRequest.CODE_NOT_FOUND);
            return;
        } catch (RuntimeException e) {
            fail(request, RouteRequest.CODE_ERROR);
            return;
        }
        withGlobal(request.getCallback()).onSuccess(request);
    }

    private static void fail(RouteRequest request, int code) {
        withGlobal(request.getCallback()).onError(request, code);
    }

    /** The request's callback followed by the global one; either may be missing. */
    private static RouteCallback withGlobal(final RouteCallback callback) {
        final RouteCallback global = globalCallback;
        return new RouteCallback() {
            @Override
            public void onSuccess(RouteRequest request) {
                if (callback != null) {
                    callback.onSuccess(request);
                }
                if (global != null) {
                    global.onSuccess(request);
                }
            }

            @Override
            public void onError(RouteRequest request, int code) {
                if (callback != null) {
                    callback.onError(request, code);
                }
                if (global != null) {
                    global.onError(request, code);
                }
            }
        };
    }

    private static Context contextOf(Object from) {
        if (from instanceof Context) {
            return (Context) from;
        }
        if (from instanceof Fragment) {
            return ((Fragment) from).getActivity();
        }
        return null;
    }
}
