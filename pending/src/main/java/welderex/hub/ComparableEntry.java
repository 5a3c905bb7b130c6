/*
 * Holds one key/value pair for a SortedArrayMap, usable both as a Map.Entry and as a sort key.
 * Ordering looks only at the key, while equality and hashing follow the Map.Entry contract over
 * key and value. setValue first calls the owning map's checkMutable and only then writes the new
 * value, returning the old one.
 */
package welderex.hub;

import java.util.Map;

public final class ComparableEntry implements Map.Entry, Comparable {
    public final SortedArrayMap owner;
    public final Comparable key;
    public Object value;

    public ComparableEntry(SortedArrayMap owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    /**
     * The argument is cast, so comparing with anything but a ComparableEntry throws
     * ClassCastException. Two entries with equal keys compare as 0 even when their values differ.
     */
    @Override
    public final int compareTo(Object o) {
        Comparable otherKey = ((ComparableEntry) o).key;
        return this.key.compareTo(otherKey);
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (o instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) o;
                Object otherKey = entry.getKey();
                Comparable ownKey = this.key;
                if (ownKey == null ? otherKey == null : ownKey.equals(otherKey)) {
                    Object ownValue = this.value;
                    Object otherValue = entry.getValue();
                    if (ownValue == null ? otherValue == null : ownValue.equals(otherValue)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    /**
     * XOR of the key and value hashes, with null counting as 0; a null key with a value whose hash
     * is 5 gives 5.
     */
    @Override
    public final int hashCode() {
        Comparable ownKey = this.key;
        int keyHash = ownKey == null ? 0 : ownKey.hashCode();
        Object ownValue = this.value;
        return (ownValue != null ? ownValue.hashCode() : 0) ^ keyHash;
    }

    @Override
    public final Object setValue(Object value) {
        owner.checkMutable();
        Object oldValue = this.value;
        this.value = value;
        return oldValue;
    }

    @Override
    public final String toString() {
        return Strings.concat(String.valueOf(key), "=", String.valueOf(value));
    }
}
