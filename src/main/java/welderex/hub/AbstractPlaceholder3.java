package welderex.hub;

/**
 * Abstract with no members, so it can only be subclassed, never instantiated.
 */
public abstract class AbstractPlaceholder3 {}
