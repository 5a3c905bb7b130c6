/*
 * Empty final class with no state and no methods of its own.
 */
package welderex.hub;

public final class ReservedStubC {}
