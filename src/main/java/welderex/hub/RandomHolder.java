/*
 * Lazily creates one shared SecureRandom using double-checked locking. The volatile field makes an
 * instance created under the lock visible to callers that return early without locking.
 */
package welderex.hub;

import java.security.SecureRandom;

public abstract class RandomHolder {

    public volatile static SecureRandom secureRandom;

    public static SecureRandom getSecureRandom() {
        if (secureRandom != null) {
            return secureRandom;
        }
        synchronized (RandomHolder.class) {
            if (secureRandom == null) {
                secureRandom = new SecureRandom();
            }
        }
        return secureRandom;
    }

    private final static char[] hexDigits = "0123456789ABCDEF".toCharArray();
}
