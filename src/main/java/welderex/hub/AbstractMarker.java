/*
 * Abstract class with no members; it is used only as a type.
 */
package welderex.hub;

public abstract class AbstractMarker {
}
