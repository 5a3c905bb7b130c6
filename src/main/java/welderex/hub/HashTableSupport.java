package welderex.hub;

/**
 * Static helpers for a chained hash table. Bucket slots and "next" words hold 1-based entry
 * pointers, so 0 always means "none".
 */
public abstract class HashTableSupport {

    /**
     * Finds the entry for the key (and for the value, when values is non-null), unlinks it from
     * its bucket chain and returns its index, or -1 if there is no such entry.
     */
    public static int findEntry(Object key, Object value, int mask, Object table, int[] next, Object[] keys, Object[] values) {
        int hash = HashCodeSupport.hashOf(key);
        // The bucket index is the low hash bits. The mask must be a power of two minus one for
        // this to cover every slot.
        int tableIndex = hash & mask;
        int nextIndex = HashTableSupport.readSlot(tableIndex, table);
        // Slots store index + 1, so 0 is an empty bucket, not entry 0.
        if (nextIndex == 0) {
            return -1; // Empty bucket
        }
        // The bits outside the mask are never needed for the "next" pointers,
        // so they hold the high bits of the hash code.
        final int hashPrefixMask = ~mask;
        final int hashPrefix = hash & hashPrefixMask;
        int previous = -1;
        for (; ; ) {
            int entryIndex = nextIndex - 1; // turn 1-based pointer into 0-based index
            int entry = next[entryIndex];
            // Low bits hold the 1-based pointer to the next entry; 0 ends the chain.
            nextIndex = entry & mask;
            // The cheap hash-prefix check runs first, so equal() is only called on likely matches.
            if ((entry & hashPrefixMask) == hashPrefix
                    && ObjectEquality.equal(key, keys[entryIndex])
                    && (values == null || ObjectEquality.equal(value, values[entryIndex]))) {
                // A matched chain head is unlinked by pointing the bucket slot past it.
                if (previous == -1) {
                    writeSlot(table, tableIndex, nextIndex);
                    return entryIndex;
                }
                // Keep the predecessor's hash-prefix bits and replace only its pointer bits.
                next[previous] = next[previous] & hashPrefixMask | nextIndex & mask;
                return entryIndex;
            }
            if (nextIndex == 0) {
                return -1;
            }
            previous = entryIndex; // remember index from previous loop
        }
    }

    /**
     * Reads a single value from the table. This table entry may have any type that was passed to
     * {@link #newTable}.
     *
     * @param table any value returned by {@link #newTable}.
     * @param index any index < the value passed to {@link #newTable}.
     * @return the value.
     */
    public static int readSlot(int index, Object table) {
        // Masking reads narrow slots as unsigned. For example, byte 200 is stored as -56 and read
        // back as 200.
        if (table instanceof byte[]) {
            return ((byte[]) table)[index] & 0xFF;
        } else if (table instanceof short[]) {
            return ((short[]) table)[index] & 0xFFFF;
        } else {
            return ((int[]) table)[index];
        }
    }

    /**
     * Creates a new table of the given power-of-two size, using the smallest element type that
     * can hold its indices.
     */
    public static Object newTable(int n) {
        // The element type follows n. For example, 256 gives byte[], 300 gives short[] and 70000
        // gives int[].
        if (n < 2 || n > 1 << 30 || (Integer.highestOneBit(n) != n)) {
            throw new IllegalArgumentException(StringFormat.withNumber(n, "must be power of 2 between 2^1 and 2^30: "));
        } else if (n <= (1 << 8)) {
            return new byte[n];
        } else if (n <= (1 << 16)) {
            return new short[n];
        } else {
            return new int[n];
        }
    }

    /**
     * The narrowing cast keeps the low bits; readSlot's mask restores the unsigned value.
     */
    public static void writeSlot(Object table, int index, int value) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
        } else {
            ((int[]) table)[index] = value;
        }
    }

}
