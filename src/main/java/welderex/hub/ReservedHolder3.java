/*
 * Empty final class declaring no fields, constructors or methods.
 */
package welderex.hub;

public final class ReservedHolder3 { }
