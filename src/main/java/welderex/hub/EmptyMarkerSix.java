/*
 * Declares a final class with no members, carrying no state or behavior.
 */
package welderex.hub;

public final class EmptyMarkerSix {
}
