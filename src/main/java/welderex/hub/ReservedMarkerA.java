/*
 * Empty final class with no fields or methods, only its name.
 */
package welderex.hub;

public final class ReservedMarkerA {}
