/*
 * Records a key and the two values given for it, and turns them into an exception describing the
 * clash.
 */
package welderex.hub;

import unnamed.ComposeLayoutHelpers;

/**
 * Holds a key together with the two values that were given for it.
 */
public final class DuplicateEntry {

    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    public DuplicateEntry(Object key, Object firstValue, Object secondValue) {
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * Returns the exception rather than throwing it. The message is assembled from the prefix, the
     * key, "=", the first value, " and ", then the key, "=" and the second value, in that order.
     * String.valueOf renders a null key or value as "null".
     */
    public final IllegalArgumentException newDuplicateKeyException() {
        Object key2 = this.key;
        String key = String.valueOf(key2);
        String firstValue = String.valueOf(this.firstValue);
        String key1 = String.valueOf(key2);
        String secondValue = String.valueOf(this.secondValue);

        return new IllegalArgumentException(TextFormatter.join(
                ComposeLayoutHelpers.concat("Multiple entries with same key: ", key, "=", firstValue, " and ").toString(),
                key1, "=", secondValue));
    }
}
