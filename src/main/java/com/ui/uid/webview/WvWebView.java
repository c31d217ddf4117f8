package com.ui.uid.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's web view with a bridge between the page's JavaScript and native handlers: the page
 * calls {@code window.WvJsBridge.call(name, json, callbackId)}, the handler registered under that
 * name answers through its callback ({@code window.WvJsBridge.onResult(callbackId, json)} on the
 * page); native code calls the page's global functions with callHandler and asks whether one
 * exists with hasJsMethod. Page title and progress go to the UniFIWebChromeClient's listener.
 */
public class WvWebView extends UniFiWebView {

    /** A native function the page can call; data is the page's JSON argument (null if none). */
    public interface JsHandler<T, R> {
        void handle(T data, JsCallback<R> callback);
    }

    /** The answer to a call, on the main thread. */
    public interface JsCallback<T> {
        void onResult(T data);
    }

    private static final String BRIDGE = "WvJsBridge";

    private final Map<String, JsHandler<JSONObject, ?>> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UniFIWebChromeClient uniFiWebChromeClient;

    public WvWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public WvWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        uniFiWebChromeClient = new UniFIWebChromeClient(this, context);
        setWebChromeClient(uniFiWebChromeClient);
        addJavascriptInterface(new Bridge(), BRIDGE);
    }

    public UniFIWebChromeClient getUniFiWebChromeClient() {
        return uniFiWebChromeClient;
    }

    public void registerHandler(String name, JsHandler<JSONObject, ?> handler) {
        handlers.put(name, handler);
    }

    /**
     * Calls the page's global function name with data as its argument; its answer (a JSON object,
     * or null when it answers nothing) goes to callback.
     */
    public void callHandler(String name, Object data, JsCallback<JSONObject> callback) {
        String argument = data == null ? "" : JSONObject.quote(toJson(data));
        String script = "(function(){var f=window[" + JSONObject.quote(name) + "];"
                + "if(typeof f!=='function'){return null;}"
                + "var r=f(" + (data == null ? "" : "JSON.parse(" + argument + ")") + ");"
                + "return r==null?null:JSON.stringify(r);})()";
        evaluateJavascript(script, value -> {
            if (callback != null) {
                callback.onResult(parseObject(unquote(value)));
            }
        });
    }

    /** Tells callback whether the page has a global function of that name. */
    public void hasJsMethod(String name, JsCallback<Boolean> callback) {
        evaluateJavascript("typeof window[" + JSONObject.quote(name) + "]==='function'",
                value -> callback.onResult("true".equals(value)));
    }

    private void dispatch(String name, String data, String callbackId) {
        @SuppressWarnings("unchecked")
        JsHandler<JSONObject, Object> handler = (JsHandler<JSONObject, Object>) handlers.get(name);
        if (handler == null) {
            return;
        }
        handler.handle(parseObject(data), result -> {
            if (callbackId == null || callbackId.isEmpty()) {
                return;
            }
            String json = result == null ? "null" : (result instanceof JSONObject ? result.toString() : JSONObject.quote(String.valueOf(result)));
            evaluateJavascript("window." + BRIDGE + "&&window." + BRIDGE + ".onResult&&window." + BRIDGE
                    + ".onResult(" + JSONObject.quote(callbackId) + "," + json + ")", null);
        });
    }

    private static String toJson(Object data) {
        Object wrapped = JSONObject.wrap(data);
        if (wrapped instanceof String) {
            try {
                Object value = new org.json.JSONTokener((String) wrapped).nextValue();
                if (value instanceof JSONObject || value instanceof org.json.JSONArray) {
                    return value.toString();
                }
            } catch (JSONException ignored) {
                // plain text, sent as a JSON string below
            }
            return JSONObject.quote((String) wrapped);
        }
        return String.valueOf(wrapped);
    }

    private static String unquote(String value) {
        if (value == null || "null".equals(value)) {
            return null;
        }
        try {
            // evaluateJavascript answers a JSON value: a returned string arrives quoted.
            return new org.json.JSONTokener(value).nextValue().toString();
        } catch (JSONException e) {
            return value;
        }
    }

    private static JSONObject parseObject(String data) {
        if (data == null || data.isEmpty() || "null".equals(data) || "undefined".equals(data)) {
            return null;
        }
        try {
            return new JSONObject(data);
        } catch (JSONException e) {
            return null;
        }
    }

    /** What the page sees as window.WvJsBridge; calls arrive off the main thread. */
    private final class Bridge {
        @JavascriptInterface
        public void call(String name, String data, String callbackId) {
            mainHandler.post(() -> dispatch(name, data, callbackId));
        }
    }
}
