/*
 * Final class with no members; it holds no state and does nothing.
 */
package welderex.hub;

public final class EmptyHelper {}
