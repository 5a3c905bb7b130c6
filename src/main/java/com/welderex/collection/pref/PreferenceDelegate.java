/*
 * Gives one preference key a typed getter and setter. getValue picks the SharedPreferences getter
 * from the runtime class of defaultValue, while setValue picks the putter from the class of the
 * value being written. Both fetch a single SharedPreferences instance through a lazy holder
 * created on first use, and both log the key and value under a lazily resolved tag. Any type other
 * than Long, String, Integer, Boolean, Float or Set throws IllegalArgumentException.
 */
package com.welderex.collection.pref;

import android.content.SharedPreferences;

import com.welderex.log.api.WelderexLogApi;

import kotlin.Lazy;
import welderex.hub.NullChecks;

import java.util.Set;

import kotlin.LazyKt;
import kotlin.collections.EmptySet;
import kotlin.reflect.KProperty;

/**
 * Reads and writes a SharedPreferences entry whose stored type follows the type of the default value.
 */
public final class PreferenceDelegate<T> {
    /**
     * The same key is used for every read and write made through this instance.
     */
    public final String key;
    /**
     * Its runtime class decides which getter getValue uses, so a null default fails every type
     * check and throws.
     */
    public final T defaultValue;

    /**
     * Kotlin's lazy resolves these on first access and shares the results across all instances.
     */
    public static final Lazy logTag = LazyKt.lazy(CollectionPreferenceApiTag.INSTANCE);
    public static final Lazy sharedPreference = LazyKt.lazy(CollectionPreferenceApiSharedPreference.INSTANCE);

    public PreferenceDelegate(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @SuppressWarnings("unchecked")
    public final T getValue(Object thisRef, KProperty<?> property)  {
        NullChecks.checkNotNullParameter(property, "property");
        SharedPreferences sharedPreferences = (SharedPreferences) sharedPreference.getValue();

        Object result;
        // For example, a default of 0L reads with getLong, and the stored value comes back when
        // the key exists, otherwise 0L.
        if (this.defaultValue instanceof Long) {
            result = sharedPreferences.getLong(this.key, (Long)this.defaultValue);
        } else if (this.defaultValue instanceof String) {
            result = sharedPreferences.getString(this.key, (String)this.defaultValue);
            // Substitutes an empty string if the getter returns null.
            if (result == null) {
                result = "";
            }
        } else if (this.defaultValue instanceof Integer) {
            result = sharedPreferences.getInt(this.key, (Integer)this.defaultValue);
        } else if (this.defaultValue instanceof Boolean) {
            result = sharedPreferences.getBoolean(this.key, (Boolean)this.defaultValue);
        } else if (this.defaultValue instanceof Float) {
            result = sharedPreferences.getFloat(this.key, (Float)this.defaultValue);
        } else {
            // A Double default, for example, reaches this point and throws.
            if (!(this.defaultValue instanceof Set)) {
                throw new IllegalArgumentException("SharedPreferences can't be get this type");
            }

            Set set = sharedPreferences.getStringSet(this.key, (Set)this.defaultValue);
            // A null set result is replaced by Kotlin's empty set.
            if (set == null) {
                set = EmptySet.INSTANCE;
            }

            result = set;
        }

        Object value = result;
        WelderexLogApi.INSTANCE.info((String)logTag.getValue(), "getSharedPreferences(key=" + this.key + ", value=" + value + ')');
        return (T) value;
    }

    /**
     * The type check below uses value's own class, so value should have the same type as
     * defaultValue or getValue will read it back with a different getter; a null value throws.
     */
    public final void setValue(Object thisRef, KProperty<?> property, T value) {
        NullChecks.checkNotNullParameter(property, "property");
        SharedPreferences sharedPreferences = (SharedPreferences) sharedPreference.getValue();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value instanceof Long) {
            editor.putLong(this.key, (Long)value);
        } else if (value instanceof String) {
            editor.putString(this.key, (String)value);
        } else if (value instanceof Integer) {
            editor.putInt(this.key, (Integer)value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(this.key, (Boolean)value);
        } else if (value instanceof Float) {
            editor.putFloat(this.key, (Float)value);
        } else {
            if (!(value instanceof Set)) {
                throw new IllegalArgumentException("SharedPreferences can't be save this type");
            }

            editor.putStringSet(this.key, (Set)value);
        }

        // apply updates the in-memory preferences at once and writes them to disk in the
        // background, with no result to report.
        editor.apply();
        WelderexLogApi.INSTANCE.info((String)logTag.getValue(), "putSharedPreferences(key=" + this.key + ", value=" + value + ')');
    }
}
