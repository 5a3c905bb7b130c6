/*
 * Empty final class; only the default constructor exists.
 */
package welderex.hub;

public final class ReservedStubE {}
