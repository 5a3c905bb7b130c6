/*
 * Declares a final class with an empty body and an implicit constructor.
 */
package welderex.hub;

public final class StubPlaceholder {}
