package welderex.hub;

/**
 * Thrown for a lone UTF-16 surrogate; index is where it sits and size is the total length.
 */
public final class UnpairedSurrogateException extends IllegalArgumentException {

    /**
     * Creates an exception for the position of the unpaired surrogate and the total length.
     *
     * @param index the index.
     * @param size  the total length.
     */
    public UnpairedSurrogateException(final int index, final int size) {
        super(ListUtils.formatPair("Unpaired surrogate at index ", index, " of ", size));
    }
}
