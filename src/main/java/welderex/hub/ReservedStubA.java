/*
 * Empty final class with no fields, methods or behavior at all.
 */
package welderex.hub;

public final class ReservedStubA {}
