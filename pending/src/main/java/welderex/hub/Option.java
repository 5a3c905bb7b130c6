/*
 * A named option that pairs a non-empty key with a default value and an updater. Two options are
 * equal, and hash the same, exactly when their keys are equal, whatever their defaults or
 * updaters.
 */
package welderex.hub;

import android.text.TextUtils;

public final class Option {
    public static final DefaultUpdaterFactory DEFAULT_UPDATER = new DefaultUpdaterFactory(13);
    public final Object defaultValue;
    public volatile byte[] keyBytes;
    public final String key;
    public final OptionUpdater updater;

    public Option(String key, Object defaultValue, OptionUpdater updater) {
        // A null or empty key is rejected, so equals and hashCode can call methods on key without
        // a null check.
        if (!TextUtils.isEmpty(key)) {
            this.key = key;
            this.defaultValue = defaultValue;
            this.updater = updater;
            return;
        }
        throw new IllegalArgumentException("Must not be null or empty");
    }

    /**
     * The default value comes before the key here, which is the reverse of the constructor's
     * order.
     */
    public static Option of(Object defaultValue, String key) {
        return new Option(key, defaultValue, DEFAULT_UPDATER);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return NvidiaUtils.append(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
