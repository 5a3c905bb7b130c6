/*
 * Declares an abstract class with no members or behavior of its own.
 */
package welderex.hub;

public abstract class AbstractPlaceholder2 {}
