package welderex.hub;

/**
 * Tells whether an int code is accepted (its implementors give the member).
 */
public interface jv6 {
    boolean a(int value);
}
