/*
 * Empty final class with no fields, methods or behaviour.
 */
package welderex.hub;

public final class PlaceholderG {
}
