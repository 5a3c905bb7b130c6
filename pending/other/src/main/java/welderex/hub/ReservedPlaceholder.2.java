/*
 * Empty final class that declares no fields, methods or constructors.
 */
package welderex.hub;

public final class ReservedPlaceholder {
}
