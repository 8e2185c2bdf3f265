package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Strings kept in the app's preferences file of the given name. */
public class PrefsStore {
    private final SharedPreferences preferences;

    public PrefsStore(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // Null when the key was never written.
        return preferences.getString(key, null);
    }

    /**
     * apply writes to disk in the background, but a read right after already sees the new value.
     */
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
