/*
 * Declares an abstract class with no members, so it cannot be instantiated directly.
 */
package welderex.hub;

public abstract class EmptyAbstractBase {
}
