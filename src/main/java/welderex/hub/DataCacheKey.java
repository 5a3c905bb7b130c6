/*
 * Combines a source key and a signature into one cache key. The digest is fed the source first,
 * then the signature, and equality and hashing use both parts. Example: part hashes 2 and 5 give 2
 * * 31 + 5 = 67. A null part makes updateDigest, equals and hashCode throw NullPointerException.
 */
package welderex.hub;

import java.security.MessageDigest;

public final class DataCacheKey implements Digestible {
    public final Digestible sourceKey;
    public final Digestible signature;

    public DataCacheKey(Digestible sourceKey, Digestible signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public void updateDigest(MessageDigest digest) {
        this.sourceKey.updateDigest(digest);
        this.signature.updateDigest(digest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DataCacheKey) {
            DataCacheKey that = (DataCacheKey) o;
            return this.sourceKey.equals(that.sourceKey) && this.signature.equals(that.signature);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return this.sourceKey.hashCode() * 31 + this.signature.hashCode();
    }

    @Override
    public String toString() {
        return "DataCacheKey{sourceKey=" + this.sourceKey + ", signature=" + this.signature + '}';
    }
}
