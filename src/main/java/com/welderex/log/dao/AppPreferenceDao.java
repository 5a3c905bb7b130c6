/*
 * Reads and writes one value under a fixed key in the private SharedPreferences file
 * WELDEREX_LOG_PREFS_NAME. It uses the getValue/setValue shape of a Kotlin property delegate. The
 * preferences object is fetched lazily on first use and then reused. The KProperty argument is
 * checked for null but otherwise ignored, so the key passed to the constructor alone picks the
 * entry.
 */
package com.welderex.log.dao;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;
import welderex.hub.NullChecks;
import welderex.hub.PreferenceDelegate2;

import java.util.Set;

import kotlin.reflect.KProperty;

import unnamed.ComposeLayoutHelpers;

/**
 * @param key 表示 SharedPreference中的key
 */
public final class AppPreferenceDao {

    public final String key;
    public final Context context;

    public final Lazy sharedPreference;

    public AppPreferenceDao(Context context, String key) {
        this.context = context;
        this.key = key;
        // Lazy, so getSharedPreferences is not called until the first read or write.
        this.sharedPreference = LazyKt.lazy(() -> context.getSharedPreferences("WELDEREX_LOG_PREFS_NAME", Context.MODE_PRIVATE));
    }

    public final Object getValue(KProperty property) {

        NullChecks.checkNotNullParameter(property, "property");
        Object value = sharedPreference.getValue();
        NullChecks.checkNotNullExpressionValue(value, "<get-sharedPreference>(...)");
        // A missing key yields the default "". The null branch also returns an empty string, so
        // callers never receive null.
        String string = ((SharedPreferences) value).getString(key, "");
        return string == null ? new String() : string;
    }

    /** The same read in the form Kotlin's `by` delegation calls. */
    public final String getValue(Object thisRef, KProperty<?> property) {
        return (String) getValue(property);
    }

    /** The same write in the form Kotlin's `by` delegation calls. */
    public final void setValue(Object thisRef, KProperty<?> property, String newValue) {
        setValue(property, newValue);
    }

    public final void setValue(KProperty property, String newValue) {

        NullChecks.checkNotNullParameter(property, "property");

        Object value = sharedPreference.getValue();
        NullChecks.checkNotNullExpressionValue(value, "<get-sharedPreference>(...)");
        SharedPreferences.Editor editor = ((SharedPreferences) value).edit();

        // A value that passes ComposeLayoutHelpers.isString is stored with putString under the
        // constructor's key.
        if (ComposeLayoutHelpers.isString(newValue)) {
            editor = editor.putString(key, newValue);
        }
        // deal set
        else if ((Object) newValue instanceof Set) {
            editor = editor.putStringSet(key, (Set) (Object) newValue);
        } else {
            // A value that fails both checks throws before apply, so the editor's changes are
            // never written.
            throw new IllegalArgumentException("SharedPreferences can't be save this type value=" + newValue);
        }
        // apply commits to memory at once and writes to disk in the background, without reporting
        // a write failure.
        editor.apply();
    }

    public static final PreferenceDelegate2.Companion delegate = PreferenceDelegate2.Companion;
}
