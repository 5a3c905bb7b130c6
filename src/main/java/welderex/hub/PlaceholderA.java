/*
 * Empty final class with no members, no state and only the implicit constructor.
 */
package welderex.hub;

public final class PlaceholderA {
}
