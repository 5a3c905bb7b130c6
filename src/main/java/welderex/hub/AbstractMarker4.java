/*
 * Empty abstract type with no members; it can only be subclassed.
 */
package welderex.hub;

public abstract class AbstractMarker4 {}
