/*
 * Node used both in a binary tree, through parent, left, right and height, and in a circular
 * doubly linked list, through next and prev. The no-argument constructor makes a header that links
 * to itself. The other constructor splices a new node between the given prev and next, so the
 * chain stays circular.
 */
package welderex.hub;

import java.util.Map;

public final class LinkedEntry implements Map.Entry {
    public LinkedEntry left;
    public final int hash;
    public final Object key;
    public LinkedEntry next;
    public LinkedEntry prev;
    public LinkedEntry right;
    public LinkedEntry parent;
    public Object value;
    public int height;

    /**
     * prev and next must be non-null and should be neighbours, since both are rewired to point at
     * this node; height starts at 1 for the new childless node.
     */
    public LinkedEntry(LinkedEntry parent, Object key, int hash, LinkedEntry next, LinkedEntry prev) {
        this.parent = parent;
        this.key = key;
        this.hash = hash;
        this.height = 1;
        this.next = next;
        this.prev = prev;
        prev.next = this;
        next.prev = this;
    }

    public LinkedEntry() {
        this.key = null;
        // An empty list is the header alone, with next and prev both pointing back to it.
        this.hash = -1;
        this.prev = this;
        this.next = this;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object setValue(Object value) {
        Object oldValue = this.value;
        this.value = value;
        return oldValue;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) other;
            if (this.key == null ? entry.getKey() == null : this.key.equals(entry.getKey())) {
                // Keys and values are compared with null-aware equals, as the Map.Entry contract
                // asks, so an entry from another Map implementation can equal this one.
                if (this.value == null ? entry.getValue() != null : !this.value.equals(entry.getValue())) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i;
        int keyHash = this.key == null ? 0 : this.key.hashCode();
        if (this.value != null) {
            i = this.value.hashCode();
        } else {
            i = 0;
        }
        // XOR of the key and value hashes, as Map.Entry specifies; for example, a null key and a
        // null value give 0 ^ 0 = 0.
        return i ^ keyHash;
    }

    @Override
    public String toString() {
        return this.key + "=" + this.value;
    }
}
