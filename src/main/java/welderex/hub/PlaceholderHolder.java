/*
 * Empty final class; it declares no fields, methods or constructors.
 */
package welderex.hub;

public final class PlaceholderHolder {
}
