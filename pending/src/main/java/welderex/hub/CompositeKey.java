/*
 * Immutable key made of a source, options and a tag, for use in hash-based collections. Its hash
 * is computed once in the constructor.
 */
package welderex.hub;

import java.util.Arrays;

public final class CompositeKey {
    public final int hash;
    public final KeyOptions second;
    public final String tag;
    public final KeySource first;

    public CompositeKey(KeySource first, KeyOptions second, String tag) {
        this.first = first;
        this.second = second;
        this.tag = tag;
        // Computing the hash once is enough because all three fields are final, and it agrees with
        // equals because both use the same three fields.
        this.hash = Arrays.hashCode(new Object[]{first, second, tag});
    }

    @Override
    public final boolean equals(Object other) {
        if (other != null) {
            if (other == this) {
                return true;
            }

            if (!(other instanceof CompositeKey)) {
                return false;
            }

            CompositeKey otherKey = (CompositeKey) other;
            // The fields are compared in the order first, second, tag, and the comparison stops at
            // the first one that differs.
            return ObjectsEquality.equal(this.first, otherKey.first)
                    && (ObjectsEquality.equal(this.second, otherKey.second)
                    && ObjectsEquality.equal(this.tag, otherKey.tag));
        }
        return false;
    }

    @Override
    public final int hashCode(){
        return this.hash;
    }
}
