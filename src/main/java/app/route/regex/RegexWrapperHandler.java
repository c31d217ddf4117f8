/*
 * Wraps a route endpoint so that it handles only requests whose URI string fully matches a
 * compiled pattern.
 */
package app.route.regex;

import app.common.route.core.RouteEndpoint;
import app.common.route.uri.RouteWrapperHandler;
import app.core.router.RouteRequest;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexWrapperHandler extends RouteWrapperHandler {
    private final Pattern pattern;
    public RegexWrapperHandler(Pattern pattern, int priority, RouteEndpoint handler) {
        super(handler);
        this.pattern = pattern;
    }

    @Override
    protected boolean shouldHandle(RouteRequest context) {
        final Matcher matcher = pattern.matcher(context.getUri().toString());
        return matcher.matches();
    }

    @Override
    public String toString() {
        return "RegexWrapperHandler(" + pattern + ")";
    }
}
