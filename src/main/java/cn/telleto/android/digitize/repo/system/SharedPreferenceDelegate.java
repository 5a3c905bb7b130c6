/*
 * Backs a Kotlin property delegated with `by` by one SharedPreferences entry, using the
 * preferences from Prefs.getSharedPreferences(). On a read, the runtime class of defaultValue
 * picks the typed getter; on a write, the class of the new value picks the typed putter. Long,
 * String, Integer, Boolean, Float and Set are supported; anything else, null included, throws
 * IllegalArgumentException. Each read and write is logged with its key and value.
 */
package cn.telleto.android.digitize.repo.system;

import android.content.SharedPreferences;

import com.welderex.log.api.WelderexLogApi;

import welderex.hub.Prefs;

import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptySet;
import kotlin.reflect.KProperty;

public final class SharedPreferenceDelegate<T> {

    /**
     * TAG
     */
    public static final Lazy TAG = LazyKt.lazy(SharedPreferenceApiTagProvider.INSTANCE);

    /**
     * SharedPreferences实例
     */
    public static final Lazy sharedPreference = LazyKt.lazy(SharedPreferenceProvider.INSTANCE);

    public final String key;
    /**
     * Its runtime class, not T, picks the getter: a default of 0 reads with getInt, while 0L reads
     * with getLong.
     */
    public final Object defaultValue;

    public SharedPreferenceDelegate(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * If the stored entry has a different type from the default, the typed getter throws
     * ClassCastException; for example, a key written as a Long and read with an Integer default.
     */
    public final Object getValue(KProperty property) {
        SharedPreferences preferences = Prefs.getSharedPreferences();
        Object res;
        if (defaultValue instanceof Long) {
            res = preferences.getLong(key, ((Number) defaultValue).longValue());
        } else if (defaultValue instanceof String) {
            res = preferences.getString(key, (String) defaultValue);
            if (res == null) {
                // Maps a null result to "" so callers never get null for a String property.
                res = "";
            }
        } else if (defaultValue instanceof Integer) {
            res = preferences.getInt(key, ((Number) defaultValue).intValue());
        } else if (defaultValue instanceof Boolean) {
            res = preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            res = preferences.getFloat(key, ((Number) defaultValue).floatValue());
        } else {
            if (!(defaultValue instanceof Set)) {
                throw new IllegalArgumentException("SharedPreferences can't be get this type");
            }
            // When the key is absent the default set itself is returned; the cast assumes it holds
            // only strings.
            res = preferences.getStringSet(key, (Set<String>) defaultValue);
            if (res == null) {
                res = EmptySet.INSTANCE;
            }
        }
        WelderexLogApi.INSTANCE.info((String) TAG.getValue(), "getSharedPreferences(key=" + key + ", value=" + res + ")");
        return res;
    }

    // The forms Kotlin's `by` calls.
    @SuppressWarnings("unchecked")
    public final T getValue(Object thisRef, KProperty<?> property) {
        // The cast is unchecked, so a T that differs from the default's class fails only where the
        // caller uses the result.
        return (T) getValue(property);
    }

    public final void setValue(Object thisRef, KProperty<?> property, T value) {
        setValue(value, property);
    }

    /** Writes value under key, through the typed setter that setValue picks. */
    public static void putValue(String key, Object value) {
        // Uses a throwaway delegate whose default is the value itself; setValue reads neither the
        // default nor the property, so passing null for the property works.
        new SharedPreferenceDelegate<Object>(key, value).setValue(value, null);
    }

    public static void putString(String key, String value) {
        putValue(key, value);
    }

    /**
     * A null value fails every instanceof check and throws.
     */
    public final void setValue(Object value, KProperty property) {
        SharedPreferences.Editor editor = Prefs.getSharedPreferences().edit();
        SharedPreferences.Editor result;
        if (value instanceof Long) {
            result = editor.putLong(key, ((Number) value).longValue());
        } else if (value instanceof String) {
            result = editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            result = editor.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Boolean) {
            result = editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            result = editor.putFloat(key, ((Number) value).floatValue());
        } else {
            if (!(value instanceof Set)) {
                throw new IllegalArgumentException("SharedPreferences can't be save this type");
            }
            result = editor.putStringSet(key, (Set<String>) value);
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // reporting no failure.
        result.apply();
        WelderexLogApi.INSTANCE.info((String) TAG.getValue(), "putSharedPreferences(key=" + key + ", value=" + value + ")");
    }
}
