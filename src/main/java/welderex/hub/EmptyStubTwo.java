/*
 * Declares an abstract class with no members, so it cannot be instantiated.
 */
package welderex.hub;

public abstract class EmptyStubTwo {
}
