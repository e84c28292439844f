/*
 * Keeps values in one private shared preferences file, reopened by NAME on each call. Strings and
 * booleans go in directly, while save turns a Serializable into Java serialisation bytes stored as
 * Base64 text, which read decodes back. Writes use apply, so they are seen in memory at once and
 * reach disk later. Failures in save or read are logged and swallowed, so read gives null both for
 * a missing key and for undecodable text.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Key-value store in the app's shared preferences. save/read keep a Serializable object as
 * Base64 text.
 */
public class ObjectStore {
    public static final String NAME = "object_store";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * A missing key gives "" here, unlike getString with a null default.
     */
    public static String get(Context context, String key) {
        return getString(context, key, "");
    }

    /** The stored value of the key, or def when there is none. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T def) {
        // getAll holds every entry whatever its stored type, so the cast is unchecked: a value of
        // another type than def's makes the caller's assignment throw ClassCastException.
        Object value = prefs(context).getAll().get(key);
        return value != null ? (T) value : def;
    }

    public static void put(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void save(Context context, String key, Serializable value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(value);
            }
            // NO_WRAP keeps the text on one line, and read decodes with the same flag.
            putString(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            Logger.e("ObjectStore", "save " + key + " failed: " + e.getMessage());
        }
    }

    public static Object read(Context context, String key) {
        String text = getString(context, key, null);
        // Empty text counts as nothing stored, the same as an absent key.
        if (text == null || text.isEmpty()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (Exception e) {
            Logger.e("ObjectStore", "read " + key + " failed: " + e.getMessage());
            return null;
        }
    }
}
