package welderex.hub;

/**
 * Tells whether an int code passes (its implementors give the member).
 */
public interface IntFilter {
    boolean isValid(int value);
}
