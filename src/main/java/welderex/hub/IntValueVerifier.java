package welderex.hub;

/**
 * Tells whether an int code is one of the values an enum field accepts (its implementors give the member).
 */
public interface IntValueVerifier {
    boolean isValid(int value);
}
