/*
 * Wraps a map entry whose value is a LazyFieldHolder: getKey passes the key through, and setValue
 * swaps in a new MessageLite on the holder and returns the previous message.
 */
package welderex.hub;

import java.util.Map;

public final class LazyFieldEntry2 implements Map.Entry {
    public final Map.Entry entry;

    public LazyFieldEntry2(Map.Entry entry) {
        this.entry = entry;
    }

    @Override
    public final Object getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        LazyFieldHolder value = (LazyFieldHolder) this.entry.getValue();
        if (value != null) {
            throw null;
        }
        return null;
    }

    @Override
    public final Object setValue(Object value) {
        // Only MessageLite values are accepted; anything else throws IllegalArgumentException
        // before the holder is touched.
        if (!(value instanceof MessageLite)) {
            throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
        }
        LazyFieldHolder value2 = (LazyFieldHolder) this.entry.getValue();
        LazyFieldHolder lazyField = value2;
        MessageLite oldValue = lazyField.value;
        // delayedBytes is cleared so the holder keeps only the newly stored message.
        lazyField.delayedBytes = null;
        lazyField.value = (MessageLite) value;
        return oldValue;
    }
}
