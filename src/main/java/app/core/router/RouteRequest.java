/*
 * Holds everything one navigation needs and is filled in by chained calls before navigate hands it
 * to Router.start. Screen extras live in a Bundle stored in the fields map under
 * FIELD_INTENT_EXTRA, beside the free-form values interceptors put with putExtra and read with
 * getExtra. The with methods all write into that Bundle, while withRequestCode, addFlags,
 * withOptions, setAnimation and withCallback set the launch settings. The origin and context are
 * set only from package code.
 */
package app.core.router;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.core.router.callback.RouteCallback;

/**
 * One route: the path (or full uri) to open, the extras, flags, request code, options and
 * callback for the screen, and the fields interceptors read and write on the way.
 */
public class RouteRequest {
    /** Field holding the Bundle of extras that the started activity receives. */
    public static final String FIELD_INTENT_EXTRA = "com.privovio.router.activity.intent_extra";
    /**
     * Error codes passed to RouteCallback.onError; CODE_NOT_FOUND is used when no endpoint takes
     * the request.
     */
    public static final int CODE_NOT_FOUND = 404;
    public static final int CODE_ERROR = 500;

    private final Uri uri;
    private final Map<String, Object> fields = new HashMap<>();
    private Context context;
    private Object from;
    /**
     * -1 means no request code was set, and -1 for either animation likewise means none was set.
     */
    private int requestCode = -1;
    private int flags;
    private Bundle options;
    private int enterAnim = -1;
    private int exitAnim = -1;
    private RouteCallback callback;

    public RouteRequest(String path) {
        // A null path parses as an empty uri, so getUri never returns null.
        this.uri = Uri.parse(path == null ? "" : path);
        fields.put(FIELD_INTENT_EXTRA, new Bundle());
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return uri.getPath();
    }

    /** The context the route was started from: set when navigate is called. */
    public Context getContext() {
        return context;
    }

    Object getFrom() {
        return from;
    }

    /**
     * Package-private, so the origin and context can be set only from within app.core.router.
     */
    void setFrom(Object from, Context context) {
        this.from = from;
        this.context = context;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getFlags() {
        return flags;
    }

    public Bundle getOptions() {
        return options;
    }

    int getEnterAnim() {
        return enterAnim;
    }

    int getExitAnim() {
        return exitAnim;
    }

    public RouteCallback getCallback() {
        return callback;
    }

    /** The extras the started activity will receive. */
    public Bundle getExtras() {
        Object extras = fields.get(FIELD_INTENT_EXTRA);
        // If putExtra replaced the Bundle under FIELD_INTENT_EXTRA with a value of another type, a
        // fresh empty Bundle takes its place and the earlier extras are lost.
        if (!(extras instanceof Bundle)) {
            extras = new Bundle();
            fields.put(FIELD_INTENT_EXTRA, extras);
        }
        return (Bundle) extras;
    }

    @SuppressWarnings("unchecked")
    public <T> T getExtra(Class<T> type, String key, T defaultValue) {
        // Reads the fields map, not the extras Bundle, so values added with the with methods are
        // not found here; a value of another type also gives the default.
        Object value = fields.get(key);
        if (type.isInstance(value)) {
            return (T) value;
        }
        return defaultValue;
    }

    public RouteRequest putExtra(String key, Object value) {
        // Goes into the fields map, not the Bundle, so it does not reach the started screen; using
        // FIELD_INTENT_EXTRA as the key replaces the extras.
        fields.put(key, value);
        return this;
    }

    public RouteRequest withString(String key, String value) {
        getExtras().putString(key, value);
        return this;
    }

    public RouteRequest withCharSequence(String key, CharSequence value) {
        getExtras().putCharSequence(key, value);
        return this;
    }

    public RouteRequest withInt(String key, int value) {
        getExtras().putInt(key, value);
        return this;
    }

    public RouteRequest withLong(String key, long value) {
        getExtras().putLong(key, value);
        return this;
    }

    public RouteRequest withBoolean(String key, boolean value) {
        getExtras().putBoolean(key, value);
        return this;
    }

    public RouteRequest withDouble(String key, double value) {
        getExtras().putDouble(key, value);
        return this;
    }

    public RouteRequest withFloat(String key, float value) {
        getExtras().putFloat(key, value);
        return this;
    }

    public RouteRequest withParcelable(String key, Parcelable value) {
        getExtras().putParcelable(key, value);
        return this;
    }

    public RouteRequest withSerializable(String key, Serializable value) {
        getExtras().putSerializable(key, value);
        return this;
    }

    public RouteRequest withParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
        getExtras().putParcelableArrayList(key, value);
        return this;
    }

    public RouteRequest withStringArrayList(String key, ArrayList<String> value) {
        getExtras().putStringArrayList(key, value);
        return this;
    }

    public RouteRequest withIntegerArrayList(String key, ArrayList<Integer> value) {
        getExtras().putIntegerArrayList(key, value);
        return this;
    }

    public RouteRequest withBundle(Bundle bundle) {
        if (bundle != null) {
            // putAll copies the given bundle's entries into the extras, overwriting equal keys.
            getExtras().putAll(bundle);
        }
        return this;
    }

    public RouteRequest withExtras(Bundle bundle) {
        return withBundle(bundle);
    }

    /** Puts an extra of any type, by the value's own type. */
    @SuppressWarnings("unchecked")
    public RouteRequest with(String key, Object value) {
        Bundle extras = getExtras();
        if (value == null) {
            // A null value is stored as a null String under the key.
            extras.putString(key, null);
        } else if (value instanceof String) {
            extras.putString(key, (String) value);
        } else if (value instanceof Integer) {
            extras.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            extras.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            extras.putBoolean(key, (Boolean) value);
        } else if (value instanceof Double) {
            extras.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            extras.putFloat(key, (Float) value);
        } else if (value instanceof Short) {
            extras.putShort(key, (Short) value);
        } else if (value instanceof Byte) {
            extras.putByte(key, (Byte) value);
        } else if (value instanceof Character) {
            extras.putChar(key, (Character) value);
        } else if (value instanceof Bundle) {
            // Bundle is checked before Parcelable because a Bundle is itself Parcelable; the order
            // of branches matters throughout this chain.
            extras.putBundle(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            extras.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Parcelable[]) {
            extras.putParcelableArray(key, (Parcelable[]) value);
        } else if (value instanceof ArrayList && !((ArrayList<?>) value).isEmpty()
                && ((ArrayList<?>) value).get(0) instanceof Parcelable) {
            // An ArrayList counts as a parcelable list only when its first element is Parcelable.
            // An empty list, or one of other elements, falls through to the Serializable branch,
            // since ArrayList is Serializable.
            extras.putParcelableArrayList(key, (ArrayList<? extends Parcelable>) value);
        } else if (value instanceof CharSequence) {
            // String is taken earlier, so this branch gets other CharSequences such as spanned
            // text.
            extras.putCharSequence(key, (CharSequence) value);
        } else if (value instanceof Serializable) {
            extras.putSerializable(key, (Serializable) value);
        } else {
            // A value matching no branch, such as a plain Object, throws instead of being dropped.
            throw new IllegalArgumentException("Unsupported extra type for " + key + ": " + value.getClass());
        }
        return this;
    }

    public RouteRequest withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public RouteRequest addFlags(int flags) {
        // Flags accumulate by bitwise or; nothing here clears one once it is added.
        this.flags |= flags;
        return this;
    }

    public RouteRequest withOptions(Bundle options) {
        this.options = options;
        return this;
    }

    public RouteRequest setAnimation(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    public RouteRequest withCallback(RouteCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Routes from an Activity, an androidx Fragment or any Context. */
    public void navigate(Object from) {
        Router.start(this, from);
    }

    public void navigate(Object from, RouteCallback callback) {
        // The callback given here replaces any set earlier with withCallback.
        this.callback = callback;
        Router.start(this, from);
    }

    @Override
    public String toString() {
        // Only the uri is shown, not the extras or flags.
        return "RouteRequest(" + uri + ")";
    }
}
