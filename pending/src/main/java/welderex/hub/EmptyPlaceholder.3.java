/*
 * Declares a final class with no fields, methods or explicit constructor.
 */
package welderex.hub;

public final class EmptyPlaceholder {}
