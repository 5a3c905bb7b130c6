package welderex.hub;

/**
 * The spread hash code HashTableSupport files an entry under: the key's
 * hash code (0 for null) with its bits mixed so that the low bits pick buckets evenly.
 */
public final class HashCodeSupport {

    private HashCodeSupport() {
    }

    public static int hashOf(Object key) {
        int hashCode = key == null ? 0 : key.hashCode();
        return (int) (0x1b873593L * Integer.rotateLeft((int) (hashCode * 0xcc9e2d51L), 15));
    }
}
