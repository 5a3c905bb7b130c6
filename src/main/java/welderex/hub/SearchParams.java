/*
 * Immutable value that pairs a search key with a Chinese flag; equals, hashCode and toString all
 * use both fields, and a null key is allowed.
 */
package welderex.hub;

public final class SearchParams {
    public final String key;
    public final boolean isChinese;

    public SearchParams(String key, boolean isChinese) {
        this.key = key;
        this.isChinese = isChinese;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchParams)) {
            return false;
        }
        other = (SearchParams)other;
        // NullChecks.areEqual is used so that two null keys compare as equal.
        if (!NullChecks.areEqual(this.key, ((SearchParams)other).key)) {
            return false;
        }
        return this.isChinese == ((SearchParams)other).isChinese;
    }

    @Override
    public final int hashCode() {
        String key = this.key;
        // 1231 and 1237 are Boolean.hashCode for true and false; for example, a null key with true
        // hashes to 0 * 31 + 1231 = 1231.
        return (key == null ? 0 : key.hashCode()) * 31 + (this.isChinese ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "searchParams(key=" + this.key + ", isChinese=" + this.isChinese + ")";
    }
}
