package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base of the preference stores: one SharedPreferences file by name, one editor kept for the
 * writes, commit() to write them.
 */
public class PrefsStore {
    private final SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public PrefsStore(Context context, String name) {
        this(context, name, false);
    }

    /** With multiProcess the file is re-read when another process changed it. */
    @SuppressWarnings("deprecation")
    public PrefsStore(Context context, String name, boolean multiProcess) {
        this.preferences = context.getSharedPreferences(name,
                multiProcess ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public synchronized SharedPreferences.Editor getEditor() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }

    /** Writes what was put through getEditor(). */
    public synchronized boolean commit() {
        return getEditor().commit();
    }

    /** Removes every value of this store; subclasses clear only their own keys. */
    public void clear() {
        getEditor().clear();
        commit();
    }
}
