/*
 * Value key made of two cache keys and request settings. Equality needs equal primary keys, equal
 * settings and a secondary key that is equal or null on both sides. hashCode XORs the three parts,
 * with a null secondary adding 0, so equal triples always hash alike.
 */
package welderex.hub;

public final class CacheKeyTriple {

    public final CacheKey primaryKey;
    public final CacheKey secondaryKey;
    public final RequestSettings settings;

    public CacheKeyTriple(CacheKey primaryKey, CacheKey secondaryKey, RequestSettings requestSettings) {
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
        this.settings = requestSettings;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CacheKeyTriple) {
            CacheKeyTriple other = (CacheKeyTriple) o;
            return this.primaryKey.equals(other.primaryKey)
                    && (this.secondaryKey == null
                    ? other.secondaryKey == null
                    : this.secondaryKey.equals(other.secondaryKey))
                    && this.settings.equals(other.settings);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = primaryKey.hashCode();
        result ^= secondaryKey == null ? 0 : secondaryKey.hashCode();
        result ^= settings.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[ ").append(primaryKey).append(" , ").append(secondaryKey).append(" : ");
        // Only the settings' code is printed, or "null" when settings is null.
        sb.append(settings == null ? "null" : (Object) Integer.valueOf(settings.code)).append(" ]");
        return sb.toString();
    }
}
