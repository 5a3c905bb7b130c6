package welderex.hub;

/**
 * Supplies a value (its implementors give the member).
 */
public interface um3 {
    Object get();
}
