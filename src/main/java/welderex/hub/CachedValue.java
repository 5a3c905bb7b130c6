/*
 * Holds a token string and two long timestamps as mutable public fields, with no behavior.
 */
package welderex.hub;

public final class CachedValue {
    public String token;
    public long issuedAt;
    public long expiresAt;
}
