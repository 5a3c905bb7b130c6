/*
 * Wraps a map entry whose values are LazyField holders, passing the key through and letting
 * setValue replace the held message.
 */
package welderex.hub;

import java.util.Map;

public final class LazyFieldEntry implements Map.Entry {
    public final Map.Entry entry;

    @Override
    public final Object getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        LazyField value = (LazyField) this.entry.getValue();
        if (value == null) {
            return null;
        }
        throw null;
    }

    public LazyFieldEntry(Map.Entry entry) {
        this.entry = entry;
    }

    /**
     * Accepts only ResponseSource values, and the entry's LazyField must be non-null. The field's
     * bytes are dropped, the new value is stored and the previous value is returned. Anything else
     * throws IllegalArgumentException.
     */
    @Override
    public final Object setValue(Object obj) {
        if (obj instanceof ResponseSource) {
            LazyField value = (LazyField) this.entry.getValue();
            ResponseSource responseSource = (ResponseSource) obj;
            ResponseSource responseSource2 = value.value;
            value.bytes = null;
            value.value = responseSource;
            return responseSource2;
        }
        throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
    }
}
