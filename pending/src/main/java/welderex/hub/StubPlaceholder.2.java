/*
 * Declares an empty final class that holds no members.
 */
package welderex.hub;

public final class StubPlaceholder {
}
