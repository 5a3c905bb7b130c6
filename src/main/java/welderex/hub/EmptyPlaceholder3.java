package welderex.hub;

/**
 * Final class declaring no members at all; only the type exists.
 */
public final class EmptyPlaceholder3 {
}
