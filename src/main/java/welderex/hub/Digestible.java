package welderex.hub;

import java.security.MessageDigest;

/**
 * A cache key that writes itself into a message digest, as DataCacheKey does and FileStore takes
 * (missing from the tree).
 */
public interface Digestible {

    void updateDigest(MessageDigest digest);
}
