/*
 * Declares an empty abstract class that cannot be instantiated and adds no members.
 */
package welderex.hub;

public abstract class AbstractMarker3 {
}
