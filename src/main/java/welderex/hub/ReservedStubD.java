/*
 * Empty final class declaring nothing beyond its own name.
 */
package welderex.hub;

public final class ReservedStubD {}
