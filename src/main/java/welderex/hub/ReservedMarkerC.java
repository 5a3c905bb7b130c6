/*
 * Empty final class; it has no members beyond its name.
 */
package welderex.hub;

public final class ReservedMarkerC {}
