/*
 * Declares an empty abstract class that has no members.
 */
package welderex.hub;

public abstract class PlaceholderBase {
}
