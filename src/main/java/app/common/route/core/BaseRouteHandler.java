/*
 * Keeps endpoints in a list sorted by descending priority, and both shouldHandle and handle walk
 * it in that order. The first endpoint that accepts a request is therefore the only one that
 * handles it.
 */
package app.common.route.core;

import java.util.ArrayList;
import java.util.List;

import app.core.router.RouteRequest;
import app.core.router.callback.RouteCallback;

/**
 * A chain of endpoints: the request goes to the first one, highest priority first, that should
 * handle it; when none does the route ends with CODE_NOT_FOUND.
 */
public class BaseRouteHandler extends RouteEndpoint {

    private static final class Item {
        final RouteEndpoint handler;
        final int priority;

        Item(RouteEndpoint handler, int priority) {
            this.handler = handler;
            this.priority = priority;
        }
    }

    private final List<Item> handlers = new ArrayList<>();

    public void addHandler(RouteEndpoint handler, int priority) {
        int index = 0;
        // Insertion goes after every item of greater or equal priority, so equal priorities keep
        // their insertion order: adding A(5), B(10), C(5) gives B, A, C.
        while (index < handlers.size() && handlers.get(index).priority >= priority) {
            index++;
        }
        handlers.add(index, new Item(handler, priority));
    }

    @Override
    public boolean shouldHandle(RouteRequest request) {
        for (Item item : handlers) {
            if (item.handler.shouldHandle(request)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void handle(RouteRequest request, RouteCallback callback) {
        for (Item item : handlers) {
            if (item.handler.shouldHandle(request)) {
                item.handler.handle(request, callback);
                return;
            }
        }
        // With a null callback the not-found outcome is silently dropped.
        if (callback != null) {
            callback.onError(request, RouteRequest.CODE_NOT_FOUND);
        }
    }
}
