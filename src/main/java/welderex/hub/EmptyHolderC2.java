package welderex.hub;

/**
 * Declares an empty final class with no members or behaviour.
 */
public final class EmptyHolderC2 {}
