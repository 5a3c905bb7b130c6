package welderex.hub;

/**
 * Tells whether an int code passes (missing from the tree; its implementors give the member).
 */
public interface IntFilter {
    boolean isValid(int value);
}
