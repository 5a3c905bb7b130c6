package welderex.hub;

/**
 * Tells whether an int code is valid (its implementors give the member).
 */
public interface CodeVerifier {
    boolean isValidCode(int code);
}
