/*
 * Key that pairs an object, compared by identity, with an int code. Two keys are equal only for
 * the same instance and the same code, and the hash uses System.identityHashCode, so the target's
 * own equals and hashCode play no part.
 */
package welderex.hub;

public final class IdentityKey {
    public final int code;
    public final Object target;

    public IdentityKey(KeyTarget target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IdentityKey)) {
            return false;
        }
        IdentityKey identityKey = (IdentityKey) obj;
        return this.target == identityKey.target && this.code == identityKey.code;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.target) * 65535 + this.code;
    }
}
