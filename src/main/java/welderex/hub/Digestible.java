package welderex.hub;

import java.security.MessageDigest;

/**
 * A cache key that writes itself into a message digest, as DataCacheKey does and FileStore takes.
 */
public interface Digestible {

    void updateDigest(MessageDigest digest);
}
