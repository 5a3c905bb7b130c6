package welderex.hub;

/**
 * Represents an object that has an index property.
 */
public interface Indexed {
    /**
     * Get the index of this object.
     * @return The index.
     */
    public int getIndex();
}
