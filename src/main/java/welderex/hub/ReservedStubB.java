/*
 * Empty final class; it declares no members and does nothing.
 */
package welderex.hub;

public final class ReservedStubB {}
