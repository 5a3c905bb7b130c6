package welderex.hub;

/**
 * Supplies a value (missing from the tree; its implementors give the member).
 */
public interface um3 {
    Object get();
}
